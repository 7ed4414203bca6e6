/*
 * Wraps the call o0_2.a(context, key) as a Callable so it can be submitted to an executor; call()
 * returns that result converted with String.valueOf.
 */
package app.core;

import android.content.Context;

import com.xiaomi.push.service.o0_2;

import java.util.concurrent.Callable;

public final class ServiceLookupTask implements Callable {

    public final Context context;
    public final String key;

    public ServiceLookupTask(Context context, String key) {
        this.context = context;
        this.key = key;
    }

    public String fetchValue() {
        return String.valueOf(o0_2.a(context, key));
    }

    @Override
    public Object call() {
        return fetchValue();
    }
}

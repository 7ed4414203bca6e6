/*
 * Base class for local object-wrapper implementations, registered under a fixed interface
 * descriptor, with a helper that turns a binder into that interface.
 */
package app.dynamic;

import android.os.IBinder;
import android.os.IInterface;

import androidx.annotation.RecentlyNonNull;

import remote.RemoteObjectBase;

public abstract class ObjectWrapperStub extends RemoteObjectBase implements ObjectWrapper{
    public ObjectWrapperStub() {
        super("com.google.android.gms.dynamic.IObjectWrapper");
    }

    @RecentlyNonNull
    public static ObjectWrapper asInterface(@RecentlyNonNull IBinder binder) {
        // A null binder yields null instead of a proxy.
        if (binder == null) {
            return null;
        }
        String str = "com.google.android.gms.dynamic.IObjectWrapper";
        // The same-process object is returned when the binder holds one under this descriptor;
        // otherwise the binder is wrapped in a proxy that uses the same descriptor.
        IInterface queryLocalInterface = binder.queryLocalInterface(str);
        if (queryLocalInterface instanceof ObjectWrapper) {
            return (ObjectWrapper) queryLocalInterface;
        }
        return new ObjectWrapperProxy(binder, str);
    }
}

/*
 * Bundles one of three deferred calls, with up to two object arguments and a flag, into a Runnable
 * so the call can run later with the captured values. The type code picks the target, and first
 * and second must hold the types that target casts them to.
 */
package com.alronor.emotionvalue.network.interceptor;

import android.net.ConnectivityManager;
import android.view.View;

import com.alronor.emotionvalue.viewmodel.InvoiceApplyViewModel;

import io.rong.imkit.feature.editmessage.EditMessageInputPanel;

import java.util.List;

import kotlin.jvm.functions.Function2;

public final class RunnableDispatcher implements Runnable {
    public final int type;
    public final Object first;
    public final Object second;
    public final boolean flag;

    public RunnableDispatcher(int type, Object obj, Object obj2, boolean z) {
        this.type = type;
        this.first = obj;
        this.second = obj2;
        this.flag = z;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                // The argument order differs from the fields: the flag goes between the two
                // objects, and second must be a String.
                RequestHeaderInterceptor.Companion.checkConnectivity((ConnectivityManager) this.first, this.flag, (String) this.second);
                return;
            case 1:
                InvoiceApplyViewModel.invokeMockSuccess((Function2) this.first, (List) this.second, this.flag);
                return;
            default:
                // Every type besides 0 and 1 comes here, so first must be an EditMessageInputPanel
                // and second a View.
                EditMessageInputPanel.h((EditMessageInputPanel) this.first, (View) this.second, this.flag);
                return;
        }
    }

    /**
     * Shortcut for type 0 that takes the String last, so new RunnableDispatcher(cm, true, s)
     * behaves like new RunnableDispatcher(0, cm, s, true).
     */
    public RunnableDispatcher(ConnectivityManager connectivityManager, boolean z, String str) {
        this.type = 0;
        this.first = connectivityManager;
        this.flag = z;
        this.second = str;
    }
}

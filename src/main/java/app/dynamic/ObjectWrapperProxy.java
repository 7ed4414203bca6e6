/*
 * Binder client proxy for the object-wrapper interface; it only passes its binder and descriptor
 * to RemoteObjectProxyBase.
 */
package app.dynamic;

import android.os.IBinder;

import remote.RemoteObjectProxyBase;

public final class ObjectWrapperProxy extends RemoteObjectProxyBase implements ObjectWrapper {
    public ObjectWrapperProxy(IBinder binder, String interfaceDescriptor) {
        super(binder, interfaceDescriptor);
    }
}

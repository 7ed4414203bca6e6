/*
 * Server-side base for CertData: subclasses supply the two getters, and onTransact maps Binder
 * code 1 to getCertData and code 2 to getVersion, writing each result into the reply parcel.
 * asInterface returns either a local object or a CertDataProxy, both keyed by the same descriptor
 * string.
 */
package certdata;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import app.dynamic.IObjectWrapper;
import ipc.ParcelHelper;
import ipc.RemoteObjectBase;

public abstract class CertDataStub extends RemoteObjectBase implements CertData {
    @Override
    public abstract IObjectWrapper getCertData() throws RemoteException;

    @Override
    public abstract int getVersion() throws RemoteException;

    public CertDataStub() {
        super("com.google.android.gms.common.internal.ICertData");
    }

    public static CertData asInterface(IBinder binder) {
        // In the same process queryLocalInterface returns the registered stub itself, so calls
        // skip marshalling; otherwise a proxy is built with the identical descriptor.
        IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.common.internal.ICertData");
        if (localInterface instanceof CertData) {
            return (CertData) localInterface;
        } else {
            return new CertDataProxy(binder, "com.google.android.gms.common.internal.ICertData");
        }
    }

    @Override
    public final boolean onTransact(int code, Parcel reply) {
        boolean handled;
        handled = false;
        try {
            if (code == 1) {
                IObjectWrapper certData = this.getCertData();
                // The success marker is written first and the payload follows it.
                reply.writeNoException();
                ParcelHelper.writeStrongInterface(reply, certData);
                handled = true;
            } else if (code == 2) {
                int version = this.getVersion();
                reply.writeNoException();
                reply.writeInt(version);
                handled = true;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }

        // Any code other than 1 or 2 leaves handled false.
        return handled;
    }

    // Rethrows checked exceptions such as RemoteException without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased, so this throws the original object unchanged and never returns; the
        // RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}

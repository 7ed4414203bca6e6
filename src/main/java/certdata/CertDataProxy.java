/*
 * Client-side proxy that sends each CertData call as a Binder transaction, with code 1 for the
 * certificate data and code 2 for the version, and decodes the value from the reply parcel.
 */
package certdata;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import app.dynamic.IObjectWrapper;
import app.dynamic.ObjectWrapperStub;
import ipc.RemoteObjectProxyBase;

public final class CertDataProxy extends RemoteObjectProxyBase implements CertData {
    @Override
    public final IObjectWrapper getCertData() throws RemoteException {
        // Code 1 must match the branch in CertDataStub.onTransact that writes the wrapped object
        // into the reply.
        Parcel reply = transactForReply(obtainData(), 1);
        IObjectWrapper certData = ObjectWrapperStub.asInterface(reply.readStrongBinder());
        // The binder is read before the parcel is recycled, because a recycled parcel can no
        // longer be read.
        reply.recycle();
        return certData;
    }

    @Override
    public final int getVersion() throws RemoteException {
        Parcel reply = transactForReply(obtainData(), 2);
        int version = reply.readInt();
        reply.recycle();
        return version;
    }

    public CertDataProxy(IBinder binder, String descriptor) {
        super(binder, descriptor);
    }
}

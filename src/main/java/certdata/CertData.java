/*
 * Binder interface exposing wrapped certificate data and an integer version across processes.
 */
package certdata;

import android.os.IInterface;
import android.os.RemoteException;

import app.dynamic.IObjectWrapper;

public interface CertData extends IInterface {
    IObjectWrapper getCertData() throws RemoteException;

    int getVersion() throws RemoteException;
}

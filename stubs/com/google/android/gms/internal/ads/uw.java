// Stand-in for the ads library's signals callback across the binder: signals, or a failure message or error.
package com.google.android.gms.internal.ads;

import android.os.Bundle;
import android.os.RemoteException;

public interface uw {
    void a(String signals) throws RemoteException;

    void j(String message) throws RemoteException;

    void M(Bundle error) throws RemoteException;
}

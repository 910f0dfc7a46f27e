// Stand-in for Google Mobile Ads SDK internals (obfuscated): compile-only, named by AdTask's library branches.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;
import wrappers.WrappedValue;

public class B9 {
    public WrappedValue zzi() throws RemoteException {
        return null;
    }
}

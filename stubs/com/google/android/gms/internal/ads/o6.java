// Stand-in for Google Mobile Ads SDK internals (obfuscated): compile-only, named by AdTask's library branches.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;
import wrappers.ValueWrapper;

public class o6 {
    public void S(ValueWrapper context) throws RemoteException {
    }
}

// Stand-in for Material date picker internals (obfuscated): compile-only, named by MultiActionClickListener's library branches.
package com.google.android.material.datepicker;

public class j_2 {
    public int e;

    public void k(int selector) {
    }
}

// Stand-in for Material date picker internals (obfuscated): compile-only, named by ButtonClickListener's library branches.
package com.google.android.material.datepicker;

public class l_2 {
    public void l() {
    }
}

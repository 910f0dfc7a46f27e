// Stand-in for an obfuscated class (named in RecyclerView's package, not a real class there): compile-only, named by AdTask's library branches.
package androidx.recyclerview.widget;

public class b_2 {
    public int a;

    public void p(Object event) {
    }
}

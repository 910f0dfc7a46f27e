// Stand-in for RecyclerView's fast scroller (obfuscated FastScroller): compile-only, named by ListScrollListener's library branch.
package androidx.recyclerview.widget;

public class m_2 {
    public RecyclerView s;
    public int r;
    public int a;
    public int q;
    public int l;
    public int k;
    public int o;
    public int n;
    public int v;
    public boolean t;
    public boolean u;

    public void f(int state) {
    }
}

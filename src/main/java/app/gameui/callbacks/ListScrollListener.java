/*
 * Scroll callback with two uses chosen by mode. Mode 0 treats target as the YapayZeka chat screen.
 * When the end of the list is near, it runs UiUpdateRunnable mode 5 on a fresh background thread,
 * guarded by the loadingMore flag. Other modes treat target as an m_2. On each scroll they
 * recompute its fields from the RecyclerView's offsets and the ranges of its s field, then call f
 * with 0 or 1 depending on v.
 */
package app.gameui.callbacks;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.m_2;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import oz.earth.countries_list.activity.YapayZeka;

public final class ListScrollListener extends RecyclerView.OnScrollListener {
    // Mode 0 starts a background task once the chat list is scrolled near its end;
    // other modes update the scroller's thumb sizes and positions.
    public final int mode;
    public final Object target;

    public ListScrollListener(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        switch (this.mode) {
            case 0:
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                if (linearLayoutManager != null) {
                    int itemCount = linearLayoutManager.getItemCount();
                    // The last visible position plus a margin of 5 is compared against the count,
                    // so loading starts five items before the end.
                    boolean nearEnd = linearLayoutManager.findLastVisibleItemPosition() + 5 >= itemCount;
                    // itemCount > 0 matters because an empty list reports -1 as its last visible
                    // position, and -1 + 5 >= 0 would pass. With 20 items, position 15 gives 20
                    // and starts a load, while 14 gives 19 and does not.
                    if (itemCount > 0 && nearEnd) {
                        YapayZeka yapayZeka = (YapayZeka) this.target;
                        if (!yapayZeka.loadingMore) {
                            // The flag is raised before the task is queued, so further scroll
                            // events queue nothing while it stays true.
                            yapayZeka.loadingMore = true;
                            // The executor is shut down once the load is queued, so its thread
                            // ends with it.
                            ExecutorService executor = Executors.newSingleThreadExecutor();
                            // Here UiUpdateRunnable runs on the executor's thread, not on the UI
                            // thread.
                            executor.execute(new UiUpdateRunnable(yapayZeka, 5));
                            executor.shutdown();
                        }
                    }
                    return;
                }
                return;
            default:
                m_2 scroller = (m_2) this.target;
                int horizontalOffset = recyclerView.computeHorizontalScrollOffset();
                int verticalOffset = recyclerView.computeVerticalScrollOffset();
                int verticalRange = scroller.s.computeVerticalScrollRange();
                int height = scroller.r;
                // t holds only when the range from s exceeds r and r is at least a; u is set from
                // q by the same rule below.
                scroller.t = verticalRange - height > 0 && height >= scroller.a;
                int horizontalRange = scroller.s.computeHorizontalScrollRange();
                int width = scroller.q;
                scroller.u = horizontalRange - width > 0 && width >= scroller.a;
                boolean needVertical = scroller.t;
                if (!needVertical && !scroller.u) {
                    if (scroller.v != 0) {
                        scroller.f(0);
                        return;
                    }
                    return;
                }
                if (needVertical) {
                    // With r 1000, offset 500 and range 4000, l = (500 + 500) * 1000 / 4000 = 250,
                    // and k = min(1000, 1000000 / 4000) = 250; k uses integer division and
                    // truncates.
                    scroller.l = (int) (((height / 2.0f) + verticalOffset) * height / verticalRange);
                    scroller.k = Math.min(height, (height * height) / verticalRange);
                }
                if (scroller.u) {
                    scroller.o = (int) (((width / 2.0f) + horizontalOffset) * width / horizontalRange);
                    scroller.n = Math.min(width, (width * width) / horizontalRange);
                }
                // f(1) is only called while v is 0 or 1; any other v is left as it is.
                if (scroller.v == 0 || scroller.v == 1) {
                    scroller.f(1);
                    return;
                }
                return;
        }
    }
}

/*
 * Shows WebView full-screen video on the SuperWebView screen and drives its progress bar.
 * onShowCustomView saves the window's system UI flags and requested orientation, lays the video
 * view over the whole decor view and switches to immersive flags. onHideCustomView removes that
 * view, restores the saved flags and orientation, and tells the WebView the view is gone. The two
 * must alternate, since hide uses the callback that show stored.
 */
package app.gameui.callbacks;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;

import oz.earth.countries_list.R;
import oz.earth.countries_list.activity.SuperWebView;

public final class FullscreenWebChromeClient extends WebChromeClient {

    public final SuperWebView activity;
    public View customView;
    public int originalUiVisibility;
    public int originalOrientation;
    public CustomViewCallback customViewCallback;

    public FullscreenWebChromeClient(SuperWebView activity) {
        this.activity = activity;
    }

    @Override
    public Bitmap getDefaultVideoPoster() {
        // With no custom view shown there is no poster; otherwise the launcher icon is decoded as
        // the poster.
        if (this.customView == null) {
            return null;
        }
        return BitmapFactory.decodeResource(activity.getApplicationContext().getResources(), R.mipmap.ic_launcher);
    }

    @Override
    public void onHideCustomView() {
        ((FrameLayout) activity.getWindow().getDecorView()).removeView(this.customView);
        this.customView = null;

        activity.getWindow().getDecorView().setSystemUiVisibility(this.originalUiVisibility);
        activity.setRequestedOrientation(this.originalOrientation);
        // Hide must follow a show, because the callback stored by show is used and then cleared
        // here.
        this.customViewCallback.onCustomViewHidden();
        this.customViewCallback = null;
    }

    @Override
    public void onProgressChanged(WebView webView, int progress) {
        super.onProgressChanged(webView, progress);

        activity.progressBar.setProgress(progress); // Progress ilerlemesi

        // Progress %100 olduğunda, ProgressBar'ı temizle ve gizle
        if (progress == 100) {
            activity.progressBar.setProgress(0);  // ProgressBar sıfırla
            activity.progressBar.setVisibility(View.GONE); // Gizle
        }
    }

    @Override
    public void onShowCustomView(View view, CustomViewCallback callback) {
        // A second show while one view is up hides the current view and returns, so the new view
        // is not added and its callback is not stored.
        if (this.customView != null) {
            onHideCustomView();
            return;
        }
        this.customView = view;
        this.originalUiVisibility = activity.getWindow().getDecorView().getSystemUiVisibility();
        this.originalOrientation = activity.getRequestedOrientation();
        this.customViewCallback = callback;
        ((FrameLayout) activity.getWindow().getDecorView()).addView(this.customView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE);
    }
}

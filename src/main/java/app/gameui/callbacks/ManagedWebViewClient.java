package app.gameui.callbacks;

import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.google.android.gms.internal.ads.Ax;
import com.google.android.gms.internal.ads.Cx;

import java.util.Locale;

import consent.ConsentError;
import consent.ConsentFormController;
import consent.ConsentWebView;
import consent.FormLoadCallback;
import nativebridge.ViewReference;
import oz.earth.countries_list.activity.SuperWebView;

public final class ManagedWebViewClient extends WebViewClient {

    public final int mode;
    /**
     * Cast on use to the type the mode needs, so a mismatched owner fails with ClassCastException
     * only when that callback fires.
     */
    public final Object owner;

    public ManagedWebViewClient(int mode, Object owner) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        switch (mode) {
            case 2:
                ConsentWebView consentWebView = (ConsentWebView) owner;
                ConsentFormController fallbackErrorMessageBuilder = consentWebView.form;
                // Locale.US keeps the number format in the error text the same on every device
                // locale. Code -2 for a failing URL yields "WebResourceError(-2, <url>):
                // <description>".
                String formattedString = String.format(Locale.US, "WebResourceError(%d, %s): %s", new Object[] {errorCode, failingUrl, description});
                ConsentError formError = new ConsentError(2, formattedString);
                // getAndSet(null) takes the listener out atomically, so a burst of errors reports
                // the failure once and later errors find null and report nothing.
                FormLoadCallback consentFormLoadCallback = (FormLoadCallback) fallbackErrorMessageBuilder.formLoader.loadListener.getAndSet(null);
                if (consentFormLoadCallback != null) {
                    consentFormLoadCallback.onConsentFormLoadFailure(formError.toFormError());
                }
                break;
            default:
                super.onReceivedError(view, errorCode, description, failingUrl);
                break;
        }
    }

    @Override
    public boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
        switch (mode) {
            case 1:
                String tag = "NativeBridge";
                Log.w(tag, "WebView renderer gone: " + detail.toString() + "for WebView: " + view);

                Ax nativeBridge = (Cx) owner;
                // The reference is swapped for an empty ViewReference only when the bridge's view
                // from a() is the dead WebView. Any other view is just destroyed.
                if (nativeBridge.a() == view) {
                    Log.w(tag, "Deallocating the Native bridge as it is unusable. No further events will be generated for this session.");
                    nativeBridge.b = new ViewReference(null);
                }
                view.destroy();
                // Returning true tells the system the app handled the lost renderer, so the app
                // process is not killed. The destroyed view must not be used afterwards.
                return true;
            default:
                return super.onRenderProcessGone(view, detail);
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        switch (mode) {
            case 2:
                ConsentWebView consentWebView = (ConsentWebView) owner;
                // The flag makes the log fire once per ConsentWebView, on its first finished page
                // only.
                if (!consentWebView.wallLoaded) {
                    Log.d("UserMessagingPlatform", "Wall html loaded.");
                    consentWebView.wallLoaded = true;
                }
                break;
            default:
                super.onPageFinished(view, url);
                break;
        }
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        switch (mode) {
            case 0:
                // Super runs first, then the progress bar is shown. FullscreenWebChromeClient
                // hides it again at 100 percent.
                super.onPageStarted(view, url, favicon);
                ((SuperWebView) owner).progressBar.setVisibility(View.VISIBLE);
                break;
            default:
                super.onPageStarted(view, url, favicon);
                break;
        }
    }

    @Override
    public void onLoadResource(WebView view, String url) {
        switch (mode) {
            case 2:
                // Consent URLs seen as resources go to the form, and no resource in mode 2 reaches
                // the super call.
                if (url != null && url.startsWith("consent://")) {
                    ((ConsentWebView) owner).form.handleUrl(url);
                }
                break;
            default:
                super.onLoadResource(view, url);
                break;
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        switch (mode) {
            case 2:
                String url = request.getUrl().toString();
                if (url != null && url.startsWith("consent://")) {
                    ((ConsentWebView) owner).form.handleUrl(url);
                    // Returning true stops the WebView from loading the consent URL itself; false
                    // lets any other URL load normally.
                    return true;
                }
                return false;
            default:
                return super.shouldOverrideUrlLoading(view, request);
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String str) {
        switch (mode) {
            case 2:
                if (str != null && str.startsWith("consent://")) {
                    ((ConsentWebView) owner).form.handleUrl(str);
                    return true;
                }
                return false;
            default:
                return super.shouldOverrideUrlLoading(webView, str);
        }
    }
}

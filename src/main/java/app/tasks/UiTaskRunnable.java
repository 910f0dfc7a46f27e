/*
 * Runs one of many deferred callbacks, chosen by kind, each using one receiver and one argument
 * that run() casts to its branch's types, so a mismatched pair fails with ClassCastException.
 * Branches place markers on a Google Map, finish a scheduled job, forward to ad-library helpers,
 * settle a TaskCompletionSource, advance a SerialQueue, hand values to providers, apply thread
 * priority before running work, or complete a task from a Callable. Branch 2 does its lookup and
 * then posts the outcome to the activity's handler rather than updating the screen itself.
 */
package app.tasks;

import app.gameui.callbacks.StreetMapTask;

import android.app.job.JobParameters;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.location.Address;
import android.location.Geocoder;
import android.os.StrictMode;
import android.view.MotionEvent;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.core.content.res.ResourcesCompat;

import com.applovin.adview.AppLovinFullscreenActivity;
import com.applovin.impl.h2_2;
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl;
import com.applovin.impl.sdk.utils.ImageViewUtils;
import com.applovin.mediation.adapters.AppLovinAdapterAdViewListener;
import com.applovin.sdk.AppLovinAd;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.Callable;

import oz.earth.countries_list.R;
import oz.earth.countries_list.activity.DunyaHaritasi;
import oz.earth.countries_list.activity.SokakHaritasi;

public final class UiTaskRunnable implements Runnable {
    /**
     * Selects the branch: 0 to 17 have their own case, and any other number treats the receiver as
     * a Callable.
     */
    public final int kind;
    public final Object receiver;
    public final Object argument;

    /**
     * Parameters arrive as receiver, kind, argument, unlike the field order, so call sites must
     * pass kind second.
     */
    public UiTaskRunnable(Object receiver, int kind, Object argument) {
        this.kind = kind;
        this.receiver = receiver;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                ((ResourcesCompat.FontCallback) receiver).onFontRetrieved((Typeface) argument);
                return;
            case 1: {
                DunyaHaritasi activity = (DunyaHaritasi) receiver;
                GoogleMap map = activity.googleMap;
                MarkerOptions options = new MarkerOptions();
                LatLng latLng = (LatLng) argument;
                // Adds an azure default marker titled with the activity's ulke_adi at the given
                // point; googleMap has no null check here, so it must be ready before this runs.
                map.addMarker(options.position(latLng).title(activity.ulke_adi).icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_AZURE)));
                // Jumps to zoom 3 around the point, then animates in to zoom 5 over 3000 ms with
                // no completion callback.
                activity.googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 3.0f));
                activity.googleMap.animateCamera(CameraUpdateFactory.zoomTo(5.0f), 3000, null);
                return;
            }
            case 2: {
                Geocoder geocoder = (Geocoder) argument;
                SokakHaritasi activity = (SokakHaritasi) receiver;
                try {
                    // The Geocoder lookup blocks while it resolves query to at most one address;
                    // the outcome is posted to activity.handler as a StreetMapTask of kind 0 for a
                    // match, 1 for a null or empty list, or 2 when the lookup throws IOException.
                    List<Address> fromLocationName = geocoder.getFromLocationName(activity.query, 1);
                    if (fromLocationName != null && !fromLocationName.isEmpty()) {
                        // Only successful lookups raise searchCount, and selectedLatLng is written
                        // before the kind 0 task is posted.
                        activity.searchCount++;
                        double latitude = fromLocationName.get(0).getLatitude();
                        double longitude = fromLocationName.get(0).getLongitude();
                        activity.selectedLatLng = new LatLng(latitude, longitude);
                        activity.handler.post(new StreetMapTask(activity, 0));
                        return;
                    }
                    activity.handler.post(new StreetMapTask(activity, 1));
                    return;
                } catch (IOException e) {
                    activity.handler.post(new StreetMapTask(activity, 2));
                    e.printStackTrace();
                    return;
                }
            }
            case 3: {
                SokakHaritasi activity = (SokakHaritasi) receiver;
                String countryName = activity.country;
                GoogleMap map = activity.map;
                // With map still null the point is dropped and marker keeps its old value.
                if (map != null) {
                    MarkerOptions options = new MarkerOptions();
                    LatLng latLng = (LatLng) argument;
                    // The draggable marker uses the app's own marker drawable and is kept in
                    // activity.marker.
                    activity.marker = map.addMarker(options.position(latLng).title(countryName).draggable(true).icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_map_marker)));
                    // Jumps to zoom 5, then animates out to zoom 4 over 3000 ms, the reverse of
                    // branch 1.
                    activity.map.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 5.0f));
                    activity.map.animateCamera(CameraUpdateFactory.zoomTo(4.0f), 3000, null);
                    return;
                }
                return;
            }
            // Reports the job done with needsReschedule false, so the scheduler is not asked to
            // run it again.
            case 4: {
                int value = JobInfoSchedulerService.a;
                ((JobInfoSchedulerService) receiver).jobFinished((JobParameters) argument, false);
                return;
            }
            // Cases 5 to 12 only forward receiver and argument to static helpers of the ad library
            // and an image utility; their effects live in those helpers.
            case 5:
                AppLovinFullscreenActivity.c((AppLovinFullscreenActivity) receiver, (Long) argument);
                return;
            case 6:
                AppLovinFullscreenActivity.a((AppLovinFullscreenActivity) receiver, (h2_2) argument);
                return;
            case 7:
                com.applovin.impl.adview.a_2.a((com.applovin.impl.adview.a_2) receiver, (MotionEvent) argument);
                return;
            case 8:
                com.applovin.impl.adview.a_2.t((com.applovin.impl.adview.a_2) receiver, (WebView) argument);
                return;
            case 9:
                com.applovin.impl.adview.a_2.p((com.applovin.impl.adview.a_2) receiver, (AppLovinAd) argument);
                return;
            case 10:
                com.applovin.impl.sdk.nativeAd.b_2.e((com.applovin.impl.sdk.nativeAd.b_2) receiver, (AppLovinNativeAdImpl) argument);
                return;
            case 11:
                ImageViewUtils.b((ImageView) receiver, (Bitmap) argument);
                return;
            case 12:
                AppLovinAdapterAdViewListener.a((AppLovinAdapterAdViewListener) receiver, (AppLovinAd) argument);
                return;
            case 13: {
                TaskCompletionSource completionSource = (TaskCompletionSource) argument;
                com.google.firebase.messaging.k_2 receiver = (com.google.firebase.messaging.k_2) this.receiver;
                // getClass() makes a null receiver throw here, before the try, so that failure
                // escapes run() rather than settling the completion source.
                receiver.getClass();
                try {
                    // The value of a(), or any Exception it throws, settles the source; a
                    // TaskCompletionSource takes one outcome, so this instance must not run twice.
                    completionSource.setResult(receiver.a());
                    return;
                } catch (Exception e) {
                    completionSource.setException(e);
                    return;
                }
            }
            case 14: {
                Runnable task = (Runnable) argument;
                executors.SerialQueue receiver = (executors.SerialQueue) this.receiver;
                // As in branch 13, getClass() fails fast on a null queue before the task runs.
                receiver.getClass();
                try {
                    task.run();
                    return;
                } finally {
                    // scheduleNext is in finally, so the queue advances even when the task throws;
                    // the exception still leaves run().
                    receiver.scheduleNext();
                }
            }
            case 15: {
                providers.DeferredProvider holder = (providers.DeferredProvider) receiver;
                inject.ValueProvider value = (inject.ValueProvider) argument;
                // A delegate other than EMPTY means a value was already provided, so a second
                // provide is refused with IllegalStateException.
                if (holder.delegate != providers.DeferredProvider.EMPTY) {
                    throw new IllegalStateException("provide() can be called only once.");
                }
                handlers.DeferredHandler waiter;
                // The waiter is taken and cleared and the delegate set under the holder's lock,
                // and the waiter is called only after the lock is released.
                synchronized (holder) {
                    waiter = holder.handler;
                    holder.handler = null;
                    holder.delegate = value;
                }
                // The waiter registered before the value arrived is handed it now.
                if (waiter != null) {
                    waiter.handle(value);
                }
                return;
            }
            case 16: {
                providers.LazySetProvider holder = (providers.LazySetProvider) receiver;
                inject.ValueProvider value = (inject.ValueProvider) argument;
                synchronized (holder) {
                    // While values is null the provider is queued unresolved in pendingProviders;
                    // once values exists the provider is resolved with get() at once, still under
                    // the lock.
                    if (holder.values == null) {
                        holder.pendingProviders.add(value);
                    } else {
                        holder.values.add(value.get());
                    }
                }
                return;
            }
            case 17: {
                threads.PriorityThreadFactory holder = (threads.PriorityThreadFactory) receiver;
                // Priority and the optional StrictMode policy are applied to the thread running
                // this branch before the wrapped runnable runs on that same thread; a null policy
                // leaves the current policy as it is.
                android.os.Process.setThreadPriority(holder.priority);
                StrictMode.ThreadPolicy policy = holder.threadPolicy;
                if (policy != null) {
                    StrictMode.setThreadPolicy(policy);
                }
                ((Runnable) argument).run();
                return;
            }
            default: {
                Callable callable = (Callable) receiver;
                completion.CompletionHandle completer = (completion.CompletionHandle) argument;
                try {
                    // The callable's value completes the target task and any Exception fails it
                    // instead; an Error is not caught and leaves run().
                    Object result = callable.call();
                    ((threads.CompletableTask) completer.target).complete(result);
                    return;
                } catch (Exception e) {
                    ((threads.CompletableTask) completer.target).fail(e);
                    return;
                }
            }
        }
    }
}

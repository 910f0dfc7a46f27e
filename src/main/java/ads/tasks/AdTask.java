/*
 * Runs one of many small jobs behind a single Runnable, picked by the integer taskType and applied
 * to the target and payload objects given to a constructor. run() switches on the code and casts
 * both objects to the types that branch expects. Three larger jobs are split into private helpers:
 * writing a bitmap into a shared builder, attaching attribution and media views to an ad view, and
 * sending a JSON info object to an inspector. The queued-dispatch branch overwrites target as it
 * walks a queue, so one instance can be run again where it left off. toString() adds callback
 * details only for type 0.
 */
package ads.tasks;

import base.MapAdLoadCallback;


import coroutines.CoroutineErrors;
import coroutines.Dispatcher;

import dispatch.QueuedDispatcher;

import constraints.EventReceiver;
import constraints.StateTracker;

import controllers.StateController;

import runners.CountryAdapter;

import futures.SettableResult;

import util.CountPair;

import androidx.core.util.Consumer;

import queues.ContentQueue;

import requests.RequestHolder;

import time.WallClock;

import android.app.Application;
import android.content.Context;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.RemoteException;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.work.impl.workers.ConstraintTrackingWorker;
import androidx.work.l_2;

import com.google.android.gms.ads.formats.zza;
import com.google.android.gms.ads.internal.client.zzbb;
import com.google.android.gms.ads.internal.client.zzbd;
import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;
import com.google.android.gms.ads.internal.overlay.zzn;
import com.google.android.gms.ads.internal.util.client.zzf;
import com.google.android.gms.ads.internal.util.client.zzo;
import com.google.android.gms.ads.internal.util.client.zzr;
import com.google.android.gms.ads.internal.util.client.zzs;
import com.google.android.gms.ads.internal.util.zze;
import com.google.android.gms.ads.internal.zzv;
import com.google.android.gms.common.internal.H_2;
import com.google.android.gms.internal.ads.A6;
import com.google.android.gms.internal.ads.AG;
import com.google.android.gms.internal.ads.Am;
import com.google.android.gms.internal.ads.Au;
import com.google.android.gms.internal.ads.B9;
import com.google.android.gms.internal.ads.BG;
import com.google.android.gms.internal.ads.Bv;
import com.google.android.gms.internal.ads.C6;
import com.google.android.gms.internal.ads.Cm;
import com.google.android.gms.internal.ads.Cu;
import com.google.android.gms.internal.ads.Em;
import com.google.android.gms.internal.ads.Eo;
import com.google.android.gms.internal.ads.F6;
import com.google.android.gms.internal.ads.Gm;
import com.google.android.gms.internal.ads.Hv;
import com.google.android.gms.internal.ads.LL;
import com.google.android.gms.internal.ads.NB;
import com.google.android.gms.internal.ads.Nm;
import com.google.android.gms.internal.ads.OG;
import com.google.android.gms.internal.ads.Om;
import com.google.android.gms.internal.ads.Q1_2;
import com.google.android.gms.internal.ads.Rg;
import com.google.android.gms.internal.ads.Rh;
import com.google.android.gms.internal.ads.Rq;
import com.google.android.gms.internal.ads.Wo;
import com.google.android.gms.internal.ads.Zh;
import com.google.android.gms.internal.ads.ag;
import com.google.android.gms.internal.ads.ah;
import com.google.android.gms.internal.ads.an;
import com.google.android.gms.internal.ads.cJ;
import com.google.android.gms.internal.ads.ce;
import com.google.android.gms.internal.ads.cf;
import com.google.android.gms.internal.ads.dh;
import com.google.android.gms.internal.ads.fg;
import com.google.android.gms.internal.ads.gK;
import com.google.android.gms.internal.ads.gx;
import com.google.android.gms.internal.ads.hp;
import com.google.android.gms.internal.ads.ip;
import com.google.android.gms.internal.ads.ix;
import com.google.android.gms.internal.ads.lc;
import com.google.android.gms.internal.ads.mI;
import com.google.android.gms.internal.ads.mK;
import com.google.android.gms.internal.ads.mc;
import com.google.android.gms.internal.ads.mh;
import com.google.android.gms.internal.ads.mr;
import com.google.android.gms.internal.ads.nr;
import com.google.android.gms.internal.ads.o6;
import com.google.android.gms.internal.ads.o8;
import com.google.android.gms.internal.ads.ph;
import com.google.android.gms.internal.ads.pl;
import com.google.android.gms.internal.ads.q6;
import com.google.android.gms.internal.ads.q9;
import com.google.android.gms.internal.ads.qc;
import com.google.android.gms.internal.ads.r9;
import com.google.android.gms.internal.ads.ri;
import com.google.android.gms.internal.ads.sc;
import com.google.android.gms.internal.ads.sg;
import com.google.android.gms.internal.ads.t9;
import com.google.android.gms.internal.ads.tI;
import com.google.android.gms.internal.ads.tJ;
import com.google.android.gms.internal.ads.ts;
import com.google.android.gms.internal.ads.tx;
import com.google.android.gms.internal.ads.uA;
import com.google.android.gms.internal.ads.ub;
import com.google.android.gms.internal.ads.v8;
import com.google.android.gms.internal.ads.v9;
import com.google.android.gms.internal.ads.yj;
import com.google.android.gms.internal.ads.z6;
import com.google.android.gms.internal.ads.zG;
import com.google.android.gms.internal.ads.zj;
import com.google.android.gms.internal.ads.zx;
import com.google.android.gms.internal.ads.zzbsg;
import com.google.android.gms.internal.measurement.W1_2;
import com.google.android.gms.internal.measurement.X1_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.coroutines.EmptyCoroutineContext;

import tracking.TaskOwner;

import org.json.JSONException;
import org.json.JSONObject;

import wrappers.ValueWrapper;
import wrappers.WrappedValue;

/**
 * Callers must pair each type code with target and payload objects of the types its branch casts
 * to. A mismatched pair fails with ClassCastException only when run() reaches that cast.
 */
public final class AdTask implements Runnable {
    /**
     * Selects the branch in run() and in toString(). Codes 0 to 28 each have a case, and any other
     * value falls to the default case.
     */
    public final int taskType;
    /**
     * Not final because the type 2 branch stores the next queued Runnable here. A later
     * re-dispatch of this same instance then resumes with that task.
     */
    public Object target;
    public final Object payload;

    public AdTask(Object target, int taskType, Object payload) {
        this.taskType = taskType;
        this.target = target;
        this.payload = payload;
    }

    /**
     * Sets the same three fields as the other constructor, with the arguments in a different
     * order. The boolean is not stored and has no effect.
     */
    public AdTask(Object payload, boolean isNull, Object target, int taskType) {
        this.taskType = taskType;
        this.payload = payload;
        this.target = target;
    }


    /**
     * Encodes the payload bitmap to bytes and builds an image message from them, then sets that
     * image on the target's builder a while holding the target's lock h.
     */
    private final void persistBitmap() {
        cf target = (cf) this.target;
        Bitmap bitmap = (Bitmap) this.payload;
        zG emptyBytes = BG.b;
        AG output = new AG();
        // PNG is lossless, so the quality argument of 0 does not degrade the stored image.
        bitmap.compress(Bitmap.CompressFormat.PNG, 0, output);
        // Changes to the shared builder a happen only while holding h, so other code that locks h
        // sees either the old or the new image.
        synchronized (target.h) {
            OG builder = target.a;
            OG imageBuilder = mI.z();
            BG imageBytes = output.a();
            // Each setter call on imageBuilder.b is preceded by d(), the same pattern used on
            // builder before the image is set.
            imageBuilder.d();
            mI.A((mI) imageBuilder.b, imageBytes);
            imageBuilder.d();
            mI.B((mI) imageBuilder.b);
            imageBuilder.d();
            mI.C((mI) imageBuilder.b);
            mI image = (mI) imageBuilder.b();
            builder.d();
            tI.L((tI) builder.b, image);
        }
    }

    /**
     * Chooses a container for the attribution view, then either reuses a view that already exists
     * or builds one from an attribution description, and attaches it. It then looks for a media
     * container and fills it through one of three paths, tried in order: a handler on em.m(), a
     * handler on em.j, or a static main image.
     */
    private final void attachAdView() {
        ViewGroup viewGroup;
        Om om = (Om) this.target;
        Gm gm = om.c;
        // Prefer one of the known asset containers for the attribution view.
        if (gm.e() || gm.d()) {
            // Scans the two ids in order and keeps the first that resolves to a ViewGroup. For
            // example, if "1098" yields a plain View and "3011" a ViewGroup, the second one is
            // used. With no match the container stays null, and the view is later wrapped in a new
            // frame.
            String[] assetIds = {"1098", "3011"};
            int i = 0;
            while (true) {
                if (i < 2) {
                    View candidate = ((an) this.payload).zzg(assetIds[i]);
                    if (candidate != null && (candidate instanceof ViewGroup)) {
                        viewGroup = (ViewGroup) candidate;
                        break;
                    }
                    i++;
                } else {
                    viewGroup = null;
                    break;
                }
            }
        } else {
            viewGroup = null;
        }
        Context context = ((an) this.payload).zzf().getContext();
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(-2, -2);
        Em em = om.d;
        View existingView;
        // em.d is read while holding em's lock, and read again under the lock inside the branch
        // below.
        synchronized (em) {
            existingView = em.d;
        }
        View view = null;
        if (existingView != null) {
            View adChoicesView;
            synchronized (em) {
                adChoicesView = em.d;
            }
            v9 adChoicesInfo = om.i;
            // The view is positioned through Om.b only when there is no container to hold it.
            // Inside a container it keeps its current layout params.
            if (adChoicesInfo != null && viewGroup == null) {
                Om.b(layoutParams, adChoicesInfo.e);
                adChoicesView.setLayoutParams(layoutParams);
                view = adChoicesView;
            } else {
                view = adChoicesView;
            }
        } else if (em.j() instanceof q9) {
            q9 attribution = (q9) em.j();
            r9 attributionView;
            // Both branches create the same view. Only the branch without a container applies
            // positioning from attribution.h.
            if (viewGroup != null) {
                attributionView = new r9(context);
            } else {
                Om.b(layoutParams, attribution.h);
                attributionView = new r9(context);
            }
            H_2.i(attribution);
            // Gives the view a rounded background filled with colour attribution.d, using the
            // corner radii in r9.b.
            ShapeDrawable shapeDrawable = new ShapeDrawable(new RoundRectShape(r9.b, null, null));
            shapeDrawable.getPaint().setColor(attribution.d);
            attributionView.setLayoutParams(layoutParams);
            attributionView.setBackground(shapeDrawable);
            RelativeLayout.LayoutParams imageLayoutParams = new RelativeLayout.LayoutParams(-2, -2);
            String text = attribution.a;
            // The text label is optional. When it is present, rule 1 (RelativeLayout.RIGHT_OF)
            // places the image to the right of the label. With no text the image keeps default
            // placement.
            if (!TextUtils.isEmpty(text)) {
                RelativeLayout.LayoutParams textLayoutParams = new RelativeLayout.LayoutParams(-2, -2);
                TextView textView = new TextView(context);
                textView.setLayoutParams(textLayoutParams);
                textView.setId(1195835393);
                textView.setTypeface(Typeface.DEFAULT);
                textView.setText(text);
                textView.setTextColor(attribution.e);
                textView.setTextSize(attribution.f);
                zzbb.zzb();
                int padding = zzf.zzC(context, 4);
                zzbb.zzb();
                textView.setPadding(padding, 0, zzf.zzC(context, 4), 0);
                attributionView.addView(textView);
                imageLayoutParams.addRule(1, textView.getId());
            }
            ImageView imageView = new ImageView(context);
            imageView.setLayoutParams(imageLayoutParams);
            imageView.setId(1195835394);
            List images = attribution.b;
            // More than one image becomes an AnimationDrawable with one frame per image, each
            // shown for attribution.g. A frame that fails to unwrap is logged and skipped, so the
            // animation may have fewer frames than the list. A null list or an empty list leaves
            // the image view blank.
            if (images != null && images.size() > 1) {
                attributionView.a = new AnimationDrawable();
                Iterator imageIterator = images.iterator();
                while (imageIterator.hasNext()) {
                    try {
                        Drawable drawable = (Drawable) ValueWrapper.unwrap(((t9) imageIterator.next()).zzf());
                        attributionView.a.addFrame(drawable, attribution.g);
                    } catch (Exception e) {
                        zzo.zzh("Error while getting drawable.", e);
                    }
                }
                imageView.setBackground(attributionView.a);
            } else if (images != null && images.size() == 1) {
                try {
                    imageView.setImageDrawable((Drawable) ValueWrapper.unwrap(((t9) images.get(0)).zzf()));
                } catch (Exception e) {
                    zzo.zzh("Error while getting drawable.", e);
                }
            }
            attributionView.addView(imageView);
            o8 descriptionFlag = v8.b4;
            // The accessibility description comes from the string held by flag b4.
            attributionView.setContentDescription((CharSequence) zzbd.zzc().a(descriptionFlag));
            view = attributionView;
        }
        if (view != null) {
            // A View can have only one parent, and addView throws IllegalStateException otherwise,
            // so a reused view is detached from its old parent first.
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            // With a container, its old children are cleared and replaced by the view. Without
            // one, the view goes into a full-size frame that is added to the payload's zzh() view.
            if (viewGroup != null) {
                viewGroup.removeAllViews();
                viewGroup.addView(view);
            } else {
                zza frame = new zza(((an) this.payload).zzf().getContext());
                frame.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
                frame.addView(view);
                ViewGroup adView = ((an) this.payload).zzh();
                // If zzh() returns null the frame is never attached, but S is still called with
                // the view on the next line.
                if (adView != null) {
                    adView.addView(frame);
                }
            }
            ((an) this.payload).S(view, ((an) this.payload).zzk());
        }
        // Look for the media view container among the known asset ids.
        uA containerIds = Nm.o;
        // Reuses viewGroup for the media container, keeping the first id in Nm.o that resolves to
        // a ViewGroup, or null if none does. The attribution container chosen above is no longer
        // referenced after this point.
        int count = containerIds.d;
        int index = 0;
        while (true) {
            if (index < count) {
                View container = ((an) this.payload).zzg((String) containerIds.get(index));
                if (container instanceof ViewGroup) {
                    viewGroup = (ViewGroup) container;
                    break;
                }
                index++;
            } else {
                viewGroup = null;
                break;
            }
        }
        // The NB task is queued on om.h whether or not a media container was found, so it may
        // receive null.
        NB mediaTask = new NB(om, 25, viewGroup);
        om.h.execute(mediaTask);
        // Nothing else happens to the media when no container was found.
        if (viewGroup != null) {
            // If om.c accepts the container with true, the payload and container go to em.m() when
            // it is set. The method returns either way, so the later paths are not tried.
            if (om.c(viewGroup, true)) {
                if (em.m() != null) {
                    em.m().P(new yj((an) this.payload, false, viewGroup, 2));
                    return;
                }
                return;
            }
            // The second path needs flag ma and om.c with false. It hands off to em.j, reading
            // em.j under em's lock once for the null check and again for the call.
            o8 videoFlag = v8.ma;
            if (((Boolean) zzbd.zzc().a(videoFlag)).booleanValue() && om.c(viewGroup, false)) {
                ah videoView;
                synchronized (em) {
                    videoView = em.j;
                }
                if (videoView != null) {
                    ah currentVideoView;
                    synchronized (em) {
                        currentVideoView = em.j;
                    }
                    currentVideoView.P(new yj((an) this.payload, false, viewGroup, 2));
                    return;
                }
                return;
            }
            // Fallback path: the container is emptied and then filled with a static main image,
            // but only if the host view and its context exist.
            viewGroup.removeAllViews();
            View hostView = ((an) this.payload).zzf();
            Context hostContext = hostView != null ? hostView.getContext() : null;
            if (hostContext != null) {
                Cm cm = om.j;
                B9 mainImage = null;
                // cm.a is read under cm's lock. A null value leaves the container empty.
                synchronized (cm) {
                    B9 loaded = cm.a;
                    if (loaded != null) {
                        mainImage = loaded;
                    }
                }
                if (mainImage != null) {
                    try {
                        WrappedValue imageWrapper = mainImage.zzi();
                        // A null wrapper or null drawable returns early and leaves the container
                        // empty.
                        if (imageWrapper == null) {
                            return;
                        }
                        Drawable mainDrawable = (Drawable) ValueWrapper.unwrap(imageWrapper);
                        if (mainDrawable == null) {
                            return;
                        }
                        ImageView mainImageView = new ImageView(hostContext);
                        mainImageView.setImageDrawable(mainDrawable);
                        WrappedValue scaleWrapper = ((an) this.payload).zzj();
                        // Uses the payload's scale type only when it supplies one and flag p6 is
                        // on. Otherwise Om.k is used.
                        if (scaleWrapper != null) {
                            final o8 scaleFlag = v8.p6;
                            if (((Boolean) zzbd.zzc().a(scaleFlag)).booleanValue()) {
                                mainImageView.setScaleType((ImageView.ScaleType) ValueWrapper.unwrap(scaleWrapper));
                            } else {
                                mainImageView.setScaleType(Om.k);
                            }
                        } else {
                            mainImageView.setScaleType(Om.k);
                        }
                        mainImageView.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
                        viewGroup.addView(mainImageView);
                    } catch (RemoteException e) {
                        zzo.zzj("Could not get main image drawable");
                    }
                }
            }
        }
    }

    
    /**
     * Builds a JSON description of the inspector state while holding the state's lock, adds the
     * redirect URL after releasing it, and passes the JSON text to inspector.d under the key
     * "window.inspectorInfo".
     */
    private final void sendInspectorInfo() {
        ip inspector = (ip) this.target;
        String redirectUrl = (String) this.payload;
        hp state = inspector.c;
        JSONObject info = new JSONObject();
        // All state fields are read under one lock, so the object reflects a single moment of the
        // state.
        synchronized (state) {
            try {
                info.put("platform", "ANDROID");
                String sdkVersion = state.k;
                // The prefix is added only to a non-empty value. For example, k = "X" becomes
                // "afma-sdk-a-vX", and an empty k omits the key entirely.
                if (!TextUtils.isEmpty(sdkVersion)) {
                    info.put("sdkVersion", "afma-sdk-a-v" + sdkVersion);
                }
                info.put("internalSdkVersion", state.i);
                info.put("osVersion", Build.VERSION.RELEASE);
                info.put("adapters", state.d.a());
                o8 pluginFlag = v8.G9;
                if (((Boolean) zzbd.zzc().a(pluginFlag)).booleanValue()) {
                    String plugin = zzv.zzp().g;
                    if (!TextUtils.isEmpty(plugin)) {
                        info.put("plugin", plugin);
                    }
                }
                // q is compared with the current time in seconds. For example, q = 1000 at 1500
                // seconds resets the stored extras to "{}" before they are written, so expired
                // extras are never sent and stay cleared afterwards.
                long expiry = state.q;
                ((WallClock) zzv.zzD()).getClass();
                if (expiry < System.currentTimeMillis() / 1000) {
                    state.o = "{}";
                }
                info.put("networkExtras", state.o);
                info.put("adSlots", state.g());
                info.put("appInfo", state.e.g());
                // A non-empty cld string is parsed into a JSON object. Text that is not valid JSON
                // throws JSONException and ends the block early.
                String cld = zzv.zzp().d().zzg().e;
                if (!TextUtils.isEmpty(cld)) {
                    info.put("cld", new JSONObject(cld));
                }
                o8 serverDataFlag = v8.w9;
                if (((Boolean) zzbd.zzc().a(serverDataFlag)).booleanValue()) {
                    JSONObject serverData = state.p;
                    if (serverData != null) {
                        zzo.zze("Server data: " + serverData.toString());
                        info.put("serverData", state.p);
                    }
                }
                o8 actionFlag = v8.v9;
                if (((Boolean) zzbd.zzc().a(actionFlag)).booleanValue()) {
                    info.put("openAction", state.v);
                    info.put("gesture", state.r);
                }
                info.put("isGamRegisteredTestDevice", zzv.zzu().zzl());
                zzv.zzr();
                zzbb.zzb();
                info.put("isSimulator", zzf.zzw());
                o8 uiStorageFlag = v8.I9;
                if (((Boolean) zzbd.zzc().a(uiStorageFlag)).booleanValue()) {
                    // Parsing x as JSON can also throw and end the block early.
                    info.put("uiStorage", new JSONObject(state.x));
                }
                o8 gmaDiskFlag = v8.K9;
                // The disk entries are included only when their flag strings are non-empty.
                if (!TextUtils.isEmpty((CharSequence) zzbd.zzc().a(gmaDiskFlag))) {
                    info.put("gmaDisk", (JSONObject) state.h.b);
                }
                o8 userDiskFlag = v8.J9;
                if (!TextUtils.isEmpty((CharSequence) zzbd.zzc().a(userDiskFlag))) {
                    info.put("userDisk", (JSONObject) state.g.b);
                }
            } catch (JSONException e) {
                // Keys already added before the failure stay in info, and the partial object is
                // still delivered below.
                zzv.zzp().g("Inspector.toJson", e);
                zzo.zzk("Ad inspector encountered an error", e);
            }
        }
        // Added after the lock is released because it comes from the payload, not from the shared
        // state. An empty or null URL adds nothing.
        if (!TextUtils.isEmpty(redirectUrl)) {
            try {
                info.put("redirectUrl", redirectUrl);
            } catch (JSONException unused) {
            }
        }
        inspector.d.a("window.inspectorInfo", info.toString());
    }

    
    /**
     * Performs the job selected by taskType. Every branch returns from inside the switch, except
     * that type 2 re-dispatches this same instance when its batch limit is reached.
     */
    @Override
    public final void run() {
        int runCount = 0;
        Object subject = this.target;
        Object argument = this.payload;
        switch (this.taskType) {
            // Waits for the target future's value through X1_2.j and reports it to the payload
            // callback.
            case 0:
                ResultCallback callback = (ResultCallback) argument;
                Future future = (Future) subject;
                Object result;
                try {
                    result = X1_2.j((AsyncResult) future);
                } catch (ExecutionException e) {
                    callback.onFailure(e.getCause());
                    return;
                } catch (Error | RuntimeException e2) {
                    callback.onFailure(e2);
                    return;
                }
                // onSuccess is called outside the try, so an exception thrown by the callback
                // itself is never turned into an onFailure call.
                callback.onSuccess(result);
                return;
            // Unregisters the payload lifecycle callbacks from the target application.
            case 1:
                Application application = (Application) subject;
                application.unregisterActivityLifecycleCallbacks((Application.ActivityLifecycleCallbacks) argument);
                return;
            case 2:
                // Runs queued tasks; after 16 in a row, hands back to the dispatcher if it asks for it.
                QueuedDispatcher queue;
                // Each queued task's failure goes to the coroutine error handler, so one failing
                // task does not stop the loop.
                Dispatcher dispatcher;
                while (true) {
                    try {
                        ((Runnable) this.target).run();
                    } catch (Throwable th) {
                        CoroutineErrors.handle(EmptyCoroutineContext.INSTANCE, th);
                    }
                    queue = (QueuedDispatcher) argument;
                    Runnable next = queue.nextTask();
                    // An empty queue ends the loop without re-dispatching.
                    if (next == null) {
                        return;
                    }
                    // Storing the next task in target lets a re-dispatched run of this instance
                    // start with it.
                    this.target = next;
                    // The counter rises once per task taken from the queue. After 16 have been
                    // taken, needsDispatch is asked before each further task, because the counter
                    // is never reset.
                    if (++runCount < 16) {
                        continue;
                    }
                    dispatcher = queue.dispatcher;
                    if (dispatcher.needsDispatch()) {
                        break;
                    }
                }
                // The remaining work is handed back to the dispatcher with this same instance,
                // whose target now holds the next task.
                dispatcher.dispatch(queue, this);
                return;
            // Each controller first takes the tracker's current state, then update() is called
            // with its callback and that value, so update always sees the new state.
            case 3:
                Iterator controllerIterator = ((List) subject).iterator();
                while (controllerIterator.hasNext()) {
                    StateController controller = (StateController) controllerIterator.next();
                    controller.currentValue = ((StateTracker) argument).currentState;
                    controller.update(controller.callback, controller.currentValue);
                }
                return;
            // Passes the payload to the target Consumer.
            case 4:
                ((Consumer) subject).accept(argument);
                return;
            // Completes the target result with the worker's foreground-info future, so it finishes
            // when that future does.
            case 5:
                AsyncResult foregroundInfoAsync = ((CountryAdapter) argument).worker.getForegroundInfoAsync();
                ((SettableResult) subject).setFuture(foregroundInfoAsync);
                return;
            case 6:
                // The worker's flag c and result d are checked and set under the worker's lock b.
                // When c is set, d gets a new l_2 value. Otherwise d follows the target future.
                synchronized (((ConstraintTrackingWorker) argument).b) {
                    boolean constraintsUnmet = ((ConstraintTrackingWorker) argument).c;
                    if (constraintsUnmet) {
                        ((ConstraintTrackingWorker) argument).d.set(new l_2());
                    } else {
                        ((ConstraintTrackingWorker) argument).d.setFuture((AsyncResult) subject);
                    }
                }
                return;
            case 7:
                RequestHolder holder = (RequestHolder) subject;
                cJ pending = (cJ) argument;
                // The empty synchronized block acquires and releases pending's monitor, so it
                // waits for any thread that currently holds it before going on.
                synchronized (pending) {
                }
                String logTag = Au.a;
                mK manager = ((tJ) holder.source).a.q;
                gK record = manager.j((LL) manager.d.e);
                // Passes record to manager.i with code 1020 and a zx built from the record and the
                // pending object.
                manager.i(record, 1020, new zx(record, pending));
                return;
            // Takes a snapshot of the fetcher's fields, skips views tagged as excluded, counts
            // content in the view, and queues the snapshot under the rules below.
            case 8:
                F6 f6 = (F6) argument;
                View view = (View) subject;
                f6.getClass();
                try {
                    z6 snapshot = new z6(f6.f, f6.g, f6.h, f6.i, f6.j, f6.k, f6.l, f6.o);
                    Context activityContext = null;
                    // The current activity context is read under the holder's lock a. Without one,
                    // the tag check is skipped.
                    C6 activityHolder = zzv.zzb();
                    Object activityLock = activityHolder.a;
                    synchronized (activityLock) {
                        A6 activityTracker = activityHolder.b;
                        if (activityTracker != null) {
                            activityContext = activityTracker.b;
                        }
                    }
                    if (activityContext != null) {
                        // The tag key is the resource id named by flag l0 in the app's package. A
                        // view whose tag equals m is skipped entirely.
                        String requiredTag = f6.m;
                        if (!TextUtils.isEmpty(requiredTag)) {
                            Resources resources = activityContext.getResources();
                            final o8 tagFlag = v8.l0;
                            String viewTag = (String) view.getTag(resources.getIdentifier((String) zzbd.zzc().a(tagFlag), "id", activityContext.getPackageName()));
                            if (viewTag != null && viewTag.equals(requiredTag)) {
                                return;
                            }
                        }
                    }
                    CountPair counts = f6.a(view, snapshot);
                    snapshot.b();
                    // Nothing is queued when both counts are 0. When only the first count is
                    // non-zero, the snapshot is queued only if its k is non-zero and no equal
                    // snapshot is already in the queue. For example, counts (3, 0) with k = 0
                    // return early, while counts (0, 2) always queue.
                    if (counts.first != 0 || counts.second != 0) {
                        int secondCount = counts.second;
                        if (secondCount == 0) {
                            if (snapshot.k == 0) {
                                return;
                            }
                            ContentQueue contentQueue = f6.d;
                            synchronized (contentQueue.lock) {
                                // contains() uses equals(), and the check runs under the queue's
                                // lock, so an equal snapshot already queued blocks this one.
                                if (((LinkedList) contentQueue.items).contains(snapshot)) {
                                    return;
                                }
                            }
                        }
                        f6.d.enqueue(snapshot);
                    }
                } catch (Exception e3) {
                    // Any failure is logged locally and also reported under
                    // "ContentFetchTask.fetchContent".
                    zzo.zzh("Exception in fetchContentOnUIThread", e3);
                    zzv.zzp().h("ContentFetchTask.fetchContent", e3);
                }
                return;
            // Runs only when flag o5 is on. It loads the named dynamic module into logger.b and
            // initializes it with the wrapped app context.
            case 9:
                final o8 clearcutFlag = v8.o5;
                boolean clearcutEnabled = ((Boolean) zzbd.zzc().a(clearcutFlag)).booleanValue();
                W1_2 logger = (W1_2) subject;
                Context appContext = (Context) argument;
                if (clearcutEnabled) {
                    try {
                        logger.b = (q6) zzs.zzb(appContext, "com.google.android.gms.ads.clearcut.DynamiteClearcutLogger", new Q1_2(23));
                        ValueWrapper contextWrapper = new ValueWrapper(appContext);
                        ((o6) (q6) logger.b).S(contextWrapper);
                        // a is set to true only after loading and initialization both succeed. The
                        // listed failures are logged and leave a unchanged.
                        logger.a = true;
                    } catch (zzr | RemoteException | NullPointerException unused) {
                        zzo.zze("Cannot dynamite load clearcut");
                    }
                }
                return;
            // Passes the overlay parcel from the target to zzn.zza, together with the payload's a
            // and true.
            case 10:
                zzv.zzj();
                zzn.zza(((zzbsg) argument).a, (AdOverlayInfoParcel) subject, true, null);
                return;
            case 11:
                persistBitmap();
                return;
            // The error text is sent as an "exception" event only when a listener g is set.
            // Otherwise it is dropped.
            case 12:
                ag listener = ((sg) subject).g;
                if (listener != null) {
                    ((fg) listener).c("exception", "what", "ExoPlayerAdapter exception", "extra", (String) argument);
                    return;
                }
                return;
            // Sends the payload map to the target under "onGcacheInfoEvent".
            case 13:
                AtomicInteger counter = Rg.u;
                ((ah) subject).c("onGcacheInfoEvent", (Map) argument);
                return;
            case 14:
                mh.q((mh) subject, (String) argument);
                return;
            // Parses the payload string as a URI and passes it to the web view client n. When n is
            // null, the URI is dropped and logged.
            case 15:
                Uri uri = Uri.parse((String) argument);
                dh client = ((mh) ((ph) subject).b.a).n;
                if (client != null) {
                    client.n0(uri);
                    return;
                } else {
                    zzo.zzg("Unable to pass GMSG, no AdWebViewClient for AdWebView!");
                    return;
                }
            case 16:
                int instanceCount = Zh.q;
                // Calls H_2.e with this message before any adapter work starts.
                H_2.e("Adapters must be initialized on the main thread.");
                HashMap adapterConfigs = zzv.zzp().d().zzg().c;
                // An empty config map ends the task before the payload runnable runs.
                if (!adapterConfigs.isEmpty()) {
                    Runnable initTask = (Runnable) argument;
                    // A throw from the payload runnable is logged and stops this task, so no
                    // adapter is initialized.
                    if (initTask != null) {
                        try {
                            initTask.run();
                        } catch (Throwable t) {
                            zzo.zzk("Could not initialize rewarded ads.", t);
                            return;
                        }
                    }
                    Zh zh = (Zh) subject;
                    // Adapter setup also stops when the reference reached through zh.c.a.d holds
                    // null.
                    if ((qc) ((AtomicReference) zh.c.a.d).get() == null) {
                        return;
                    }
                    // Groups class names by adapter key across all configs. For example, keys [A,
                    // B] with class X and keys [A] with class Y give A: [X, Y] and B: [X]. A null
                    // class name still creates the key, with no entry.
                    HashMap map = new HashMap();
                    Iterator adapterIterator = adapterConfigs.values().iterator();
                    while (adapterIterator.hasNext()) {
                        Iterator configIterator = ((List) ((mc) adapterIterator.next()).a).iterator();
                        while (configIterator.hasNext()) {
                            lc adapterConfig = (lc) configIterator.next();
                            String className = adapterConfig.b;
                            for (String adapterKey : (List<String>) adapterConfig.a) {
                                if (!map.containsKey(adapterKey)) {
                                    map.put(adapterKey, new ArrayList());
                                }
                                if (className != null) {
                                    ((List) map.get(adapterKey)).add(className);
                                }
                            }
                        }
                    }
                    // One empty JSONObject is passed to every zh.d.a lookup.
                    JSONObject options = new JSONObject();
                    for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                        String adapterName = (String) entry.getKey();
                        try {
                            Rq rq = zh.d.a(adapterName, options);
                            if (rq != null) {
                                Hv hv = (Hv) rq.b;
                                // Adapters are skipped when the lookup returns null, when hv.a()
                                // is true, or when zzM() returns false.
                                if (!hv.a()) {
                                    sc adapter = hv.a;
                                    boolean initialized = false;
                                    try {
                                        initialized = adapter.zzM();
                                    } catch (Throwable t) {
                                        // Throwables from the adapter calls are wrapped in Bv, so
                                        // the catch below can log them per adapter.
                                        throw new Bv(t);
                                    }
                                    if (!initialized) {
                                        continue;
                                    } else {
                                        mr arena = (mr) rq.c;
                                        List list = (List) entry.getValue();
                                        Context adapterContext = zh.a;
                                        try {
                                            adapter.C0(new ValueWrapper(adapterContext), arena, list);
                                        } catch (Throwable t) {
                                            throw new Bv(t);
                                        }
                                        zzo.zze("Initialized rewarded video mediation adapter " + adapterName);
                                    }
                                }
                            } else {
                                continue;
                            }
                        } catch (Bv e4) {
                            // A failure is logged with the adapter name, and the loop goes on with
                            // the next adapter.
                            zzo.zzk("Failed to initialize rewarded video mediation adapter \"" + adapterName + "\"", e4);
                        }
                    }
                    return;
                }
                return;
            // Flag Ba chooses between logging the payload throwable under "AttributionReporting"
            // through ce.e and under "AttributionReportingSampled" through ce.c.
            case 17:
                final o8 attributionFlag = v8.Ba;
                if (((Boolean) zzbd.zzc().a(attributionFlag)).booleanValue()) {
                    ce.e(((ri) subject).a).a("AttributionReporting", (Throwable) argument);
                    return;
                } else {
                    ce.c(((ri) subject).a).a("AttributionReportingSampled", (Throwable) argument);
                    return;
                }
                // Delivers the payload to the emitter. A throw is recorded under
                // "EventEmitter.notify", logged, and not rethrown.
                case 18:
                    pl emitter = (pl) subject;
                    Object event = argument;
                try {
                    emitter.zza(event);
                    return;
                } catch (Throwable th5) {
                    zzv.zzp().g("EventEmitter.notify", th5);
                    zze.zzb("Event emitter exception.", th5);
                    return;
                }
                // Calls p with the payload only when the helper's a is 0. Otherwise the payload is
                // dropped.
                case 19:
                    androidx.recyclerview.widget.b_2 helper = (androidx.recyclerview.widget.b_2) subject;
                    if (helper.a == 0) {
                        helper.p(argument);
                        return;
                    }
                    return;
                case 20:
                    ((Am) subject).p((an) argument);
                    return;
                case 21:
                    attachAdView();
                    return;
                case 22:
                    ((Eo) subject).d.zza((String) argument);
                    return;
                // Passes the result of adSource.a() to the listener. A RemoteException is logged
                // with an empty message.
                case 23:
                    Wo adSource = (Wo) subject;
                    ub resultListener = (ub) argument;
                    try {
                        resultListener.zzb(adSource.a());
                        return;
                    } catch (RemoteException e5) {
                        zzo.zzh("", e5);
                        return;
                    }
                case 24:
                    sendInspectorInfo();
                    return;
                // Needs both flag u5 and Rh.y.b. The target then reports the payload view as
                // NOT_VISIBLE unless its f is set.
                case 25:
                    final o8 visibilityFlag = v8.u5;
                    if (!((Boolean) zzbd.zzc().a(visibilityFlag)).booleanValue() || !Rh.y.b) {
                        return;
                    }
                    ix notVisible = ix.NOT_VISIBLE;
                    gx tracker = (gx) subject;
                    if (tracker.f) {
                        return;
                    }
                    tracker.b.a((View) argument, notVisible);
                    return;
                // Reports the view as NOT_VISIBLE to every tracker whose f is false, then always
                // to the owner's delegate.
                case 26:
                    ix hidden = ix.NOT_VISIBLE;
                    TaskOwner taskOwner = (TaskOwner) subject;
                    for (Object value : ((HashMap) taskOwner.trackers).values()) {
                        gx activeTracker = (gx) value;
                        if (!activeTracker.f) {
                            activeTracker.b.a((View) argument, hidden);
                        }
                    }
                    tx fallback = (tx) taskOwner.delegate;
                    fallback.a((View) argument, hidden);
                    return;
                // Registers a new EventReceiver with code 3 and the target for connectivity-change
                // broadcasts on the payload context. The receiver is not kept here.
                case 27:
                    IntentFilter intentFilter = new IntentFilter();
                    intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
                    EventReceiver networkReceiver = new EventReceiver(3, (ts) subject);
                    ((Context) argument).registerReceiver(networkReceiver, intentFilter);
                    return;
                case 28:
                    EventReceiver statusReceiver = (EventReceiver) subject;
                    ts observer = (ts) statusReceiver.owner;
                    Context networkContext = (Context) argument;
                    Object connectivity = networkContext.getSystemService("connectivity");
                    // Maps the active connection to a network type code.
                    int networkType = 0;
                    if (connectivity != null) {
                        try {
                            NetworkInfo activeNetworkInfo = ((ConnectivityManager) connectivity).getActiveNetworkInfo();
                            if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
                                // Mobile types (0, 4, 5) are split further by subtype. Wi-Fi (1)
                                // gives 2, WiMAX (6) gives 5, Ethernet (9) gives 7, and any other
                                // type gives 8.
                                switch (activeNetworkInfo.getType()) {
                                    case 0:
                                    case 4:
                                    case 5:
                                        // GPRS and EDGE (1, 2) give 3. Subtypes 3 to 12, 14, 15
                                        // and 17 give 4. LTE (13) gives 5. IWLAN (18) gives 2.
                                        // Subtype 19 and unlisted ones such as 16 give 6.
                                        switch (activeNetworkInfo.getSubtype()) {
                                            case 1:
                                            case 2:
                                                networkType = 3;
                                                break;
                                            case 3:
                                            case 4:
                                            case 5:
                                            case 6:
                                            case 7:
                                            case 8:
                                            case 9:
                                            case 10:
                                            case 11:
                                            case 12:
                                            case 14:
                                            case 15:
                                            case 17:
                                                networkType = 4;
                                                break;
                                            case 13:
                                                networkType = 5;
                                                break;
                                            case 18:
                                                networkType = 2;
                                                break;
                                            case 19:
                                            default:
                                                networkType = 6;
                                                break;
                                            case 20:
                                                // NR (20) gives 9 on API 29 and above, and 0 below
                                                // it.
                                                if (Build.VERSION.SDK_INT >= 29) {
                                                    networkType = 9;
                                                } else {
                                                    networkType = 0;
                                                }
                                                break;
                                        }
                                        break;
                                    case 1:
                                        networkType = 2;
                                        break;
                                    case 6:
                                        networkType = 5;
                                        break;
                                    case 9:
                                        networkType = 7;
                                        break;
                                    default:
                                        networkType = 8;
                                        break;
                                }
                            } else {
                                // No active network, or one that is not connected, gives 1.
                                networkType = 1;
                            }
                        } catch (SecurityException unused3) {
                            networkType = 0;
                        }
                    }
                    // Before API 31, or for any code other than 5, the code is reported directly.
                    // Code 5 on API 31 and above goes through TelephonyManager instead.
                    if (Build.VERSION.SDK_INT < 31 || networkType != 5) {
                        observer.c(networkType);
                        return;
                    } else {
                        try {
                            TelephonyManager telephonyManager = (TelephonyManager) networkContext.getSystemService("phone");
                            if (telephonyManager == null) {
                                throw new NullPointerException();
                            }
                            // Registers a callback built around the observer on the observer's
                            // executor a, then unregisters it right away.
                            nr telephonyCallback = new nr(observer);
                            telephonyManager.registerTelephonyCallback(observer.a, telephonyCallback);
                            telephonyManager.unregisterTelephonyCallback(telephonyCallback);
                            return;
                        } catch (RuntimeException unused4) {
                            // A missing telephony service throws NullPointerException, which is
                            // caught with any other RuntimeException here. Code 5 is then reported
                            // directly.
                            observer.c(5);
                            return;
                        }
                    }
                // Any code outside 0 to 28 passes the payload error to e0 on the owner's delegate
                // d.
                default:
                    ((Cu) ((TaskOwner) subject).delegate).d.e0((com.google.android.gms.ads.internal.client.zze) argument);
                    return;
            }
    }

    
    /**
     * For type 0, builds the text through a MapAdLoadCallback named after this class, with a zj
     * node holding the payload callback added as the last entry. Every other type uses Object's
     * default text.
     */
    @Override
    public String toString() {
        switch (this.taskType) {
            case 0:
                MapAdLoadCallback helper = new MapAdLoadCallback(AdTask.class.getSimpleName());
                zj holder = new zj(26);
                ((zj) helper.last).c = holder;
                helper.last = holder;
                holder.b = (ResultCallback) this.payload;
                return helper.toString();
            default:
                return super.toString();
        }
    }
}

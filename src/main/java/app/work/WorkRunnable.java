/*
 * Runs one of many deferred jobs, picked by kind, using three untyped slots, first, second and
 * third, that each branch casts to its own types. The constructors fill the slots in different
 * orders and three of them fix the kind themselves (1, 8 and 11), so a slot's role depends on both
 * the branch and the constructor used. Branches drive work execution and its result, toggle
 * constraint proxy receivers, animate an app-bar fling, replay lifecycle callbacks, acknowledge a
 * received message, dispatch consent actions and post a consent callback. Branches 0, 1, 2 and 11
 * block on Future.get(), stalling whatever thread runs them until the result is ready.
 */
package app.work;

import app.tasks.ChatHistory;
import ads.tasks.AdTask;
import ads.tasks.ResultFuture;

import platform.PackageComponents;
import androidx.core.view.WindowInsetsAnimationCompat;
import viewcompat.ViewSupport;

import android.animation.ValueAnimator;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.OverScroller;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.background.systemalarm.ConstraintProxy$BatteryChargingProxy;
import androidx.work.impl.background.systemalarm.ConstraintProxy$BatteryNotLowProxy;
import androidx.work.impl.background.systemalarm.ConstraintProxy$NetworkStateProxy;
import androidx.work.impl.background.systemalarm.ConstraintProxy$StorageNotLowProxy;
import androidx.work.impl.background.systemalarm.ConstraintProxyUpdateReceiver;
import androidx.work.o_2;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.ump.ConsentInformation;

import java.util.Objects;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

import org.json.JSONException;
import org.json.JSONObject;

import consent.ActionHandler;
import consent.ConsentController;

public final class WorkRunnable implements Runnable {
    /**
     * Branch selector: 0 to 11 have their own case, and any other number runs the consent-update
     * branch.
     */
    public final int kind;
    public Object first;
    public Object second;
    public Object third;

    public WorkRunnable(int kind) {
        this.kind = kind;
    }

    public WorkRunnable(int kind, Object first, Object second, Object third, boolean flag) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Argument order is third, first, second, then kind, so call sites must follow this order
     * rather than the slot names.
     */
    public WorkRunnable(Object third, Object first, Object second, int kind) {
        this.kind = kind;
        this.third = third;
        this.first = first;
        this.second = second;
    }

    /**
     * Kind 11: the action name goes to second, its JSON argument text to first and the handlers to
     * try to third.
     */
    public WorkRunnable(String second, String first, ActionHandler[] third) {
        this.kind = 11;
        this.second = second;
        this.first = first;
        this.third = third;
    }

    /**
     * Kind 1: the request goes to second, the future to wait on to third and the completer to
     * settle to first.
     */
    public WorkRunnable(WorkRunner request, ResultFuture future, workfuture.SettableResult completer) {
        this.kind = 1;
        this.second = request;
        this.third = future;
        this.first = completer;
    }

    /**
     * Kind 8: the view goes to first, the insets callback to second and the animator to third.
     */
    public WorkRunnable(View first, WindowInsetsAnimationCompat ignored, insets.InsetsCallback second, ValueAnimator third) {
        this.kind = 8;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void run() {
        // Scratch locals shared across branches; index counts handlers in branch 11, success holds
        // branch 0's answer, and bundle, integer and value carry optional data in branches 5, 9
        // and 10.
        Bundle bundle = null;
        Integer integer = null;
        Object value = null;
        boolean success = true;
        int index = 0;
        switch (kind) {
            // Waits for the Boolean in the future in third and reports it, with the name in
            // second, to the listener in first.
            case 0:
                try {
                    success = (Boolean) ((ResultFuture) third).get();
                } catch (InterruptedException | ExecutionException e) {
                }
                ((WorkResultListener) first).onResult((String) second, success);
                return;
            case 1: {
                workfuture.SettableResult completer = (workfuture.SettableResult) first;
                WorkRunner request = (WorkRunner) second;
                // The wait on the prerequisite future comes first, so startWork is only called
                // after it; any Throwable from the wait or from startWork goes to the completer
                // instead of escaping.
                try {
                    ((ResultFuture) third).get();
                    o_2.d().b(WorkRunner.TAG, "Starting work for " + request.spec.workerName);
                    // innerFuture is stored on the request and then chained, so the completer
                    // settles when the worker's own future does and the request keeps a handle to
                    // it.
                    request.innerFuture = request.worker.startWork();
                    completer.setFuture(request.innerFuture);
                } catch (Throwable e) {
                    completer.setException(e);
                }
                return;
            }
            case 2: {
                String name = (String) second;
                WorkRunner work = (WorkRunner) third;
                try {
                    Exception e;
                    try {
                        try {
                            // Reads the outcome of the completer future; a null result is only
                            // logged, leaving work.result unset.
                            androidx.work.n_2 result = (androidx.work.n_2) ((workfuture.SettableResult) first).get();
                            if (result == null) {
                                o_2.d().c(WorkRunner.TAG, work.spec.workerName + " returned a null result. Treating it as a failure.");
                                return;
                            }
                            o_2.d().b(WorkRunner.TAG, String.format("%s returned a %s result.", work.spec.workerName, result));
                            work.result = result;
                            return;
                        } catch (CancellationException e1) {
                            // A cancelled future is logged with its exception and also leaves
                            // work.result unset.
                            o_2.d().e(WorkRunner.TAG, name + " was cancelled", e1);
                            return;
                        }
                    } catch (InterruptedException e1) {
                        e = e1;
                        o_2.d().c(WorkRunner.TAG, name + " failed because it threw an exception/error", e);
                        return;
                    } catch (ExecutionException e1) {
                        e = e1;
                        o_2.d().c(WorkRunner.TAG, name + " failed because it threw an exception/error", e);
                        return;
                    }
                } finally {
                    // onWorkFinished is in finally, so it follows every outcome: a result, a null,
                    // cancellation or failure.
                    work.onWorkFinished();
                }
            }
            case 3: {
                BroadcastReceiver.PendingResult pendingResult = (BroadcastReceiver.PendingResult) third;
                Context context = (Context) second;
                Intent intent = (Intent) first;
                try {
                    // Each extra defaults to false, so a missing key disables the matching proxy
                    // receiver component.
                    boolean booleanExtra = intent.getBooleanExtra("KEY_BATTERY_NOT_LOW_PROXY_ENABLED", false);
                    boolean booleanExtra2 = intent.getBooleanExtra("KEY_BATTERY_CHARGING_PROXY_ENABLED", false);
                    boolean booleanExtra3 = intent.getBooleanExtra("KEY_STORAGE_NOT_LOW_PROXY_ENABLED", false);
                    boolean booleanExtra4 = intent.getBooleanExtra("KEY_NETWORK_STATE_PROXY_ENABLED", false);
                    o_2.d().b(ConstraintProxyUpdateReceiver.a, "Updating proxies: BatteryNotLowProxy enabled (" + booleanExtra + "), BatteryChargingProxy enabled (" + booleanExtra2 + "), StorageNotLowProxy (" + booleanExtra3 + "), NetworkStateProxy enabled (" + booleanExtra4 + ")");
                    PackageComponents.setComponentEnabled(context, ConstraintProxy$BatteryNotLowProxy.class, booleanExtra);
                    PackageComponents.setComponentEnabled(context, ConstraintProxy$BatteryChargingProxy.class, booleanExtra2);
                    PackageComponents.setComponentEnabled(context, ConstraintProxy$StorageNotLowProxy.class, booleanExtra3);
                    PackageComponents.setComponentEnabled(context, ConstraintProxy$NetworkStateProxy.class, booleanExtra4);
                    return;
                } finally {
                    // finish() is in finally so the broadcast's PendingResult is released even
                    // when enabling or disabling a component throws.
                    pendingResult.finish();
                }
            }
            case 4: {
                View view = (View) second;
                // A null view or a scroller without an OverScroller ends the loop with no further
                // frames.
                if (view != null) {
                    scrolling.FlingBehavior scroller = (scrolling.FlingBehavior) third;
                    OverScroller overScroller = scroller.overScroller;
                    if (overScroller != null) {
                        // computeScrollOffset advances the fling; while it reports motion the
                        // header offset follows getCurrY and this runnable re-posts itself for the
                        // next animation frame.
                        boolean computeScrollOffset = overScroller.computeScrollOffset();
                        CoordinatorLayout parent = (CoordinatorLayout) first;
                        if (computeScrollOffset) {
                            scroller.setHeaderOffset(parent, view, scroller.overScroller.getCurrY());
                            view.postOnAnimation(this);
                            return;
                        }
                        // Once the fling ends the scroller must also be an AppBarLayout.Behavior
                        // and the view an AppBarLayout, or these casts throw.
                        AppBarLayout.Behavior behavior = (AppBarLayout.Behavior) scroller;
                        AppBarLayout layout = (AppBarLayout) view;
                        // The fling is over: the header is settled as at the end of a nested
                        // scroll.
                        behavior.onStopNestedScroll(parent, layout, view, androidx.core.view.ViewCompat.TYPE_NON_TOUCH);
                        return;
                    }
                    return;
                }
                return;
            }
            case 5: {
                try {
                    // A throwing callable is ignored and leaves value null, so null is what gets
                    // passed on.
                    value = ((Callable) first).call();
                } catch (Exception e) {
                }
                androidx.core.util.Consumer owner = (androidx.core.util.Consumer) second;
                // The result and the consumer in second are wrapped in an AdTask of kind 4 and
                // posted to the handler in third rather than handed over on this thread.
                AdTask task = new AdTask(owner, 4, value);
                ((Handler) third).post(task);
                return;
            }
            case 6: {
                model.WorkSpecEntry workSpec = ((WorkDatabase) first).n().getWorkSpec((String) second);
                // A null spec or one without constraints is ignored; only constrained specs are
                // tracked.
                if (workSpec != null && workSpec.hasConstraints()) {
                    Object lock;
                    lock = ((constraints.ConstraintTracker) third).lock;
                    // The map, the tracked list and the controller update change together under
                    // the tracker's lock, and the controller receives the whole tracked list, not
                    // only the new spec.
                    synchronized (lock) {
                        ((constraints.ConstraintTracker) third).specsById.put((String) second, workSpec);
                        ((constraints.ConstraintTracker) third).trackedSpecs.add(workSpec);
                        constraints.ConstraintTracker tracker = (constraints.ConstraintTracker) third;
                        tracker.controller.replace(tracker.trackedSpecs);
                    }
                    return;
                }
                return;
            }
            // Starts the work named in second through the adapter's launcher, passing the runtime
            // extras in third.
            case 7:
                ((CountryAdapter) first).workLauncher.startWork((String) second, (launch.RuntimeExtras) third);
                return;
            case 8: {
                // The insets callback is set on the view in first before the animator in third is
                // started.
                insets.InsetsCallback listener = (insets.InsetsCallback) second;
                ViewSupport.setInsetsCallback((View) first, listener);
                ((ValueAnimator) third).start();
                return;
            }
            case 9: {
                ChatHistory history = (ChatHistory) third;
                int stage = history.stage;
                com.google.android.gms.common.api.internal.LifecycleCallback lifecycle = (com.google.android.gms.common.api.internal.LifecycleCallback) first;
                // replay the lifecycle callbacks up to the recorded stage
                if (stage > 0) {
                    // onCreate gets the sub-bundle stored under the key in second, or null when no
                    // saved state exists or the key is absent.
                    Bundle savedState = (Bundle) history.savedState;
                    if (savedState != null) {
                        bundle = savedState.getBundle((String) second);
                        value = bundle;
                    }
                    lifecycle.onCreate(bundle);
                }
                // The checks are cumulative: stage 3 calls onCreate, onStart and onResume in that
                // order, stage 5 runs all five, and stage 0 runs nothing.
                if (history.stage >= 2) {
                    lifecycle.onStart();
                }
                if (history.stage >= 3) {
                    lifecycle.onResume();
                }
                if (history.stage >= 4) {
                    lifecycle.onStop();
                }
                if (history.stage >= 5) {
                    lifecycle.onDestroy();
                    return;
                }
                return;
            }
            case 10: {
                messaging.MessageEnvelope request = (messaging.MessageEnvelope) second;
                Intent intent = request.intent;
                String stringExtra = intent.getStringExtra("google.message_id");
                Task task;
                // The id comes from google.message_id, falling back to message_id; with neither,
                // the task is already complete with a null result and nothing is sent.
                if (TextUtils.isEmpty(stringExtra == null ? intent.getStringExtra("message_id") : stringExtra)) {
                    task = Tasks.forResult(null);
                } else {
                    Bundle bundle1 = new Bundle();
                    Intent intent1 = request.intent;
                    String stringExtra1 = intent1.getStringExtra("google.message_id");
                    bundle1.putString("google.message_id", stringExtra1 == null ? intent1.getStringExtra("message_id") : stringExtra1);
                    Intent intent2 = request.intent;
                    // value marks that the extra exists, so a product id of 0 is still copied into
                    // the bundle.
                    if (intent2.hasExtra("google.product_id")) {
                        integer = intent2.getIntExtra("google.product_id", 0);
                        value = integer;
                    }
                    if (value != null) {
                        bundle1.putInt("google.product_id", integer);
                    }
                    bundle1.putBoolean("supports_message_handled", true);
                    messaging.MessengerClient registry = messaging.MessengerClient.getInstance((Context) first);
                    int requestId;
                    // The request id is read and incremented under the client's lock, so
                    // concurrent sends get distinct ids.
                    synchronized (registry) {
                        requestId = registry.nextRequestId++;
                    }
                    task = registry.send(new messaging.MessageRequest(requestId, 2, bundle1, 0));
                }
                messaging.DirectExecutor executor = messaging.DirectExecutor.INSTANCE;
                CountDownLatch latch = (CountDownLatch) third;
                // The latch in third is handed to a listener the task calls once complete, on
                // success or failure alike, including the early null-result case.
                task.addOnCompleteListener(executor, new latches.CountDownListener(latch));
                return;
            }
            case 11: {
                String action = (String) second;
                // A null or empty action name is only logged, and no handler is called.
                if (!TextUtils.isEmpty(action)) {
                    String name = action.toLowerCase();
                    String args = (String) first;
                    JSONObject object;
                    // Empty args give an empty JSON object; unparseable args are logged and end
                    // the branch before any handler runs.
                    if (TextUtils.isEmpty(args)) {
                        object = new JSONObject();
                    } else {
                        try {
                            object = new JSONObject(args);
                        } catch (JSONException e) {
                            Log.d("UserMessagingPlatform", "Action[" + name + "]: failed to parse args: " + args);
                            return;
                        }
                    }
                    Log.d("UserMessagingPlatform", "Action[" + name + "]: " + object.toString());
                    // offer the action to each handler until one reports it as handled
                    while (true) {
                        ActionHandler[] actions = (ActionHandler[]) third;
                        // If no handler returns true, the loop ends quietly once index reaches the
                        // array length.
                        if (index >= actions.length) {
                            return;
                        }
                        ActionHandler actionHandler = actions[index];
                        JSONObject jsonArgs = object;
                        // jsonArgs is an effectively final copy of object so the lambda can
                        // capture it.
                        Callable callable = () -> actionHandler.handle(name, jsonArgs);
                        FutureTask task = new FutureTask<>(callable);
                        // Each handler runs on its own executor while this thread blocks in get().
                        // A false result, an exception or an interrupt moves on to the next
                        // handler, and the first true stops the search; with three handlers where
                        // the second returns true, the third never runs.
                        actionHandler.executor().execute(task);
                        try {
                            if ((Boolean) task.get()) {
                                return;
                            }
                        } catch (ExecutionException e) {
                            Log.d("UserMessagingPlatform", text.Strings.concat("Failed to run Action[", name, "]: "), e.getCause());
                        } catch (InterruptedException e) {
                            Log.d("UserMessagingPlatform", "Thread interrupted for Action[" + name + "]: ", e);
                        }
                        index++;
                    }
                } else {
                    Log.d("UserMessagingPlatform", "Error on action: empty action name");
                    return;
                }
            }
            default: {
                ConsentInformation.OnConsentInfoUpdateSuccessListener listener = (ConsentInformation.OnConsentInfoUpdateSuccessListener) second;
                // requireNonNull makes a null listener fail before anything is posted.
                Objects.requireNonNull(listener);
                dispatch.ListenerTask task = new dispatch.ListenerTask(24, listener);
                ConsentController host = (ConsentController) first;
                // The success listener, wrapped in a ListenerTask of kind 24, is posted to the
                // controller's handler before the privacy-options check runs.
                host.handler.post(task);
                // Any status other than NOT_REQUIRED, including UNKNOWN, causes the privacy form
                // to load.
                if (((consent.ConsentState) third).privacyStatus != ConsentInformation.PrivacyOptionsRequirementStatus.NOT_REQUIRED) {
                    host.privacyForm.load();
                    return;
                }
                return;
            }
        }
    }
}

/*
 * Packs one deferred action into a Runnable: three untyped fields plus a mode, which run() uses to
 * pick a branch and cast the fields to that branch's types. Mode 0 appends a chat message to the
 * chat screen, mode 1 logs a personalization assignment to Firebase Analytics, and mode 2 starts
 * EmojiCompat font loading on a given executor. Modes 3 to 19 each forward their fields to one
 * static method of an ad SDK class, and any other mode hands a messaging intent to a handler and
 * completes a task. The casts are checked only when run() executes, so pairing a mode with the
 * wrong argument types throws ClassCastException on the running thread, not at construction.
 */
package app.gameui.callbacks;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.applovin.impl.a1_2;
import com.applovin.impl.d5;
import com.applovin.impl.g4;
import com.applovin.impl.l2_2;
import com.applovin.impl.mediation.ads.MaxAdViewImpl;
import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl;
import com.applovin.impl.q0_2;
import com.applovin.impl.q4;
import com.applovin.impl.r1_2;
import com.applovin.impl.r4;
import com.applovin.impl.s3_2;
import com.applovin.impl.sdk.utils.ImageViewUtils;
import com.applovin.impl.u0_2;
import com.applovin.impl.x6;
import com.applovin.impl.y1_2;
import com.applovin.impl.y7;
import com.applovin.impl.z1_2;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdReviewListener;
import com.applovin.mediation.MaxError;
import com.applovin.sdk.AppLovinPostbackListener;
import com.google.android.gms.internal.ads.hm;
import com.google.android.gms.internal.measurement.Q1_2;
import com.google.android.gms.internal.measurement.X1_2;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.analytics.connector.AnalyticsConnector;

import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.ThreadPoolExecutor;

import org.json.JSONObject;

import adsupport.AdCallback;
import configdata.FetchedConfig;
import emoji.EmojiFontLoader;
import inject.DependencyProvider;
import model.ChatMessage;
import oz.earth.countries_list.activity.YapayZeka;
import remoteconfig.PersonalizationListener;

public final class ChatMessageRunnable implements Runnable {

    /**
     * Holds the branch's first argument, whose type depends on mode: the chat screen in mode 0,
     * the personalization listener in mode 1.
     */
    public final Object target;
    /**
     * Second argument: the message string in mode 0, the parameter key in mode 1, the future in
     * mode 2.
     */
    public final Object payload;
    /**
     * Third argument: the role string in mode 0, the fetched config in mode 1, the thread pool
     * executor in mode 2.
     */
    public final Object extra;
    /**
     * Chooses the branch in run(). Values 0 to 19 have their own case and every other value falls
     * to the messaging branch.
     */
    public final int mode;

    /**
     * Fixes mode 1 and a constant parameter key, so this runnable always logs the assignment for
     * that one key from the given fetched config.
     */
    public ChatMessageRunnable(PersonalizationListener target, FetchedConfig extra) {
        this.mode = 1;
        this.target = target;
        this.payload = "listofcountries_df_firebase_api_key";
        this.extra = extra;
    }

    public ChatMessageRunnable(Object target, Object payload, Object extra, int mode) {
        this.mode = mode;
        this.target = target;
        this.payload = payload;
        this.extra = extra;
    }

    @Override
    public void run() {
        switch (mode) {
            case 0:
                YapayZeka chat = (YapayZeka) target;
                String message = (String) payload;
                String role = (String) extra;
                // The append is skipped when the message list is null. Scrolling to size minus one
                // brings the new last item into view: the fourth message lands at index 3.
                if (chat.messages != null) {
                    chat.messages.add(new ChatMessage(message, role, chat.premiumTheme));
                    chat.messageAdapter.notifyDataSetChanged();
                    chat.mesaj.scrollToPosition(chat.messageAdapter.items.size() - 1);
                }
                break;
            case 1:
                PersonalizationListener fetchRunnable = (PersonalizationListener) target;
                String paramKey = (String) payload;
                FetchedConfig loadedConfigs = (FetchedConfig) extra;
                // Firebase Analytics connector ve loaded veriler kontrol edilir
                hm fetchLoader = fetchRunnable.personalization;
                // The connector comes from the provider held by fetchLoader and can be null, in
                // which case nothing is logged.
                AnalyticsConnector analyticsConnector = (AnalyticsConnector) ((DependencyProvider) fetchLoader.b).get();
                // Both the metadata JSON and the values JSON must hold at least one entry, so an
                // empty fetch logs nothing.
                if (analyticsConnector != null && loadedConfigs.personalizationMetadata.length() >= 1 && loadedConfigs.configValues.length() >= 1) {
                    // JSON'dan arm değer objesi çekilir
                    JSONObject armObject = loadedConfigs.personalizationMetadata.optJSONObject(paramKey);
                    if (armObject != null) {
                        // optString returns an empty string when choiceId is absent, so an entry
                        // without it logs nothing.
                        String fpid = armObject.optString("choiceId");
                        if (!fpid.isEmpty()) {
                            // The check and the put happen under one lock on the shared map, so if
                            // two runs race with the same key and choice, only the first logs.
                            // With "A" stored, a new choice "A" returns here, while "B" replaces
                            // it and logs both events.
                            synchronized (fetchLoader.c) {
                                // Aynı değer zaten kayıtlıysa işlem yapılmaz
                                if (fpid.equals(((Map) fetchLoader.c).get(paramKey))) {
                                    return;
                                }
                                // Arm değeri güncelle
                                ((Map) fetchLoader.c).put(paramKey, fpid);
                            }
                            // Bundle içeriğini oluştur ve kaydet
                            Bundle bundle = new Bundle();
                            bundle.putString("arm_key", paramKey);
                            bundle.putString("arm_value", loadedConfigs.configValues.optString(paramKey));
                            bundle.putString("personalization_id", armObject.optString("personalizationId"));
                            // optInt falls back to -1 when armIndex is absent, so the event always
                            // carries an index.
                            bundle.putInt("arm_index", armObject.optInt("armIndex", -1));
                            bundle.putString("group", armObject.optString("group"));
                            // Two events are logged for each new choice: the assignment with its
                            // details, then one carrying only the fpid. Both are sent after the
                            // lock is released.
                            analyticsConnector.logEvent("fp", "personalization_assignment", bundle);
                            Bundle bundle2 = new Bundle();
                            bundle2.putString("_fpid", fpid);
                            analyticsConnector.logEvent("fp", "_fpc", bundle2);
                        }
                    }
                }
                break;
            case 2:
                EmojiFontLoader emojiInitCallable = (EmojiFontLoader) target;
                X1_2 emojiFuture = (X1_2) payload;
                ThreadPoolExecutor executor = (ThreadPoolExecutor) extra;

                try {
                    // Emoji font yükleyicisi alınır
                    androidx.emoji2.text.g_2 compatLoader = Q1_2.h(emojiInitCallable.context);
                    if (compatLoader == null) {
                        throw new RuntimeException("EmojiCompat font provider not available on this device.");
                    }

                    // Özel executor atanıyor
                    androidx.emoji2.text.j_2 emojiCompat = (androidx.emoji2.text.j_2) compatLoader.b;
                    androidx.emoji2.text.q_2 delegate = (androidx.emoji2.text.q_2) emojiCompat;
                    synchronized (delegate.d) {
                        delegate.f = executor;
                    }

                    // Emojileri yüklemek için başlat
                    ((androidx.emoji2.text.j_2) compatLoader.b).a(new androidx.emoji2.text.l_2(emojiFuture, executor));
                } catch (Throwable t) {
                    emojiFuture.n(t);
                    executor.shutdown();
                }
                break;
            // Modes 3 to 19 only cast and forward: target, payload and extra go, in that order, to
            // one static method of the class named in each case. The caller must supply exactly
            // the types each case casts to.
            case 3:
                a1_2 adLosslessResolver = (a1_2) target;
                com.applovin.impl.sdk.ad.b_2 resultAd = (com.applovin.impl.sdk.ad.b_2) payload;
                AdCallback containerProcessor = (AdCallback) extra;
                a1_2.c(adLosslessResolver, resultAd, containerProcessor);
                break;
            // Mode 4 uses the same resolver class as mode 3 but takes a List as its payload
            // instead of a single ad object.
            case 4:
                a1_2 resolver3 = (a1_2) target;
                List adsList = (List) payload;
                AdCallback processor = (AdCallback) extra;
                a1_2.a(resolver3, adsList, processor);
                break;
            case 5:
                com.applovin.impl.adview.a_2 eventFlusher = (com.applovin.impl.adview.a_2) target;
                String vastUrl = (String) payload;
                String campaignId = (String) extra;
                com.applovin.impl.adview.a_2.o(eventFlusher, vastUrl, campaignId);
                break;
            case 6:
                d5 trackerProcessor = (d5) target;
                r4 outputFile = (r4) payload;
                q4.a_2 eventProcessor = (q4.a_2) extra;
                d5.e(trackerProcessor, outputFile, eventProcessor);
                break;
            case 7:
                g4 poster = (g4) target;
                Executor uiExecutor = (Executor) payload;
                g4.b_2 manager = (g4.b_2) extra;
                g4.a(poster, uiExecutor, manager);
                break;
            // Mode 8 expects the listener, an ad unit id string and the MaxAd, in that order.
            case 8:
                MaxAdReviewListener listener = (MaxAdReviewListener) target;
                String adUnitId = (String) payload;
                MaxAd maxAd = (MaxAd) extra;
                l2_2.B(listener, adUnitId, maxAd);
                break;
            case 9:
                MaxAdViewImpl adViewImpl = (MaxAdViewImpl) target;
                com.applovin.impl.mediation.ads.a_2.a_3 adState = (com.applovin.impl.mediation.ads.a_2.a_3) payload;
                com.applovin.impl.h_2 placementParams = (com.applovin.impl.h_2) extra;
                MaxAdViewImpl.m(adViewImpl, adState, placementParams);
                break;
            // Mode 10 expects the fullscreen listener, the failed ad unit id and the MaxError.
            case 10:
                MaxFullscreenAdImpl.b_2 adListener = (MaxFullscreenAdImpl.b_2) target;
                String failedAdUnitId = (String) payload;
                MaxError error = (MaxError) extra;
                MaxFullscreenAdImpl.b_2.a(adListener, failedAdUnitId, error);
                break;
            case 11:
                r1_2 resolverJson = (r1_2) target;
                com.applovin.impl.b_2 jsonData = (com.applovin.impl.b_2) payload;
                g4 adId = (g4) extra;
                r1_2.o(resolverJson, jsonData, adId);
                break;
            case 12:
                s3_2 viewResolver = (s3_2) target;
                String nextAdPlacement = (String) payload;
                Runnable autoRefreshAction = (Runnable) extra;
                s3_2.d(viewResolver, nextAdPlacement, autoRefreshAction);
                break;
            case 13:
                s3_2 viewabilityResolver = (s3_2) target;
                View viewToCheck = (View) payload;
                List ruleList = (List) extra;
                s3_2.g(viewabilityResolver, viewToCheck, ruleList);
                break;
            // Modes 14 and 18 both take an AppLovinPostbackListener as extra. Mode 14 pairs it
            // with a single request object and mode 18 with a different request type.
            case 14:
                com.applovin.impl.sdk.network.b_2 postbackService = (com.applovin.impl.sdk.network.b_2) target;
                com.applovin.impl.sdk.network.d_2 postbackRequest = (com.applovin.impl.sdk.network.d_2) payload;
                AppLovinPostbackListener postbackListener = (AppLovinPostbackListener) extra;
                com.applovin.impl.sdk.network.b_2.e(postbackService, postbackRequest, postbackListener);
                break;
            case 15:
                com.applovin.impl.sdk.k_2 sdk = (com.applovin.impl.sdk.k_2) target;
                Bitmap bitmap = (Bitmap) payload;
                ImageView imageView = (ImageView) extra;
                ImageViewUtils.g(sdk, bitmap, imageView);
                break;
            case 16:
                u0_2 viewabilityWrapper = (u0_2) target;
                q0_2 oc = (q0_2) payload;
                Activity activity = (Activity) extra;
                u0_2.b(viewabilityWrapper, oc, activity);
                break;
            case 17:
                com.applovin.impl.sdk.k_2 cacheRunner = (com.applovin.impl.sdk.k_2) target;
                String cacheKey = (String) payload;
                com.applovin.impl.sdk.ad.b_2 mediaContainer = (com.applovin.impl.sdk.ad.b_2) extra;
                x6.b(cacheRunner, cacheKey, mediaContainer);
                break;
            case 18:
                y7 postbackTask = (y7) target;
                com.applovin.impl.sdk.network.e_2 multiRequest = (com.applovin.impl.sdk.network.e_2) payload;
                AppLovinPostbackListener multiListener = (AppLovinPostbackListener) extra;
                y7.f(postbackTask, multiRequest, multiListener);
                break;
            case 19:
                z1_2 extractor = (z1_2) target;
                y1_2 parser = (y1_2) payload;
                List elementPath = (List) extra;
                z1_2.b(extractor, parser, elementPath);
                break;
            // Every mode not listed above lands here, so an out-of-range mode is treated as a
            // messaging intent and fails its cast unless the fields match.
            default:
                com.google.firebase.messaging.f messagingHandler = (com.google.firebase.messaging.f) target;
                Intent fcmIntent = (Intent) payload;
                TaskCompletionSource taskCompletionSource = (TaskCompletionSource) extra;

                try {
                    // Gelen FCM mesajını işle
                    messagingHandler.handleIntent(fcmIntent);
                } finally {
                    // İşlem tamamlandıktan sonra task'ı bitir
                    taskCompletionSource.setResult(null);
                }
                break;
        }
    }
}

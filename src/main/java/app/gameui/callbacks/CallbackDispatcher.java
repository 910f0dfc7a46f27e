/*
 * Bundles unrelated callbacks behind one class: each interface method switches on mode and casts
 * owner and argument to the types that branch needs, so a mode paired with the wrong owner fails
 * with a ClassCastException when the callback fires. The reward branches add hints and may strip
 * wrong letters from the play screen, or reset a stored counter. create either pairs a name with
 * an extracted version or times a component factory inside a trace section. execute deletes stored
 * events or records dropped counts, then records fetch status, chains a fetch, handles a realtime
 * connection or drops a pending id, and apply and onComplete ignore mode.
 */
package app.gameui.callbacks;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Trace;
import android.util.Log;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.ListIterator;
import java.util.Map;
import java.util.Random;
import java.util.Set;

import model.CountryItem;
import model.LevelItem;
import oz.earth.countries_list.activity.ActivityPlay;
import oz.earth.countries_list.activity.YapayZeka;

public final class CallbackDispatcher implements OnUserEarnedRewardListener,
        components.ComponentFactory, Continuation, synchronization.CriticalSection, eventstore.Function,
        OnCompleteListener {
    // Selects which of the callback behaviours this instance performs
    public final int mode;
    /**
     * Host object that each branch casts to its own type, such as ActivityPlay for reward mode 0
     * or the Uploader for execute.
     */
    public final Object owner;
    /**
     * Per-branch extra, depending on the interface method and mode: a Dialog to dismiss, a Task, a
     * Date, an id collection, a map or a TransportContext.
     */
    public final Object argument;

    public CallbackDispatcher(Object owner, int mode, Object argument) {
        this.mode = mode;
        this.owner = owner;
        this.argument = argument;
    }

    @Override
    public void onUserEarnedReward(RewardItem reward) {
        // Each rewarded view in mode 0 adds 50 hints before any are spent; for example 0 hints
        // become 50, the reveal path leaves 49 and the wrong-letter path 48, since both paths may
        // run on one reward.
        int rewardAmount = 50;
        switch (mode) {
            case 0: {
                ActivityPlay host = (ActivityPlay) owner;
                Dialog dialog = (Dialog) argument;
                host.unusedHints = host.unusedHints + rewardAmount;
                // Persists the grant before either hint path spends from it.
                host.saveHintStats(host.unusedHints, 0, 0);
                if (host.revealHintRequested && host.unusedHints >= 1) {
                    // Re-binding the answer adapter after gameState becomes 4 makes every answer
                    // cell redraw; the spent hint is saved just before that.
                    host.gameState = 4;
                    host.unusedHints = host.unusedHints - 1;
                    host.saveHintStats(host.unusedHints, 1, 0);
                    host.answerView.setAdapter(host.answerAdapter);
                    host.playSoundEvent(1);
                }

                // The wrong-letter path charges one hint only when wrong letters remain; with an
                // empty fillerChars list it removes nothing and charges nothing.
                if (host.eliminateHintRequested && host.unusedHints >= 1) {
                    if (host.fillerChars.size() > 0) {
                        host.unusedHints = host.unusedHints - 1;
                        host.saveHintStats(host.unusedHints, 1, 0);
                    }

                    // Removes up to 12 random wrong letters from the pool
                    for (int j = 0; j < 12 && host.fillerChars.size() > 0; j++) {
                        // Draws from the current size each pass because fillerChars shrinks as
                        // letters are removed; the loop stops early once it is empty.
                        int randomPos = new Random().nextInt(host.fillerChars.size());
                        String randomChar = host.fillerChars.get(randomPos);

                        for (int k = 0; k < host.letterCells.size(); k++) {
                            String letter = host.letterCells.get(k).text;
                            if (randomChar.equals(letter)) {
                                int state = host.letterCells.get(k).state;
                                int used = host.letterCells.get(k).used;
                                // Only cells in state 0 are removed; a letter whose matching
                                // cells are all in another state is drawn again later without
                                // being removed.
                                if (state == 0) {
                                    // Blanks the first matching entry of letterChars rather than
                                    // removing it, so later indexes in that list keep their
                                    // positions.
                                    int position = host.letterChars.indexOf(letter);
                                    host.letterChars.set(position, "");
                                    // Replaces the cell in place, so position k still addresses
                                    // the same slot for the adapter.
                                    host.letterCells.set(k, new CountryItem(letter, 1, 2));
                                    // With used nonzero the letter may already sit in answer
                                    // cells, which ClickHandler tags with this pool index k, so
                                    // those cells are cleared before the pool cell is refreshed.
                                    if (used == 0) {
                                        host.playSoundEvent(1);
                                        host.letterAdapter.notifyItemChanged(k);
                                    } else {
                                        for (int m = 0; m < host.answerCells.size(); m++) {
                                            if (host.answerCells.get(m).letterIndex == k
                                                    && host.answerCells.get(m).state == 0) {
                                                // An answer cell is reset only while its state is 0;
                                                // it keeps its expected answer and its space is
                                                // marked free, so ClickHandler can fill it again.
                                                host.answerCells.set(m, new LevelItem(0, "", 0, host.answerCells.get(m).answer));
                                                host.answerSpaces.set(m, 0);
                                            }
                                        }
                                        host.letterAdapter.notifyItemChanged(k);
                                        host.answerView.setAdapter(host.answerAdapter);
                                    }
                                    // The letter leaves fillerChars only once its cell is taken,
                                    // keeping randomPos valid because no other change to
                                    // fillerChars occurs inside this pass.
                                    host.fillerChars.remove(randomPos);
                                    // Forces the inner loop to end, so each draw removes at most
                                    // one cell even if the letter appears several times.
                                    k = host.letterCells.size();
                                }
                            }
                        }
                    }
                }

                // Both request flags are cleared on every reward, so a later reward runs neither
                // hint path unless a flag is set anew.
                host.revealHintRequested = false;
                host.eliminateHintRequested = false;
                // The shown ad object is dropped here; RewardedLoadCallback mode 0 is what stores
                // the next one.
                host.rewardedAd = null;
                dialog.dismiss();
                break;
            }
            default:
                // Any mode other than 0 treats owner as YapayZeka, setting remainingCount to 11
                // and writing the same value under OZ_J so the stored and in-memory counts match.
                YapayZeka activity = (YapayZeka) owner;
                Dialog oyun_bitti = (Dialog) argument;
                activity.remainingCount = 11;
                SharedPreferences.Editor editor = activity.prefs.edit();
                editor.putInt("OZ_J", 11);
                editor.apply();
                oyun_bitti.dismiss();
                break;
        }
    }

    @Override
    public Object create(components.ComponentContainer call) {
        switch (mode) {
            case 2:
                // Resolves the Context from the container first, because the extractor needs it to
                // read the version.
                Context context = (Context) ((container.TaskOwner) call).get(Context.class);
                platforminfo.VersionExtractor extractor = (platforminfo.VersionExtractor) argument;
                String version = extractor.extract(context);
                return new platforminfo.LibraryVersion((String) owner, version);

            default:
                String tag = (String) owner;
                components.Component registration = (components.Component) argument;

                try {
                    // The finally block ends the trace section even when the factory throws, so
                    // each beginSection is matched by one endSection on this thread.
                    Trace.beginSection(tag);
                    return registration.factory.create(call);
                } finally {
                    Trace.endSection();
                }
        }
    }

    @Override
    public Object execute() {
        switch (mode) {
            case 7:
                scheduling.Uploader repeater = (scheduling.Uploader) owner;
                eventstore.EventStore eventManager = (eventstore.EventStore) repeater.eventStore;

                Iterable ids = (Iterable) argument;
                // An empty id collection skips the DELETE entirely; ids is iterated here and again
                // by inClause, so it must allow repeated iteration.
                if (ids.iterator().hasNext()) {
                    String query = "DELETE FROM events WHERE _id in " + eventstore.EventStore.inClause(ids);
                    eventManager.getDatabase().compileStatement(query).execute();
                }
                return null;

            default:
                scheduling.Uploader executor = (scheduling.Uploader) owner;
                // Every other mode reads argument as backend name to dropped count and records
                // each pair; for example an entry of "a" to 3 calls recordDropped(3,
                // INVALID_PAYLOD, "a").
                for (Map.Entry<String, Integer> entry : ((Map<String, Integer>) argument).entrySet()) {
                    int count = entry.getValue();
                    eventstore.EventStore database = (eventstore.EventStore) executor.healthCounter;
                    health.DropReason code = health.DropReason.INVALID_PAYLOD;
                    String backend = entry.getKey();
                    database.recordDropped(count, code, backend);
                }
                return null;
        }
    }

    @Override
    public void onComplete(Task task) {
        // Ignores the task's outcome and hands the stored Intent to the owner once the task
        // completes, whether it succeeded or failed.
        com.google.firebase.messaging.f dispatcher = (com.google.firebase.messaging.f) owner;
        Intent intent = (Intent) argument;
        dispatcher.a(intent);
    }

    // Evaluates the opened realtime connection and either retries later or reports the failure
    private Object handleFetchResult(Task task) {
        // Runs as mode 5 of then: owner is the realtime handler and argument the task that opened
        // the connection, while the task parameter itself is not read.
        remoteconfig.RealtimeHandler remoteConfigController = (remoteconfig.RealtimeHandler) owner;
        Task connectionTask = (Task) argument;
        Integer httpResponseCode = null;
        HttpURLConnection connection = null;
        InputStream contentStream = null;
        InputStream errorStream = null;

        try {
            try {
                // A failed connection task becomes an IOException, so it shares the catch path
                // with stream errors.
                if (!connectionTask.isSuccessful()) {
                    throw new IOException(connectionTask.getException());
                }

                // The connection is stored on the handler before the streams are read, because the
                // later steps and the finally block read it from there.
                connection = (HttpURLConnection) connectionTask.getResult();
                remoteConfigController.connection = connection;
                contentStream = connection.getInputStream();
                errorStream = remoteConfigController.connection.getErrorStream();
                httpResponseCode = Integer.valueOf(remoteConfigController.connection.getResponseCode());

                // Only a 200 restores the retry budget to 8, clears the saved backoff and starts
                // listening on the connection; other codes go straight to the finally block.
                if (httpResponseCode.intValue() == 200) {
                    synchronized (remoteConfigController) {
                        remoteConfigController.retriesRemaining = 8;
                    }

                    remoteconfig.ConfigPrefs tracker = remoteConfigController.configPrefs;
                    tracker.setRealtimeBackoff(0, remoteconfig.ConfigPrefs.NO_BACKOFF_TIME);

                    remoteConfigController.autoFetcher = remoteConfigController.startAutoFetch(remoteConfigController.connection);
                    remoteConfigController.autoFetcher.listen();
                }

            } catch (IOException exception) {
                // In the background a failure resets the retry budget to 8 instead of logging; in
                // the foreground it is only logged, and the finally block decides what follows.
                if (remoteConfigController.inBackground) {
                    synchronized (remoteConfigController) {
                        remoteConfigController.retriesRemaining = 8;
                    }
                } else {
                    Log.d("FirebaseRemoteConfig",
                            "Exception connecting to real-time RC backend. Retrying the connection...", exception);
                }
            }

        } finally {
            // Closes both streams and clears connecting on every path, including when an exception
            // leaves the method, so the flag never stays set after this attempt.
            remoteConfigController.closeStreams(contentStream, errorStream);

            synchronized (remoteConfigController) {
                remoteConfigController.connecting = false;
            }

            // True when in the foreground and either no status code was read or the code is
            // retryable; for example a foreground connection failure leaves the code null and
            // gives true, while any background attempt gives false.
            boolean shouldRetry = !(remoteConfigController.inBackground
                    || httpResponseCode != null && !remoteconfig.RealtimeHandler.isRetryable(httpResponseCode));

            if (shouldRetry) {
                Date checkTime = new Date(System.currentTimeMillis());
                remoteConfigController.recordFailedConnection(checkTime);
            }

            // Runs only when no retry is due and a response code other than 200 exists; with no
            // code (a failed connection in the background) the retry is scheduled.
            if (!shouldRetry && httpResponseCode != null && httpResponseCode != 200) {
                String errorMessage = String.format(
                        "Unable to connect to the server. Try again in a few minutes. HTTP status code: %d",
                        httpResponseCode);
                if (httpResponseCode == 403) {
                    // For a 403 the generic message is replaced by the text read from the error
                    // stream.
                    errorMessage = remoteconfig.RealtimeHandler.readErrorMessage(remoteConfigController.connection.getErrorStream());
                }
                remoteConfigController.reportError(new rcerrors.RealtimeHttpException(httpResponseCode, errorMessage, 0));
            } else {
                // The else also covers a 200 response, so a successful connection reaches
                // scheduleRetry as well.
                remoteConfigController.scheduleRetry();
            }
        }

        // These resets run only when no exception escapes the try; any exception other than
        // IOException leaves after the finally block and keeps both references.
        remoteConfigController.connection = null;
        remoteConfigController.autoFetcher = null;
        return Tasks.forResult(null);
    }

    @Override
    public Object then(Task task) {
        switch (mode) {
            case 3:
                remoteconfig.FetchHandler loader = (remoteconfig.FetchHandler) owner;
                Date requestStart = (Date) argument;
                // A successful fetch stores status -1 with the request's start time; a throttled
                // failure stores 2 and any other failure 1, each written under the prefs lock.
                if (task.isSuccessful()) {
                    remoteconfig.ConfigPrefs store = loader.configPrefs;
                    synchronized (store.lock) {
                        store.sharedPreferences.edit().putInt("last_fetch_status", -1)
                                .putLong("last_fetch_time_in_millis", requestStart.getTime())
                                .apply();
                    }
                } else {
                    Exception error = task.getException();
                    // A failed task with no exception, such as a cancelled one, writes no status
                    // at all.
                    if (error != null) {
                        if (error instanceof rcerrors.FetchThrottledException) {
                            remoteconfig.ConfigPrefs store = loader.configPrefs;
                            synchronized (store.lock) {
                                store.sharedPreferences.edit().putInt("last_fetch_status", 2).apply();
                            }
                        } else {
                            remoteconfig.ConfigPrefs store = loader.configPrefs;
                            synchronized (store.lock) {
                                store.sharedPreferences.edit().putInt("last_fetch_status", 1).apply();
                            }
                        }
                    }
                }
                // Returns the same task, so the status bookkeeping does not change what the next
                // stage receives.
                return task;

            case 4:
                HashMap<String, String> metadataMap = (HashMap<String, String>) argument;
                // Chains a fetch on the completed task, passing 0L and the metadata map held in
                // argument.
                return ((remoteconfig.FetchHandler) owner).fetchIfExpired(task, 0L, metadataMap);

            case 5:
                return handleFetchResult(task);

            default:
                com.google.firebase.messaging.g_2 bridge = (com.google.firebase.messaging.g_2) owner;
                // Removes the entry keyed by this id while holding the owner's lock, then passes
                // the task through unchanged.
                String instanceId = (String) argument;
                synchronized (bridge) {
                    ((androidx.collection.SimpleArrayMap) bridge.b).remove(instanceId);
                }
                return task;
        }
    }

    @Override
    public Object apply(Object input) {
        // Ignores mode; loads one batch of stored events for the requested TransportContext and
        // attaches their metadata.
        SQLiteDatabase database = (SQLiteDatabase) input;
        eventstore.EventStore handler = (eventstore.EventStore) owner;
        int maxEvents = handler.config.loadBatchSize;
        transport.TransportContext logRequest = (transport.TransportContext) argument;

        // The requested priority is loaded first, with the whole batch size as its limit.
        ArrayList events = handler.loadEvents(database, logRequest, maxEvents);

        // Fills the remaining batch with events of the other priorities
        for (priorities.Priority priority : priorities.Priority.values()) {
            if (priority != logRequest.priority) {
                int count = events.size();
                // Each other priority gets only what is left; for example a batch size of 100 with
                // 60 events loaded lets the next priority add up to 40, and once the batch is full
                // the loop stops.
                int remaining = handler.config.loadBatchSize - count;
                if (remaining <= 0) {
                    break;
                }

                // The filter copies the backend name and extras from the request and swaps in only
                // the priority.
                builders.TransportContextBuilder filter = transport.TransportContext.builder();
                filter.setBackendName(logRequest.backendName);
                if (priority == null) {
                    throw new NullPointerException("Null priority");
                }
                filter.priority = priority;
                filter.extras = logRequest.extras;

                events.addAll(handler.loadEvents(database, filter.build(), remaining));
            }
        }

        Map<Long, Set<eventstore.Metadata>> metadataMap = new HashMap<>();

        // Builds one IN clause from all loaded ids, for example "event_id IN (4,7,9)", so metadata
        // for the whole batch comes from a single query.
        StringBuilder queryBuilder = new StringBuilder("event_id IN (");
        for (int i = 0; i < events.size(); i++) {
            queryBuilder.append(((eventstore.PersistedEvent) events.get(i)).id);
            if (i < events.size() - 1) {
                queryBuilder.append(',');
            }
        }
        queryBuilder.append(')');

        // The cursor is closed in the finally block even if reading a row throws.
        Cursor cursor = database.query("event_metadata",
                new String[]{"event_id", "name", "value"},
                queryBuilder.toString(),
                null, null, null, null);
        try {
            while (cursor.moveToNext()) {
                long eventId = cursor.getLong(0);
                // Rows are grouped by event id into one set per event, created on that id's first
                // row.
                Set<eventstore.Metadata> metadata = metadataMap.get(eventId);
                if (metadata == null) {
                    metadata = new HashSet<>();
                    metadataMap.put(eventId, metadata);
                }
                metadata.add(new eventstore.Metadata(cursor.getString(1), cursor.getString(2)));
            }
        } finally {
            cursor.close();
        }

        // Attaches the loaded metadata to each event
        ListIterator<eventstore.PersistedEvent> iterator = events.listIterator();
        while (iterator.hasNext()) {
            eventstore.PersistedEvent current = (eventstore.PersistedEvent) iterator.next();
            // Events without metadata rows are left exactly as loaded.
            if (!metadataMap.containsKey(current.id)) {
                continue;
            }

            transport.EventBuilder builder = current.event.toBuilder();

            long eventId = current.id;
            for (eventstore.Metadata meta : metadataMap.get(eventId)) {
                builder.addMetadata(meta.key, meta.value);
            }
            transport.EventInternal updatedEvent = builder.build();
            // Replaces the event in place through the iterator, keeping its id, context and
            // position in the list.
            iterator.set(new eventstore.PersistedEvent(eventId, current.transportContext, updatedEvent));
        }

        // The list holds the requested priority's events first, then the others in
        // Priority.values() order.
        return events;
    }
}

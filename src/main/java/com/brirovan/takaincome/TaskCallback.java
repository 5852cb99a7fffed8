/*
 * Bundles unrelated asynchronous callbacks into one class. handle passes one Provider to two
 * DeferredHandlers. onSuccess reacts to an app update check. then either wraps a j0_2 result (kind
 * 4), or steers a remote config fetch: kind 5 picks a cached result, a throttle failure or a real
 * fetch, and the kind 6 callback it chains records the outcome. get with kind 2 runs
 * least-recently-used cleanup over SQLite tables named targets and target_documents, and with any
 * other kind applies a written mutation batch and its per-mutation results to the local document
 * cache.
 */
package com.brirovan.takaincome;

import android.content.IntentSender;
import android.text.format.DateUtils;
import android.util.SparseArray;

import com.google.android.gms.internal.firebase_auth_api.l9;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateOptions;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;
import com.google.firebase.installations.FirebaseInstallationsApi;
import com.google.protobuf.ByteString;

import j4.u_2;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import p6.j0_2;
import p6.o0_2;

import q5.b0_2;
import q5.c1_2;
import q5.k0_2;
import q5.l0_2;
import q5.n0_2;
import q5.s0_2;
import q5.z0_2;

import r5.s_2;

/**
 * One class serves several callback interfaces. kind selects the branch in then and get, and first
 * and second are cast to whatever that branch expects, so a mismatched kind fails with
 * ClassCastException.
 */
public final class TaskCallback implements OnSuccessListener, Deferred.DeferredHandler, v5.l, Continuation {

    public final int kind;

    public final Object first;

    public final Object second;

    public TaskCallback(Object first, int kind, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override // Deferred.DeferredHandler
    public final void handle(Provider value) {
        // first is called before second; if first throws, second is never reached.
        Deferred.DeferredHandler firstCallback = (Deferred.DeferredHandler) this.first;
        Deferred.DeferredHandler secondCallback = (Deferred.DeferredHandler) this.second;
        firstCallback.handle(value);
        secondCallback.handle(value);
    }

    /**
     * Starts the immediate update flow (request code 100) only when an update is available and
     * the info allows the immediate type. A send failure is rethrown unchecked.
     */
    @Override
    public final void onSuccess(Object result) {
        MainActivity mainActivity = (MainActivity) this.first;
        AppUpdateManager updateManager = (AppUpdateManager) this.second;
        AppUpdateInfo updateInfo = (AppUpdateInfo) result;
        if (updateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && updateInfo.isUpdateTypeAllowed(AppUpdateOptions.defaultOptions(AppUpdateType.IMMEDIATE))) {
            try {
                updateManager.startUpdateFlowForResult(updateInfo, mainActivity, AppUpdateOptions.defaultOptions(AppUpdateType.IMMEDIATE), 100);
            } catch (IntentSender.SendIntentException e) {
                throw new RuntimeException(e);
            }
        }
    }

    @Override // Continuation
    public final Object then(Task task) {
        switch (this.kind) {
            case 4: {
                u5.p_2 source = (u5.p_2) this.first;
                o0_2 query = (o0_2) this.second;
                // u is called on the task's j0_2 result with the stored query and source.c, and
                // the value is wrapped in an already-completed task so the chain goes on without
                // waiting.
                return Tasks.forResult(((j0_2) task.getResult()).u(query, source.c));
            }
            case 5: {
                com.google.firebase.remoteconfig.internal.b_2 fetchHandler = (com.google.firebase.remoteconfig.internal.b_2) this.first;
                Map map = (Map) this.second;
                // This one start time is used for the cache test, the throttle test and the fetch,
                // and it is the timestamp the kind 6 callback records.
                Date date = new Date(System.currentTimeMillis());
                com.google.firebase.remoteconfig.internal.c_2 metadata = fetchHandler.g;
                // When the previous task succeeded and the stored last fetch time differs from
                // c_2.e, a current time before that fetch time plus the interval returns a
                // completed result with status 2 and two nulls, without starting a fetch. That
                // early return chains no kind 6 callback, so no new fetch time is written.
                if (task.isSuccessful()) {
                    Date lastFetch = new Date(metadata.a.getLong("last_fetch_time_in_millis", -1L));
                    if (!lastFetch.equals(com.google.firebase.remoteconfig.internal.c_2.e) && date.before(new Date(TimeUnit.SECONDS.toMillis(0L) + lastFetch.getTime()))) {
                        return Tasks.forResult(new com.google.firebase.remoteconfig.internal.b_2.a_2(2, null, null));
                    }
                }
                // metadata.a().b holds an end time for throttling; it is kept only while now is
                // still before it, so an end time equal to now or already past becomes null.
                Date throttledUntil = metadata.a().b;
                if (!date.before(throttledUntil)) {
                    throttledUntil = null;
                }
                Executor executor = fetchHandler.c;
                Task fetchTask;
                if (throttledUntil != null) {
                    // The remaining wait is printed as MM:SS; for example, 90000 ms left is 90
                    // seconds and prints 01:30.
                    String message = String.format("Fetch is throttled. Please wait before calling fetch again: %s", DateUtils.formatElapsedTime(TimeUnit.MILLISECONDS.toSeconds(throttledUntil.getTime() - date.getTime())));
                    // Failing with f6.g_2 is what later makes the kind 6 callback call g() rather
                    // than f() on the metadata.
                    fetchTask = Tasks.forException(new f6.g_2(message));
                } else {
                    FirebaseInstallationsApi installations = fetchHandler.a;
                    Task idTask = installations.getId();
                    Task tokenTask = installations.getToken(false);
                    // ID and token are requested together; whenAllComplete finishes once both are
                    // done, even if either failed, so g6.e_2 gets both tasks along with the start
                    // date and map.
                    fetchTask = Tasks.whenAllComplete(idTask, tokenTask).continueWithTask(executor, new g6.e_2(fetchHandler, idTask, tokenTask, date, map));
                }
                // The throttle failure and the real fetch both pass through a kind 6 callback
                // carrying date, on the handler's executor.
                return fetchTask.continueWithTask(executor, new TaskCallback(fetchHandler, 6, date));
            }
            default: {
                com.google.firebase.remoteconfig.internal.b_2 fetchHandler = (com.google.firebase.remoteconfig.internal.b_2) this.first;
                Date fetchTime = (Date) this.second;
                if (task.isSuccessful()) {
                    com.google.firebase.remoteconfig.internal.c_2 metadata = fetchHandler.g;
                    synchronized (metadata.b) {
                        // On success the status becomes -1 and the start time is stored as
                        // last_fetch_time_in_millis, the value kind 5 reads later; the write
                        // happens while holding metadata.b.
                        metadata.a.edit().putInt("last_fetch_status", -1).putLong("last_fetch_time_in_millis", fetchTime.getTime()).apply();
                    }
                } else {
                    Exception error = task.getException();
                    // A failed task with no exception leaves the metadata untouched.
                    if (error != null) {
                        if (error instanceof f6.g_2) {
                            fetchHandler.g.g();
                        } else {
                            fetchHandler.g.f();
                        }
                    }
                }
                // The original task is returned unchanged, so later continuations see the fetch's
                // own result or failure.
                return task;
            }
        }
    }

    @Override // v5.l
    public final Object get() {
        switch (this.kind) {
            case 2: {
                q5.k_2 localStore = (q5.k_2) this.first;
                q5.o_2 garbageCollector = (q5.o_2) this.second;
                SparseArray<c1_2> activeTargets = localStore.k;
                q5.o_2.b_2 params = garbageCollector.b;
                // params.a is both the switch and the size threshold: -1 turns collection off, and
                // any other value is compared in bytes below.
                if (params.a == -1L) {
                    w4.b_2.i(1, "LruGarbageCollector", "Garbage collection skipped; disabled");
                } else {
                    q5.o0_2 delegate = (q5.o0_2) garbageCollector.a;
                    s0_2 persistence = delegate.k;
                    long pageCount = (Long) persistence.W("PRAGMA page_count").c(new u_2(14));
                    // SQLite's page_count times page_size gives the database size in bytes; for
                    // example, 2000 pages of 4096 bytes is 8,192,000.
                    long cacheSize = (Long) persistence.W("PRAGMA page_size").c(new u_2(13)) * pageCount;
                    long threshold = params.a;
                    // Collection runs only once that size has reached the threshold; otherwise the
                    // skip is logged and a new c_2 is returned all the same.
                    if (cacheSize >= threshold) {
                        long startTime = System.currentTimeMillis();
                        s0_2 db = delegate.k;
                        long targetCount = db.n.f;
                        // Collect 10 percent of all sequence numbers
                        int sequenceCount = (int) (10 / 100.0F
                                * ((Long) db.W("SELECT COUNT(*) FROM (SELECT sequence_number FROM target_documents GROUP BY path HAVING COUNT(*) = 1 AND target_id = 0)")
                                .c(new u_2(12)) + targetCount));
                        // For example, 1500 targets plus 500 documents that belong only to target
                        // 0 give 200. A total of 20000 would give 2000 and be capped to 1000.
                        if (sequenceCount > 1000) {
                            w4.b_2.i(1, "LruGarbageCollector",
                                    "Capping sequence numbers to collect down to the maximum of 1000 from " + sequenceCount);
                            sequenceCount = 1000;
                        }
                        long countedTime = System.currentTimeMillis();
                        z0_2 targetCache = db.n;
                        long upperBound;
                        if (sequenceCount == 0) {
                            // With nothing to collect, the bound is -1 and both removal queries
                            // below compare against -1.
                            upperBound = -1L;
                        } else {
                            // Both scans feed sequence numbers into one buffer sized
                            // sequenceCount: targets through the n_2 built with 0,
                            // single-reference documents through the one built with 1. The value
                            // peeked from buffer.a becomes the inclusive upper bound.
                            q5.o_2.d buffer = new q5.o_2.d(sequenceCount);
                            q5.n_2 targetConsumer = new q5.n_2(buffer, 0);
                            targetCache.a.W("SELECT target_proto FROM targets").d(new l0_2(targetCache, 5, targetConsumer));
                            q5.n_2 documentConsumer = new q5.n_2(buffer, 1);
                            db.W("select sequence_number from target_documents group by path having COUNT(*) = 1 AND target_id = 0")
                                    .d(new n0_2(documentConsumer, 0));
                            upperBound = buffer.a.peek().longValue();
                        }
                        long determinedTime = System.currentTimeMillis();
                        // Single-element arrays are passed so the row callbacks can update counts
                        // that this method reads back after each scan.
                        int[] removedTargetCount = new int[1];
                        s0_2.d removeQuery = targetCache.a.W("SELECT target_id FROM targets WHERE last_listen_sequence_number <= ?");
                        removeQuery.a(upperBound);
                        // Each target at or below the bound is handed to k0_2 together with
                        // activeTargets and the counter; targetCache.k() then runs once, after the
                        // whole scan.
                        removeQuery.d(new k0_2(targetCache, activeTargets, removedTargetCount, 4));
                        targetCache.k();
                        int removedTargets = removedTargetCount[0];
                        long targetsRemovedTime = System.currentTimeMillis();
                        int[] removedDocumentCount = new int[1];
                        ArrayList paths = new ArrayList<>();
                        // Query in pages of 100 until a page comes back short
                        while (true) {
                            s0_2.d documentQuery = db.W("select path from target_documents group by path having COUNT(*) = 1 AND target_id = 0 AND sequence_number <= ? LIMIT ?");
                            documentQuery.a(new Object[]{upperBound, 100});
                            if (documentQuery.d(new k0_2(delegate, removedDocumentCount, paths, 1)) != 100) {
                                break;
                            }
                        }
                        // Paths gathered across every page go to db.p.a in a single call once the
                        // loop ends.
                        db.p.a(paths);
                        int removedDocuments = removedDocumentCount[0];
                        long documentsRemovedTime = System.currentTimeMillis();
                        // Each phase time is the gap between two consecutive clock readings, so
                        // the four phases add up to the total duration.
                        StringBuilder report = new StringBuilder("LRU Garbage Collection:\n\tCounted targets in "
                                + (countedTime - startTime) + "ms\n");
                        Locale locale = Locale.ROOT;
                        report.append(String.format(locale,
                                "\tDetermined least recently used %d sequence numbers in %dms\n",
                                sequenceCount, determinedTime - countedTime));
                        report.append(String.format(locale, "\tRemoved %d targets in %dms\n",
                                removedTargets, targetsRemovedTime - determinedTime));
                        report.append(String.format(locale, "\tRemoved %d documents in %dms\n",
                                removedDocuments, documentsRemovedTime - targetsRemovedTime));
                        w4.b_2.i(1, "LruGarbageCollector", report.append(String.format(locale, "Total Duration: %dms",
                                documentsRemovedTime - startTime)).toString());
                        return new q5.o_2.c_2();
                    }
                    w4.b_2.i(1, "LruGarbageCollector",
                            "Garbage collection skipped; Cache size " + cacheSize + " is lower than threshold " + threshold);
                }
                return new q5.o_2.c_2();
            }
            default: {
                q5.k_2 localStore = (q5.k_2) this.first;
                l9 batchResult = (l9) this.second;
                s5.g_2 batch = (s5.g_2) batchResult.l;
                // The batch and batchResult.o go to d_3.j before any document is read or changed.
                localStore.d_3.j(batch, (ByteString) batchResult.o);
                s5.g_2 writtenBatch = (s5.g_2) batchResult.l;
                Iterator iterator = writtenBatch.b().iterator();
                List<s5.f_2> mutations = writtenBatch.d_3;
                Object results = batchResult.n;
                while (iterator.hasNext()) {
                    r5.i_2 key = (r5.i_2) iterator.next();
                    b0_2 documentCache = localStore.f;
                    r5.o_2 document = documentCache.e(key);
                    s_2 version = (s_2) ((j5.c_2) batchResult.p).g(key);
                    // The condition and message given here state that every written key must have
                    // a version in batchResult.p.
                    n4.d.x(version != null, "docVersions should contain every doc in the write.");
                    // Mutation results are applied only when the cached document's version d is
                    // older than the written version; documents at or past it are left as they
                    // are.
                    if (document.d.compareTo(version) < 0) {
                        int size = mutations.size();
                        List list = (List) results;
                        n4.d.x(list.size() == size,
                                "Mismatch between mutations length (%d) and results length (%d)", size, list.size());
                        // Mutations and results are parallel lists: the result at index i belongs
                        // to the mutation at index i, and only mutations whose key a equals the
                        // document's key b are applied.
                        for (int i = 0; i < size; i++) {
                            s5.f_2 mutation = mutations.get(i);
                            if (mutation.a.equals(document.b)) {
                                mutation.b(document, (s5.h_2) list.get(i));
                            }
                        }
                        if (document.c != 1) {
                            documentCache.c(document, (s_2) batchResult.m);
                        }
                    }
                }
                // These three calls run only after every key in the batch has been handled.
                localStore.d_3.d(writtenBatch);
                localStore.d_3.a();
                localStore.e.e(writtenBatch.a);
                q5.g_2 localDocuments = localStore.g;
                HashSet set = new HashSet<>();
                List list = (List) results;
                // Keys of mutations whose result has a non-empty b are collected. This loop
                // indexes mutations by result position, so it relies on both lists having the same
                // length.
                for (int i = 0; i < list.size(); i++) {
                    if (!((s5.h_2) list.get(i)).b.isEmpty()) {
                        set.add(mutations.get(i).a);
                    }
                }
                // The collected keys go through localDocuments.a.g and the outcome is passed to
                // localDocuments.g, while the return value is built from every key in the batch,
                // not only the collected ones.
                localDocuments.g(localDocuments.a.g(set));
                return localStore.g.b(batch.b());
            }
        }
    }
}

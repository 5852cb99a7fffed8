/*
 * Each test builds TaskCallback with a different number and set of arguments, feeds it a value or
 * task, and checks the outcome. The cases cover deferred handlers, the Play update flow, a
 * document filter, the remote config fetch with its throttling and status records, LRU garbage
 * collection over an in-memory SQLite persistence, and applying an acknowledged write batch.
 * Asynchronous steps are drained through idle on the main looper. The results are read from
 * returned tasks, shared preferences, SQLite counts or the Robolectric log.
 */
package com.brirovan.takaincome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;

import com.google.android.gms.internal.firebase_auth_api.l9;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.firebase.inject.Deferred;
import com.google.firebase.installations.FirebaseInstallations;
import com.google.firebase.remoteconfig.internal.b_2;
import com.google.firebase.remoteconfig.internal.c_2;
import com.google.protobuf.ByteString;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import q5.s0_2;
import r5.i_2;
import r5.o_2;
import r5.s_2;

@RunWith(RobolectricTestRunner.class)
public class TaskCallbackTest {

    /**
     * Runs everything queued on the main looper, including task continuations.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void deferredValueGoesToBothHandlersInOrder() {
        List<String> calls = new ArrayList<>();
        Deferred.DeferredHandler<String> first = value -> calls.add("first " + value.get());
        Deferred.DeferredHandler<String> second = value -> calls.add("second " + value.get());
        // Both handlers receive the same value, the first one before the second.
        new TaskCallback(first, 0, second).handle(() -> "v");
        assertEquals(List.of("first v", "second v"), calls);
    }

    @Test
    public void updateFlowStartsOnlyWhenImmediateUpdateIsAvailable() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).get();
        FakeAppUpdateManager manager = new FakeAppUpdateManager(RuntimeEnvironment.getApplication());
        // No update is available for this request, and the next one is flexible. Neither may open
        // the immediate flow.
        manager.getAppUpdateInfo().addOnSuccessListener(new TaskCallback(activity, 3, manager));
        manager.setUpdateAvailable(2, AppUpdateType.FLEXIBLE);
        manager.getAppUpdateInfo().addOnSuccessListener(new TaskCallback(activity, 3, manager));
        idle();
        assertFalse(manager.isImmediateFlowVisible());
        // Only an immediate update makes the flow visible.
        manager.setUpdateAvailable(2, AppUpdateType.IMMEDIATE);
        manager.getAppUpdateInfo().addOnSuccessListener(new TaskCallback(activity, 3, manager));
        idle();
        assertTrue(manager.isImmediateFlowVisible());
    }

    @Test
    public void queryRunsOnTaskResult() {
        p6.j0_2 documents = new p6.j0_2();
        // Only users/a is both under users and has city x. games/c matches the field but not the
        // collection, and users/b the collection but not the field.
        documents.a.put("users/a", Map.of("city", "x"));
        documents.a.put("users/b", Map.of("city", "y"));
        documents.a.put("games/c", Map.of("city", "x"));
        Task<?> result = (Task<?>) new TaskCallback(new u5.p_2("users"), 4, new p6.o0_2("city", "x"))
                .then(Tasks.forResult(documents));
        assertEquals(List.of("users/a"), result.getResult());
    }

    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("frc", 0);
    }

    private static Task<?> fetch(SharedPreferences prefs) {
        // Runnable::run executes work on the calling thread, and all fetch state lives in the
        // given preferences.
        b_2 handler = new b_2(new FirebaseInstallations(), Runnable::run, new c_2(prefs));
        Task<?> task = (Task<?>) new TaskCallback(handler, 5, Map.of("k", "v")).then(Tasks.forResult(null));
        idle();
        return task;
    }

    @Test
    public void fetchWithoutStoredFetchGoesToServerAndFreshFetchAnswersFromCache() throws Exception {
        SharedPreferences prefs = prefs();
        long before = System.currentTimeMillis();
        b_2.a_2 fetched = (b_2.a_2) fetch(prefs).getResult();
        // With no stored fetch time, a is 0, the given map comes back in b and c holds 36
        // characters.
        assertEquals(0, fetched.a);
        assertEquals(Map.of("k", "v"), fetched.b);
        assertEquals(36, fetched.c.length());
        // The status is recorded as -1, with a fetch time no earlier than the test's start.
        assertEquals(-1, prefs.getInt("last_fetch_status", 0));
        assertTrue(prefs.getLong("last_fetch_time_in_millis", -1L) >= before);

        // A last fetch time 5 s in the future counts as fresh, so the second fetch gives 2 instead
        // of 0.
        prefs.edit().putLong("last_fetch_time_in_millis", System.currentTimeMillis() + 5000).apply();
        assertEquals(2, ((b_2.a_2) fetch(prefs).getResult()).a);
    }

    @Test
    public void throttledAndFailedFetchesAreRecorded() throws Exception {
        SharedPreferences prefs = prefs();
        // The backoff ends 90,999 ms from now. The message ends in 01:30, so the partial second is
        // dropped: 90 s is 1 min 30 s.
        prefs.edit().putLong("backoff_end_time_in_millis", System.currentTimeMillis() + 90_999).apply();
        Exception error = fetch(prefs).getException();
        assertTrue(error instanceof f6.g_2);
        assertTrue(error.getMessage(), error.getMessage().endsWith(": 01:30"));
        // A throttled fetch records status 2.
        assertEquals(2, prefs.getInt("last_fetch_status", 0));

        b_2 handler = new b_2(new FirebaseInstallations(), Runnable::run, new c_2(prefs));
        Task<Object> failed = Tasks.forException(new IOException("offline"));
        // A failed task comes back as the same object and records status 1.
        assertSame(failed, new TaskCallback(handler, 6, new Date()).then(failed));
        assertEquals(1, prefs.getInt("last_fetch_status", 0));
    }

    /** Persistence with targets 1, 2, .. at the given sequence numbers, and orphans d0, d1, .. at 10, 11, .. */
    private static s0_2 persistence(int orphans, long[] targetSequences) {
        // The database lives only in memory, so every test starts from empty tables.
        s0_2 db = new s0_2(SQLiteDatabase.create(null));
        db.a.beginTransaction();
        for (int i = 0; i < targetSequences.length; i++) {
            // Each target row holds its id, an id:sequence string and its sequence number.
            db.a.execSQL("INSERT INTO targets VALUES (?, ?, ?)", new Object[]{i + 1, (i + 1) + ":" + targetSequences[i], targetSequences[i]});
        }
        for (int i = 0; i < orphans; i++) {
            // Orphans sit under target 0 with sequence numbers from 10 upward, each with a
            // matching remote document.
            db.a.execSQL("INSERT INTO target_documents VALUES (0, ?, ?)", new Object[]{"d" + i, 10 + i});
            db.a.execSQL("INSERT INTO remote_documents VALUES (?)", new Object[]{"d" + i});
        }
        db.a.setTransactionSuccessful();
        db.a.endTransaction();
        db.n.k();
        return db;
    }

    private static String collect(s0_2 db, long threshold) {
        q5.k_2 store = new q5.k_2(new q5.b0_2());
        store.k.put(1, new q5.c1_2(1, 1));
        // Clearing the log makes get(0) below the first collector message of this run.
        ShadowLog.clear();
        new TaskCallback(store, 2, new q5.o_2(new q5.o0_2(db), new q5.o_2.b_2(threshold))).get();
        return ShadowLog.getLogsForTag("LruGarbageCollector").get(0).msg;
    }

    private static long count(s0_2 db, String sql) {
        return (Long) db.W(sql).c(row -> row.getLong(0));
    }

    @Test
    public void garbageCollectionRemovesLeastRecentlyUsedTargetsAndOrphans() {
        // Targets 1, 2 and 3 sit at sequences 1, 2 and 100, and 27 orphans at 10 to 36.
        s0_2 db = persistence(27, new long[]{1, 2, 100});
        // Target 2 holds x; once the target goes, x is an orphan at sequence number 2.
        db.a.execSQL("INSERT INTO target_documents VALUES (2, 'x', 2), (0, 'x', 2)");
        db.a.execSQL("INSERT INTO remote_documents VALUES ('x')");
        // 30 candidates: the 3 lowest are 1, 2 and 10, so 10 is the bound.
        String report = collect(db, 0);
        // Target 1 survives despite its lowest sequence number; only target 2 is removed. The two
        // removed documents are x and d0.
        assertTrue(report, report.contains("Removed 1 targets") && report.contains("Removed 2 documents"));
        assertEquals(2, count(db, "SELECT COUNT(*) FROM targets WHERE target_id IN (1, 3)"));
        assertEquals(2, count(db, "SELECT COUNT(*) FROM targets"));
        assertEquals(0, count(db, "SELECT COUNT(*) FROM remote_documents WHERE path IN ('x', 'd0')"));
        // 27 orphans plus x make 28; removing x and d0 leaves 26.
        assertEquals(26, count(db, "SELECT COUNT(*) FROM remote_documents"));
        db.a.close();
    }

    @Test
    public void garbageCollectionIsSkippedWhenDisabledOrUnderThreshold() {
        s0_2 db = persistence(30, new long[0]);
        // Threshold -1 disables the run, and Long.MAX_VALUE is never reached. Both leave all 30
        // rows in place.
        assertEquals("Garbage collection skipped; disabled", collect(db, -1));
        assertTrue(collect(db, Long.MAX_VALUE).endsWith("is lower than threshold " + Long.MAX_VALUE));
        assertEquals(30, count(db, "SELECT COUNT(*) FROM target_documents"));
        db.a.close();
    }

    @Test
    public void garbageCollectionCapsAtThousandSequenceNumbersAndPagesByHundred() {
        s0_2 db = persistence(10_010, new long[0]);
        assertEquals("Capping sequence numbers to collect down to the maximum of 1000 from 1001", collect(db, 0));
        // The 1000 lowest go, sequence numbers 10 to 1009.
        assertEquals(9010, count(db, "SELECT COUNT(*) FROM target_documents WHERE sequence_number >= 1010"));
        // 10,010 minus the 1000 collected leaves 9010 in both tables.
        assertEquals(9010, count(db, "SELECT COUNT(*) FROM remote_documents"));
        db.a.close();
    }

    @Test
    public void acknowledgedBatchUpdatesOlderDocumentsOnly() {
        i_2 older = new i_2("users/a");
        i_2 newer = new i_2("users/b");
        q5.k_2 store = new q5.k_2(new q5.b0_2());
        // The older document is at version 1 with 0 coins, the newer at version 9 with 7 coins.
        store.f.c(new o_2(older, 2, new s_2(1), Map.of("coins", 0L)), new s_2(1));
        store.f.c(new o_2(newer, 2, new s_2(9), Map.of("coins", 7L)), new s_2(9));
        // Batch 1 writes 50 and 60 coins to the two documents.
        s5.g_2 batch = new s5.g_2(1, List.of(new s5.f_2(older, Map.of("coins", 50L)), new s5.f_2(newer, Map.of("coins", 60L))));
        store.d_3.a.add(batch);
        store.e.a.put(older, 1);
        // The acknowledgment is at version 5 and carries a stream token.
        l9 result = new l9(batch, new s_2(5), List.of(new s5.h_2(new s_2(5), List.of()), new s5.h_2(new s_2(5), List.of(1L))),
                ByteString.copyFromUtf8("token"), new j5.c_2(Map.of(older, new s_2(5), newer, new s_2(5))));

        Map<i_2, o_2> documents = (Map<i_2, o_2>) new TaskCallback(store, 1, result).get();
        // Version 1 is below 5, so the older document takes the batch's 50 coins and version 5.
        // The newer one at 9 keeps 7 coins and version 9.
        assertEquals(5, documents.get(older).d.a);
        assertEquals(50L, documents.get(older).e.get("coins"));
        assertEquals(9, documents.get(newer).d.a);
        assertEquals(7L, documents.get(newer).e.get("coins"));
        // The acknowledged batch and its entry for the older document are gone, and the token is
        // stored.
        assertTrue(store.d_3.a.isEmpty() && store.e.a.isEmpty());
        assertEquals("token", store.d_3.b.toStringUtf8());
    }
}

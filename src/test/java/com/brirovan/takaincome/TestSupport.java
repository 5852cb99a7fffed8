/*
 * Sets up Robolectric screen tests on the shared FirebaseAuth and FirebaseFirestore singletons, so
 * whatever one helper writes is what the next one reads. A test calls signIn before it builds
 * MainActivity and then opens a tab, and document reads a stored record back as a typed object for
 * assertions.
 */
package com.brirovan.takaincome;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;

import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/** Shared steps of the screen tests. */
public final class TestSupport {

    /** Signs a new user up and stores it at Users/{uid} with the given coins; answers the uid. */
    public static String signIn(long coins) {
        FirebaseAuth auth = FirebaseAuth.getInstance();
        // A random email makes each call a new account, so the duplicate-email check never refuses
        // it. The task is not awaited before getUid() is read.
        auth.createUserWithEmailAndPassword(UUID.randomUUID() + "@mail.example", "secret1");
        Map<String, Object> user = new HashMap<>();
        user.put("name", "Rahim");
        user.put("email", "rahim@mail.example");
        user.put("coins", coins);
        FirebaseFirestore.getInstance().collection("Users").document(auth.getUid()).set(user);
        return auth.getUid();
    }

    /** The stored document mapped onto type, or null. */
    public static <T> T document(String collection, String id, Class<T> type) {
        return FirebaseFirestore.getInstance().collection(collection).document(id).get().getResult().toObject(type);
    }

    /** Runs the main looper's tasks, moving its clock on by the given milliseconds. */
    public static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Starts the main screen and opens the tab with the given id. */
    public static MainActivity openTab(int tabId) {
        MainActivity main = openTabBeforeFetch(tabId);
        // Zero millis runs only the tasks already due and leaves delayed posts pending.
        idle(0);
        return main;
    }

    /** Starts the main screen and shows the tab with the given id before its profile fetch has answered. */
    public static MainActivity openTabBeforeFetch(int tabId) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(tabId).performClick();
        // Runs just the next queued task, so any work it posts stays unrun until idle() is called.
        shadowOf(Looper.getMainLooper()).runOneTask();
        return main;
    }

    public static Intent nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }
}

/*
 * Runs the splash screen until it moves on, then builds the screen it opened and prints every
 * visible text, with hints standing in for empty fields. The two tests differ only in sign-in
 * state, which decides whether the next screen is signup or main.
 */
package com.brirovan.takaincome;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.firebase.auth.FirebaseAuth;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Starts the app from its launcher, as the README's start command does, printing each screen. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void splashFillsTheBarThenOpensSignupWhenSignedOut() throws Exception {
        // Signing out makes the splash route to signup instead of main.
        FirebaseAuth.getInstance().signOut();
        assertEquals(SignupActivity.class.getName(), runSplash().getComponent().getClassName());
    }

    @Test
    public void splashOpensMainWhenSignedIn() throws Exception {
        TestSupport.signIn(0);
        assertEquals(MainActivity.class.getName(), runSplash().getComponent().getClassName());
    }

    /** Runs the splash until it opens the next screen, which is then started and printed too. */
    private static Intent runSplash() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        print(splash);
        // The loop sleeps in real time while it checks the splash's progress field. It gives up
        // after 300 periods so that a bar that never fills cannot hang the test.
        for (int i = 0; i < 300 && splash.progress < 100; i++) {
            Thread.sleep(SplashActivity.PERIOD);
        }
        // One more period of looper time lets the queued step that opens the next screen run.
        TestSupport.idle(SplashActivity.PERIOD);
        assertEquals(100, splash.progressBar.getProgress());
        Intent next = shadowOf(splash).getNextStartedActivity();
        // The next screen is built from the intent's class name and the intent itself, so it
        // starts as the app would start it and can be printed.
        print(Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
                .setup().get());
        return next;
    }

    private static void print(Activity activity) {
        System.out.println("== " + activity.getClass().getSimpleName());
        print(activity.getWindow().getDecorView());
    }

    private static void print(View view) {
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // An empty field prints its hint instead, so blank inputs still appear. Views that are
            // not shown are skipped.
            CharSequence shown = text.length() > 0 ? text.getText() : text.getHint();
            if (shown != null && view.isShown()) {
                System.out.println("  " + shown);
            }
        } else if (view instanceof ViewGroup) {
            // Walks depth first. Views that are neither text nor groups print nothing.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}

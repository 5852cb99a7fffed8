/*
 * Runs two loops side by side. A Timer runs SplashProgressTask every PERIOD ms and hands it this
 * activity and the timer. Meanwhile a main-thread Runnable checks the public progress field every
 * PERIOD ms. Once progress reaches 100, it opens MainActivity if FirebaseAuth has a user id, or
 * SignupActivity if not.
 */
package com.brirovan.takaincome;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.ProgressBar;

import com.google.firebase.auth.FirebaseAuth;

import java.util.Timer;

/** Fills the bar to 100, then opens the main screen when signed in, else sign-up. */
public class SplashActivity extends Activity {
    /** Milliseconds between two steps of the bar. */
    static final long PERIOD = 30;

    /**
     * Public, and nothing in this class changes it; the Runnable below waits until it is 100 or
     * more.
     */
    public int progress;
    public ProgressBar progressBar;
    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        progressBar = findViewById(R.id.progressBar);
        Timer timer = new Timer();
        timer.scheduleAtFixedRate(new SplashProgressTask(this, timer), 0, PERIOD);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (progress < 100) {
                    // Re-posts itself instead of waiting once, so leaving the splash follows the
                    // bar however long the bar takes.
                    handler.postDelayed(this, PERIOD);
                    return;
                }
                // Being signed in is judged by a non-null user id alone.
                boolean signedIn = FirebaseAuth.getInstance().getUid() != null;
                startActivity(new Intent(SplashActivity.this, signedIn ? MainActivity.class : SignupActivity.class));
                // finish keeps back from returning to the splash.
                finish();
            }
        }, PERIOD);
    }
}

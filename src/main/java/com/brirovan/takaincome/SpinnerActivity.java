/*
 * Each tap on the spin button reads the spin count from preferences and refuses with a Toast once
 * it reaches 5. Otherwise it picks one of eight rewards at random, turns the wheel to that slot,
 * adds the reward to the signed-in user's coins in Firestore and stores the count plus one. The
 * count is a float under spinerLimits/spLimit, and this class only raises it.
 */
package com.brirovan.takaincome;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FieldValue;
import com.google.firebase.firestore.FirebaseFirestore;

import java.util.Objects;
import java.util.Random;

/** Five spins a day at most (spinerLimits/spLimit); each adds a random reward to the coins. */
public class SpinnerActivity extends Activity {
    /**
     * A reward's index sets the wheel angle, so reordering this array changes which reward each
     * angle stands for.
     */
    static final int[] REWARDS = {5, 10, 15, 20, 25, 30, 40, 50};
    private final Random random = new Random();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_spinner);
        final ImageView wheel = findViewById(R.id.wheel);
        findViewById(R.id.spinButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                spin(wheel);
            }
        });
    }

    private void spin(ImageView wheel) {
        SharedPreferences prefs = getSharedPreferences("spinerLimits", Context.MODE_PRIVATE);
        float spins = prefs.getFloat("spLimit", 0.0f);
        // With 0 to 4 stored, the spin goes ahead; once the fifth spin stores 5, every later tap
        // is refused.
        if (spins >= 5.0f) {
            Toast.makeText(this, R.string.spin_limit, Toast.LENGTH_LONG).show();
            return;
        }
        int slot = random.nextInt(REWARDS.length);
        int reward = REWARDS[slot];
        // Each slot gets an equal share of a full turn: with 8 rewards, slot 3 sets 360 × 3 / 8 =
        // 135 degrees, and the float 360f keeps the division from rounding.
        wheel.setRotation(360f * slot / REWARDS.length);
        // requireNonNull throws when no one is signed in, before any count is stored.
        // FieldValue.increment adds on the server, so concurrent updates don't overwrite each
        // other.
        FirebaseFirestore.getInstance().collection("Users").document(Objects.requireNonNull(FirebaseAuth.getInstance().getUid()))
                .update("coins", FieldValue.increment(reward));
        // The count rises as soon as the update is sent, whatever the update's outcome.
        prefs.edit().putFloat("spLimit", spins + 1).apply();
        Toast toast = new Toast(this);
        toast.setDuration(Toast.LENGTH_LONG);
        // Inflated with a null parent because a Toast view has none; the layout carries the reward
        // text and the done icon.
        View layout = getLayoutInflater().inflate(R.layout.toast_icon_text, null);
        ((TextView) layout.findViewById(R.id.message)).setText("Congratulation! You Get " + reward + " Coins");
        ((ImageView) layout.findViewById(R.id.icon)).setImageResource(R.drawable.ic_done);
        toast.setView(layout);
        toast.show();
    }
}

/*
 * Handles the claim button in the daily-reward dialog. A per-day flag in the "PREFS" preferences,
 * keyed by the day string from DailyRewardClickListener, decides the branch. The first claim of
 * the day shows the install dialog and clears the stored spin counter once it has reached 5. It
 * then adds 50 coins to the signed-in user's Firestore document, shows a custom toast and sets the
 * day's flag. A repeat claim shows the install dialog and a short toast. Both branches dismiss the
 * reward dialog.
 */
package app.screens;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import com.brirovan.takaincome.R;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FieldValue;
import com.google.firebase.firestore.FirebaseFirestore;

import java.util.Objects;

public final class ClaimClickListener implements View.OnClickListener {
    public final DailyRewardClickListener dailyRewardClickListener;
    public final Dialog dialog;


    @Override
    public void onClick(View view) {
        final SharedPreferences sharedPreferences = dailyRewardClickListener.playFragment.requireContext().getSharedPreferences("PREFS", Context.MODE_PRIVATE);
        // The key is the date string built in PlayFragment, so each calendar day gets its own
        // flag, which defaults to false.
        boolean claimedToday = sharedPreferences.getBoolean(dailyRewardClickListener.today, false);
        if (!claimedToday) {
            dailyRewardClickListener.playFragment.showInstallDialog();

            //Here is manager speena spin number

            dailyRewardClickListener.playFragment.prefs = dailyRewardClickListener.playFragment.requireContext().getSharedPreferences("spinerLimits", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = dailyRewardClickListener.playFragment.prefs.edit();
            float spinCount = dailyRewardClickListener.playFragment.prefs.getFloat("spLimit", 0.0f);

            // The counter is removed only when it is 5.0 or more; smaller counts are left as they
            // are.
            if (spinCount >= 5.0f) {
                dailyRewardClickListener.playFragment.requireContext().getSharedPreferences("spinerLimits", Context.MODE_PRIVATE).edit().remove("spLimit").apply();
            }
            FirebaseFirestore firebaseFirestore = FirebaseFirestore.getInstance();
            // Throws if no user is signed in. FieldValue.increment adds on the server instead of
            // reading the value and writing it back.
            firebaseFirestore.collection("Users").document(Objects.requireNonNull(FirebaseAuth.getInstance().getUid()))
                    .update("coins", FieldValue.increment(50L));

            Toast toast = new Toast(dailyRewardClickListener.playFragment.getContext());
            toast.setDuration(Toast.LENGTH_LONG);
            // Inflated with no parent, so the root's layout params from the XML are not applied.
            View layoutfrag = dailyRewardClickListener.playFragment.getLayoutInflater().inflate(R.layout.toast_icon_text, null);

            TextView text = layoutfrag.findViewById(R.id.message);
            text.setText("Congratulation! You Get " + 50 + " Coins");

            ImageView imageView = layoutfrag.findViewById(R.id.icon);
            imageView.setImageResource(R.drawable.ic_done);
            CardView cardView = (CardView) layoutfrag.findViewById(R.id.parent_view);
            cardView.setCardBackgroundColor(dailyRewardClickListener.playFragment.getResources().getColor(R.color.Greeen));

            toast.setView(layoutfrag);

            toast.show();
            // The flag is written only in the first-claim branch; apply saves asynchronously.
            SharedPreferences.Editor sharedPrefEditor=sharedPreferences.edit();
            sharedPrefEditor.putBoolean(dailyRewardClickListener.today, true);
            sharedPrefEditor.apply();
        } else {
            dailyRewardClickListener.playFragment.showInstallDialog();

            // The message for a day that has already been claimed.
            Toast.makeText(dailyRewardClickListener.playFragment.getContext(), " আবার আগামি কাল পাবেন বোনাস কয়েন ",
                    Toast.LENGTH_LONG).show();
        }
        // Runs in both branches, so every tap closes the dialog.
        dialog.dismiss();//Dialog Dismiss kore dc

    }

    /**
     * Keeps the parent listener for access to the fragment and the day key.
     */
    public ClaimClickListener(DailyRewardClickListener dailyRewardClickListener, Dialog dialog) {
        this.dailyRewardClickListener = dailyRewardClickListener;
        this.dialog = dialog;
    }
}

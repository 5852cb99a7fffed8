/*
 * Builds the sign-up screen, a non-cancelable loading dialog and the FirebaseAuth instance, then
 * gives the button to FormClickListener with kind 0. The fields are public, which lets listeners
 * outside this class reach the form, the dialog and auth. When the sign-up task completes,
 * SignupResultListener gets the result along with the User to store.
 */
package com.brirovan.takaincome;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ProgressBar;
import android.widget.Toast;

import app.binding.SignupBinding;

import com.brirovan.takaincome.Models.User;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;

/** Sign-up: the button takes FormClickListener kind 0, whose result SignupResultListener handles. */
public class SignupActivity extends Activity {
    public SignupBinding binding;
    public Dialog loadingDialog;
    public FirebaseAuth auth;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_signup);
        binding = SignupBinding.bind(findViewById(R.id.signupRoot));
        loadingDialog = new Dialog(this, R.style.noInternetDialog);
        loadingDialog.setContentView(new ProgressBar(this));
        // Not cancelable, so back and outside taps can't hide it while the request runs; the
        // result listener dismisses it.
        loadingDialog.setCancelable(false);
        auth = FirebaseAuth.getInstance();
        binding.signupButton.setOnClickListener(new FormClickListener(0, this));
    }

    /** Stores the new user at Users/{uid} and opens the main screen, or shows why sign-up failed. */
    public static final class SignupResultListener implements OnCompleteListener<Void> {
        public final SignupActivity activity;
        public final User user;

        public SignupResultListener(SignupActivity activity, User user) {
            this.activity = activity;
            this.user = user;
        }

        @Override
        public void onComplete(Task<Void> task) {
            // Dismissed first, on success and on failure alike, so the loading dialog never stays
            // over an error Toast or a closing screen.
            activity.loadingDialog.dismiss();
            if (task.isSuccessful()) {
                // The write is started but not awaited: MainActivity opens without waiting for it
                // to finish.
                FirebaseFirestore.getInstance().collection("Users").document(activity.auth.getUid()).set(user);
                activity.startActivity(new Intent(activity, MainActivity.class));
                // finish removes sign-up, so back from the main screen does not return to it.
                activity.finish();
            } else {
                // A failed task carries its exception, and that exception's message is shown as it
                // comes.
                Toast.makeText(activity, task.getException().getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }
}

/*
 * Builds the profile screen by inflating the layout, checking every required child view and
 * wrapping them in a ProfileBinding, then wiring click handlers and filling the counters and user
 * fields. Ad and quiz counts saved on the device are shown at once. The name and coin balance
 * arrive later from the signed-in user's Firestore document, and that same read sets the user
 * field. The gift handler reads that field, so it does nothing until the load has succeeded. Ad
 * promo taps open a dialog whose buttons, like the more-apps entry, go through openPlayStore to a
 * store listing.
 */
package app.screens;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBindings;

import bindings.ProfileBinding;

import com.brirovan.takaincome.GiftActivity;
import com.brirovan.takaincome.Models.User;
import com.brirovan.takaincome.R;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;

import com.google.android.gms.tasks.OnSuccessListener;

import java.util.Objects;

public class ProfileFragment extends Fragment {
    /**
     * Set only by onCreateView once every required view is found; the listeners and the Firestore
     * callback reach their views through it.
     */
    public ProfileBinding binding;
    /**
     * Null until the Firestore read started in onCreateView succeeds; the gift handler checks it
     * before comparing the coin balance.
     */
    public User user;

    @Override // androidx.fragment.app.Fragment
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Looks up each required view in a fixed order and returns the bound root only when all are
     * present; the first absent view ends the chain and is named in the thrown exception.
     */
    @Override // androidx.fragment.app.Fragment
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_profile, container, false);
        // Id reported in the exception when a required child view is missing
        int missingId = R.id.MoreApp;
        // Each step stores its id in missingId before the lookup. If, say, PlayTimeBtn is absent,
        // missingId still holds PlayTimeBtn when control falls through to the throw at the end.
        LinearLayout moreAppLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.MoreApp);
        if (moreAppLayout != null) {
            missingId = R.id.Nameid;
            TextView nameText = (TextView) ViewBindings.findChildViewById(view, R.id.Nameid);
            if (nameText != null) {
                missingId = R.id.PlayTimeBtn;
                CardView playTimeCard = (CardView) ViewBindings.findChildViewById(view, R.id.PlayTimeBtn);
                if (playTimeCard != null) {
                    missingId = R.id.QuizCardId;
                    // QuizCardId, cardView2 and view8 are only checked for presence and are never
                    // passed to the binding.
                    if (ViewBindings.findChildViewById(view, R.id.QuizCardId) != null) {
                        missingId = R.id.QuizCountShow;
                        TextView quizCountText = (TextView) ViewBindings.findChildViewById(view, R.id.QuizCountShow);
                        if (quizCountText != null) {
                            missingId = R.id.RedemCoin;
                            LinearLayout redeemLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.RedemCoin);
                            if (redeemLayout != null) {
                                missingId = R.id.UpdateChack;
                                LinearLayout updateLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.UpdateChack);
                                if (updateLayout != null) {
                                    missingId = R.id.adShow;
                                    TextView adShowText = (TextView) ViewBindings.findChildViewById(view, R.id.adShow);
                                    if (adShowText != null) {
                                        missingId = R.id.cardView2;
                                        if (ViewBindings.findChildViewById(view, R.id.cardView2) != null) {
                                            missingId = R.id.howToUse;
                                            LinearLayout howToUseLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.howToUse);
                                            if (howToUseLayout != null) {
                                                missingId = R.id.nested_scroll_view;
                                                NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(view,
                                                        R.id.nested_scroll_view);
                                                if (scrollView != null) {
                                                    missingId = R.id.profileCoin;
                                                    TextView coinText = (TextView) ViewBindings.findChildViewById(view, R.id.profileCoin);
                                                    if (coinText != null) {
                                                        missingId = R.id.profileImageID;
                                                        ImageView profileImage = (ImageView) ViewBindings.findChildViewById(view,
                                                                R.id.profileImageID);
                                                        if (profileImage != null) {
                                                            missingId = R.id.textView16;
                                                            TextView textView16 = (TextView) ViewBindings.findChildViewById(view,
                                                                    R.id.textView16);
                                                            if (textView16 != null) {
                                                                missingId = R.id.view8;
                                                                if (ViewBindings.findChildViewById(view, R.id.view8) != null) {
                                                                    // The root is cast to ConstraintLayout, so the
                                                                    // layout's top-level view must be one. The twelve
                                                                    // found views are handed over in exactly the
                                                                    // constructor's parameter order.
                                                                    this.binding = new ProfileBinding((ConstraintLayout) view,
                                                                            moreAppLayout, nameText, playTimeCard,
                                                                            quizCountText, redeemLayout, updateLayout,
                                                                            adShowText, howToUseLayout, scrollView,
                                                                            coinText, profileImage, textView16);
                                                                    // Both ad promo entries open the same dialog, which
                                                                    // showAdDialog builds anew on each tap.
                                                                    this.binding.adPromoLayout.setOnClickListener(new View.OnClickListener() {
                                                                        @Override // android.view.View.OnClickListener
                                                                        public void onClick(View v) {
                                                                            ProfileFragment.this.showAdDialog();
                                                                        }
                                                                    });
                                                                    this.binding.adPromoLayoutAlt.setOnClickListener(new View.OnClickListener() {
                                                                        @Override // android.view.View.OnClickListener
                                                                        public void onClick(View v) {
                                                                            ProfileFragment.this.showAdDialog();
                                                                        }
                                                                    });
                                                                    // openPlayStore is static and takes the fragment, so
                                                                    // the anonymous listener passes the outer instance
                                                                    // explicitly.
                                                                    this.binding.moreAppsLayout.setOnClickListener(new View.OnClickListener() {
                                                                        @Override // android.view.View.OnClickListener
                                                                        public void onClick(View v) {
                                                                            ProfileFragment.openPlayStore(ProfileFragment.this);
                                                                        }
                                                                    });
                                                                    // This instance is used only for the user document
                                                                    // read further down.
                                                                    FirebaseFirestore firebaseFirestore = FirebaseFirestore.getInstance();
                                                                    this.binding.giftLayout.setOnClickListener(new View.OnClickListener() {
                                                                        @Override // android.view.View.OnClickListener
                                                                        public void onClick(View v) {
                                                                            // Taps are ignored without any message while the
                                                                            // user document has not loaded or its read failed.
                                                                            if (ProfileFragment.this.user == null) {
                                                                                return;
                                                                            }
                                                                            // A balance of 2000 or less shows the failure dialog
                                                                            // and stops. For example, 2000 coins shows it, while
                                                                            // 2001 goes on to GiftActivity.
                                                                            if (ProfileFragment.this.user.getCoins() <= 2000) {
                                                                                Dialog dialog = new Dialog(ProfileFragment.this.getContext(), R.style.noInternetDialog);
                                                                                dialog.setContentView(R.layout.req_failed_dialog);
                                                                                // The dismiss view closes the dialog through
                                                                                // ProfileRequestDialogCancelListener, which keeps
                                                                                // the dialog reference it needs.
                                                                                dialog.findViewById(R.id.DismissID).setOnClickListener(new ProfileRequestDialogCancelListener(dialog));
                                                                                dialog.show();
                                                                                // Called after show, this lets the back button
                                                                                // cancel the dialog as well as the dismiss view.
                                                                                dialog.setCancelable(true);
                                                                                return;
                                                                            }
                                                                            ProfileFragment.this.startActivity(new Intent(ProfileFragment.this.getContext(), GiftActivity.class));
                                                                        }
                                                                    });
                                                                    // The counts come from two private preference files
                                                                    // written outside this screen. A missing key reads
                                                                    // as the 0.0f default, so a fresh install shows 0.0.
                                                                    SharedPreferences sharedPreferences = requireContext().getSharedPreferences("adCount", Context.MODE_PRIVATE);
                                                                    float adShow = sharedPreferences.getFloat("adShow", 0.0f);
                                                                    this.binding.adCountText.setText(String.valueOf(adShow));
                                                                    SharedPreferences sharedPreferenceQuiz = requireContext().getSharedPreferences("QuizCount", Context.MODE_PRIVATE);
                                                                    float adShowQuiz = sharedPreferenceQuiz.getFloat("Quiz", 0.0f);
                                                                    // Counts are stored as floats, so a saved 3 appears
                                                                    // as 3.0 rather than 3.
                                                                    this.binding.quizCountText.setText(String.valueOf(adShowQuiz));
                                                                    // The profile document is keyed by the Firebase Auth
                                                                    // uid inside the Users collection.
                                                                    CollectionReference col = firebaseFirestore.collection("Users");
                                                                    String uid = FirebaseAuth.getInstance().getUid();
                                                                    // Throws a NullPointerException when no user is
                                                                    // signed in, before any Firestore call is made and
                                                                    // before the play time listener is set.
                                                                    Objects.requireNonNull(uid);
                                                                    // The read is asynchronous, so onCreateView returns
                                                                    // before it completes. Name and coin text keep their
                                                                    // layout contents until onSuccess runs, and nothing
                                                                    // here handles a failed read.
                                                                    col.document(uid).get().addOnSuccessListener(new OnSuccessListener() {
                                                                        @Override
                                                                        public final void onSuccess(Object result) {
                                                                            // toObject maps the document fields onto User.
                                                                            // Storing the result here is what lets the gift
                                                                            // handler go past its null check.
                                                                            ProfileFragment.this.user = ((DocumentSnapshot) result).toObject(User.class);
                                                                            ProfileFragment.this.binding.nameText.setText(String.valueOf(ProfileFragment.this.user.getName()));
                                                                            // Shows the same getCoins value that the gift
                                                                            // handler compares with 2000.
                                                                            ProfileFragment.this.binding.coinText.setText(String.valueOf(ProfileFragment.this.user.getCoins()));
                                                                        }
                                                                    });
                                                                    // The listener is set through the local playTimeCard
                                                                    // reference, which is the same view the binding
                                                                    // received.
                                                                    playTimeCard.setOnClickListener(new View.OnClickListener() {
                                                                        @Override // android.view.View.OnClickListener
                                                                        public void onClick(View v) {
                                                                            Dialog dialog = new Dialog(ProfileFragment.this.getContext(), R.style.noInternetDialog);
                                                                            dialog.setContentView(R.layout.playtime_dialog);
                                                                            ((TextView) dialog.findViewById(R.id.Ok_idp)).setOnClickListener(new ProfilePlayTimeDialogCancelListener(dialog));
                                                                            dialog.show();
                                                                            // As with the failure dialog, back-button dismissal
                                                                            // is enabled after show. The OK view cancels the
                                                                            // dialog through
                                                                            // ProfilePlayTimeDialogCancelListener.
                                                                            dialog.setCancelable(true);
                                                                        }
                                                                    });
                                                                    // The binding root is the inflated view itself, so
                                                                    // the host displays the views these listeners were
                                                                    // attached to.
                                                                    return this.binding.root;
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName turns the stored id into its
        // full package:type/name form for the message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Builds a new promo dialog on each call. Both its card and its install button open the store
     * listing and then cancel the dialog.
     */
    public final void showAdDialog() {
        Dialog dialog = new Dialog(getContext(), R.style.noInternetDialog);
        dialog.setContentView(R.layout.sohoztk_ads_two);
        // Both views are cast from the dialog layout without null checks, so sohoztk_ads_two must
        // contain AdsID_two and ButtonInstall.
        CardView adsImageView = (CardView) dialog.findViewById(R.id.AdsID_two);
        Button installButton = (Button) dialog.findViewById(R.id.ButtonInstall);
        adsImageView.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View v) {
                ProfileFragment.openPlayStore(ProfileFragment.this);
                // The store intent is launched before the cancel, so the promo is already gone
                // when the user comes back to this screen.
                dialog.cancel();
            }
        });
        installButton.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View v) {
                ProfileFragment.openPlayStore(ProfileFragment.this);
                dialog.cancel();
            }
        });
        dialog.show();
        // Enabled after show, so the back button also closes the promo without opening the store.
        dialog.setCancelable(true);
    }

    /**
     * Static helper that takes the fragment explicitly and starts a VIEW intent for a fixed Play
     * Store web URL. The system picks whichever app handles that link.
     */
    public static void openPlayStore(ProfileFragment fragment) {
        Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=com.example.gameapp");
        fragment.startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }
}

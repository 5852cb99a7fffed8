/*
 * Builds the wallet screen, where a signed-in user enters a receiving number and submits a
 * withdraw request. onCreateView checks the required views, creates the binding and starts an
 * asynchronous read of the user's Firestore document into the user field. It also registers the
 * send handler and a text watcher. The send handler needs that loaded user and a balance above
 * 5990 coins; otherwise it returns or shows a red toast. A request that passes is written to the
 * withdraws collection under the user's uid, and on success a non-cancelable dialog offers a
 * Facebook page button through FacebookPageClickListener.
 */
package app.screens;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBindings;

import bindings.WalletBinding;

import com.brirovan.takaincome.Models.User;
import com.brirovan.takaincome.Models.WithdrawRequest;
import com.brirovan.takaincome.R;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;

import com.google.android.gms.tasks.OnSuccessListener;

import java.util.Objects;

public class WalletFragment extends Fragment {
    /**
     * Assigned in onCreateView after all views are found; the text watcher and the send handler
     * reach their views through it.
     */
    public WalletBinding binding;
    /**
     * Kept as a field because the send handler reuses it for the withdraws write after
     * onCreateView has returned.
     */
    public FirebaseFirestore firestore;
    /**
     * Null until the user document read succeeds. While it is null, the send handler returns
     * without doing anything.
     */
    public User user;
    /**
     * Enables the send button only while the withdraw input holds text. The other two callbacks
     * are required by the interface and are left empty.
     */
    public final TextWatcher withdrawTextWatcher = new TextWatcher() {
        @Override // android.text.TextWatcher
        public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        }

        @Override // android.text.TextWatcher
        public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            // Reads the field itself instead of the charSequence argument. By the time
            // onTextChanged runs, the field already holds the new content.
            String text = WalletFragment.this.binding.withdrawInput.getText().toString();
            // For example, deleting the last character leaves an empty string and disables the
            // button, and typing one character enables it again. Spaces alone still count as text.
            WalletFragment.this.binding.sendRequestButton.setEnabled(!text.isEmpty());
        }

        @Override // android.text.TextWatcher
        public final void afterTextChanged(Editable editable) {
        }
    };

    @Override // androidx.fragment.app.Fragment
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Records each id before its lookup and returns the bound root only if every required view
     * exists; otherwise the first missing view is named in the exception at the end.
     */
    @Override // androidx.fragment.app.Fragment
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_wallet, container, false);
        // Id reported in the exception when a required child view is missing
        int missingId = R.id.cardView5;
        CardView walletCard = (CardView) ViewBindings.findChildViewById(view, R.id.cardView5);
        if (walletCard != null) {
            missingId = R.id.emailBoxwithdrow;
            EditText withdrawInput = (EditText) ViewBindings.findChildViewById(view, R.id.emailBoxwithdrow);
            if (withdrawInput != null) {
                missingId = R.id.sendRequestBTN;
                Button sendRequestButton = (Button) ViewBindings.findChildViewById(view, R.id.sendRequestBTN);
                if (sendRequestButton != null) {
                    missingId = R.id.textView;
                    TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.textView);
                    if (textView != null) {
                        missingId = R.id.textView11;
                        TextView textView11 = (TextView) ViewBindings.findChildViewById(view, R.id.textView11);
                        if (textView11 != null) {
                            missingId = R.id.textView20;
                            TextView textView20 = (TextView) ViewBindings.findChildViewById(view, R.id.textView20);
                            if (textView20 != null) {
                                missingId = R.id.textView23;
                                TextView textView23 = (TextView) ViewBindings.findChildViewById(view, R.id.textView23);
                                if (textView23 != null) {
                                    missingId = R.id.textView8;
                                    TextView textView8 = (TextView) ViewBindings.findChildViewById(view, R.id.textView8);
                                    if (textView8 != null) {
                                        // The root is cast to LinearLayout, so fragment_wallet
                                        // must have one as its top-level view. All eight found
                                        // views go to the binding in constructor order.
                                        this.binding = new WalletBinding((LinearLayout) view, walletCard, withdrawInput,
                                                sendRequestButton, textView, textView11, textView20, textView23,
                                                textView8);
                                        // Created here, after the binding, and kept in the field
                                        // for the later withdraw write.
                                        this.firestore = FirebaseFirestore.getInstance();
                                        CollectionReference col = this.firestore.collection("Users");
                                        String uid = FirebaseAuth.getInstance().getUid();
                                        // Throws when no user is signed in, before either listener
                                        // is registered, so the screen cannot be built without
                                        // one.
                                        Objects.requireNonNull(uid);
                                        // Asynchronous: the view is returned before the read
                                        // finishes, and taps before then hit the null check in the
                                        // send handler.
                                        col.document(uid).get().addOnSuccessListener(new OnSuccessListener() {
                                            @Override
                                            public final void onSuccess(Object result) {
                                                WalletFragment.this.user = ((DocumentSnapshot) result).toObject(User.class);
                                            }
                                        });
                                        this.binding.sendRequestButton.setOnClickListener(new View.OnClickListener() {
                                            @Override // android.view.View.OnClickListener
                                            public void onClick(View v) {
                                                // Nothing happens, and no message appears, when the
                                                // user document has not loaded or its read failed.
                                                if (WalletFragment.this.user == null) {
                                                    return;
                                                }
                                                // Compares the balance from the single read in
                                                // onCreateView: 5990 coins or fewer shows the red
                                                // toast and stops, so 5990 is rejected and 5991 goes
                                                // on.
                                                if (WalletFragment.this.user.getCoins() <= 5990) {
                                                    // The Toast is created empty and given a custom view
                                                    // from toast_icon_text with a fixed message, the
                                                    // close icon and a red card background.
                                                    Toast toast = new Toast(WalletFragment.this.getContext());
                                                    toast.setDuration(Toast.LENGTH_LONG);
                                                    LayoutInflater inflater2 = WalletFragment.this.getLayoutInflater();
                                                    View layout = inflater2.inflate(R.layout.toast_icon_text, (ViewGroup) null);
                                                    ((TextView) layout.findViewById(R.id.message)).setText("\u0986\u09aa\u09a8\u09be\u09b0 \u098f\u0996\u09a8\u09cb \u09ec \u09b9\u09be\u099c\u09be\u09b0 \u0995\u09df\u09c7\u09a8 \u09b9\u09df \u09a8\u09be\u0987");
                                                    ((ImageView) layout.findViewById(R.id.icon)).setImageResource(R.drawable.ic_close);
                                                    ((CardView) layout.findViewById(R.id.parent_view)).setCardBackgroundColor(WalletFragment.this.getResources().getColor(R.color.Red));
                                                    // setView is required because the Toast was not
                                                    // built with makeText and has no view of its own.
                                                    toast.setView(layout);
                                                    toast.show();
                                                    return;
                                                }
                                                // The uid is both the request's first field and its
                                                // document id, so each user has a single withdraws
                                                // document and a newer request replaces the earlier
                                                // one.
                                                String receiverId = FirebaseAuth.getInstance().getUid();
                                                // The number is taken exactly as typed, including
                                                // any spaces.
                                                String receiverNumber = WalletFragment.this.binding.withdrawInput.getText().toString();
                                                // Name and email are copied from the user loaded
                                                // when the screen was created, not read again at
                                                // send time.
                                                WithdrawRequest withdrawRequest = new WithdrawRequest(receiverId, receiverNumber, WalletFragment.this.user.getName(), WalletFragment.this.user.getEmail());
                                                // Only success is handled; the dialog appears once
                                                // Firestore confirms the write.
                                                WalletFragment.this.firestore.collection("withdraws").document(receiverId).set(withdrawRequest).addOnSuccessListener(new OnSuccessListener() {
                                                    @Override
                                                    public final void onSuccess(Object result) {
                                                        Dialog dialog = new Dialog(WalletFragment.this.getContext(), R.style.noInternetDialog);
                                                        dialog.setContentView(R.layout.withdraw_dialog);
                                                        ((Button) dialog.findViewById(R.id.MassageID)).setOnClickListener(new FacebookPageClickListener(WalletFragment.this));
                                                        dialog.show();
                                                        // Not cancelable, so the back button does not close
                                                        // it; the Facebook page button is the only control
                                                        // wired here.
                                                        dialog.setCancelable(false);
                                                    }
                                                });
                                            }
                                        });
                                        // Attached last, after the binding it reads has been
                                        // assigned; from then on it reacts to every edit.
                                        this.binding.withdrawInput.addTextChangedListener(this.withdrawTextWatcher);
                                        return this.binding.root;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; the message carries the full resource name of
        // the first missing id.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}

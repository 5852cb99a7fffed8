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

import bindings.WalletBinding;

import com.brirovan.takaincome.Models.User;
import com.brirovan.takaincome.Models.WithdrawRequest;
import com.brirovan.takaincome.R;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;

import g3.f_2;

import java.util.Objects;

public class WalletFragment extends Fragment {
    public static final int defaultValue = 0;
    public WalletBinding binding;
    public FirebaseFirestore firestore;
    public User user;
    public final TextWatcher withdrawTextWatcher = new TextWatcher() {
        @Override // android.text.TextWatcher
        public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        }

        @Override // android.text.TextWatcher
        public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            String text = ((EditText) WalletFragment.this.binding.withdrawInput).getText().toString();
            ((Button) WalletFragment.this.binding.sendRequestButton).setEnabled(!text.isEmpty());
        }

        @Override // android.text.TextWatcher
        public final void afterTextChanged(Editable editable) {
        }
    };

    @Override // androidx.fragment.app.Fragment
    public final void p(Bundle savedInstanceState) {
        super.p(savedInstanceState);
    }

    @Override // androidx.fragment.app.Fragment
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_wallet, container, false);
        // Id reported in the exception when a required child view is missing
        int missingId = R.id.cardView5;
        CardView walletCard = (CardView) u2.a_2.t(view, R.id.cardView5);
        if (walletCard != null) {
            missingId = R.id.emailBoxwithdrow;
            EditText withdrawInput = (EditText) u2.a_2.t(view, R.id.emailBoxwithdrow);
            if (withdrawInput != null) {
                missingId = R.id.sendRequestBTN;
                Button sendRequestButton = (Button) u2.a_2.t(view, R.id.sendRequestBTN);
                if (sendRequestButton != null) {
                    missingId = R.id.textView;
                    TextView textView = (TextView) u2.a_2.t(view, R.id.textView);
                    if (textView != null) {
                        missingId = R.id.textView11;
                        TextView textView11 = (TextView) u2.a_2.t(view, R.id.textView11);
                        if (textView11 != null) {
                            missingId = R.id.textView20;
                            TextView textView20 = (TextView) u2.a_2.t(view, R.id.textView20);
                            if (textView20 != null) {
                                missingId = R.id.textView23;
                                TextView textView23 = (TextView) u2.a_2.t(view, R.id.textView23);
                                if (textView23 != null) {
                                    missingId = R.id.textView8;
                                    TextView textView8 = (TextView) u2.a_2.t(view, R.id.textView8);
                                    if (textView8 != null) {
                                        this.binding = new WalletBinding((LinearLayout) view, walletCard, withdrawInput,
                                                sendRequestButton, textView, textView11, textView20, textView23,
                                                textView8);
                                        this.firestore = FirebaseFirestore.b();
                                        m5.b_2 col = this.firestore.a("Users");
                                        String uid = FirebaseAuth.getInstance().a();
                                        Objects.requireNonNull(uid);
                                        col.a(uid).a().e(new f_2() {
                                            @Override
                                            public final void e(Object result) {
                                                WalletFragment.this.user = (User) ((m5.f_2) result).a();
                                            }
                                        });
                                        ((Button) this.binding.sendRequestButton).setOnClickListener(new View.OnClickListener() {
                                            @Override // android.view.View.OnClickListener
                                            public void onClick(View v) {
                                                if (WalletFragment.this.user.getCoins() <= 5990) {
                                                    Toast toast = new Toast(WalletFragment.this.f());
                                                    toast.setDuration(1);
                                                    LayoutInflater inflater2 = WalletFragment.this.T;
                                                    if (inflater2 == null) {
                                                        inflater2 = WalletFragment.this.u(null);
                                                        WalletFragment.this.T = inflater2;
                                                    }
                                                    View layout = inflater2.inflate(R.layout.toast_icon_text, (ViewGroup) null);
                                                    ((TextView) layout.findViewById(R.id.message)).setText("\u0986\u09aa\u09a8\u09be\u09b0 \u098f\u0996\u09a8\u09cb \u09ec \u09b9\u09be\u099c\u09be\u09b0 \u0995\u09df\u09c7\u09a8 \u09b9\u09df \u09a8\u09be\u0987");
                                                    ((ImageView) layout.findViewById(R.id.icon)).setImageResource(R.drawable.ic_close);
                                                    ((CardView) layout.findViewById(R.id.parent_view)).setCardBackgroundColor(WalletFragment.this.j().getColor(R.color.Red));
                                                    toast.setView(layout);
                                                    toast.show();
                                                    return;
                                                }
                                                String receiverId = FirebaseAuth.getInstance().a();
                                                String receiverNumber = ((EditText) WalletFragment.this.binding.withdrawInput).getText().toString();
                                                WithdrawRequest withdrawRequest = new WithdrawRequest(receiverId, receiverNumber, WalletFragment.this.user.getName(), WalletFragment.this.user.getEmail());
                                                WalletFragment.this.firestore.a("withdraws").a(receiverId).b(withdrawRequest).e(new f_2() {
                                                    @Override
                                                    public final void e(Object result) {
                                                        Dialog dialog = new Dialog(WalletFragment.this.f(), R.style.noInternetDialog);
                                                        dialog.setContentView(R.layout.withdraw_dialog);
                                                        ((Button) dialog.findViewById(R.id.MassageID)).setOnClickListener(new FacebookPageClickListener(WalletFragment.this));
                                                        dialog.show();
                                                        dialog.setCancelable(false);
                                                    }
                                                });
                                            }
                                        });
                                        ((EditText) this.binding.withdrawInput).addTextChangedListener(this.withdrawTextWatcher);
                                        return (LinearLayout) this.binding.root;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}

/*
 * Carries the wallet tab's card, withdrawal amount input, send-request button and five text views
 * as final fields, filled by the constructor from views the caller has already found.
 */
package bindings;

import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

/** Views of fragment_wallet, in the order WalletFragment finds them. */
public final class WalletBinding {
    public final LinearLayout root;
    public final CardView walletCard;
    public final EditText withdrawInput;
    public final Button sendRequestButton;
    public final TextView textView, textView11, textView20, textView23, textView8;

    /**
     * Stores each argument as given, with no checks, so the caller decides which found view goes
     * into which field.
     */
    public WalletBinding(LinearLayout root, CardView walletCard, EditText withdrawInput, Button sendRequestButton,
                         TextView textView, TextView textView11, TextView textView20, TextView textView23,
                         TextView textView8) {
        this.root = root;
        this.walletCard = walletCard;
        this.withdrawInput = withdrawInput;
        this.sendRequestButton = sendRequestButton;
        this.textView = textView;
        this.textView11 = textView11;
        this.textView20 = textView20;
        this.textView23 = textView23;
        this.textView8 = textView8;
    }
}

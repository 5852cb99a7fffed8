/*
 * Drives the Wallet tab's withdraw form: the request helper signs in, types a number, presses send
 * and lets queued work run. Each test then checks the toast, the stored withdraws document for the
 * user and the latest dialog. The coin boundary lies between 5990 and 5991.
 */
package app.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.brirovan.takaincome.MainActivity;
import com.brirovan.takaincome.Models.WithdrawRequest;
import com.brirovan.takaincome.R;
import com.brirovan.takaincome.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WalletFragmentTest {

    /**
     * Kept so the withdraws document can be looked up under the user who was signed in last.
     */
    private String uid;

    private MainActivity request(long coins) {
        uid = TestSupport.signIn(coins);
        MainActivity main = TestSupport.openTab(R.id.tabWallet);
        ((EditText) main.findViewById(R.id.emailBoxwithdrow)).setText("01700000000");
        main.findViewById(R.id.sendRequestBTN).performClick();
        // Lets the click's queued work finish before the caller inspects toasts, dialogs or stored
        // documents.
        TestSupport.idle(0);
        return main;
    }

    @Test
    public void sendIsEnabledOnlyWithText() {
        TestSupport.signIn(0);
        MainActivity main = TestSupport.openTab(R.id.tabWallet);
        Button send = main.findViewById(R.id.sendRequestBTN);
        EditText number = main.findViewById(R.id.emailBoxwithdrow);
        // The field is empty when the tab opens, so send starts disabled. One character enables
        // it, and clearing the field disables it again.
        assertFalse(send.isEnabled());
        number.setText("0");
        assertTrue(send.isEnabled());
        number.setText("");
        assertFalse(send.isEnabled());
    }

    @Test
    public void at5990CoinsOrFewerTheRequestIsRefused() {
        // 5990 is the highest refused balance: a toast with non-empty text, no stored request and
        // no dialog.
        MainActivity main = request(5990);
        TextView message = ShadowToast.getLatestToast().getView().findViewById(R.id.message);
        assertTrue(message.getText().length() > 0);
        assertNull(TestSupport.document("withdraws", uid, WithdrawRequest.class));
        assertNull(ShadowDialog.getLatestDialog());

        // With 5991 coins but the tab opened through openTabBeforeFetch, the request is still not
        // stored.
        uid = TestSupport.signIn(5991);
        main = TestSupport.openTabBeforeFetch(R.id.tabWallet);
        ((EditText) main.findViewById(R.id.emailBoxwithdrow)).setText("01700000000");
        main.findViewById(R.id.sendRequestBTN).performClick();
        assertNull(TestSupport.document("withdraws", uid, WithdrawRequest.class));
    }

    @Test
    public void requestIsStoredAndItsDialogOpensTheFacebookPage() {
        // 5991 is the lowest accepted balance. The stored request carries the typed number and the
        // signed-in user's name.
        MainActivity main = request(5991);
        WithdrawRequest stored = TestSupport.document("withdraws", uid, WithdrawRequest.class);
        assertEquals("01700000000", stored.getNumber());
        assertEquals("Rahim", stored.getName());
        // The message button in the confirmation dialog must start a view intent for the page.
        ShadowDialog.getLatestDialog().findViewById(R.id.MassageID).performClick();
        assertEquals("fb://page/100000000000000", TestSupport.nextStarted(main).getDataString());
    }
}

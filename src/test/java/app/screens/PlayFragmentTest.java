/*
 * Drives the Play tab through MainActivity with Robolectric. One test taps each row and checks the
 * intent it starts. The other claims the daily reward twice and checks the coins, the dialogs, the
 * Toasts and the spin preference. TestSupport signs in, opens a tab, returns the next started
 * intent and reads Firestore documents.
 */
package app.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.brirovan.takaincome.HowtoActivity;
import com.brirovan.takaincome.MainActivity;
import com.brirovan.takaincome.Models.User;
import com.brirovan.takaincome.PaymentinfoActivity;
import com.brirovan.takaincome.R;
import com.brirovan.takaincome.SpinnerActivity;
import com.brirovan.takaincome.TestSupport;
import com.google.firebase.firestore.FirebaseFirestore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class PlayFragmentTest {

    /**
     * Clicks the view and returns the intent that the click started.
     */
    private Intent click(MainActivity main, int id) {
        main.findViewById(id).performClick();
        return TestSupport.nextStarted(main);
    }

    @Test
    public void rowsOpenTheirScreens() {
        TestSupport.signIn(0);
        MainActivity main = TestSupport.openTab(R.id.tabPlay);
        assertEquals(SpinnerActivity.class.getName(), click(main, R.id.Spiner).getComponent().getClassName());
        // The email row starts a chooser, so the mail intent is read from the chooser's
        // EXTRA_INTENT.
        Intent chooser = click(main, R.id.EmailUs);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent email = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("mailto:support@mail.example?subject=Taka Income Pro", email.getDataString());
        assertEquals(HowtoActivity.class.getName(), click(main, R.id.HowToWork).getComponent().getClassName());
        // The contact row opens a page link directly rather than an activity of this app.
        assertEquals("fb://page/000000000000000", click(main, R.id.ContractUs).getDataString());
        assertEquals(PaymentinfoActivity.class.getName(), click(main, R.id.PaymeInfo).getComponent().getClassName());
    }

    @Test
    public void dailyRewardAddsFiftyOnceADay() {
        // The signed-in uid is needed to seed the user's document and read it back.
        String uid = TestSupport.signIn(0);
        // A user stored without coins: the increment counts from 0.
        FirebaseFirestore.getInstance().collection("Users").document(uid).set(Collections.singletonMap("name", "Rahim"));
        MainActivity main = TestSupport.openTab(R.id.tabPlay);
        // spLimit starts at 5, the spin limit; the last assertion expects the key gone after the
        // claims.
        main.getSharedPreferences("spinerLimits", 0).edit().putFloat("spLimit", 5f).apply();
        for (int claim = 0; claim < 2; claim++) {
            main.findViewById(R.id.DailyRewords).performClick();
            Dialog reward = ShadowDialog.getLatestDialog();
            reward.findViewById(R.id.ClaimNow).performClick();
            // Each claim closes the reward dialog.
            assertFalse(reward.isShowing());
            // The install dialog shows after either claim.
            assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.ButtonInstall).isShown());
            // Coins stay 50 after both passes: the first claim adds 50 to the unset field and the
            // second adds nothing.
            assertEquals(50, TestSupport.document("Users", uid, User.class).getCoins());
            // Only the first claim gets the congratulation Toast.
            if (claim == 0) {
                assertEquals("Congratulation! You Get 50 Coins", ((TextView) ShadowToast.getLatestToast().getView()
                        .findViewById(R.id.message)).getText().toString());
            }
        }
        // The second claim the same day is refused with its own Toast.
        assertTrue(ShadowToast.getTextOfLatestToast().contains("বোনাস"));
        // The claim removes the spin count from preferences rather than lowering it.
        assertFalse(main.getSharedPreferences("spinerLimits", 0).contains("spLimit"));
    }
}

/*
 * Drives the Profile tab under Robolectric: each test signs in with a coin balance, opens the tab,
 * then reads its text views or clicks its rows. Dialogs come from ShadowDialog.getLatestDialog and
 * started intents from TestSupport.nextStarted, so each check has to come right after the click
 * that produces it.
 */
package app.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import com.brirovan.takaincome.GiftActivity;
import com.brirovan.takaincome.MainActivity;
import com.brirovan.takaincome.R;
import com.brirovan.takaincome.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ProfileFragmentTest {

    /**
     * Sign-in must come before the tab opens so that the tab shows this balance.
     */
    private static MainActivity open(long coins) {
        TestSupport.signIn(coins);
        return TestSupport.openTab(R.id.tabProfile);
    }

    private static String text(MainActivity main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    @Test
    public void showsNameCoinsAndCounts() {
        // The counters are written before the tab opens because the tab reads them when it is
        // shown. Stored as floats, they print as 3.0 and 2.0, not 3 and 2.
        RuntimeEnvironment.getApplication().getSharedPreferences("adCount", 0).edit().putFloat("adShow", 3f).apply();
        RuntimeEnvironment.getApplication().getSharedPreferences("QuizCount", 0).edit().putFloat("Quiz", 2f).apply();
        MainActivity main = open(1200);
        assertEquals("Rahim", text(main, R.id.Nameid));
        assertEquals("1200", text(main, R.id.profileCoin));
        assertEquals("3.0", text(main, R.id.adShow));
        assertEquals("2.0", text(main, R.id.QuizCountShow));
    }

    @Test
    public void redeemNeedsMoreThan2000Coins() {
        // 2000 is the boundary. Redeeming needs strictly more, so at 2000 the failure dialog shows
        // and nothing is started.
        MainActivity main = open(2000);
        main.findViewById(R.id.RedemCoin).performClick();
        Dialog failed = ShadowDialog.getLatestDialog();
        assertNull(TestSupport.nextStarted(main));
        failed.findViewById(R.id.DismissID).performClick();
        assertFalse(failed.isShowing());

        // Here the balance is 2001 but the tab was opened through openTabBeforeFetch, and the
        // click still starts nothing.
        TestSupport.signIn(2001);
        main = TestSupport.openTabBeforeFetch(R.id.tabProfile);
        main.findViewById(R.id.RedemCoin).performClick();
        assertNull(TestSupport.nextStarted(main));

        // Only after a normal open with 2001 coins does the click reach the gift screen.
        main = open(2001);
        main.findViewById(R.id.RedemCoin).performClick();
        assertEquals(GiftActivity.class.getName(), TestSupport.nextStarted(main).getComponent().getClassName());
    }

    @Test
    public void playTimePromoRowsAndMoreApps() {
        MainActivity main = open(0);
        main.findViewById(R.id.PlayTimeBtn).performClick();
        Dialog playTime = ShadowDialog.getLatestDialog();
        playTime.findViewById(R.id.Ok_idp).performClick();
        assertFalse(playTime.isShowing());
        String store = "https://play.google.com/store/apps/details?id=com.example.gameapp";
        // Both promo rows must show an ad dialog whose button opens the same store page as More
        // Apps.
        for (int row : new int[]{R.id.UpdateChack, R.id.howToUse}) {
            main.findViewById(row).performClick();
            Dialog ad = ShadowDialog.getLatestDialog();
            assertTrue(ad.isShowing());
            // One click must both start the store intent and dismiss the dialog; both are checked
            // for every row.
            ad.findViewById(R.id.AdsID_two).performClick();
            assertEquals(store, TestSupport.nextStarted(main).getDataString());
            assertFalse(ad.isShowing());
        }
        main.findViewById(R.id.MoreApp).performClick();
        assertEquals(store, TestSupport.nextStarted(main).getDataString());
    }
}

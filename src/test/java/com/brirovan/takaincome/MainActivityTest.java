/*
 * Builds MainActivity for a signed-in user before each test, then checks tab switching, the ad
 * dialog that appears after one second and the dialog shown on back. Each ad click is counted by
 * the adShow float in adCount preferences, which adClicks reads back.
 */
package com.brirovan.takaincome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import app.screens.HomeFragment;
import app.screens.PlayFragment;
import app.screens.ProfileFragment;
import app.screens.WalletFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Shared with HomeTabTest: every ad button in the app is expected to open this store page.
     */
    static final String STORE = "https://play.google.com/store/apps/details?id=com.example.games";

    private MainActivity main;

    @Before
    public void setUp() {
        // Sign-in has to come before the activity is built so it starts as a signed-in user.
        TestSupport.signIn(0);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Returns 0 when nothing has been counted yet.
     */
    private float adClicks() {
        return main.getSharedPreferences("adCount", 0).getFloat("adShow", 0f);
    }

    @Test
    public void tabsReplaceTheShownFragment() {
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer) instanceof HomeFragment);
        // The order ends at Home, so the loop also checks the switch back to the fragment that was
        // shown first.
        int[] tabs = {R.id.tabPlay, R.id.tabProfile, R.id.tabWallet, R.id.tabHome};
        Class<?>[] shown = {PlayFragment.class, ProfileFragment.class, WalletFragment.class, HomeFragment.class};
        for (int i = 0; i < tabs.length; i++) {
            main.findViewById(tabs[i]).performClick();
            // Fragment transactions are committed asynchronously, so the looper must run before
            // the container is read.
            TestSupport.idle(0);
            assertEquals(shown[i], main.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer).getClass());
        }
    }

    @Test
    public void adDialogAfterOneSecondOpensTheStoreAndCountsTheClick() {
        TestSupport.idle(1000);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.AdsID_two).performClick();
        assertEquals(STORE, TestSupport.nextStarted(main).getDataString());
        assertFalse(dialog.isShowing());
        // The one click raises the counter from 0 to 1.
        assertEquals(1f, adClicks(), 0f);
    }

    @Test
    public void backShowsADialogWhoseOkAndCloseOpenTheStore() {
        // Back is pressed once for each button. OK and close must each open the store and close
        // the dialog.
        for (int button : new int[]{R.id.okButton, R.id.closeButton}) {
            main.onBackPressed();
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            dialog.findViewById(button).performClick();
            assertFalse(dialog.isShowing());
            assertEquals(STORE, TestSupport.nextStarted(main).getDataString());
        }
        // Back never finishes the activity, and the two clicks leave the counter at 2.
        assertFalse(main.isFinishing());
        assertEquals(2f, adClicks(), 0f);
    }
}

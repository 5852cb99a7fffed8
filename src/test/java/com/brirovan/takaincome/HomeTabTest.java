/*
 * Each test starts from the Home tab or builds a screen directly from an intent. It clicks through
 * the screen and checks the intents started, the dialogs shown and the counters stored in
 * preferences.
 */
package com.brirovan.takaincome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brirovan.takaincome.Models.User;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The Home tab and the screens it leads to: quiz, result, games page and spinner. */
@RunWith(RobolectricTestRunner.class)
public class HomeTabTest {

    /**
     * Clicks the given button in the latest dialog and expects the shared store address from
     * MainActivityTest to be opened and the dialog closed.
     */
    private static void assertOpensStore(Activity activity, int view) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(view).performClick();
        assertEquals(MainActivityTest.STORE, TestSupport.nextStarted(activity).getDataString());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void categoryAndPopularRowsOpenTheirScreens() {
        TestSupport.signIn(0);
        MainActivity main = TestSupport.openTab(R.id.tabHome);
        ((RecyclerView) main.findViewById(R.id.categoryList)).getChildAt(1).performClick();
        Intent quiz = TestSupport.nextStarted(main);
        assertEquals(QuizActivity.class.getName(), quiz.getComponent().getClassName());
        assertEquals("Science", quiz.getStringExtra("catName"));
        main.findViewById(R.id.popular1).performClick();
        // The first popular row passes the Acton1 string resource as WEB_PASSING.
        assertEquals(main.getString(R.string.Acton1), TestSupport.nextStarted(main).getStringExtra("WEB_PASSING"));
        main.findViewById(R.id.popular4).performClick();
        assertEquals(SpinnerActivity.class.getName(), TestSupport.nextStarted(main).getComponent().getClassName());
        main.findViewById(R.id.howToUseID).performClick();
        // The how-to tap starts a view intent addressed to the YouTube package.
        Intent video = TestSupport.nextStarted(main);
        assertEquals(Intent.ACTION_VIEW, video.getAction());
        assertEquals("com.google.android.youtube", video.getPackage());
        // Without the video app installed the tap opens nothing and the app stays up.
        shadowOf(main.getApplication()).checkActivities(true);
        main.findViewById(R.id.howToUseID).performClick();
        // checkActivities makes an unresolvable start throw in Robolectric, so the app has to
        // absorb that failure. Nothing is recorded as started.
        assertNull(TestSupport.nextStarted(main));
    }

    @Test
    public void quizRevealsNextAfterSixSecondsCountsTheScoreAndOpensTheResult() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QuizActivity.class).putExtra("catName", "Knowledge");
        QuizActivity quiz = Robolectric.buildActivity(QuizActivity.class, intent).setup().get();
        // After one second of looper time the ad dialog is showing, and its install button must
        // open the store.
        TestSupport.idle(1000);
        assertOpensStore(quiz, R.id.ButtonInstall);
        String[] questions = quiz.getResources().getStringArray(R.array.quiz_knowledge);
        for (int i = 0; i < questions.length; i++) {
            // Each quiz_knowledge entry is split on '|'. Field 0 is the question text and field 5
            // is the index of the right option among four.
            assertEquals(questions[i].split("\\|")[0], quiz.binding.questionText.getText().toString());
            int right = Integer.parseInt(questions[i].split("\\|")[5]);
            // Only the first question is answered right.
            quiz.binding.options[i == 0 ? right : (right + 1) % 4].performClick();
            // After any answer the right option is disabled.
            assertFalse(quiz.binding.options[right].isEnabled());
            // At 4 s after the answer the next control is still hidden, and by 6 s it is visible.
            // It therefore appears between 4 and 6 seconds.
            TestSupport.idle(4000);
            assertEquals(View.GONE, quiz.binding.timerHiddenView.getVisibility());
            TestSupport.idle(2000);
            assertEquals(View.VISIBLE, quiz.binding.timerHiddenView.getVisibility());
            quiz.binding.timerHiddenView.performClick();
        }
        // Pressing next after the last question opens the result screen with the score and the
        // total.
        Intent result = TestSupport.nextStarted(quiz);
        assertEquals(ResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals(1, result.getIntExtra("score", -1));
        assertEquals(questions.length, result.getIntExtra("total", -1));
        // One finished quiz raises the stored quiz counter from 0 to 1.
        assertEquals(1f, quiz.getSharedPreferences("QuizCount", 0).getFloat("Quiz", 0f), 0f);

        ResultActivity shown = Robolectric.buildActivity(ResultActivity.class, result).setup().get();
        // The 3 is the length of quiz_knowledge, which the total check above ties to
        // questions.length.
        assertEquals("Your score: 1 / 3", ((TextView) shown.findViewById(R.id.scoreText)).getText().toString());
        assertOpensStore(shown, R.id.AdsID_two);
    }

    @Test
    public void gamesPageLoadsThePassedUrlAndItsAdOpensTheStore() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GamesActivity.class)
                .putExtra("WEB_PASSING", "https://games.example.com/action");
        GamesActivity games = Robolectric.buildActivity(GamesActivity.class, intent).setup().get();
        // The WebView is taken as the first child of the content frame, so the page must put it
        // there.
        WebView web = (WebView) ((ViewGroup) games.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("https://games.example.com/action", shadowOf(web).getLastLoadedUrl());
        assertOpensStore(games, R.id.AdsID_two);
    }

    @Test
    public void spinAddsCoinsAndIsRefusedAtFive() {
        String uid = TestSupport.signIn(0);
        SpinnerActivity spinner = Robolectric.buildActivity(SpinnerActivity.class).setup().get();
        long coins = 0;
        // Six spins: each of the first five adds 5 to 50 coins and shows a toast naming the
        // amount. The sixth is refused and leaves the balance unchanged.
        for (int spin = 1; spin <= 6; spin++) {
            spinner.findViewById(R.id.spinButton).performClick();
            // The balance is read straight after the click with no idle, so the spin's write has
            // to be visible at once.
            long now = TestSupport.document("Users", uid, User.class).getCoins();
            if (spin <= 5) {
                assertTrue(now - coins >= 5 && now - coins <= 50);
                assertEquals("Congratulation! You Get " + (now - coins) + " Coins", ((TextView) ShadowToast.getLatestToast()
                        .getView().findViewById(R.id.message)).getText().toString());
            } else {
                assertEquals(coins, now);
                assertEquals(spinner.getString(R.string.spin_limit), ShadowToast.getTextOfLatestToast());
            }
            coins = now;
        }
        // The spin counter stops at 5, the refused spin does not raise it.
        assertEquals(5f, spinner.getSharedPreferences("spinerLimits", 0).getFloat("spLimit", 0f), 0f);
    }
}

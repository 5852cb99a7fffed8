/*
 * Fills the signup form through the binding, presses the button and lets the looper run. The tests
 * then check the loading dialog, the user document stored under the new auth uid, the toast text
 * and whether main was started. The refused cases run one after another on the same activity.
 */
package com.brirovan.takaincome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.brirovan.takaincome.Models.User;
import com.google.firebase.auth.FirebaseAuth;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.UUID;

@RunWith(RobolectricTestRunner.class)
public class SignupActivityTest {

    /**
     * JUnit creates a new instance for every test, so each test gets its own activity.
     */
    private final SignupActivity activity = Robolectric.buildActivity(SignupActivity.class).setup().get();

    private void signUp(String email, String password) {
        activity.binding.emailInput.setText(email);
        activity.binding.passwordInput.setText(password);
        // The value typed here is what the first test reads back as the stored user's name.
        activity.binding.confirmPasswordInput.setText("Karim");
        activity.binding.phoneInput.setText("01700000000");
        activity.binding.signupButton.performClick();
        // Lets the auth and store callbacks reach the activity before the caller checks the
        // results.
        TestSupport.idle(0);
    }

    @Test
    public void signupStoresTheUserAndOpensMain() {
        // A random address keeps the signup from colliding with an existing account.
        String email = UUID.randomUUID() + "@mail.example";
        signUp(email, "secret1");
        assertFalse(activity.loadingDialog.isShowing());
        User user = TestSupport.document("Users", FirebaseAuth.getInstance().getUid(), User.class);
        assertEquals("Karim", user.getName());
        assertEquals(email, user.getEmail());
        assertEquals(MainActivity.class.getName(), TestSupport.nextStarted(activity).getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void refusedInputShowsTheError() {
        String used = UUID.randomUUID() + "@mail.example";
        // Creating this account before the loop makes the third case fail as already in use.
        FirebaseAuth.getInstance().createUserWithEmailAndPassword(used, "secret1");
        // Each row holds the email, the password and a fragment of the expected toast. A
        // five-character password is refused, and empty input reports the email first.
        String[][] refused = {{"not-an-email", "secret1", "email"}, {"new@mail.example", "12345", "password"},
                {used, "secret1", "already in use"}, {"", "", "email"}};
        for (String[] input : refused) {
            signUp(input[0], input[1]);
            assertFalse(activity.loadingDialog.isShowing());
            // The toast text doubles as the failure message, so a mismatch shows what was actually
            // displayed.
            assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().contains(input[2]));
            assertNull(TestSupport.nextStarted(activity));
        }
    }
}

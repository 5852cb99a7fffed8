/*
 * Finds the sign-up form's email, password, password-confirmation and phone inputs and its button
 * under the root view. The private constructor leaves bind as the only way to build one, and every
 * call does a fresh lookup.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.brirovan.takaincome.R;

/** Views of activity_signup. */
public final class SignupBinding {
    public final View root;
    public final EditText emailInput, passwordInput, confirmPasswordInput, phoneInput;
    public final Button signupButton;

    private SignupBinding(View root) {
        this.root = root;
        emailInput = root.findViewById(R.id.emailInput);
        passwordInput = root.findViewById(R.id.passwordInput);
        confirmPasswordInput = root.findViewById(R.id.confirmPasswordInput);
        phoneInput = root.findViewById(R.id.phoneInput);
        signupButton = root.findViewById(R.id.signupButton);
    }

    public static SignupBinding bind(View root) {
        return new SignupBinding(root);
    }
}

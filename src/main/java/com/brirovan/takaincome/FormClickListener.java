/*
 * Routes clicks from several screens through one listener: kind picks the action, and target is
 * cast to the type that action needs. Kind 0 starts account creation from SignupActivity's form.
 * Kind 2 empties an EditText held by a j4.e_2 and then calls its q(). Kind 3 calls u() on a
 * j4.k_2. Every other kind, 1 included, swaps password masking on the TextView of an s_2. A kind
 * paired with the wrong target type fails with ClassCastException at the cast.
 */
package com.brirovan.takaincome;

import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.brirovan.takaincome.Models.User;
import com.google.firebase.auth.FirebaseAuth;

import j4.s_2;

public final class FormClickListener implements View.OnClickListener{

    public final int kind;

    public final Object target;

    public FormClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        switch (this.kind) {
            case 0:
                SignupActivity signupActivity = (SignupActivity) this.target;

                //  When Signup Button is Click This Method Work.

                String email = signupActivity.binding.emailInput.getText().toString();
                String pass = signupActivity.binding.passwordInput.getText().toString();
                String name = signupActivity.binding.confirmPasswordInput.getText().toString();
                String phone = signupActivity.binding.phoneInput.getText().toString();

                final User user = new User(name, email, pass, phone);


                // The loading dialog is shown before the request starts, so it is up while the
                // asynchronous account creation runs.
                signupActivity.loadingDialog.show();

                final FirebaseAuth auth = signupActivity.auth;

                // The call returns at once; SignupActivity.SignupResultListener gets the activity
                // and the built User when creation completes, whether it succeeded or failed.
                auth.createUserWithEmailAndPassword(email, pass).addOnCompleteListener(new SignupActivity.SignupResultListener(signupActivity, user));
                return;

            case 2:
                j4.e_2 clearDelegate = (j4.e_2) this.target;
                EditText editText = clearDelegate.i;
                // With no EditText nothing happens, and q() is not called either.
                if (editText != null) {
                    Editable text = editText.getText();
                    if (text != null) {
                        // Clearing the Editable in place empties the field without swapping in a
                        // new text object.
                        text.clear();
                    }
                    clearDelegate.q();
                }
                return;

            case 3:
                ((j4.k_2) this.target).u();
                return;

            default:
                s_2 toggleDelegate = (s_2) this.target;
                TextView textView = toggleDelegate.f;
                if (textView != null) {
                    // The cursor position is saved first because changing the transformation
                    // method can move it; getSelectionEnd gives -1 when there is no selection,
                    // hence the check before restoring it.
                    int selectionEnd = textView.getSelectionEnd();
                    // A masked view is unmasked, any other is masked.
                    if (!(textView.getTransformationMethod() instanceof PasswordTransformationMethod)) {
                        toggleDelegate.f.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    } else {
                        toggleDelegate.f.setTransformationMethod(null);
                    }
                    if (selectionEnd >= 0) {
                        toggleDelegate.f.setSelection(selectionEnd);
                    }
                    toggleDelegate.q();
                }
                return;
        }
    }
}

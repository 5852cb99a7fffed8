/*
 * Click handler for the profile screen's request-failed dialog; it cancels the dialog it was given
 * when the dismiss view is tapped.
 */
package app.screens;

import android.app.Dialog;
import android.view.View;

public final class ProfileRequestDialogCancelListener implements View.OnClickListener {
    public final Dialog dialog;

    public ProfileRequestDialogCancelListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        this.dialog.cancel();
    }
}

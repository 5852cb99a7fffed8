/*
 * Click handler for the play time dialog's OK view on the profile screen; it keeps that dialog and
 * cancels it when tapped.
 */
package app.screens;

import android.app.Dialog;
import android.view.View;

public final class ProfilePlayTimeDialogCancelListener implements View.OnClickListener {
    public final Dialog dialog;

    public ProfilePlayTimeDialogCancelListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        this.dialog.cancel();
    }
}

/*
 * Opens the daily-reward dialog on a tap and wires its claim button to a ClaimClickListener. That
 * listener gets this object, for the fragment and day key, plus the dialog so it can close it.
 */
package app.screens;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;

import com.brirovan.takaincome.R;

public final class DailyRewardClickListener implements View.OnClickListener {
    public final String today;
    public final PlayFragment playFragment;


    public DailyRewardClickListener(PlayFragment playFragment, String today) {
        this.playFragment = playFragment;
        this.today = today;
    }

    @Override
    public void onClick(View view) {
        // A new dialog is built on every tap.
        final Dialog dialog = new Dialog(playFragment.getContext(), R.style.noInternetDialog);
        dialog.setContentView(R.layout.daily_reword_dialog);
        //getting id
        Button claimButton = dialog.findViewById(R.id.ClaimNow);
        claimButton.setOnClickListener(new ClaimClickListener(this, dialog));
        dialog.show();
    }
}

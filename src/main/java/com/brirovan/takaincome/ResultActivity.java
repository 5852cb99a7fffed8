/*
 * Shows the score and total sent by QuizActivity through the score string, each 0 when absent,
 * then shows the ad dialog at once. The dialog's ad image and install button each get their own
 * store listener.
 */
package com.brirovan.takaincome;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.TextView;

/** The quiz score out of its total, with the ad dialog. */
public class ResultActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_result);
        ((TextView) findViewById(R.id.scoreText)).setText(getString(R.string.score,
                getIntent().getIntExtra("score", 0), getIntent().getIntExtra("total", 0)));
        Dialog dialog = new Dialog(this, R.style.noInternetDialog);
        dialog.setContentView(R.layout.sohoztk_ads_two);
        dialog.findViewById(R.id.AdsID_two).setOnClickListener(new ResultStoreClickListener(this, dialog));
        dialog.findViewById(R.id.ButtonInstall).setOnClickListener(new ResultStoreButtonListener(this, dialog));
        dialog.show();
    }
}

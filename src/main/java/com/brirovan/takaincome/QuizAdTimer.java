/*
 * A single-interval countdown whose only work is in onFinish. It builds a dialog from the
 * sohoztk_ads_two layout, makes both the card and its install button open the store listing and
 * cancel that dialog, and then shows it.
 */
package com.brirovan.takaincome;

import android.app.Dialog;
import android.os.CountDownTimer;
import android.widget.Button;

import androidx.cardview.widget.CardView;

public final class QuizAdTimer extends CountDownTimer{

    public final QuizActivity activity;

    public QuizAdTimer(QuizActivity activity){
        // Total and interval are both 1000 ms, so the dialog appears about one second after
        // start().
        super(1000, 1000);
        this.activity=activity;
    }

    @Override
    public void onTick(long millisUntilFinished){

    }

    @Override
    public void onFinish(){
        //Action Perform When Timer is finished

        final Dialog mAdDialog= new Dialog(this.activity, R.style.noInternetDialog);

        final CardView sbaAd;
        final Button sbaButton;


        mAdDialog.setContentView(R.layout.sohoztk_ads_two);

        sbaAd= (CardView)mAdDialog.findViewById(R.id.AdsID_two);
        sbaButton= (Button) mAdDialog.findViewById(R.id.ButtonInstall);

        sbaAd.setOnClickListener(new QuizStoreClickListener(activity, mAdDialog));
        sbaButton.setOnClickListener(new QuizStoreButtonListener(activity, mAdDialog));

        mAdDialog.show();
        // Being cancelable lets back or an outside tap close the dialog without opening the store.
        mAdDialog.setCancelable(true);

        this.cancel();

    }
}

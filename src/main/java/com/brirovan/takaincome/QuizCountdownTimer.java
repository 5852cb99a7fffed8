/*
 * Counts down six seconds on QuizActivity's timerText, keeping timerHiddenView gone while it
 * counts and making it visible once time runs out.
 */
package com.brirovan.takaincome;

import android.os.CountDownTimer;
import android.view.View;

public final class QuizCountdownTimer extends CountDownTimer{

    public final QuizActivity activity;

    public QuizCountdownTimer(QuizActivity activity){
        super(6000, 1000);
        this.activity=activity;
    }

    @Override
    public void onTick(long countdown_time){
        // Integer division shows the whole seconds left; for example, 4200 ms gives 4.
        activity.binding.timerText.setText(String.valueOf(countdown_time/1000));
        activity.binding.timerHiddenView.setVisibility(View.GONE);
    }

    @Override
    public void onFinish(){
        activity.binding.timerHiddenView.setVisibility(View.VISIBLE);
    }
}

/*
 * Each time the Timer fires, this task adds one to the splash activity's progress count and shows
 * it on the progress bar. It cancels that Timer when the count equals 100; starting from 0, that
 * happens on the hundredth run.
 */
package com.brirovan.takaincome;

import java.util.Timer;
import java.util.TimerTask;

public final class SplashProgressTask extends TimerTask{

    public final SplashActivity activity;
    public final Timer timer;

    public SplashProgressTask(SplashActivity activity, Timer timer){
        this.activity=activity;
        this.timer=timer;
    }

    @Override
    public void run(){
        activity.progress++;
        activity.progressBar.setProgress(activity.progress);
        if(activity.progress==100){
            this.timer.cancel();
        }
    }
}

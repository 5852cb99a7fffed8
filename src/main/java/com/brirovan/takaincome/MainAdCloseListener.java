/*
 * On click, runs MainActivity.handleAdClick for the stored activity and then cancels the stored
 * dialog, the same two steps MainAdInstallListener takes.
 */
package com.brirovan.takaincome;

import android.app.Dialog;
import android.view.View;

public final class MainAdCloseListener implements View.OnClickListener{
    public final MainActivity activity;
    public final Dialog dialog;

    public MainAdCloseListener(MainActivity activity, Dialog dialog){
        this.activity=activity;
        this.dialog=dialog;
    }

    @Override
    public void onClick(View v){
        MainActivity.handleAdClick(this.activity);
        this.dialog.cancel();
    }
}

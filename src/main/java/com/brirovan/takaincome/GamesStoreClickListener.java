/*
 * Sends the user to a fixed store listing with an ACTION_VIEW intent, then cancels the dialog the
 * listener was built with.
 */
package com.brirovan.takaincome;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

public final class GamesStoreClickListener implements View.OnClickListener{
    public final GamesActivity activity;
    public final Dialog dialog;

    public GamesStoreClickListener(GamesActivity activity, Dialog dialog){
        this.activity=activity;
        this.dialog=dialog;
    }

    @Override
    public void onClick(View v){
        Uri uri=Uri.parse("https://play.google.com/store/apps/details?id=com.example.games");
        this.activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
        // The dialog is cancelled right after the intent is sent, so it is already gone when the
        // user comes back.
        this.dialog.cancel();
    }
}

package app.screens;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.Fragment;

public final class FacebookPageClickListener implements View.OnClickListener {
    public final WalletFragment wallet;

    public FacebookPageClickListener(WalletFragment walletFragment) {
        wallet = walletFragment;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        Fragment fragment = this.wallet;
        // Falls back to the web page when the Facebook app cannot open the page link
        try {
            fragment.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("fb://page/100000000000000")));
        } catch (Exception e) {
            fragment.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://www.facebook.com/examplepage")));
        }
    }
}

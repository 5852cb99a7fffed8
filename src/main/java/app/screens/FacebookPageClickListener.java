/*
 * Opens a fixed Facebook page from the withdraw success dialog, first as an fb app link and, if
 * that launch throws, as a web address in whatever app handles it.
 */
package app.screens;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

public final class FacebookPageClickListener implements View.OnClickListener {
    /**
     * Fragment that starts both intents, so it must still be attached when the click arrives.
     */
    public final WalletFragment wallet;

    public FacebookPageClickListener(WalletFragment walletFragment) {
        wallet = walletFragment;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        // Falls back to the web page when the Facebook app cannot open the page link
        try {
            // startActivity throws ActivityNotFoundException when no installed app handles the fb
            // scheme, and that sends control to the catch.
            this.wallet.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("fb://page/100000000000000")));
        } catch (Exception e) {
            this.wallet.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/examplepage")));
        }
    }
}

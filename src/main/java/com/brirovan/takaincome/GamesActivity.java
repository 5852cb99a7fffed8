/*
 * Shows the web page passed in the WEB_PASSING extra in a full-screen WebView with JavaScript on,
 * then shows the ad dialog at once. The dialog's ad image and install button share one
 * GamesStoreClickListener.
 */
package com.brirovan.takaincome;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/** The games page passed as WEB_PASSING, with the ad dialog. */
public class GamesActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps links loading inside this WebView instead of handing them to
        // another app.
        webView.setWebViewClient(new WebViewClient());
        setContentView(webView);
        webView.loadUrl(getIntent().getStringExtra("WEB_PASSING"));
        Dialog dialog = new Dialog(this, R.style.noInternetDialog);
        dialog.setContentView(R.layout.sohoztk_ads_two);
        GamesStoreClickListener listener = new GamesStoreClickListener(this, dialog);
        dialog.findViewById(R.id.AdsID_two).setOnClickListener(listener);
        dialog.findViewById(R.id.ButtonInstall).setOnClickListener(listener);
        dialog.show();
    }
}

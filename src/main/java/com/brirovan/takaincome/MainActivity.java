/*
 * Hosts four tabs in one fragment container. Each tab button replaces the container's fragment
 * with a new instance of its class, and Home is added on first launch only. onCreate also starts
 * MainAdTimer and asks the Play update manager for update info. Back shows a dialog whose ok and
 * close listeners decide what happens next. handleAdClick is static and takes the activity; it
 * opens a store page and adds one to a stored float counter.
 */
package com.brirovan.takaincome;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.screens.HomeFragment;
import app.screens.PlayFragment;
import app.screens.ProfileFragment;
import app.screens.WalletFragment;

import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;

/** The four tabs, the ad dialog after a second, the update check and the dialog on back. */
public class MainActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        tab(R.id.tabHome, HomeFragment.class);
        tab(R.id.tabPlay, PlayFragment.class);
        tab(R.id.tabProfile, ProfileFragment.class);
        tab(R.id.tabWallet, WalletFragment.class);
        // On recreation the fragment manager restores the fragment that was showing, so adding
        // Home again would replace the user's current tab.
        if (savedInstanceState == null) {
            show(HomeFragment.class);
        }
        new MainAdTimer(this).start();
        AppUpdateManager appUpdateManager = AppUpdateManagerFactory.create(this);
        // The callback runs only when the info request succeeds; a failed request gets no handling
        // here.
        appUpdateManager.getAppUpdateInfo().addOnSuccessListener(new TaskCallback(this, 3, appUpdateManager));
    }

    /**
     * The class is captured as final, so each listener keeps the class it was built with.
     */
    private void tab(int id, final Class<? extends Fragment> fragment) {
        findViewById(id).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                show(fragment);
            }
        });
    }

    private void show(Class<? extends Fragment> fragment) {
        // replace drops whatever fragment is in the container, and nothing is added to the back
        // stack, so tabs form no history.
        getSupportFragmentManager().beginTransaction().replace(R.id.fragmentContainer, fragment, null).commit();
    }

    /** Opens the store page of the ad and counts the click in adCount/adShow. */
    public static void handleAdClick(MainActivity activity) {
        Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=com.example.games");
        activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
        SharedPreferences prefs = activity.getSharedPreferences("adCount", Context.MODE_PRIVATE);
        // The count is a float read with a default of 0, so the first click stores 1.0.
        prefs.edit().putFloat("adShow", prefs.getFloat("adShow", 0.0f) + 1).apply();
    }

    @Override
    public void onBackPressed() {
        Dialog dialog = new Dialog(this, R.style.noInternetDialog);
        dialog.setContentView(R.layout.main_back_dialog);
        dialog.findViewById(R.id.okButton).setOnClickListener(new MainDialogOkListener(this, dialog));
        dialog.findViewById(R.id.closeButton).setOnClickListener(new MainDialogCloseListener(this, dialog));
        dialog.show();
    }
}

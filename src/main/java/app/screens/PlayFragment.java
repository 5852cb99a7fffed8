/*
 * Fragment whose buttons open the spinner, an email chooser, the how-to screen, a Facebook page
 * and payment info. It builds a day key from the current date and hands it with itself to
 * DailyRewardClickListener. showInstallDialog shows a promotional dialog that cannot be dismissed
 * by back or outside taps; ClaimClickListener calls it on every claim. The prefs field is set by
 * ClaimClickListener, not here.
 */
package app.screens;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import app.binding.PlayBinding;

import com.brirovan.takaincome.HowtoActivity;
import com.brirovan.takaincome.PaymentinfoActivity;
import com.brirovan.takaincome.R;
import com.brirovan.takaincome.SpinnerActivity;

import java.util.Calendar;

public class PlayFragment extends Fragment {

    public PlayBinding binding;
    /**
     * Null until the first reward claim assigns it.
     */
    public SharedPreferences prefs;

    @Override
    public final View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //BindviewHolder
        View view = inflater.inflate(R.layout.fragment_play, container, false);
        binding = PlayBinding.bind(view);


        binding.Spiner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getContext(), SpinnerActivity.class));
            }
        });
        binding.EmailUs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String email ="support@mail.example";
                String subject ="Taka Income Pro";
                // A mailto URI with a subject query, so the mail app opens with the address and
                // subject filled in.
                String uriText = "mailto:"+email+ "?subject="+subject;
                // SENDTO with a mailto URI limits matches to email apps; the chooser lets the user
                // pick one.
                Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
                emailIntent.setData(Uri.parse(uriText));

                Intent emailChooser = Intent.createChooser(emailIntent,"Send email");
                startActivity(emailChooser);
            }
        });
        binding.HowToWork.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getContext(), HowtoActivity.class));
            }
        });
        binding.ContractUs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If no app handles the fb scheme, startActivity throws. The catch takes any
                // Exception and retries with the web URL.
                try {
                    //Check Facebook App Successfully open or not
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("fb://page/000000000000000")));
                }
                catch (Exception e){

                    //Intent for NOT open FaceBook Application
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://www.facebook.com/examplepage/")));

                }
            }
        });
        binding.PaymeInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getContext(), PaymentinfoActivity.class));
            }
        });

        //Daily Back Coins
        Calendar calendar = Calendar.getInstance();
        // Calendar.MONTH is zero-based, so January appears as 0, and no parts are zero-padded. The
        // key is computed once per view creation, so a screen left open past midnight still claims
        // for the earlier day.
        final String Day = "" + calendar.get(Calendar.YEAR) + "-" + calendar.get(Calendar.MONTH) + "-" + calendar.get(Calendar.DATE);
        // The listener receives this fragment and the day key.
        binding.DailyRewords.setOnClickListener(new DailyRewardClickListener(this, Day));

        return view;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    //Dialog Box Dispay
    public final void showInstallDialog() {
        // A new dialog is built on each call from the fragment's current context.
        final Dialog dialog = new Dialog(getContext(), R.style.noInternetDialog);
        dialog.setContentView(R.layout.sohoztk_ads_two);
        CardView AdsID  = (CardView) dialog.findViewById(R.id.AdsID_two);
        Button  btn     = (Button)   dialog.findViewById(R.id.ButtonInstall);

        // The card and the button both open the same store page and then cancel the dialog.
        AdsID.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=YOUR_APP_ID");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
                dialog.cancel();
            }
        });
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=YOUR_APP_ID");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
                dialog.cancel();

            }
        });

        dialog.show();
        // Set after show, so back and outside taps no longer close the dialog; only the two click
        // handlers above do.
        dialog.setCancelable(false);
    }
}

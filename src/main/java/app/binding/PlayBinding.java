/*
 * Finds the Play tab's spin, email, how-it-works, contact, payment-info and daily-reward rows
 * under a root view once. Each field keeps whatever findViewById returned, so an id missing from
 * the layout leaves that field null.
 */
package app.binding;

import android.view.View;

import com.brirovan.takaincome.R;

/** Views of fragment_play. */
public final class PlayBinding {
    public final View root, Spiner, EmailUs, HowToWork, ContractUs, PaymeInfo, DailyRewords;

    private PlayBinding(View root) {
        this.root = root;
        Spiner = root.findViewById(R.id.Spiner);
        EmailUs = root.findViewById(R.id.EmailUs);
        HowToWork = root.findViewById(R.id.HowToWork);
        ContractUs = root.findViewById(R.id.ContractUs);
        PaymeInfo = root.findViewById(R.id.PaymeInfo);
        DailyRewords = root.findViewById(R.id.DailyRewords);
    }

    public static PlayBinding bind(View root) {
        return new PlayBinding(root);
    }
}

// Stand-in for Material's clear-text end-icon helper (obfuscated, not served).
package j4;

import android.view.View;
import android.widget.EditText;

import com.brirovan.takaincome.FormClickListener;

public class e_2 {

    public final EditText i;

    final View endIcon;

    public e_2(EditText field, View endIcon) {
        i = field;
        this.endIcon = endIcon;
        endIcon.setOnClickListener(new FormClickListener(2, this));
    }

    /** Shows the clear icon only while the field has text. */
    public void q() {
        endIcon.setVisibility(i.length() > 0 ? View.VISIBLE : View.GONE);
    }
}

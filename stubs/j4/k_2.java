// Stand-in for Material's dropdown end-icon helper (obfuscated, not served).
package j4;

import android.view.View;
import android.widget.AutoCompleteTextView;

import com.brirovan.takaincome.FormClickListener;

public class k_2 {

    final AutoCompleteTextView field;

    public k_2(AutoCompleteTextView field, View endIcon) {
        this.field = field;
        endIcon.setOnClickListener(new FormClickListener(3, this));
    }

    /** Shows the field's dropdown when hidden, hides it when shown. */
    public void u() {
        if (field.isPopupShowing()) {
            field.dismissDropDown();
        } else {
            field.showDropDown();
        }
    }
}

// Stand-in for Material's password-toggle end-icon helper (obfuscated, not served).
package j4;

import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;

import com.brirovan.takaincome.FormClickListener;

public class s_2 {

    public final EditText f;

    final View endIcon;

    public s_2(EditText field, View endIcon) {
        f = field;
        this.endIcon = endIcon;
        endIcon.setOnClickListener(new FormClickListener(1, this));
    }

    /** The toggle icon is checked while the password shows. */
    public void q() {
        endIcon.setSelected(!(f.getTransformationMethod() instanceof PasswordTransformationMethod));
    }
}

/*
 * Shows one string resource in a TextView that fills the screen; subclasses choose the string by
 * overriding text().
 */
package com.brirovan.takaincome;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

/** A plain text screen: how coins are earned. */
public class HowtoActivity extends Activity {

    /** The text this screen shows. */
    protected int text() {
        return R.string.howto_text;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view is built in code, not inflated, so no layout is needed and an override of
        // text() takes effect here.
        TextView view = new TextView(this);
        view.setText(text());
        setContentView(view);
    }
}

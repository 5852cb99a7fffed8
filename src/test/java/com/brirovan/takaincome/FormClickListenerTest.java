/*
 * Checks three listeners that are each built from a field and an icon view. Each test clicks the
 * icon and checks the field's text, popup, masking or cursor, and the icon's visibility or
 * selected state, including the cases with no field and no selection.
 */
package com.brirovan.takaincome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.text.Selection;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.LinearLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FormClickListenerTest {

    /**
     * JUnit creates a new instance for every test, so each test gets a fresh activity and icon.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final View icon = new View(activity);

    @Test
    public void clearIconEmptiesFieldAndHidesItself() {
        EditText field = new EditText(activity);
        field.setText("abc");
        // The object is not kept; building it is enough for clicks on the icon to act on the
        // field.
        new j4.e_2(field, icon);
        icon.performClick();
        assertEquals("", field.getText().toString());
        assertEquals(View.GONE, icon.getVisibility());
    }

    @Test
    public void dropdownIconShowsThenHidesDropdown() {
        AutoCompleteTextView field = new AutoCompleteTextView(activity);
        field.setAdapter(new ArrayAdapter<>(activity,
                android.R.layout.simple_list_item_1, new String[] {"a", "b"}));
        // The field goes into the activity's content so the dropdown has a window to show in.
        LinearLayout root = new LinearLayout(activity);
        root.addView(field);
        activity.setContentView(root);
        new j4.k_2(field, icon);
        // The first click opens the dropdown and the second closes it.
        icon.performClick();
        assertTrue(field.isPopupShowing());
        icon.performClick();
        assertFalse(field.isPopupShowing());
    }

    @Test
    public void toggleIconMasksAndUnmasksKeepingCursor() {
        EditText field = new EditText(activity);
        field.setText("secret");
        // The cursor is placed at 3 so the test can check that it survives both toggles.
        field.setSelection(3);
        new j4.s_2(field, icon);
        icon.performClick();
        assertTrue(field.getTransformationMethod() instanceof PasswordTransformationMethod);
        assertEquals(3, field.getSelectionEnd());
        // While the text is masked the icon is not selected; after unmasking it is selected.
        assertFalse(icon.isSelected());
        icon.performClick();
        assertFalse(field.getTransformationMethod() instanceof PasswordTransformationMethod);
        assertEquals(3, field.getSelectionEnd());
        assertTrue(icon.isSelected());
    }

    @Test
    public void noFieldOrNoSelection() {
        // With a null field, clicks must not throw and must leave the icon visible and unselected.
        new j4.e_2(null, icon);
        icon.performClick();
        new j4.s_2(null, icon);
        icon.performClick();
        assertEquals(View.VISIBLE, icon.getVisibility());
        assertFalse(icon.isSelected());

        EditText field = new EditText(activity);
        field.setText("secret");
        // With no selection at all, the toggle still masks the text.
        Selection.removeSelection(field.getText());
        new j4.s_2(field, icon);
        icon.performClick();
        assertTrue(field.getTransformationMethod() instanceof PasswordTransformationMethod);
    }
}

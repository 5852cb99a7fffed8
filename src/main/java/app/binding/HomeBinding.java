/*
 * Looks up the Home tab's category list, its two popular views and its how-to view under one root,
 * once, so callers reach them as fields. The private constructor leaves bind as the only way to
 * build one.
 */
package app.binding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.brirovan.takaincome.R;

/** Views of fragment_home. */
public final class HomeBinding {
    public final View root;
    public final RecyclerView categoryList;
    public final View popular1, popular4, howToUseID;

    private HomeBinding(View root) {
        this.root = root;
        categoryList = root.findViewById(R.id.categoryList);
        popular1 = root.findViewById(R.id.popular1);
        popular4 = root.findViewById(R.id.popular4);
        howToUseID = root.findViewById(R.id.howToUseID);
    }

    public static HomeBinding bind(View root) {
        return new HomeBinding(root);
    }
}

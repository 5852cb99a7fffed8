/*
 * Keeps the profile tab's views together so one object carries them all: the name, quiz count, ad
 * count and coin texts, the play-time card, the scroll view, the profile image, and the gift,
 * more-apps and ad rows.
 */
package bindings;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

/** Views of fragment_profile, in the order ProfileFragment finds them. */
public final class ProfileBinding {
    public final ConstraintLayout root;
    public final View moreAppsLayout, giftLayout, adPromoLayout, adPromoLayoutAlt;
    public final TextView nameText, quizCountText, adCountText, coinText, textView16;
    public final CardView playTimeCard;
    public final NestedScrollView scrollView;
    public final ImageView profileImage;

    /**
     * Nothing is looked up or checked here, and a null argument is stored as null. The rows arrive
     * as LinearLayout but are stored as plain View, so a caller gets only View methods on them
     * without a cast.
     */
    public ProfileBinding(ConstraintLayout root, LinearLayout moreAppsLayout, TextView nameText, CardView playTimeCard,
                       TextView quizCountText, LinearLayout giftLayout, LinearLayout adPromoLayout, TextView adCountText,
                       LinearLayout adPromoLayoutAlt, NestedScrollView scrollView, TextView coinText,
                       ImageView profileImage, TextView textView16) {
        this.root = root;
        this.moreAppsLayout = moreAppsLayout;
        this.nameText = nameText;
        this.playTimeCard = playTimeCard;
        this.quizCountText = quizCountText;
        this.giftLayout = giftLayout;
        this.adPromoLayout = adPromoLayout;
        this.adCountText = adCountText;
        this.adPromoLayoutAlt = adPromoLayoutAlt;
        this.scrollView = scrollView;
        this.coinText = coinText;
        this.profileImage = profileImage;
        this.textView16 = textView16;
    }
}

/*
 * Reuses HowtoActivity's one-text screen and swaps only the text it shows.
 */
package com.brirovan.takaincome;

/** Opened from the profile when the coins are enough to redeem. */
public class GiftActivity extends HowtoActivity {

    @Override
    protected int text() {
        return R.string.gift_text;
    }
}

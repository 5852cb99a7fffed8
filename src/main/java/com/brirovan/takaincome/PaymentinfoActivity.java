/*
 * Reuses HowtoActivity's one-text screen and overrides only which string it shows.
 */
package com.brirovan.takaincome;

/** How, and from how many coins, a withdrawal is paid. */
public class PaymentinfoActivity extends HowtoActivity {

    @Override
    protected int text() {
        return R.string.paymentinfo_text;
    }
}

/*
 * Clickable text span that, on tap, shows a new FeesFragment in the host WhiteListStatusActivity,
 * after first recording it as that activity's current fragment.
 */
package app.fees;

import android.text.style.ClickableSpan;
import android.view.View;

import ralrevik.application.ui.activity.WhiteListStatusActivity;

public final class WhitelistEnjoySpan extends ClickableSpan {
    public final WhiteListStatusFragment wallet_fragment;

    public WhitelistEnjoySpan(WhiteListStatusFragment whiteListStatusFragment) {
        this.wallet_fragment = whiteListStatusFragment;
    }

    @Override
    public final void onClick(View view) {
        // The fragment must be attached to a WhiteListStatusActivity. Otherwise requireActivity or
        // the cast throws.
        WhiteListStatusActivity whiteListStatusActivity = (WhiteListStatusActivity) this.wallet_fragment.requireActivity();
        FeesFragment feesFragment = new FeesFragment();
        whiteListStatusActivity.currentFragment = feesFragment;
        whiteListStatusActivity.showFragment(feesFragment, "WhiteListStatusActivity", true);
    }
}

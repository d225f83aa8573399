/*
 * Clickable span in the whitelisting info text. A tap records a new FeesFragment as the host
 * activity's current fragment and then shows it.
 */
package app.fees;

import android.text.style.ClickableSpan;
import android.view.View;

import ralrevik.application.ui.activity.WhiteListStatusActivity;

public final class WhitelistInfoSpan extends ClickableSpan {
    public final WhiteListStatusFragment wallet_fragment;

    public WhitelistInfoSpan(WhiteListStatusFragment whiteListStatusFragment) {
        this.wallet_fragment = whiteListStatusFragment;
    }

    @Override
    public final void onClick(View view) {
        // Requires the owning fragment to be attached to a WhiteListStatusActivity. A detached
        // fragment or another host makes this line throw.
        WhiteListStatusActivity whiteListStatusActivity = (WhiteListStatusActivity) this.wallet_fragment.requireActivity();
        FeesFragment feesFragment = new FeesFragment();
        whiteListStatusActivity.currentFragment = feesFragment;
        whiteListStatusActivity.showFragment(feesFragment, "WhiteListStatusActivity", true);
    }
}

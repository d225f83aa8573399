/*
 * Bundles a Context, the TabLayout and the tab title strings into one immutable holder; the
 * constructor sets all three, and nothing else happens here.
 */
package ralrevik.application.ui.exchange;

import android.content.Context;

import com.google.android.material.tabs.TabLayout;

public final class ExchangeTabsHolder {
    public final Context context;
    public final String[] tabTitles;
    public final TabLayout tabLayout;

    public ExchangeTabsHolder(Context context, TabLayout tabLayout, String[] tabTitles) {
        this.tabLayout = tabLayout;
        this.context = context;
        this.tabTitles = tabTitles;
    }
}

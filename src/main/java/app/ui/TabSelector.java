/*
 * Two-tab selector over a ViewGroup root. The first two TextView children become the tabs, and the
 * first one starts selected. Both tabs share one ClickHandler built with this selector and the
 * code 22.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.EventListener;

import app.ui.clicklisteners.ClickHandler;

public final class TabSelector {

    private static final int TABS_COUNT = 2;

    public final View root;
    public final TabSelector self = this;
    public final TextView[] tabs = new TextView[TABS_COUNT];
    public final ArrayList<OnTabSelectedListener> listeners = new ArrayList<>();
    /**
     * This field is never assigned here, so it starts at 0, matching the first tab being selected.
     */
    public int selectedIndex;

    public TabSelector(View root) {

        this.root = root;
        // the first two TextView children are the tabs
        for (int i = 0, count = 0; i < ((ViewGroup) root).getChildCount() && count < TABS_COUNT; i++) {
            View child = ((ViewGroup) root).getChildAt(i);
            if (child instanceof TextView) tabs[count++] = (TextView) child;
        }
        tabs[0].setSelected(true);
        tabs[1].setSelected(false);
        ClickHandler clickListener = new ClickHandler(self, 22);

        tabs[0].setOnClickListener(clickListener);


        tabs[1].setOnClickListener(clickListener);

    }


    /**
     * Callback that receives the selector itself when a tab is selected.
     */
    public interface OnTabSelectedListener extends EventListener {
        void onTabSelected(TabSelector tabSelector);
    }
}

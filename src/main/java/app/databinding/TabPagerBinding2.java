package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;

import ralrevik.application.ui.exchange.trending.CustomViewPager;

/**
 * Base holding a tab strip and its pager. The 0 passed to super means the layout observes no local
 * fields.
 */
public abstract class TabPagerBinding2 extends ViewDataBinding {

    @NonNull
    public final TabLayout tabs;

    @NonNull
    public final CustomViewPager pager;

    public final static int defaultPosition = 0;


    public TabPagerBinding2(Object _bindingComponent, View _root, TabLayout tabs, CustomViewPager pager) {
        super(0, _root, _bindingComponent);
        this.tabs = tabs;
        this.pager = pager;
    }
}

/*
 * Abstract base holding a TabLayout and a CustomViewPager, with a factory that inflates the
 * fragment_kyc_tab layout and wraps the result in TabPagerBinding3.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;

import ralrevik.application.ui.exchange.trending.CustomViewPager;

public abstract class TabPagerBinding2 extends ViewDataBinding {

    @NonNull
    public final TabLayout tabs;

    @NonNull
    public final CustomViewPager viewpager;

    public final static int defaultPosition = 0;


    public TabPagerBinding2(Object _bindingComponent, View _root, TabLayout tabs, CustomViewPager viewpager) {
        super(0, _root, _bindingComponent);
        this.tabs = tabs;
        this.viewpager = viewpager;
    }

    /**
     * Passes parent and attachToParent straight to LayoutInflater.inflate, so with attachToParent
     * true and a non-null parent the view handed on is the parent itself; the binding component is
     * always null.
     */
    @NonNull
    public static TabPagerBinding2 inflate(@NonNull android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        return new TabPagerBinding3(inflater.inflate(R.layout.fragment_kyc_tab, parent, attachToParent), null);
    }
}

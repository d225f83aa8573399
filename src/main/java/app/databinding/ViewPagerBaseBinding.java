/*
 * Abstract binding base for a screen with a nested ToolbarBaseBinding, a TabLayout, a FrameLayout,
 * a divider View and a ViewPager2, all supplied by the subclass. Like the other bases here that
 * hold a nested binding, it passes 1 rather than 0 as the first super argument.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public abstract class ViewPagerBaseBinding extends ViewDataBinding  {
    @NonNull
    public final View divider;
    @NonNull
    public final FrameLayout frame;
    @NonNull
    public final ViewPager2 pager;
    @NonNull
    public final TabLayout tabs;
    @NonNull
    public final ToolbarBaseBinding toolbar;

    public ViewPagerBaseBinding(Object _bindingComponent, View _root, ToolbarBaseBinding toolbar, TabLayout tabs, FrameLayout frame, View divider, ViewPager2 pager) {
        super(1, _root, _bindingComponent);
        this.toolbar = toolbar;
        this.tabs = tabs;
        this.frame = frame;
        this.divider = divider;
        this.pager = pager;
    }
}

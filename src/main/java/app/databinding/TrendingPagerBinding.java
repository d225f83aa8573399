/*
 * Abstract binding pairing a TabLayout with a CustomViewPager inside a LinearLayout container, all
 * kept as final references set once in the constructor. It observes no local fields, since 0 is
 * passed to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;

import ralrevik.application.ui.exchange.trending.CustomViewPager;

public abstract class TrendingPagerBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final CustomViewPager viewPager;

  public TrendingPagerBinding(Object _bindingComponent, View _root, LinearLayout container,
      TabLayout tabLayout, CustomViewPager viewPager) {
    super(0, _root, _bindingComponent);
    this.container = container;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }
}

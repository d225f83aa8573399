/*
 * Abstract binding pairing a TabLayout with a ViewPager from one layout, kept as final references.
 * It observes no local fields.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public abstract class TabPagerBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  public TabPagerBinding(Object _bindingComponent, View _root, TabLayout tabLayout,
      ViewPager viewPager) {
    super(0, _root, _bindingComponent);
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }
}

/*
 * Abstract data-binding base for a layout with an included toolbar binding, a frame container, a
 * bottom navigation view and a constraint-layout root. The subclass supplies these views and
 * implements the view-model setter.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import listeners.ButtonClickListener;

public abstract class HomeNavigationBinding extends ViewDataBinding {

  /**
   * Starts as null; the subclass's setViewModel stores into it.
   */
  public ButtonClickListener mViewModel;

  @NonNull
  public final ToolbarMainBinding baseBarBg;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final BottomNavigationView navigationDashboard;

  public HomeNavigationBinding(Object _bindingComponent, View _root,
      ConstraintLayout container, ToolbarMainBinding baseBarBg,
      BottomNavigationView navigationDashboard, FrameLayout fragmentContainer) {
    // The constructor takes its arguments in a different order from the field assignments below,
    // so a subclass must follow the parameter list, not the field order.
    super(1, _root, _bindingComponent);
    this.baseBarBg = baseBarBg;
    this.container = container;
    this.fragmentContainer = fragmentContainer;
    this.navigationDashboard = navigationDashboard;
  }

  public abstract void setViewModel(ButtonClickListener viewModel);
}

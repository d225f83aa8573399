package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.tabs.TabLayout;

import app.binding.LayoutBinding;

/**
 * A plain view holder with no pending flags or rebinding; every reference is fixed at
 * construction.
 */
public final class MainScreenBinding implements LayoutBinding {
  @NonNull
  public final TabLayout bottomBar;

  /**
   * bottomBar1 is an included toolbar binding, separate from the bottomBar tab layout.
   */
  @NonNull
  public final ToolbarBinding2 bottomBar1;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final PagerScreenBinding drawer;

  @NonNull
  public final View drawerListview;

  @NonNull
  public final ItemEntryBinding entryOne;

  @NonNull
  public final ItemEntryBinding entryTwo;

  @NonNull
  public final ItemEntryBinding entryThree;

  @NonNull
  public final ItemEntryBinding entryFour;

  @NonNull
  public final HeaderViewBinding headerListview;

  @NonNull
  public final ConstraintLayout mainContainer;

  @NonNull
  public final TextViewBinding mainContent;

  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ToolbarSectionBinding toolbar;

  /**
   * Parameter order differs from field order, and rootView is stored as root. The four
   * ItemEntryBinding parameters come in a row, so a swapped pair still compiles but binds the
   * wrong entry.
   */
  public MainScreenBinding(@NonNull LinearLayout rootView, @NonNull ItemEntryBinding entryOne,
      @NonNull ItemEntryBinding entryTwo, @NonNull ItemEntryBinding entryThree,
      @NonNull ItemEntryBinding entryFour, @NonNull FrameLayout contentFrame,
      @NonNull ToolbarBinding2 bottomBar1, @NonNull PagerScreenBinding drawer,
      @NonNull View drawerListview, @NonNull HeaderViewBinding headerListview,
      @NonNull ConstraintLayout mainContainer, @NonNull TabLayout bottomBar,
      @NonNull TextViewBinding mainContent, @NonNull ToolbarSectionBinding toolbar) {
    this.root = rootView;
    this.entryOne = entryOne;
    this.entryTwo = entryTwo;
    this.entryThree = entryThree;
    this.entryFour = entryFour;
    this.contentFrame = contentFrame;
    this.bottomBar1 = bottomBar1;
    this.drawer = drawer;
    this.drawerListview = drawerListview;
    this.headerListview = headerListview;
    this.mainContainer = mainContainer;
    this.bottomBar = bottomBar;
    this.mainContent = mainContent;
    this.toolbar = toolbar;
  }
}

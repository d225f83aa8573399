/*
 * Binds the main screen layout by plain id lookups. bind() finds every required child under the
 * root, stops at the first missing one and throws; otherwise it wraps each included section in its
 * own binding object. inflate() inflates R.layout.main_screen and feeds the root to bind(), so
 * both entry points go through the same checks. The class keeps no state beyond the final
 * references set by its constructor.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;

import com.google.android.material.tabs.TabLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ralrevik.application.R;

public final class MainScreenBinding implements ViewBinding {
  @NonNull
  public final TabLayout bottomBar;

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

  /**
   * The same object bind() received as rootView, cast to LinearLayout.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ToolbarSectionBinding toolbar;

  /**
   * Does no lookups or checks; only bind() guarantees the arguments are non-null.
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

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static MainScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainScreenBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passes parent so the inflater can build layout params for it, but always passes false for
    // attaching. Attaching is done by hand below, so bind() gets the inflated root either way.
    View root = inflater.inflate(R.layout.main_screen, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainScreenBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup, so after a break it names the view that was not found.
    int id;
    // Each failed lookup breaks out of this labeled block. Reaching the return at its end means
    // every view was found.
    missingId: {
      // Lookups run in a fixed order and only the first missing id is reported. For example, if
      // entry_two and drawer are both absent, the error names entry_two.
      id = R.id.entry_one;
      View entryOne = ViewBindings.findChildViewById(rootView, id);
      if (entryOne == null) break missingId;
      id = R.id.entry_two;
      View entryTwo = ViewBindings.findChildViewById(rootView, id);
      if (entryTwo == null) break missingId;
      id = R.id.entry_three;
      View entryThree = ViewBindings.findChildViewById(rootView, id);
      if (entryThree == null) break missingId;
      id = R.id.entry_four;
      View entryFour = ViewBindings.findChildViewById(rootView, id);
      if (entryFour == null) break missingId;
      id = R.id.content_frame;
      // findChildViewById is generic, so its result is assigned straight to FrameLayout. A view of
      // another type under this id throws ClassCastException.
      FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) break missingId;
      id = R.id.bottom_bar1;
      View bottomBar1 = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar1 == null) break missingId;
      id = R.id.drawer;
      View drawer = ViewBindings.findChildViewById(rootView, id);
      if (drawer == null) break missingId;
      id = R.id.drawer_listview;
      View drawerListview = ViewBindings.findChildViewById(rootView, id);
      if (drawerListview == null) break missingId;
      id = R.id.header_listview;
      View headerListview = ViewBindings.findChildViewById(rootView, id);
      if (headerListview == null) break missingId;
      id = R.id.main_container;
      ConstraintLayout mainContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainContainer == null) break missingId;
      id = R.id.bottom_bar;
      TabLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) break missingId;
      id = R.id.main_content;
      TextView mainContent = ViewBindings.findChildViewById(rootView, id);
      if (mainContent == null) break missingId;
      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) break missingId;
      // rootView is cast to LinearLayout here, so a different root type throws ClassCastException
      // even after every lookup succeeds. ItemEntryBinding, HeaderViewBinding and
      // ToolbarSectionBinding use their bind methods. bottomBar1 and drawer go through
      // DataBindingUtil.bind, and mainContent through the TextViewBinding constructor.
      return new MainScreenBinding((LinearLayout) rootView, ItemEntryBinding.bind(entryOne),
          ItemEntryBinding.bind(entryTwo), ItemEntryBinding.bind(entryThree),
          ItemEntryBinding.bind(entryFour), contentFrame,
          DataBindingUtil.<ToolbarBinding2>bind(bottomBar1),
          DataBindingUtil.<PagerScreenBinding>bind(drawer), drawerListview,
          HeaderViewBinding.bind(headerListview), mainContainer, bottomBar,
          new TextViewBinding(mainContent), ToolbarSectionBinding.bind(toolbar));
    }
    // getResourceName returns the id's full package:type/entry name for the message. This path
    // always ends in NullPointerException and never returns null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

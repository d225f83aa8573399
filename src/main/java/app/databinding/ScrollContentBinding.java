/*
 * View binding for a layout rooted in a NestedScrollView. inflate() builds the view tree from the
 * layout resource and hands it to bind(). bind() looks up twenty-two required child views in a
 * fixed order and fails fast with the name of the first one it cannot find. The constructor stores
 * those views and the root, then finds two more views by id under the root without checking them,
 * and getRoot() returns the stored scroll view.
 */
package app.databinding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import ralrevik.application.R;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import android.view.View;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import ralrevik.application.views.roundedImage.RoundedImageView;

public final class ScrollContentBinding implements ViewBinding {
  /**
   * This field and secondRow are not constructor arguments; findViewById under the root fills
   * them, so a layout without those ids leaves them null.
   */
  @NonNull
  public final View firstRow;

  @NonNull
  public final View secondRow;

  /**
   * Private; callers reach it through getRoot(), which the constructor also uses for the two row
   * lookups.
   */
  @NonNull
  private final NestedScrollView rootView;


  @NonNull
  public final FrameLayout imageFrame;

  @NonNull
  public final FrameLayout headerFrame;

  @NonNull
  public final FrameLayout footerFrame;

  @NonNull
  public final RoundedImageView avatarImage;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final RoundedImageView bannerImage;

  @NonNull
  public final ImageView iconOne;

  @NonNull
  public final ImageView iconTwo;

  @NonNull
  public final LinearLayout sectionOne;

  @NonNull
  public final LinearLayout sectionTwo;

  @NonNull
  public final LinearLayout sectionThree;

  @NonNull
  public final LinearLayout sectionFour;

  @NonNull
  public final LinearLayout sectionFive;

  @NonNull
  public final LinearLayout sectionSix;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final AppCompatTextView labelOne;

  @NonNull
  public final AppCompatTextView labelTwo;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final AppCompatTextView labelThree;

  @NonNull
  public final TextView footnoteOne;

  @NonNull
  public final TextView footnoteTwo;

  /**
   * Does no checks of its own; bind() passes only views it has already found, so when bind() is
   * the caller all twenty-two arguments are non-null.
   */
  public ScrollContentBinding(@NonNull NestedScrollView rootView, @NonNull FrameLayout imageFrame,
      @NonNull FrameLayout headerFrame, @NonNull FrameLayout footerFrame,
      @NonNull RoundedImageView avatarImage, @NonNull ImageView logoImage,
      @NonNull RoundedImageView bannerImage, @NonNull ImageView iconOne,
      @NonNull ImageView iconTwo, @NonNull LinearLayout sectionOne, @NonNull LinearLayout sectionTwo,
      @NonNull LinearLayout sectionThree, @NonNull LinearLayout sectionFour, @NonNull LinearLayout sectionFive,
      @NonNull LinearLayout sectionSix, @NonNull RecyclerView listView, @NonNull TextView titleView,
      @NonNull AppCompatTextView labelOne, @NonNull AppCompatTextView labelTwo, @NonNull TextView subtitleView,
      @NonNull AppCompatTextView labelThree, @NonNull TextView footnoteOne, @NonNull TextView footnoteTwo) {
    // Must be assigned before the row lookups below, because getRoot() returns this field and
    // would still be null otherwise, making findViewById throw NullPointerException.
    this.rootView = rootView;
    this.imageFrame = imageFrame;
    this.headerFrame = headerFrame;
    this.footerFrame = footerFrame;
    this.avatarImage = avatarImage;
    this.logoImage = logoImage;
    this.bannerImage = bannerImage;
    this.iconOne = iconOne;
    this.iconTwo = iconTwo;
    this.sectionOne = sectionOne;
    this.sectionTwo = sectionTwo;
    this.sectionThree = sectionThree;
    this.sectionFour = sectionFour;
    this.sectionFive = sectionFive;
    this.sectionSix = sectionSix;
    this.listView = listView;
    this.titleView = titleView;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.subtitleView = subtitleView;
    this.labelThree = labelThree;
    this.footnoteOne = footnoteOne;
    this.footnoteTwo = footnoteTwo;
    // An id used more than once under the root yields whichever match the search reaches first.
    this.firstRow = getRoot().findViewById(R.id.firstRow);
    this.secondRow = getRoot().findViewById(R.id.secondRow);
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the inflater applies no layout parameters from a parent to the
   * root and attaches nothing.
   */
  @NonNull
  public static ScrollContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachment off and adds the root itself only when attachToParent is true;
   * if that is true and parent is null, addView throws NullPointerException.
   */
  @NonNull
  public static ScrollContentBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_attorney, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // A missing required view surfaces from bind() as a NullPointerException naming its id.
    return bind(root);
  }

  /**
   * Looks up each required child in a fixed order. Before each lookup, id is set to that view's
   * resource id, so a break out of the labelled block leaves id holding the first missing one. For
   * example, if imageFrame is found but headerFrame is not, the message names headerFrame's
   * resource.
   */
  @NonNull
  public static ScrollContentBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this block by break means a view was missing; only a full pass reaches the return
    // inside it.
    missingId: {
      id = R.id.imageFrame;
      FrameLayout imageFrame = ViewBindings.findChildViewById(rootView, id);
      if (imageFrame == null) break missingId;
      id = R.id.headerFrame;
      FrameLayout headerFrame = ViewBindings.findChildViewById(rootView, id);
      if (headerFrame == null) break missingId;
      id = R.id.footerFrame;
      FrameLayout footerFrame = ViewBindings.findChildViewById(rootView, id);
      if (footerFrame == null) break missingId;
      id = R.id.avatarImage;
      RoundedImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) break missingId;
      id = R.id.logoImage;
      ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) break missingId;
      id = R.id.bannerImage;
      RoundedImageView bannerImage = ViewBindings.findChildViewById(rootView, id);
      if (bannerImage == null) break missingId;
      id = R.id.iconOne;
      ImageView iconOne = ViewBindings.findChildViewById(rootView, id);
      if (iconOne == null) break missingId;
      id = R.id.iconTwo;
      ImageView iconTwo = ViewBindings.findChildViewById(rootView, id);
      if (iconTwo == null) break missingId;
      id = R.id.sectionOne;
      LinearLayout sectionOne = ViewBindings.findChildViewById(rootView, id);
      if (sectionOne == null) break missingId;
      id = R.id.sectionTwo;
      LinearLayout sectionTwo = ViewBindings.findChildViewById(rootView, id);
      if (sectionTwo == null) break missingId;
      id = R.id.sectionThree;
      LinearLayout sectionThree = ViewBindings.findChildViewById(rootView, id);
      if (sectionThree == null) break missingId;
      id = R.id.sectionFour;
      LinearLayout sectionFour = ViewBindings.findChildViewById(rootView, id);
      if (sectionFour == null) break missingId;
      id = R.id.sectionFive;
      LinearLayout sectionFive = ViewBindings.findChildViewById(rootView, id);
      if (sectionFive == null) break missingId;
      id = R.id.sectionSix;
      LinearLayout sectionSix = ViewBindings.findChildViewById(rootView, id);
      if (sectionSix == null) break missingId;
      id = R.id.listView;
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) break missingId;
      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) break missingId;
      id = R.id.labelOne;
      AppCompatTextView labelOne = ViewBindings.findChildViewById(rootView, id);
      if (labelOne == null) break missingId;
      id = R.id.labelTwo;
      AppCompatTextView labelTwo = ViewBindings.findChildViewById(rootView, id);
      if (labelTwo == null) break missingId;
      id = R.id.subtitleView;
      TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) break missingId;
      id = R.id.labelThree;
      AppCompatTextView labelThree = ViewBindings.findChildViewById(rootView, id);
      if (labelThree == null) break missingId;
      id = R.id.footnoteOne;
      TextView footnoteOne = ViewBindings.findChildViewById(rootView, id);
      if (footnoteOne == null) break missingId;
      id = R.id.footnoteTwo;
      TextView footnoteTwo = ViewBindings.findChildViewById(rootView, id);
      if (footnoteTwo == null) break missingId;
      // Every lookup succeeded; the root is cast to NestedScrollView here, so a root of any other
      // class throws ClassCastException.
      return new ScrollContentBinding((NestedScrollView) rootView, imageFrame, headerFrame, footerFrame, avatarImage, logoImage, bannerImage, iconOne, iconTwo, sectionOne, sectionTwo, sectionThree, sectionFour, sectionFive, sectionSix, listView, titleView, labelOne, labelTwo, subtitleView, labelThree, footnoteOne, footnoteTwo);
    }
    // getResourceName turns the numeric id into its package:type/entry form; an id with no
    // resource name makes it throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

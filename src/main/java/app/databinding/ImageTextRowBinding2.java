/*
 * Binds a row with an icon, a title and a subtitle to three variables: title text, subtitle text
 * and an icon resource. Each setter stores its value in the base class, sets one dirty bit,
 * notifies observers and requests a rebind. executeBindings then takes and clears the flags under
 * the lock. It writes only the views whose own bit, or the everything bit, is set.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class ImageTextRowBinding2 extends DetailBaseBinding {

  // dirty flags: 0x1 titleText, 0x2 subtitleText, 0x4 iconRes, 0x8 everything
  public long mDirtyFlags = -1L;

  public ImageTextRowBinding2(@NonNull View root,
      DataBindingComponent bindingComponent) {
    // No include list or id map is passed, so all four slots come from views carrying binding
    // tags.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
  }

  private ImageTextRowBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (ImageView) bindings[1], (LinearLayout) bindings[0],
        (TextView) bindings[2], (TextView) bindings[3]);
    this.icon.setTag(null);
    this.container.setTag(null);
    this.titleView.setTag(null);
    this.subtitleView.setTag(null);
    // marks the root view as owned by this binding
    root.setTag(2131362219, this);
    invalidateAll();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
      return false;
    }
  }

  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // An unknown id returns false, so the caller can tell the variable does not belong to this
    // layout. A value of the wrong type fails its cast.
    if (14 == variableId) {
      setTitleText((String) variable);
    }
    else if (37 == variableId) {
      setSubtitleText((String) variable);
    }
    else if (6 == variableId) {
      setIconRes((Integer) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    // Flags are copied and reset inside the lock. A setter that runs during the pass then marks a
    // fresh bit for the next pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String titleText = this.title;
    String subtitleText = this.subtitle;
    java.lang.Integer iconRes = this.iconRes;
    int iconResValue = 0;

    // 0xc is the icon bit plus the everything bit. For example, after setTitleText alone the flags
    // are 0x1. That misses this mask and 0xa but hits 0x9, so only the title is written.
    if ((dirtyFlags & 0xcL) != 0) {
      // safeUnbox turns a null icon resource into 0.
      iconResValue = ViewDataBinding.safeUnbox(iconRes);
    }
    if ((dirtyFlags & 0xcL) != 0) {
      this.icon.setImageResource(iconResValue);
    }
    if ((dirtyFlags & 0x9L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, titleText);
    }
    if ((dirtyFlags & 0xaL) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, subtitleText);
    }
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Only 0x8 is needed because it lies in every mask that executeBindings tests, so one pass
        // rewrites all three views.
        mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public final void setTitleText(@Nullable java.lang.String TitleText) {
    this.title = TitleText;
    synchronized(this) {
      // The bit is set before requestRebind so the scheduled pass sees it.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(14);
    super.requestRebind();
  }

  @Override
  public final void setSubtitleText(@Nullable java.lang.String SubtitleText) {
    this.subtitle = SubtitleText;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(37);
    super.requestRebind();
  }

  @Override
  public final void setIconRes(@Nullable java.lang.Integer IconRes) {
    this.iconRes = IconRes;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(6);
    super.requestRebind();
  }
}

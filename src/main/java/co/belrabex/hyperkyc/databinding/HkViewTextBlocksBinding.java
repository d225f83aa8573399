/*
 * Binds the hk_view_text_blocks layout, whose root is a BlocksView. The binding exposes that root
 * only through getRoot and has no child fields. Both inflate overloads end in bind, which casts
 * the view it is given.
 */
package co.belrabex.hyperkyc.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import co.belrabex.hyperkyc.R;
import co.belrabex.hyperkyc.ui.custom.blocks.BlocksView;

public final class HkViewTextBlocksBinding implements ViewBinding {
  @NonNull
  private final BlocksView rootView;

  private HkViewTextBlocksBinding(@NonNull BlocksView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public BlocksView getRoot() {
    return rootView;
  }

  @NonNull
  public static HkViewTextBlocksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HkViewTextBlocksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation returns the BlocksView root rather than parent. If attachToParent is
    // true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.hk_view_text_blocks, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HkViewTextBlocksBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view is not a BlocksView.
    return new HkViewTextBlocksBinding((BlocksView) rootView);
  }
}

/*
 * Holds a FrameLayout and a TextView as final fields, plus a mutable SendAddressFragment reference
 * named viewModel that starts null. Subclasses must implement setViewModel, and the constructor
 * passes 0 to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.sendaddress.SendAddressFragment;

public abstract class TitleFrameBindingBase extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TextView titleText;

  public SendAddressFragment viewModel;

  public TitleFrameBindingBase(Object _bindingComponent, View _root, FrameLayout container,
      TextView titleText) {
    super(0, _root, _bindingComponent);
    this.container = container;
    this.titleText = titleText;
  }

  public abstract void setViewModel(SendAddressFragment viewModel);
}

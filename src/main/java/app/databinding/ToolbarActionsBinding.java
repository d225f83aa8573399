/*
 * Declares an abstract toolbar binding with three ToolbarAction views and a title TextView passed
 * in, plus refresh and notification buttons looked up by id. The constructor reports no observable
 * local fields and fills the two button fields after super() has stored the root.
 */
package app.databinding;

import app.R;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import ralrevik.application.views.ToolbarAction;

public abstract class ToolbarActionsBinding extends ViewDataBinding {
  @NonNull
  public final View btnRefresh;

  @NonNull
  public final View btnNotification;

  public ToolbarActionsBinding(final Object _bindingComponent, final View _root,
      final ToolbarAction actionFirst,
      final ToolbarAction actionSecond, final ToolbarAction actionThird,
      final TextView titleText) {
    // A count of 0 means there are no local fields to observe.
    super(0, _root, _bindingComponent);
    this.actionFirst = actionFirst;
    this.actionSecond = actionSecond;
    this.actionThird = actionThird;
    this.titleText = titleText;
    // These lookups need the root already set by super(); they search the root and all its
    // descendants.
    this.btnRefresh = getRoot().findViewById(R.id.btnRefresh);
    this.btnNotification = getRoot().findViewById(R.id.btnNotification);
  }

  @NonNull
  public final ToolbarAction actionFirst;

  @NonNull
  public final ToolbarAction actionSecond;

  @NonNull
  public final ToolbarAction actionThird;

  @NonNull
  public final TextView titleText;
}

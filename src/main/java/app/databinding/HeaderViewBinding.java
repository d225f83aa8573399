/*
 * Binds a header layout through view binding rather than data binding. bind looks up each required
 * child by id and throws a NullPointerException that names the first one missing; when all are
 * found it passes them to the constructor. The constructor stores the views it is given and then
 * looks up five further views by id under the root.
 */
package app.databinding;

import android.widget.LinearLayout;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HeaderViewBinding implements ViewBinding {
  @NonNull
  public final View container;

  @NonNull
  public final TextView txtActionSignup;

  @NonNull
  public final TextView txtActionLogin;

  @NonNull
  public final TextView txtMessage;

  @NonNull
  public final TextView txtSeparator;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvAmountAvailable;

  @NonNull
  public final View viewDivider;

  public HeaderViewBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull TextView titleView, @NonNull TextView subtitleView,
      @NonNull TextView tvAmount, @NonNull TextView tvAmountAvailable,
      @NonNull View viewDivider) {
    // rootView must be assigned first, because the lookups below reach it through getRoot.
    this.rootView = rootView;
    this.divider = divider;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.tvAmount = tvAmount;
    this.tvAmountAvailable = tvAmountAvailable;
    this.viewDivider = viewDivider;
    // findViewById searches the root and all its descendants and returns null for an id that is
    // not present, so these five fields can hold null.
    this.container = getRoot().findViewById(R.id.container);
    this.txtActionSignup = getRoot().findViewById(R.id.txtActionSignup);
    this.txtActionLogin = getRoot().findViewById(R.id.txtActionLogin);
    this.txtMessage = getRoot().findViewById(R.id.txtMessage);
    this.txtSeparator = getRoot().findViewById(R.id.txtSeparator);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderViewBinding bind(@NonNull View rootView) {
    // Some views are only required to be present and are not kept in the binding.
    int id;
    // In this labelled block, each failed lookup breaks out with id still holding the id that
    // failed. That skips the return and reaches the throw below.
    missingId: {
      id = 2131362660;
      ImageView headerIcon = ViewBindings.findChildViewById(rootView, id);
      if (headerIcon == null) {
        break missingId;
      }

      id = 2131363698;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = 2131364186;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = 2131364188;
      TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = 2131364189;
      TextView tvAmountAvailableValue = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountAvailableValue == null) {
        break missingId;
      }

      id = 2131364190;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = 2131364295;
      TextView tvAmountAvailable = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountAvailable == null) {
        break missingId;
      }

      id = 2131364407;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout, or a ClassCastException is thrown.
      // The arguments follow the constructor's order, so tvAmount comes before tvAmountAvailable.
      return new HeaderViewBinding((ConstraintLayout) rootView, divider, titleView,
          subtitleView, tvAmount, tvAmountAvailable, viewDivider);
    }
    // For example, if the title lookup fails, id holds the third id checked, and the message is
    // the fixed prefix followed by that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

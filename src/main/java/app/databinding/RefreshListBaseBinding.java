/*
 * Abstract base for a refreshable list screen: nine views come from the subclass constructor, and
 * three more, the empty footer and the address and tag input fields, are looked up by id under the
 * root once the rest are stored. Subclasses see all twelve as public final fields.
 */
package app.databinding;

import android.widget.EditText;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class RefreshListBaseBinding extends ViewDataBinding {
  @NonNull
  public final EditText etAddress;

  @NonNull
  public final EditText etTag;

  @NonNull
  public final View emptyFooter;


    @NonNull
    public final ImageView iconView;
    @NonNull
    public final FrameLayout emptyContainer;
    @NonNull
    public final SwipeRefreshLayout refreshLayout;
    @NonNull
    public final RecyclerView listView;
    @NonNull
    public final TextView footerText;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final AppCompatTextView actionText;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;

    public RefreshListBaseBinding(Object any, View rootView, ImageView iconView, TextView titleText, FrameLayout emptyContainer, SwipeRefreshLayout refreshLayout, ConstraintLayout contentLayout, RecyclerView listView, AppCompatTextView actionText, TextView footerText, TextView subtitleText) {
        super(0, rootView, any);
        this.iconView = iconView;
        this.titleText = titleText;
        this.emptyContainer = emptyContainer;
        this.refreshLayout = refreshLayout;
        this.contentLayout = contentLayout;
        this.listView = listView;
        this.actionText = actionText;
        this.footerText = footerText;
        this.subtitleText = subtitleText;
    // These three lookups run inside the constructor, after the super call, so getRoot() has
    // already been given rootView; findViewById returns null for any id absent from that
    // hierarchy.
    this.emptyFooter = getRoot().findViewById(R.id.emptyFooter);
    this.etAddress = getRoot().findViewById(R.id.etAddress);
    this.etTag = getRoot().findViewById(R.id.etTag);
    }
}

/*
 * Holds the views of a layout with two shimmer placeholders, two dividers, a content frame, three
 * labels and a nested toolbar binding, all passed in by a subclass. Two mutable fields, presenter
 * and listener, are left unset here. setListener is abstract, so how the listener is stored
 * depends on the subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

import app.valteria.ValteRiaView;
import app.valteria.ValteRiaViewModel;

public abstract class ShimmerListBaseBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final ShimmerFrameLayout secondShimmer;
    @NonNull
    public final AppCompatTextView secondaryLabel;
    @NonNull
    public final AppCompatTextView actionLabel;
    @NonNull
    public final View footerDivider;
    @NonNull
    public final ToolbarBaseBinding toolbarBinding;
    @NonNull
    public final View divider;
    @NonNull
    public final ShimmerFrameLayout loadingShimmer;
    /**
     * Public and not final; nothing in this class writes it, so it is null until other code
     * assigns it.
     */
    public ValteRiaViewModel presenter;
    @NonNull
    public final AppCompatTextView titleLabel;
    public ValteRiaView listener;

    public ShimmerListBaseBinding(Object _bindingComponent, View _root, LinearLayout rootContainer, ToolbarBaseBinding toolbarBinding, ShimmerFrameLayout shimmerLoading, View topDivider, View bottomDivider, FrameLayout contentContainer, AppCompatTextView textTitle, ShimmerFrameLayout shimmerSecondary, AppCompatTextView textSubtitle, AppCompatTextView textAction) {
        // Passes 5 to ViewDataBinding, unlike the 0 or 1 that the other base bindings here pass.
        super(5, _root, _bindingComponent);
        this.rootLayout = rootContainer;
        this.toolbarBinding = toolbarBinding;
        this.loadingShimmer = shimmerLoading;
        this.divider = topDivider;
        // topDivider fills divider and bottomDivider fills footerDivider; textSubtitle fills
        // secondaryLabel and textAction fills actionLabel.
        this.footerDivider = bottomDivider;
        this.container = contentContainer;
        this.titleLabel = textTitle;
        this.secondShimmer = shimmerSecondary;
        this.secondaryLabel = textSubtitle;
        this.actionLabel = textAction;
    }

    public abstract void setListener(ValteRiaView view);
}

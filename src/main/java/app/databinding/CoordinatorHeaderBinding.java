/*
 * Abstract binding for a CoordinatorLayout screen. It holds back and close image views, title and
 * subtitle text views, and three included layout bindings as final fields set by the constructor.
 * It also has three mutable variable fields: a title string and two Boolean flags.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

public abstract class CoordinatorHeaderBinding extends ViewDataBinding {
    @NonNull
    public final CoordinatorLayout root;

    @NonNull
    public final AppCompatImageView backButton;

    @NonNull
    public final AppCompatImageView closeButton;

    @NonNull
    public final ConstraintRootBinding3 headerBinding;

    @NonNull
    public final ConstraintRootBinding contentBinding;

    @NonNull
    public final LayoutBaseBinding footerBinding;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView subtitleView;

    /**
     * Null until assigned; this class never sets it.
     */
    public String title;

    /**
     * Boxed, so it can be null as well as true or false; this class never sets it.
     */
    public Boolean showBackButton;

    public Boolean showCloseButton;

    /**
     * The three included bindings are stored as header, content and footer in parameter order.
     * Swapping arguments of the same type would compile but bind the wrong views.
     */
    public CoordinatorHeaderBinding(Object obj, View view, CoordinatorLayout coordinatorLayout, AppCompatImageView backButton, AppCompatImageView closeButton, ConstraintRootBinding3 constraintRootBinding3, ConstraintRootBinding constraintRootBinding, LayoutBaseBinding layoutBaseBinding, TextView titleView, TextView subtitleView) {
        super(3, view, obj);
        this.root = coordinatorLayout;
        this.backButton = backButton;
        this.closeButton = closeButton;
        this.headerBinding = constraintRootBinding3;
        this.contentBinding = constraintRootBinding;
        this.footerBinding = layoutBaseBinding;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

}

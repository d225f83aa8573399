/*
 * Holds the views of a detail screen as public final fields, so callers and subclasses reach them
 * without lookups. A subclass must supply the concrete constructor call and implement setLoading.
 * The constructor copies each argument into the field of the same name, in parameter order, so the
 * parameter list and the field list must stay in step. emptyStateView is a LinearBaseBinding
 * rather than a view. loading is the only non-final state.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class DetailScreenBinding2 extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final View overlayView;

    @NonNull
    public final ConstraintLayout headerLayout;

    @NonNull
    public final View dividerView;

    @NonNull
    public final ConstraintLayout footerLayout;

    @NonNull
    public final ConstraintLayout bannerLayout;

    /**
     * The four ImageView fields, like the ConstraintLayout and AppCompatTextView groups, share one
     * type each. A swapped pair of arguments in a subclass's super call therefore still compiles
     * and silently binds the wrong view.
     */
    @NonNull
    public final ImageView leftIcon;

    @NonNull
    public final ImageView rightIcon;

    @NonNull
    public final ImageView centerIcon;

    @NonNull
    public final ImageView menuIcon;

    /**
     * Typed as LinearBaseBinding, not as a view, so code that needs the underlying views has to go
     * through that object's own members.
     */
    @NonNull
    public final LinearBaseBinding emptyStateView;

    @NonNull
    public final FrameLayout containerFrame;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final ConstraintLayout summaryLayout;

    @NonNull
    public final View spacerView;

    @NonNull
    public final ConstraintLayout actionLayout;

    @NonNull
    public final ConstraintLayout actionPanel;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView subtitleText;

    @NonNull
    public final AppCompatTextView amountText;

    @NonNull
    public final AppCompatTextView feeText;

    /**
     * A plain TextView, unlike the AppCompatTextView fields around it, so only TextView methods
     * can be called on it without a cast.
     */
    @NonNull
    public final TextView noteText;

    @NonNull
    public final AppCompatTextView dateText;

    @NonNull
    public final AppCompatTextView statusText;

    @NonNull
    public final AppCompatTextView referenceText;

    @NonNull
    public final AppCompatTextView balanceText;

    @NonNull
    public final AppCompatTextView priceText;

    @NonNull
    public final AppCompatTextView rateText;

    @NonNull
    public final AppCompatTextView totalText;

    @NonNull
    public final AppCompatTextView labelOne;

    @NonNull
    public final AppCompatTextView labelTwo;

    @NonNull
    public final AppCompatTextView labelThree;

    @NonNull
    public final AppCompatTextView valueOne;

    @NonNull
    public final AppCompatTextView valueTwo;

    @NonNull
    public final AppCompatTextView valueThree;

    @NonNull
    public final AppCompatTextView hintText;

    @NonNull
    public final AppCompatTextView errorText;

    @NonNull
    public final AppCompatTextView buttonText;

    @NonNull
    public final AppCompatTextView urlText;

    @NonNull
    public final AppCompatTextView codeText;

    @NonNull
    public final AppCompatTextView timeText;

    @NonNull
    public final AppCompatTextView countText;

    @NonNull
    public final AppCompatTextView detailOne;

    @NonNull
    public final AppCompatTextView detailTwo;

    @NonNull
    public final AppCompatTextView detailThree;

    @NonNull
    public final AppCompatTextView detailFour;

    @NonNull
    public final AppCompatTextView detailFive;

    @NonNull
    public final AppCompatTextView detailSix;

    @NonNull
    public final AppCompatTextView detailSeven;

    @NonNull
    public final AppCompatTextView detailEight;

    @NonNull
    public final AppCompatTextView detailNine;

    @NonNull
    public final AppCompatTextView detailTen;

    /**
     * A boxed flag with no default: it is null until something assigns it, so readers must handle
     * null as well as true and false.
     */
    public Boolean loading;

    public DetailScreenBinding2(Object component, View root, ConstraintLayout contentLayout, View overlayView, ConstraintLayout headerLayout, View dividerView, ConstraintLayout footerLayout, ConstraintLayout bannerLayout, ImageView leftIcon, ImageView rightIcon, ImageView centerIcon, ImageView menuIcon, LinearBaseBinding emptyStateView, FrameLayout containerFrame, ProgressBar progressBar, ScrollView scrollView, ConstraintLayout summaryLayout, View spacerView, ConstraintLayout actionLayout, ConstraintLayout actionPanel, AppCompatTextView titleText, AppCompatTextView subtitleText, AppCompatTextView amountText, AppCompatTextView feeText, TextView noteText, AppCompatTextView dateText, AppCompatTextView statusText, AppCompatTextView referenceText, AppCompatTextView balanceText, AppCompatTextView priceText, AppCompatTextView rateText, AppCompatTextView totalText, AppCompatTextView labelOne, AppCompatTextView labelTwo, AppCompatTextView labelThree, AppCompatTextView valueOne, AppCompatTextView valueTwo, AppCompatTextView valueThree, AppCompatTextView hintText, AppCompatTextView errorText, AppCompatTextView buttonText, AppCompatTextView urlText, AppCompatTextView codeText, AppCompatTextView timeText, AppCompatTextView countText, AppCompatTextView detailOne, AppCompatTextView detailTwo, AppCompatTextView detailThree, AppCompatTextView detailFour, AppCompatTextView detailFive, AppCompatTextView detailSix, AppCompatTextView detailSeven, AppCompatTextView detailEight, AppCompatTextView detailNine, AppCompatTextView detailTen) {

        // Passes 1 as the first argument. Among the bases shown, only this class and
        // RecyclerListBinding3, the two that hold a nested binding, pass 1 rather than 0.
        super(1, root, component);

        this.contentLayout = contentLayout;
        this.overlayView = overlayView;
        this.headerLayout = headerLayout;
        this.dividerView = dividerView;
        this.footerLayout = footerLayout;
        this.bannerLayout = bannerLayout;

        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.centerIcon = centerIcon;
        this.menuIcon = menuIcon;

        this.emptyStateView = emptyStateView;
        this.containerFrame = containerFrame;
        this.progressBar = progressBar;
        this.scrollView = scrollView;
        this.summaryLayout = summaryLayout;
        this.spacerView = spacerView;
        this.actionLayout = actionLayout;
        this.actionPanel = actionPanel;

        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.amountText = amountText;
        this.feeText = feeText;
        this.noteText = noteText;
        this.dateText = dateText;
        this.statusText = statusText;
        this.referenceText = referenceText;
        this.balanceText = balanceText;
        this.priceText = priceText;
        this.rateText = rateText;
        this.totalText = totalText;

        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.valueOne = valueOne;
        this.valueTwo = valueTwo;
        this.valueThree = valueThree;

        this.hintText = hintText;
        this.errorText = errorText;
        this.buttonText = buttonText;
        this.urlText = urlText;
        this.codeText = codeText;
        this.timeText = timeText;
        this.countText = countText;

        this.detailOne = detailOne;
        this.detailTwo = detailTwo;
        this.detailThree = detailThree;
        this.detailFour = detailFour;
        this.detailFive = detailFive;
        this.detailSix = detailSix;
        this.detailSeven = detailSeven;
        this.detailEight = detailEight;
        this.detailNine = detailNine;
        this.detailTen = detailTen;
    }

    /**
     * Abstract, so each subclass decides how a new value reaches the views. Writing the public
     * loading field directly bypasses whatever the subclass does here.
     */
    public abstract void setLoading(@Nullable final Boolean loading);

}

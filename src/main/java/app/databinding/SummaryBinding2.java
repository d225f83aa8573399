/*
 * Abstract binding for a referral usage summary layout. It holds a close icon, a toolbar, four
 * cards, a guideline, an included IncludeRowBinding, nine text views and two dividers, plus a
 * ReferralUsagePresenter for subclasses. The constructor only copies each argument into its field.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import referral.ReferralUsagePresenter;

public abstract class SummaryBinding2 extends ViewDataBinding {

    @NonNull
    public final ImageView closeIcon;

    @NonNull
    public final CardView cardContainer;

    @NonNull
    public final Guideline guideline;

    /**
     * An included layout, held as a binding rather than a view, so its own views are reached
     * through it.
     */
    @NonNull
    public final IncludeRowBinding summaryInclude;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView valueText;

    @NonNull
    public final CardView leftCard;

    @NonNull
    public final CardView rightCard;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView labelText;

    @NonNull
    public final TextView secondaryText;

    @NonNull
    public final TextView detailText;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final TextView feeText;

    @NonNull
    public final TextView totalText;

    @NonNull
    public final View divider;

    @NonNull
    public final View footerDivider;

    @NonNull
    public final CardView footerCard;

    /**
     * Presenter for subclasses to read when binding; this class never reads it.
     */
    public ReferralUsagePresenter viewModel;

    /**
     * Twenty views or bindings follow obj and view in a fixed order, and each one is stored in the
     * field of the same name.
     */
    public SummaryBinding2(Object obj,
                          View view,
                          ImageView closeIcon,
                          CardView cardContainer,
                          Guideline guideline,
                          IncludeRowBinding summaryInclude,
                          TextView titleText,
                          TextView subtitleText,
                          TextView valueText,
                          CardView leftCard,
                          CardView rightCard,
                          Toolbar toolbar,
                          TextView labelText,
                          TextView secondaryText,
                          TextView detailText,
                          TextView statusText,
                          TextView feeText,
                          TextView totalText,
                          View divider,
                          View footerDivider,
                          CardView footerCard

    ) {
        super(1, view, obj);

        this.closeIcon = closeIcon;
        this.cardContainer = cardContainer;
        this.guideline = guideline;
        this.summaryInclude = summaryInclude;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
        this.leftCard = leftCard;
        this.rightCard = rightCard;
        this.toolbar = toolbar;
        this.labelText = labelText;
        this.secondaryText = secondaryText;
        this.detailText = detailText;
        this.statusText = statusText;
        this.feeText = feeText;
        this.totalText = totalText;
        this.divider = divider;
        this.footerDivider = footerDivider;
        this.footerCard = footerCard;
    }

}

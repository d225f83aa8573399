/*
 * Abstract holder for a tax detail screen. It keeps an included toolbar binding, an included
 * loading binding, two LinearLayouts, a FrameLayout and thirteen text views, all passed in, plus
 * tvConnect and tvExplore found by id under the root. It also holds the mutable taxEnabled value
 * and declares setTaxEnabled for a subclass, and BeldeNorBinding reads that value in f() to switch
 * visibility.
 */
package app.databinding;

import app.R;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class TaxDetailBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvConnect;

  @NonNull
  public final TextView tvExplore;


    @NonNull
    public final LinearLayout contentLayout;
    /**
     * An included binding. BeldeNorBinding sets the visibility of its view e and forwards its own
     * l(), j() and g() calls to it.
     */
    @NonNull
    public final EmptyBindingBase loadingState;
    @NonNull
    public final FrameLayout detailsContainer;

    /**
     * Nullable and mutable. It is set only through setTaxEnabled, which in BeldeNorBinding also
     * marks the binding dirty.
     */
    @Nullable
    public Boolean taxEnabled;
    /**
     * An included binding to which BeldeNorBinding forwards the same calls as to loadingState.
     */
    @NonNull
    public final ToolbarBaseBinding toolbar;
    @NonNull
    public final LinearLayout summaryLayout;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView subtitle;
    @NonNull
    public final TextView amountLabel;
    @NonNull
    public final TextView feeLabel;
    @NonNull
    public final TextView totalLabel;
    @NonNull
    public final TextView dateLabel;
    @NonNull
    public final TextView statusLabel;
    @NonNull
    public final TextView noteLabel;
    @NonNull
    public final TextView valueLabel;
    @NonNull
    public final TextView rateLabel;
    @NonNull
    public final TextView balanceLabel;
    @NonNull
    public final TextView footerLabel;
    @NonNull
    public final TextView extraLabel;

    public TaxDetailBinding(Object bindingComponent, View root, ToolbarBaseBinding toolbar,
                            LinearLayout contentLayout, LinearLayout summaryLayout, EmptyBindingBase loadingState, FrameLayout detailsContainer,
                            TextView title, TextView subtitle,
                            TextView amountLabel, TextView feeLabel, TextView totalLabel, TextView dateLabel, TextView statusLabel,
                            TextView noteLabel, TextView valueLabel, TextView rateLabel,
                            TextView balanceLabel,
                            TextView footerLabel, TextView extraLabel) {
        // 2 matches the two local field ids, 0 and 1, that BeldeNorBinding.o() handles.
        super(2, root, bindingComponent);
        this.toolbar = toolbar;
        this.contentLayout = contentLayout;
        this.summaryLayout = summaryLayout;

        this.loadingState = loadingState;
        this.detailsContainer = detailsContainer;

        this.title = title;
        this.subtitle = subtitle;
        this.amountLabel = amountLabel;
        this.feeLabel = feeLabel;
        this.totalLabel = totalLabel;
        this.dateLabel = dateLabel;
        this.statusLabel = statusLabel;
        this.noteLabel = noteLabel;
        this.valueLabel = valueLabel;
        this.rateLabel = rateLabel;
        this.balanceLabel = balanceLabel;
        this.footerLabel = footerLabel;
        this.extraLabel = extraLabel;
    // Both are found after every passed-in field is stored, and both depend on views with these
    // ids existing under the root.
    this.tvConnect = getRoot().findViewById(R.id.tvConnect);
    this.tvExplore = getRoot().findViewById(R.id.tvExplore);
    }

    /**
     * Null is accepted. In BeldeNorBinding the value is read at the next f() and decides which of
     * two views is visible.
     */
    public abstract void setTaxEnabled(@Nullable Boolean taxEnabled);
}

package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

/**
 * Base that holds seventeen views of a detail layout. Subclasses pass them in from their mapped
 * bindings.
 */
public abstract class DetailScreenBinding extends ViewDataBinding {
    @NonNull
    public final ScrollView parentLayout;
    @NonNull
    public final LinearLayout footerContainer;
    @NonNull
    public final LinearLayout qrLayout;
    @NonNull
    public final LinearLayout quoteLayout;
    @NonNull
    public final LinearLayout slippageLayout;
    @NonNull
    public final TextView qrDescriptionTextView;
    @NonNull
    public final TextView qrTimerTextView;
    @NonNull
    public final AppCompatTextView quAmountTextView;
    @NonNull
    public final AppCompatTextView quoteTypeTextView;
    @NonNull
    public final AppCompatTextView qrLoader;
    @NonNull
    public final TextView slippgeTextView;
    @NonNull
    public final AppCompatTextView slippgeAmountTextView;
    @NonNull
    public final AppCompatTextView quoteValueTextView;
    @NonNull
    public final AppCompatTextView slippageValueTextView;
    @NonNull
    public final AppCompatTextView qrValueTextView;
    @NonNull
    public final TextView slipgetTypeTextView;
    /**
     * Field names such as slippgeTextView and slipgetTypeTextView are public. Renaming one breaks
     * every class that reads it.
     */
    @NonNull
    public final TextView tw;

    /**
     * Many parameters share a type, so arguments passed in the wrong order still compile and
     * silently swap views. Order must match the field list.
     */
    public DetailScreenBinding(Object bindingComponent, View root, ScrollView parentLayout, LinearLayout footerContainer,
            LinearLayout qrLayout, LinearLayout quoteLayout, LinearLayout slippageLayout, TextView qrDescriptionTextView,
            TextView qrTimerTextView, AppCompatTextView quAmountTextView, AppCompatTextView quoteTypeTextView,
            AppCompatTextView qrLoader, TextView slippgeTextView, AppCompatTextView slippgeAmountTextView,
            AppCompatTextView quoteValueTextView, AppCompatTextView slippageValueTextView,
            AppCompatTextView qrValueTextView, TextView slipgetTypeTextView, TextView tw) {
        // Passes 0 as the first argument. Bases that hold included bindings pass a nonzero value.
        super(0, root, bindingComponent);
        this.parentLayout = parentLayout;
        this.footerContainer = footerContainer;
        this.qrLayout = qrLayout;
        this.quoteLayout = quoteLayout;
        this.slippageLayout = slippageLayout;
        this.qrDescriptionTextView = qrDescriptionTextView;
        this.qrTimerTextView = qrTimerTextView;
        this.quAmountTextView = quAmountTextView;
        this.quoteTypeTextView = quoteTypeTextView;
        this.qrLoader = qrLoader;
        this.slippgeTextView = slippgeTextView;
        this.slippgeAmountTextView = slippgeAmountTextView;
        this.quoteValueTextView = quoteValueTextView;
        this.slippageValueTextView = slippageValueTextView;
        this.qrValueTextView = qrValueTextView;
        this.slipgetTypeTextView = slipgetTypeTextView;
        this.tw = tw;
    }
}

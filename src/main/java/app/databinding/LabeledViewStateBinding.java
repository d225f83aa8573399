package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import kyc.ui.KycListSheet;

/**
 * Labeled view state binding.
 */
public abstract class LabeledViewStateBinding extends ViewDataBinding {

    /**
     * Bound view state.
     */
    public KycListSheet viewState;

    /**
     * First label.
     */
    @NonNull
    public final AppCompatTextView firstLabel;

    /**
     * Second label.
     */
    @NonNull
    public final AppCompatTextView secondLabel;

    /**
     * Third label.
     */
    @NonNull
    public final AppCompatTextView thirdLabel;

    /**
     * Constructor.
     *
     * @param bindingComponent binding component.
     * @param rootView         root view.
     * @param firstLabel       first label.
     * @param secondLabel      second label.
     * @param thirdLabel       third label.
     */
    public LabeledViewStateBinding(Object bindingComponent, View rootView,
                                   @NonNull final AppCompatTextView firstLabel, @NonNull final AppCompatTextView secondLabel,
                                   @NonNull final AppCompatTextView thirdLabel) {
        super(0, rootView, bindingComponent);
        // Only the three labels are fixed here; viewState stays null until something assigns it.
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.thirdLabel = thirdLabel;
    }

    /**
     * Setter for view state.
     *
     * @param viewState view state.
     */
    public abstract void setViewState(@Nullable KycListSheet viewState);
}

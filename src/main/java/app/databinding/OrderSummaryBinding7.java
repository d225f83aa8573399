/*
 * Holds the views of an order summary layout for subclasses. Ten views are passed into the
 * constructor and stored as final fields, and pendingTab is looked up by id from the root
 * afterwards. The class declares no data variables or setters of its own.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class OrderSummaryBinding7 extends ViewDataBinding {
  @NonNull
  public final View pendingTab;

    @NonNull
    public final View bottomDivider;
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView subtitleView;

    @NonNull
    public final AppCompatTextView titleView;

    @NonNull
    public final View topDivider;
    @NonNull
    public final View separatorOne;
    @NonNull
    public final View separatorTwo;
    @NonNull
    public final View separatorThree;
    @NonNull
    public final View separatorFour;
    @NonNull
    public final TextView valueView;

    /**
     * Arguments arrive in a different order from the field declarations, so callers must follow
     * this parameter list; for example, bottomDivider comes before topDivider.
     */
    public OrderSummaryBinding7(Object o, View root, final View bottomDivider, final View topDivider, final ConstraintLayout rootLayout, final AppCompatTextView titleView, TextView subtitleView, TextView valueView,
                                   View separatorOne, View separatorTwo, View separatorThree, View separatorFour) {
        super(0, root, o);

        this.bottomDivider = bottomDivider;
        this.topDivider = topDivider;
        this.rootLayout = rootLayout;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.valueView = valueView;
        this.separatorOne = separatorOne;
        this.separatorTwo = separatorTwo;
        this.separatorThree = separatorThree;
        this.separatorFour = separatorFour;

    // Searches the root's view tree once super has stored the root. If no view carries this id,
    // the field is null.
    this.pendingTab = getRoot().findViewById(R.id.pendingTab);
    }

}

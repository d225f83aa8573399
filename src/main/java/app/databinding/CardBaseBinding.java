/*
 * Base binding that keeps four child views of a layout, one LinearLayout and three TextViews, as
 * final public fields that subclasses set once through the constructor; it adds no binding
 * behavior of its own.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class CardBaseBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final TextView firstLabel;
    @NonNull
    public final TextView secondLabel;
    @NonNull
    public final TextView thirdLabel;

    public CardBaseBinding(View root, LinearLayout container, TextView firstLabel, TextView secondLabel, TextView thirdLabel, Object component) {
        super(0, root, component);

        this.container = container;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.thirdLabel = thirdLabel;
    }
}

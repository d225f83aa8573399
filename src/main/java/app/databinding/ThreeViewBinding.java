/*
 * Abstract base keeping three plain View references as final fields; ScrollBarrierBinding fills
 * them from slots 1, 3 and 2, so secondView and thirdView are not in slot order.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ThreeViewBinding extends ViewDataBinding {

    @NonNull
    public final View firstView;

    @NonNull
    public final View secondView;

    @NonNull
    public final View thirdView;

    public ThreeViewBinding(Object _bindingComponent, View _root, View firstView, View secondView, View thirdView) {
        super(0, _root, _bindingComponent);
        this.firstView = firstView;
        this.secondView = secondView;
        this.thirdView = thirdView;
    }
}

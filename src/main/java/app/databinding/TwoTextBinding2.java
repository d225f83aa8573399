/*
 * Abstract base that holds a title TextView and a subtitle TextView as public final fields. Both
 * have the same type, so a subclass must pass them in the constructor's order, title first.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class TwoTextBinding2 extends ViewDataBinding {

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView subtitleView;

    public TwoTextBinding2(final Object obj, final View root, final TextView titleView, final TextView subtitleView) {
        super(0, root, obj);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }
}

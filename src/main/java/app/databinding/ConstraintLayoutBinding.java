/*
 * Abstract binding base that keeps the layout's ConstraintLayout as a final field and passes the
 * root view and component to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ConstraintLayoutBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout constraintLayout;

    public ConstraintLayoutBinding(Object obj, View view, ConstraintLayout constraintLayout) {
        super(0, view, obj);
        this.constraintLayout = constraintLayout;
    }
}

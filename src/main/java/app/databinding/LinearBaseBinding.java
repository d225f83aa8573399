/*
 * Abstract binding whose only view reference is the root LinearLayoutCompat, set once in the
 * constructor.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

public abstract class LinearBaseBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayoutCompat rootLayout;

    public LinearBaseBinding(Object obj, View view, LinearLayoutCompat linearLayoutCompat) {
        super(0, view, obj);
        this.rootLayout = linearLayoutCompat;
    }
}

/*
 * Base binding that passes only the root and component up to ViewDataBinding; the text view
 * argument is not kept.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class SingleTextBinding extends ViewDataBinding {
    public SingleTextBinding(View root, TextView text1, Object bindingComponent) {
        super(0, root, bindingComponent);
    }
}

/*
 * Abstract base binding that keeps one ToolbarBinding as a final public field set through the
 * constructor, with 1 passed as the superclass's first argument.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ToolbarBaseBinding4 extends ViewDataBinding {


    @NonNull
    public final ToolbarBinding toolbar;

    public ToolbarBaseBinding4(Object component, View root, ToolbarBinding toolbar) {
        super(1, root, component);

        this.toolbar = toolbar;
    }
}

/*
 * Abstract binding base that holds a nested ToolbarBaseBinding, a LinearLayout and a TextView,
 * each assigned once in the constructor and final afterward.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ToolbarListBinding2 extends ViewDataBinding {


    @NonNull
    public final LinearLayout listContainer;
    @NonNull
    public final TextView emptyText;
    @NonNull
    public final ToolbarBaseBinding toolbarBinding;


    public ToolbarListBinding2(Object bindingComponent, View root, ToolbarBaseBinding toolbarBinding, LinearLayout listContainer, TextView emptyText) {
        // Passes 1 as the first superclass argument, where FrameTextBinding3 passes 0.
        super(1, root, bindingComponent);
        this.toolbarBinding = toolbarBinding;
        this.listContainer = listContainer;
        this.emptyText = emptyText;
    }
}

/*
 * Abstract base that keeps an icon, two check boxes, an included TwoButtonLayoutBinding2, two
 * label layouts and two labels in final fields fixed at construction.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemCheckableBaseBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.CheckBox checkBoxFirst;
    @NonNull
    public final android.widget.CheckBox checkBoxSecond;
    @NonNull
    public final app.databinding.TwoButtonLayoutBinding2 includedCheckBinding;
    @NonNull
    public final android.widget.ImageView icon;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView labelField;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView labelField2;
    @NonNull
    public final android.widget.LinearLayout layoutLabelLeft;
    @NonNull
    public final android.widget.LinearLayout layoutLabelRight;

    /**
     * Arguments come as icon, both check boxes, the include, left and right layouts, then both
     * labels; subclasses must pass views in this order, since several share a type and a swap
     * would still compile.
     */
    public ItemCheckableBaseBinding(Object bindingComponent, View view, android.widget.ImageView icon, android.widget.CheckBox checkBoxFirst, android.widget.CheckBox checkBoxSecond, app.databinding.TwoButtonLayoutBinding2 includedCheckBinding, android.widget.LinearLayout layoutLabelLeft, android.widget.LinearLayout layoutLabelRight, androidx.appcompat.widget.AppCompatTextView labelField, androidx.appcompat.widget.AppCompatTextView labelField2) {
        super(0, view, bindingComponent);
        this.checkBoxFirst = checkBoxFirst;
        this.checkBoxSecond = checkBoxSecond;
        this.includedCheckBinding = includedCheckBinding;
        this.icon = icon;
        this.labelField = labelField;
        this.labelField2 = labelField2;
        this.layoutLabelLeft = layoutLabelLeft;
        this.layoutLabelRight = layoutLabelRight;
    }
}

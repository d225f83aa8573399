/*
 * Abstract base binding that stores 26 plain View references, slot01 to slot26, for a layout whose
 * views are named only by number; it has no variables and no binding logic.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class SlotGridBinding extends ViewDataBinding {
    /**
     * Declared as plain View, so any view class can fill a slot; callers must cast to reach
     * class-specific methods, and a wrong cast fails at runtime.
     */
    @NonNull
    public final View slot01;
    @NonNull
    public final View slot02;
    @NonNull
    public final View slot03;
    @NonNull
    public final View slot04;
    @NonNull
    public final View slot05;
    @NonNull
    public final View slot06;
    @NonNull
    public final View slot07;
    @NonNull
    public final View slot08;
    @NonNull
    public final View slot09;
    @NonNull
    public final View slot10;
    @NonNull
    public final View slot11;
    @NonNull
    public final View slot12;
    @NonNull
    public final View slot13;
    @NonNull
    public final View slot14;
    @NonNull
    public final View slot15;
    @NonNull
    public final View slot16;
    @NonNull
    public final View slot17;
    @NonNull
    public final View slot18;
    @NonNull
    public final View slot19;
    @NonNull
    public final View slot20;
    @NonNull
    public final View slot21;
    @NonNull
    public final View slot22;
    @NonNull
    public final View slot23;
    @NonNull
    public final View slot24;
    @NonNull
    public final View slot25;
    @NonNull
    public final View slot26;

    /**
     * Copies each of the 26 slot arguments into the field with the same number, in order. Every
     * slot parameter has type View, so a caller that passes two views in swapped positions still
     * compiles. The view's position in the argument list is therefore the only thing that ties it
     * to its slot.
     */
    public SlotGridBinding(Object bindingComponent, View root, View slot01, View slot02, View slot03, View slot04,
            View slot05, View slot06, View slot07, View slot08, View slot09, View slot10, View slot11, View slot12,
            View slot13, View slot14, View slot15, View slot16, View slot17, View slot18, View slot19, View slot20,
            View slot21, View slot22, View slot23, View slot24, View slot25, View slot26) {
        super(0, root, bindingComponent);
        this.slot01 = slot01;
        this.slot02 = slot02;
        this.slot03 = slot03;
        this.slot04 = slot04;
        this.slot05 = slot05;
        this.slot06 = slot06;
        this.slot07 = slot07;
        this.slot08 = slot08;
        this.slot09 = slot09;
        this.slot10 = slot10;
        this.slot11 = slot11;
        this.slot12 = slot12;
        this.slot13 = slot13;
        this.slot14 = slot14;
        this.slot15 = slot15;
        this.slot16 = slot16;
        this.slot17 = slot17;
        this.slot18 = slot18;
        this.slot19 = slot19;
        this.slot20 = slot20;
        this.slot21 = slot21;
        this.slot22 = slot22;
        this.slot23 = slot23;
        this.slot24 = slot24;
        this.slot25 = slot25;
        this.slot26 = slot26;
    }
}

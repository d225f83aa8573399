/*
 * Abstract binding base for a layout of eleven AppCompatTextView fields and one divider View. All
 * are final and set once from constructor arguments in parameter order. Subclasses resolve the
 * views and pass them in; this class adds no behavior.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class TextGridBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView textOne;

    @NonNull
    public final AppCompatTextView textTwo;

    @NonNull
    public final AppCompatTextView textThree;

    @NonNull
    public final AppCompatTextView textFour;

    @NonNull
    public final AppCompatTextView textFive;

    @NonNull
    public final AppCompatTextView textSix;

    @NonNull
    public final AppCompatTextView textSeven;

    @NonNull
    public final AppCompatTextView textEight;

    @NonNull
    public final AppCompatTextView textNine;

    @NonNull
    public final AppCompatTextView textTen;

    @NonNull
    public final AppCompatTextView textEleven;

    /**
     * Typed as a plain View, so any view kind can fill this role.
     */
    @NonNull
    public final View divider;

    /**
     * Arguments map one to one onto fields by position, textOne through textEleven and then
     * divider. Swapping two arguments of the same type would compile but bind the wrong views.
     */
    public TextGridBinding(Object component, View view, AppCompatTextView textOne, AppCompatTextView textTwo, AppCompatTextView textThree, AppCompatTextView textFour, AppCompatTextView textFive, AppCompatTextView textSix, AppCompatTextView textSeven, AppCompatTextView textEight, AppCompatTextView textNine, AppCompatTextView textTen, AppCompatTextView textEleven, View divider) {
        super(0, view, component);
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
        this.textFour = textFour;
        this.textFive = textFive;
        this.textSix = textSix;
        this.textSeven = textSeven;
        this.textEight = textEight;
        this.textNine = textNine;
        this.textTen = textTen;
        this.textEleven = textEleven;
        this.divider = divider;
    }

}

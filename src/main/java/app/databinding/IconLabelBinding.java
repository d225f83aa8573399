/*
 * Exposes four icons and seven labels of one layout as public final fields for an abstract binding
 * whose subclass makes the concrete constructor call. The constructor copies its eleven view
 * arguments into the fields of matching name, by position. All icons share one type and all labels
 * another, so a subclass that passes two of them in the wrong order still compiles but binds the
 * wrong view.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class IconLabelBinding extends ViewDataBinding {

    @NonNull
    public final ImageView iconOne;

    @NonNull
    public final ImageView iconTwo;

    @NonNull
    public final ImageView iconThree;

    @NonNull
    public final ImageView iconFour;

    @NonNull
    public final AppCompatTextView labelOne;

    @NonNull
    public final AppCompatTextView labelTwo;

    @NonNull
    public final AppCompatTextView labelThree;

    @NonNull
    public final AppCompatTextView labelFour;

    @NonNull
    public final AppCompatTextView labelFive;

    @NonNull
    public final AppCompatTextView labelSix;

    @NonNull
    public final AppCompatTextView labelSeven;

    public IconLabelBinding(

            Object component,

            View root,

            ImageView iconOne,
            ImageView iconTwo,
            ImageView iconThree,
            ImageView iconFour,

            AppCompatTextView labelOne,
            AppCompatTextView labelTwo,
            AppCompatTextView labelThree,
            AppCompatTextView labelFour,
            AppCompatTextView labelFive,
            AppCompatTextView labelSix,
            AppCompatTextView labelSeven) {

        // Passes 0 first, as the other view-only bases shown do.
        super(0, root, component);

        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
        this.iconThree = iconThree;
        this.iconFour = iconFour;

        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.labelFour = labelFour;

        this.labelFive = labelFive;
        this.labelSix = labelSix;
        this.labelSeven = labelSeven;
    }
}

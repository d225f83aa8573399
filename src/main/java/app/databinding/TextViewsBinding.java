/*
 * Abstract base holding three divider views, six AppCompatTextViews and two more divider views as
 * final fields, assigned once in the constructor in parameter order, with 0 passed as the first
 * ViewDataBinding constructor argument.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class TextViewsBinding extends ViewDataBinding {

    @NonNull
    public final View dividerOne;

    @NonNull
    public final View dividerTwo;

    @NonNull
    public final View dividerThree;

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
    public final View dividerFour;

    @NonNull
    public final View dividerFive;

    /**
     * Because AppCompatTextView is a View, a text view passed into a divider position still
     * compiles, so argument order must be checked by hand.
     */
    public TextViewsBinding(Object _bindingComponent, View _root, View dividerOne, View dividerTwo, View dividerThree, AppCompatTextView textOne, AppCompatTextView textTwo, AppCompatTextView textThree, AppCompatTextView textFour, AppCompatTextView textFive, AppCompatTextView textSix, View dividerFour, View dividerFive) {
        super(0, _root, _bindingComponent);
        this.dividerOne = dividerOne;
        this.dividerTwo = dividerTwo;
        this.dividerThree = dividerThree;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
        this.textFour = textFour;
        this.textFive = textFive;
        this.textSix = textSix;
        this.dividerFour = dividerFour;
        this.dividerFive = dividerFive;
    }
}

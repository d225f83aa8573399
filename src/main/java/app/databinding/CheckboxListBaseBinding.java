package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract holder for five rows, each with a CheckBox, a LinearLayout and a label. It also holds
 * an icon and a nested binding for an included row.
 */
public abstract class CheckboxListBaseBinding extends ViewDataBinding {
    @NonNull
    public final CheckBox checkOne;
    @NonNull
    public final AppCompatTextView labelFour;
    @NonNull
    public final AppCompatTextView labelOne;
    @NonNull
    public final LinearLayout rowThree;
    @NonNull
    public final CheckBox checkFour;
    @NonNull
    public final LinearLayout rowFive;
    @NonNull
    public final CheckBox checkThree;
    @NonNull
    public final LinearLayout rowTwo;
    @NonNull
    public final CheckBox checkFive;
    @NonNull
    public final AppCompatTextView labelTwo;
    /**
     * A nested binding object, not a View.
     */
    @NonNull
    public final TwoButtonLayoutBinding2 includedRow;
    @NonNull
    public final ImageView iconView;
    /**
     * The only label typed as plain TextView; the subclass's cast for this slot must match.
     */
    @NonNull
    public final TextView labelThree;
    @NonNull
    public final LinearLayout rowOne;
    @NonNull
    public final CheckBox checkTwo;
    @NonNull
    public final LinearLayout rowFour;
    @NonNull
    public final AppCompatTextView labelFive;

    /**
     * Checkboxes are matched by position, and the names cross: checkboxThree goes to checkTwo,
     * checkboxFour to checkThree, and checkboxTwo to checkFour. Keep this mapping in mind when
     * changing the subclass call.
     */
    public CheckboxListBaseBinding(Object _bindingComponent, View _root, ImageView ivIcon, CheckBox checkboxOne, CheckBox checkboxThree, CheckBox checkboxFour, CheckBox checkboxTwo, CheckBox checkboxFive, TwoButtonLayoutBinding2 layoutRow1, LinearLayout rowOne, LinearLayout rowTwo, LinearLayout rowThree, LinearLayout rowFour, LinearLayout rowFive, AppCompatTextView tvLabel1, AppCompatTextView tvLabel2, TextView tvLabel3, AppCompatTextView tvLabel4, AppCompatTextView tvLabel5) {
        super(0, _root, _bindingComponent);
        this.iconView = ivIcon;
        this.checkOne = checkboxOne;
        this.checkTwo = checkboxThree;
        this.checkThree = checkboxFour;
        this.checkFour = checkboxTwo;
        this.checkFive = checkboxFive;
        this.includedRow = layoutRow1;
        this.rowOne = rowOne;
        this.rowTwo = rowTwo;
        this.rowThree = rowThree;
        this.rowFour = rowFour;
        this.rowFive = rowFive;
        this.labelOne = tvLabel1;
        this.labelTwo = tvLabel2;
        this.labelThree = tvLabel3;
        this.labelFour = tvLabel4;
        this.labelFive = tvLabel5;
    }
}

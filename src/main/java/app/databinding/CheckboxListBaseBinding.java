/*
 * Stores final references to the views of a list with five named groups, cancelled, expired,
 * filled, open and partial, each with a row layout, a checkbox and a label, plus a close icon and
 * a nested two-button binding. A concrete subclass resolves the views and passes them in by
 * position; this class only assigns each of them once.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class CheckboxListBaseBinding extends ViewDataBinding {
    @NonNull
    public final CheckBox cbCancelled;
    @NonNull
    public final AppCompatTextView tvOpen;
    @NonNull
    public final AppCompatTextView tvCancelled;
    @NonNull
    public final LinearLayout llFilled;
    @NonNull
    public final CheckBox cbOpen;
    @NonNull
    public final LinearLayout llPartial;
    @NonNull
    public final CheckBox cbFilled;
    @NonNull
    public final LinearLayout llExpired;
    @NonNull
    public final CheckBox cbPartial;
    @NonNull
    public final AppCompatTextView tvExpired;
    /**
     * A binding of its own rather than a view; the subclass builds it with
     * TwoButtonLayoutBinding2.bind from the included view.
     */
    @NonNull
    public final TwoButtonLayoutBinding2 layoutButtons;
    @NonNull
    public final ImageView ivClose;
    /**
     * The only label typed as a plain TextView; the other four are AppCompatTextView, so code must
     * not cast this one to that type.
     */
    @NonNull
    public final TextView tvFilled;
    @NonNull
    public final LinearLayout llCancelled;
    @NonNull
    public final CheckBox cbExpired;
    @NonNull
    public final LinearLayout llOpen;
    @NonNull
    public final AppCompatTextView tvPartial;

    /**
     * Checkboxes are matched by position, and the names cross: checkboxThree goes to cbExpired,
     * checkboxFour to cbFilled, and checkboxTwo to cbOpen. Keep this mapping in mind when
     * changing the subclass call.
     */
    public CheckboxListBaseBinding(Object _bindingComponent, View _root, ImageView ivIcon, CheckBox checkboxOne, CheckBox checkboxThree, CheckBox checkboxFour, CheckBox checkboxTwo, CheckBox checkboxFive, TwoButtonLayoutBinding2 layoutRow1, LinearLayout llCancelled, LinearLayout llExpired, LinearLayout llFilled, LinearLayout llOpen, LinearLayout llPartial, AppCompatTextView tvLabel1, AppCompatTextView tvLabel2, TextView tvLabel3, AppCompatTextView tvLabel4, AppCompatTextView tvLabel5) {
        super(0, _root, _bindingComponent);
        // Beside the checkbox crossing, ivIcon is stored as ivClose, and tvLabel1 to tvLabel5 fill
        // the cancelled, expired, filled, open and partial labels in that order.
        this.ivClose = ivIcon;
        this.cbCancelled = checkboxOne;
        this.cbExpired = checkboxThree;
        this.cbFilled = checkboxFour;
        this.cbOpen = checkboxTwo;
        this.cbPartial = checkboxFive;
        this.layoutButtons = layoutRow1;
        this.llCancelled = llCancelled;
        this.llExpired = llExpired;
        this.llFilled = llFilled;
        this.llOpen = llOpen;
        this.llPartial = llPartial;
        this.tvCancelled = tvLabel1;
        this.tvExpired = tvLabel2;
        this.tvFilled = tvLabel3;
        this.tvOpen = tvLabel4;
        this.tvPartial = tvLabel5;
    }
}

/*
 * Abstract binding for a trade entry form that holds eleven views: four CutCopyPasteEditText
 * inputs, one plain EditText, a swap icon, three row layouts and two text views. The constructor
 * stores each argument in the field of the same name, and the class declares no bindable
 * variables.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import ralrevik.application.views.CutCopyPasteEditText;

public abstract class TradeFormBinding extends ViewDataBinding {
    @NonNull
    public final CutCopyPasteEditText buyAmountInput;
    @NonNull
    public final CutCopyPasteEditText buyPriceInput;
    /**
     * A plain EditText, unlike the four amount and price inputs.
     */
    @NonNull
    public final EditText totalInput;
    @NonNull
    public final CutCopyPasteEditText sellAmountInput;
    @NonNull
    public final CutCopyPasteEditText sellPriceInput;
    @NonNull
    public final ImageView swapIcon;
    @NonNull
    public final LinearLayout firstRow;
    @NonNull
    public final LinearLayout secondRow;
    @NonNull
    public final LinearLayout thirdRow;
    @NonNull
    public final AppCompatTextView errorText;
    @NonNull
    public final TextView hintText;

    public TradeFormBinding(Object dataBindingComponent, View root,
                            CutCopyPasteEditText buyAmountInput,
                            CutCopyPasteEditText buyPriceInput,
                            EditText totalInput,
                            CutCopyPasteEditText sellAmountInput,
                            CutCopyPasteEditText sellPriceInput,
                            ImageView swapIcon,
                            LinearLayout firstRow,
                            LinearLayout secondRow,
                            LinearLayout thirdRow,
                            AppCompatTextView errorText,
                            TextView hintText) {
        super(0, root, dataBindingComponent);
        this.buyAmountInput = buyAmountInput;
        this.buyPriceInput = buyPriceInput;
        this.totalInput = totalInput;
        this.sellAmountInput = sellAmountInput;
        this.sellPriceInput = sellPriceInput;
        this.swapIcon = swapIcon;
        this.firstRow = firstRow;
        this.secondRow = secondRow;
        this.thirdRow = thirdRow;
        this.errorText = errorText;
        this.hintText = hintText;
    }
}

/*
 * Stores twenty views of a layout in final fields. For structure there are three cards, two
 * RelativeLayouts, a LinearLayout and a NestedScrollView. The rest are a header, three labels,
 * five value texts, three edit fields and one BuySellButton. A subclass supplies them all by
 * position and nothing else happens, so every field is fixed after construction.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import ralrevik.application.views.BuySellButton;

public abstract class SendDetailBaseBinding extends ViewDataBinding {
    /**
     * Declaration order here differs from constructor parameter order; subclasses must follow the
     * parameter order, which is what the assignments use.
     */
    @NonNull
    public final EditText input3;
    @NonNull
    public final TextView valueTwo;
    @NonNull
    public final RelativeLayout orderLayout;
    @NonNull
    public final TextView label1;
    /**
     * The only field of the app's own view type; a subclass must pass a BuySellButton, not a
     * general button.
     */
    @NonNull
    public final BuySellButton buySellSelector;
    @NonNull
    public final TextView label2;
    @NonNull
    public final RelativeLayout footerLayout;
    @NonNull
    public final EditText input2;
    @NonNull
    public final EditText input1;
    @NonNull
    public final TextView valueOne;
    @NonNull
    public final TextView valueFive;
    /**
     * The only AppCompatTextView; the three labels and five value fields are plain TextViews.
     */
    @NonNull
    public final AppCompatTextView header;
    @NonNull
    public final CardView cardThree;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final TextView valueFour;
    @NonNull
    public final CardView cardTwo;
    @NonNull
    public final TextView label3;
    /**
     * Held as NestedScrollView, so callers get its scrolling methods without a cast.
     */
    @NonNull
    public final NestedScrollView scrollContainer;
    @NonNull
    public final TextView valueThree;
    @NonNull
    public final CardView cardOne;

    /**
     * Each parameter fills exactly one field. Several names differ: rootContainer becomes orderLayout,
     * tvHeader becomes header, btnAction becomes buySellSelector, scrollView becomes scrollContainer,
     * footerContainer becomes footerLayout, and tvValue1 to tvValue5 become valueOne to valueFive.
     * Subclasses pass views by position, so the order here must match theirs.
     */
    public SendDetailBaseBinding(Object _bindingComponent, View _root, RelativeLayout rootContainer, AppCompatTextView tvHeader, TextView tvLabel1, TextView tvLabel2, TextView tvLabel3, EditText input1, EditText input2, EditText input3, BuySellButton btnAction, CardView cardOne, CardView cardTwo, LinearLayout contentLayout, NestedScrollView scrollView, CardView cardThree, RelativeLayout footerContainer, TextView tvValue1, TextView tvValue2, TextView tvValue3, TextView tvValue4, TextView tvValue5) {
        super(0, _root, _bindingComponent);
        this.orderLayout = rootContainer;
        this.header = tvHeader;
        this.label1 = tvLabel1;
        this.label2 = tvLabel2;
        this.label3 = tvLabel3;
        this.input1 = input1;
        this.input2 = input2;
        this.input3 = input3;
        this.buySellSelector = btnAction;
        this.cardOne = cardOne;
        this.cardTwo = cardTwo;
        this.contentLayout = contentLayout;
        this.scrollContainer = scrollView;
        this.cardThree = cardThree;
        this.footerLayout = footerContainer;
        this.valueOne = tvValue1;
        this.valueTwo = tvValue2;
        this.valueThree = tvValue3;
        this.valueFour = tvValue4;
        this.valueFive = tvValue5;
    }
}

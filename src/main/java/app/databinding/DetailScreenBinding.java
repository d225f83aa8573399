/*
 * Holds references to the views of a large detail screen so that other code can reach them without
 * doing its own lookups. The views from parentLayout to tw arrive as constructor arguments. After
 * those are stored, the constructor builds the nested HeaderLayout and then looks up every other
 * view field by id under getRoot(). No variables are bound here. The only state besides views is
 * mLoading, which setLoading writes and subclasses can read.
 */
package app.databinding;

import android.widget.ImageView;
import android.widget.ProgressBar;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class DetailScreenBinding extends ViewDataBinding {
  /**
   * Every field from here down to txtCancel is filled by an id lookup in the constructor; this one
   * is assigned last, after all the others.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView rowThree;

  @NonNull
  public final ImageView ivBigHeader;

  /**
   * Found by its own id, separately from the parentLayout argument of the same type; the two are
   * the same view only if the caller passes the view that has this id.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView tvCurrencyLabel3;

  @NonNull
  public final LinearLayout analyticsLayout;

  @NonNull
  public final TextView userName;

  @NonNull
  public final TextView sharedUrl;

  @NonNull
  public final LinearLayout adviceLayout;

  @NonNull
  public final LinearLayout summaryLayout;

  /**
   * Declared as plain View, like the other row, note, divider and userId fields, so any view class
   * under this id is accepted; the typed fields depend on the cast that findViewById infers from
   * the field type, which throws ClassCastException during construction if the view has another
   * class.
   */
  @NonNull
  public final View rowTwo;

  @NonNull
  public final View rowFour;

  @NonNull
  public final TextView tvMiniLabel2;

  @NonNull
  public final TextView valueOne;

  @NonNull
  public final TextView valueTwo;

  @NonNull
  public final TextView valueThree;

  @NonNull
  public final View rowOne;

  @NonNull
  public final View fragmentContent;

  @NonNull
  public final View divider;

  @NonNull
  public final View footerRow;

  @NonNull
  public final LinearLayout progressLayout;

  @NonNull
  public final View userId;

  /**
   * This is separate from headerLayout.emptyMessage because it is looked up by the emptyMessage2
   * id, not the emptyMessage id.
   */
  @NonNull
  public final TextView emptyMessage2;

  @NonNull
  public final LinearLayout llValues;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final TextView tvCurrentInfoValue2;

  @NonNull
  public final TextView tvTopLeftProLabel2;

  @NonNull
  public final TextView innerTopLeftLabel1;

  @NonNull
  public final TextView innerTopLeftLabel;

  @NonNull
  public final TextView tvInnerTopLeftPrefix;

  @NonNull
  public final TextView innerTopRightLabel2;

  @NonNull
  public final TextView tvInnerTopRightPrefix2;

  @NonNull
  public final TextView labelThree;

  @NonNull
  public final TextView valueFive;

  @NonNull
  public final TextView valueSix;

  @NonNull
  public final TextView valueSeven;

  @NonNull
  public final TextView valueFour;

  @NonNull
  public final TextView labelOne;

  @NonNull
  public final TextView labelTwo;

  @NonNull
  public final View noteOne;

  @NonNull
  public final View noteTwo;

  @NonNull
  public final TextView tvTopLeftSubLabel2;

  @NonNull
  public final TextView tvMiniLabel1;

  @NonNull
  public final TextView tvTopLeftBoldLabel1;

  @NonNull
  public final TextView tvTopLeftSubLabel1;

  @NonNull
  public final TextView tvTotalAmountValue;

  @NonNull
  public final TextView tvCurrencyLabel2;

  @NonNull
  public final TextView tvTopLeftProLabel1;

  @NonNull
  public final TextView tvCurrencyLabel1;

  @NonNull
  public final TextView tvCurrentInfoValue1;

  @NonNull
  public final TextView tvPriceCurrency;

  @NonNull
  public final TextView tvValueText3Value;

  @NonNull
  public final TextView tvAmountCurrency;

  @NonNull
  public final TextView tvProLeftLabel1;

  @NonNull
  public final TextView tvProLeftLabel2;

  @NonNull
  public final TextView tvProRightLabel1;

  @NonNull
  public final TextView tvProRightLabel2;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvTopRightLabel1;

  @NonNull
  public final TextView stopLimitPriceCurrency;

  @NonNull
  public final TextView stopLimitPriceValue;

  @NonNull
  public final ImageView imgFilledAmountInfo;

  @NonNull
  public final TextView txtCancel;

    /**
     * From here to tw, each view comes directly from a constructor argument and is stored as
     * given, with no lookup.
     */
    @NonNull
    public final ScrollView parentLayout;
    @NonNull
    public final LinearLayout footerContainer;
    @NonNull
    public final LinearLayout qrLayout;
    @NonNull
    public final LinearLayout quoteLayout;
    @NonNull
    public final LinearLayout slippageLayout;
    @NonNull
    public final TextView qrDescriptionTextView;
    @NonNull
    public final TextView qrTimerTextView;
    @NonNull
    public final AppCompatTextView quAmountTextView;
    @NonNull
    public final AppCompatTextView quoteTypeTextView;
    @NonNull
    public final AppCompatTextView qrLoader;
    @NonNull
    public final TextView slippgeTextView;
    @NonNull
    public final AppCompatTextView slippgeAmountTextView;
    @NonNull
    public final AppCompatTextView quoteValueTextView;
    @NonNull
    public final AppCompatTextView slippageValueTextView;
    @NonNull
    public final AppCompatTextView qrValueTextView;
    @NonNull
    public final TextView slipgetTypeTextView;
    @NonNull
    public final TextView tw;

    /** The included header row; only its empty-message view is read. */
    public static final class HeaderLayout {
        @NonNull
        public final TextView emptyMessage;

        /**
         * Searches from the binding's root rather than from an included sub-root, so it takes the
         * first view with the emptyMessage id that findViewById finds anywhere in the hierarchy.
         */
        HeaderLayout(View root) {
            this.emptyMessage = root.findViewById(R.id.emptyMessage);
        }
    }

    /**
     * Built in the constructor before any of the id lookups; its emptyMessage is captured once and
     * not refreshed later.
     */
    @NonNull
    public final HeaderLayout headerLayout;

    /**
     * Parameter order decides which argument goes into which field; several neighbouring
     * parameters share a type, so passing two views in swapped positions still compiles and
     * silently stores them in each other's fields.
     */
    public DetailScreenBinding(Object bindingComponent, View root, ScrollView parentLayout, LinearLayout footerContainer,
            LinearLayout qrLayout, LinearLayout quoteLayout, LinearLayout slippageLayout, TextView qrDescriptionTextView,
            TextView qrTimerTextView, AppCompatTextView quAmountTextView, AppCompatTextView quoteTypeTextView,
            AppCompatTextView qrLoader, TextView slippgeTextView, AppCompatTextView slippgeAmountTextView,
            AppCompatTextView quoteValueTextView, AppCompatTextView slippageValueTextView,
            AppCompatTextView qrValueTextView, TextView slipgetTypeTextView, TextView tw) {
        // super runs first, so getRoot() already returns the root view when the lookups below walk
        // the hierarchy from it.
        super(0, root, bindingComponent);
        this.parentLayout = parentLayout;
        this.footerContainer = footerContainer;
        this.qrLayout = qrLayout;
        this.quoteLayout = quoteLayout;
        this.slippageLayout = slippageLayout;
        this.qrDescriptionTextView = qrDescriptionTextView;
        this.qrTimerTextView = qrTimerTextView;
        this.quAmountTextView = quAmountTextView;
        this.quoteTypeTextView = quoteTypeTextView;
        this.qrLoader = qrLoader;
        this.slippgeTextView = slippgeTextView;
        this.slippgeAmountTextView = slippgeAmountTextView;
        this.quoteValueTextView = quoteValueTextView;
        this.slippageValueTextView = slippageValueTextView;
        this.qrValueTextView = qrValueTextView;
        this.slipgetTypeTextView = slipgetTypeTextView;
        this.tw = tw;
        // Each lookup runs once here, so a view added to or replaced in the hierarchy later is not
        // reflected in these final fields.
        this.headerLayout = new HeaderLayout(getRoot());
        this.rowThree = getRoot().findViewById(R.id.rowThree);
        this.ivBigHeader = getRoot().findViewById(R.id.ivBigHeader);
        this.scrollView = getRoot().findViewById(R.id.scrollView);
        this.tvCurrencyLabel3 = getRoot().findViewById(R.id.tvCurrencyLabel3);
        this.analyticsLayout = getRoot().findViewById(R.id.analyticsLayout);
        this.userName = getRoot().findViewById(R.id.userName);
        this.sharedUrl = getRoot().findViewById(R.id.sharedUrl);
        this.adviceLayout = getRoot().findViewById(R.id.adviceLayout);
        this.summaryLayout = getRoot().findViewById(R.id.summaryLayout);
        this.rowTwo = getRoot().findViewById(R.id.rowTwo);
        this.rowFour = getRoot().findViewById(R.id.rowFour);
        this.tvMiniLabel2 = getRoot().findViewById(R.id.tvMiniLabel2);
        this.valueOne = getRoot().findViewById(R.id.valueOne);
        this.valueTwo = getRoot().findViewById(R.id.valueTwo);
        this.valueThree = getRoot().findViewById(R.id.valueThree);
        this.rowOne = getRoot().findViewById(R.id.rowOne);
        this.fragmentContent = getRoot().findViewById(R.id.fragmentContent);
        this.divider = getRoot().findViewById(R.id.divider);
        this.footerRow = getRoot().findViewById(R.id.footerRow);
        this.progressLayout = getRoot().findViewById(R.id.progressLayout);
        this.userId = getRoot().findViewById(R.id.userId);
        this.emptyMessage2 = getRoot().findViewById(R.id.emptyMessage2);
        this.llValues = getRoot().findViewById(R.id.llValues);
        this.ivLeft = getRoot().findViewById(R.id.ivLeft);
        this.ivRight = getRoot().findViewById(R.id.ivRight);
        this.tvCurrentInfoValue2 = getRoot().findViewById(R.id.tvCurrentInfoValue2);
        this.tvTopLeftProLabel2 = getRoot().findViewById(R.id.tvTopLeftProLabel2);
        this.innerTopLeftLabel1 = getRoot().findViewById(R.id.innerTopLeftLabel1);
        this.innerTopLeftLabel = getRoot().findViewById(R.id.innerTopLeftLabel);
        this.tvInnerTopLeftPrefix = getRoot().findViewById(R.id.tvInnerTopLeftPrefix);
        this.innerTopRightLabel2 = getRoot().findViewById(R.id.innerTopRightLabel2);
        this.tvInnerTopRightPrefix2 = getRoot().findViewById(R.id.tvInnerTopRightPrefix2);
        this.labelThree = getRoot().findViewById(R.id.labelThree);
        this.valueFive = getRoot().findViewById(R.id.valueFive);
        this.valueSix = getRoot().findViewById(R.id.valueSix);
        this.valueSeven = getRoot().findViewById(R.id.valueSeven);
        this.valueFour = getRoot().findViewById(R.id.valueFour);
        this.labelOne = getRoot().findViewById(R.id.labelOne);
        this.labelTwo = getRoot().findViewById(R.id.labelTwo);
        this.noteOne = getRoot().findViewById(R.id.noteOne);
        this.noteTwo = getRoot().findViewById(R.id.noteTwo);
        this.tvTopLeftSubLabel2 = getRoot().findViewById(R.id.tvTopLeftSubLabel2);
        this.tvMiniLabel1 = getRoot().findViewById(R.id.tvMiniLabel1);
        this.tvTopLeftBoldLabel1 = getRoot().findViewById(R.id.tvTopLeftBoldLabel1);
        this.tvTopLeftSubLabel1 = getRoot().findViewById(R.id.tvTopLeftSubLabel1);
        this.tvTotalAmountValue = getRoot().findViewById(R.id.tvTotalAmountValue);
        this.tvCurrencyLabel2 = getRoot().findViewById(R.id.tvCurrencyLabel2);
        this.tvTopLeftProLabel1 = getRoot().findViewById(R.id.tvTopLeftProLabel1);
        this.tvCurrencyLabel1 = getRoot().findViewById(R.id.tvCurrencyLabel1);
        this.tvCurrentInfoValue1 = getRoot().findViewById(R.id.tvCurrentInfoValue1);
        this.tvPriceCurrency = getRoot().findViewById(R.id.tvPriceCurrency);
        this.tvValueText3Value = getRoot().findViewById(R.id.tvValueText3Value);
        this.tvAmountCurrency = getRoot().findViewById(R.id.tvAmountCurrency);
        this.tvProLeftLabel1 = getRoot().findViewById(R.id.tvProLeftLabel1);
        this.tvProLeftLabel2 = getRoot().findViewById(R.id.tvProLeftLabel2);
        this.tvProRightLabel1 = getRoot().findViewById(R.id.tvProRightLabel1);
        this.tvProRightLabel2 = getRoot().findViewById(R.id.tvProRightLabel2);
        this.progressBar = getRoot().findViewById(R.id.progressBar);
        this.tvTopRightLabel1 = getRoot().findViewById(R.id.tvTopRightLabel1);
        this.stopLimitPriceCurrency = getRoot().findViewById(R.id.stopLimitPriceCurrency);
        this.stopLimitPriceValue = getRoot().findViewById(R.id.stopLimitPriceValue);
        this.imgFilledAmountInfo = getRoot().findViewById(R.id.imgFilledAmountInfo);
        this.txtCancel = getRoot().findViewById(R.id.txtCancel);
    this.contentLayout = getRoot().findViewById(R.id.contentLayout);
    }

  /**
   * Protected so that subclasses can read it; it starts false, and in this class only setLoading
   * changes it.
   */
  protected boolean mLoading;

  /**
   * Only stores the flag: it sets no dirty bit and calls neither notifyPropertyChanged nor
   * requestRebind, so calling it triggers no rebind.
   */
  public void setLoading(boolean loading) {
    mLoading = loading;
  }
}

/*
 * Declares the views of a coin list row: an icon, three check boxes, three linear layouts, three
 * text views and an included two-button layout binding. The constructor stores each argument, then
 * makes checkBoxMarket and checkBoxLimit second names for two of the same boxes. Toggling through
 * either name therefore acts on the same view. It passes 0 as the first ViewDataBinding argument.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class ListItemCoinBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox checkBoxMarket;

  @NonNull
  public final CheckBox checkBoxLimit;


    
    @NonNull
    public final ImageView icon;
    
    @NonNull
    public final CheckBox checkBoxFirst;
    
    @NonNull
    public final CheckBox checkBoxSecond;
    
    @NonNull
    public final CheckBox checkBoxThird;
    
    @NonNull
    public final TwoButtonLayoutBinding2 sortHeader;
    
    @NonNull
    public final LinearLayout rowFirst;
    
    @NonNull
    public final LinearLayout rowSecond;
    
    @NonNull
    public final LinearLayout rowThird;
    
    @NonNull
    public final AppCompatTextView tvLimit;
    
    @NonNull
    public final AppCompatTextView tvMarket;
    
    @NonNull
    public final AppCompatTextView tvSll;

    /**
     * The three CheckBox arguments share a type, so a swap compiles and silently changes which box
     * each alias names.
     */
    public ListItemCoinBinding(Object bindingComponent, View root, ImageView icon, CheckBox checkBoxFirst, CheckBox checkBoxSecond, CheckBox checkBoxThird, TwoButtonLayoutBinding2 sortHeader, LinearLayout rowFirst, LinearLayout rowSecond, LinearLayout rowThird, AppCompatTextView tvLimit, AppCompatTextView tvMarket, AppCompatTextView tvSll) {
        super(0, root, bindingComponent);
        this.icon = icon;
        this.checkBoxFirst = checkBoxFirst;
        this.checkBoxSecond = checkBoxSecond;
        this.checkBoxThird = checkBoxThird;
        this.sortHeader = sortHeader;
        this.rowFirst = rowFirst;
        this.rowSecond = rowSecond;
        this.rowThird = rowThird;
        this.tvLimit = tvLimit;
        this.tvMarket = tvMarket;
        this.tvSll = tvSll;
    // The rows' own boxes: Market is the second box and Limit the first, as their checked listeners read them.
    this.checkBoxMarket = checkBoxSecond;
    this.checkBoxLimit = checkBoxFirst;
    }

}

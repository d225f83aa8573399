/*
 * Abstract binding base for a row layout. A subclass passes in a root frame, seven icons, top and
 * bottom rows, four text views and a divider, while a details layout and a QR image are found by
 * id from the root.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class IconRowBaseBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout detailsLayout;

  @NonNull
  public final ImageView qrImage;

    
    @NonNull
    public final FrameLayout rootFrame;
    @NonNull
    public final ImageView icon1;
    @NonNull
    public final ImageView icon2;
    @NonNull
    public final ImageView icon3;
    @NonNull
    public final ImageView icon4;
    @NonNull
    public final ImageView icon5;
    @NonNull
    public final ImageView icon6;
    @NonNull
    public final ImageView icon7;
    @NonNull
    public final LinearLayout rowTop;
    @NonNull
    public final LinearLayout rowBottom;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView valueText;
    @NonNull
    public final TextView footerText;
    @NonNull
    public final View divider;
    
    /**
     * Stores each view argument exactly as given. The two id lookups come after super(), which
     * stores the root view they search.
     */
    public IconRowBaseBinding(final Object o, final View view, final FrameLayout rootFrame, final ImageView icon1, final ImageView icon2, final ImageView icon3, final ImageView icon4, final ImageView icon5, final ImageView icon6, final ImageView icon7, final LinearLayout rowTop, final LinearLayout rowBottom, final TextView titleText, final TextView subtitleText, final TextView valueText, final TextView footerText, final View divider) {
        super(0, view, o);
        this.rootFrame = rootFrame;
        this.icon1 = icon1;
        this.icon2 = icon2;
        this.icon3 = icon3;
        this.icon4 = icon4;
        this.icon5 = icon5;
        this.icon6 = icon6;
        this.icon7 = icon7;
        this.rowTop = rowTop;
        this.rowBottom = rowBottom;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
        this.footerText = footerText;
        this.divider = divider;
    // These two are looked up rather than passed in. findViewById searches the root and its
    // descendants and yields null when no view has the id, so they are null if the inflated layout
    // lacks those ids.
    this.detailsLayout = getRoot().findViewById(R.id.detailsLayout);
    this.qrImage = getRoot().findViewById(R.id.qrImage);
    }
    
}

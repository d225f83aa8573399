/*
 * Declares the fields shared by bindings of a header layout: an included toolbar binding, an icon,
 * three text views and three divider views, each set once by the constructor. It passes 1 as the
 * first argument to the ViewDataBinding constructor, as SingleIncludeBinding does with its single
 * included binding, while the bases here without a ToolbarBaseBinding field pass 0.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class HeaderBinding2 extends ViewDataBinding
{
        @NonNull
    public final ToolbarBaseBinding include;
        @NonNull
    public final ImageView icon;
        @NonNull
    public final TextView titleText;
        @NonNull
    public final TextView subtitleText;
        @NonNull
    public final TextView valueText;
        @NonNull
    public final View divider;
        @NonNull
    public final View divider2;
        @NonNull
    public final View divider3;
    
    public HeaderBinding2(final Object o, final View view, final ToolbarBaseBinding include, final ImageView icon, final TextView titleText, final TextView subtitleText, final TextView valueText, final View divider, final View divider2, final View divider3) {
        super(1, view, o);
        this.include = include;
        this.icon = icon;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
        this.divider = divider;
        this.divider2 = divider2;
        this.divider3 = divider3;
    }
}

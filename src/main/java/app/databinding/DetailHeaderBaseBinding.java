/*
 * Abstract binding base for a header with title, subtitle, left and right texts, an icon, a
 * container and an included AccountCardBinding. Like the other bases here that hold a nested
 * binding, it passes 1 rather than 0 as the first super argument.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DetailHeaderBaseBinding extends ViewDataBinding  {
  @NonNull
  public final LinearLayout infoLayout;


    @NonNull
    public final AccountCardBinding includedSection;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final TextView leftText;
    @NonNull
    public final TextView rightText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView titleText;

    public DetailHeaderBaseBinding(Object _bindingComponent, View _root, TextView titleText, TextView subtitleText, ImageView icon, AccountCardBinding includedSection, LinearLayout container, TextView leftText, TextView rightText) {
        super(1, _root, _bindingComponent);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.icon = icon;
        this.includedSection = includedSection;
        this.container = container;
        this.leftText = leftText;
        this.rightText = rightText;
        // infoLayout is not a constructor argument. It is found by id in the tree from getRoot(),
        // so the lookup must come after super has stored the root.
        this.infoLayout = getRoot().findViewById(R.id.infoLayout);
    }

}

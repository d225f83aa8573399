package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base for a card of ten views: four icons, an action button, a container and four texts. All are
 * final and non-null.
 */
public abstract class WalletCardBaseBinding extends ViewDataBinding {

    @NonNull
    public final ImageButton actionButton;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final TextView footerText;
    @NonNull
    public final ImageView iconFirst;
    @NonNull
    public final ImageView iconFourth;
    @NonNull
    public final ImageView iconSecond;
    @NonNull
    public final ImageView iconThird;
    @NonNull
    public final TextView middleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView titleText;

    /**
     * Icons are taken first to fourth in argument order. SettingsBinding passes slots 10, 4, 3 and
     * 9 for them, so argument position, not slot number, decides which field a view fills.
     */
    public WalletCardBaseBinding(Object _bindingComponent, View _root, ImageView iconFirst, ImageView iconSecond, ImageView iconThird, ImageView iconFourth, ImageButton actionButton, LinearLayout container, TextView titleText, TextView subtitleText, TextView middleText, TextView footerText) {
        super(0, _root, _bindingComponent);
        this.iconFirst = iconFirst;
        this.iconSecond = iconSecond;
        this.iconThird = iconThird;
        this.iconFourth = iconFourth;
        this.actionButton = actionButton;
        this.container = container;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.middleText = middleText;
        this.footerText = footerText;
    }
}

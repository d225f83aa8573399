package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of the about-us layout (activity_aboutus): the included main toolbar, the frame
 * holding it, the nine link rows, the version line and the footer link.
 */
public abstract class BaseOrderDetailsBinding extends ViewDataBinding {

    @NonNull
    public final ToolbarBaseBinding toolbar;
    @NonNull
    public final FrameLayout titleText;
    @NonNull
    public final TextView rowOne;
    @NonNull
    public final TextView rowTwo;
    @NonNull
    public final TextView rowThree;
    @NonNull
    public final TextView linkText;
    @NonNull
    public final TextView rowFour;
    @NonNull
    public final TextView rowFive;
    @NonNull
    public final TextView rowSix;
    @NonNull
    public final TextView rowSeven;
    @NonNull
    public final TextView rowEight;
    @NonNull
    public final TextView versionText;
    @NonNull
    public final TextView rowNine;

    public BaseOrderDetailsBinding(Object bindingComponent, View root, ToolbarBaseBinding toolbar,
            FrameLayout titleText, TextView rowOne, TextView rowTwo, TextView rowThree,
            TextView linkText, TextView rowFour, TextView rowFive, TextView rowSix,
            TextView rowSeven, TextView rowEight, TextView versionText, TextView rowNine) {
        // 1 local field: the included toolbar, observed as field 0 by OrderDetailsBinding.o().
        super(1, root, bindingComponent);
        this.toolbar = toolbar;
        this.titleText = titleText;
        this.rowOne = rowOne;
        this.rowTwo = rowTwo;
        this.rowThree = rowThree;
        this.linkText = linkText;
        this.rowFour = rowFour;
        this.rowFive = rowFive;
        this.rowSix = rowSix;
        this.rowSeven = rowSeven;
        this.rowEight = rowEight;
        this.versionText = versionText;
        this.rowNine = rowNine;
    }
}

/*
 * Abstract base holding an included toolbar binding, two LinearLayout blocks, three labels, a
 * SeekBar, seven Switches, a FrameLayout and a divider, each a final field set once in the
 * constructor in parameter order.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class SettingsSwitchesBinding extends ViewDataBinding {

    /**
     * Holds a nested binding rather than a view; ToolbarContentBinding6 forwards
     * hasPendingBindings, invalidateAll and executeBindings to it.
     */
    @NonNull
    public final ToolbarBaseBinding toolbar;

    @NonNull
    public final LinearLayout leftBlock;

    @NonNull
    public final LinearLayout rightBlock;

    @NonNull
    public final TextView labelOne;

    @NonNull
    public final TextView labelTwo;

    @NonNull
    public final SeekBar seekBar;

    @NonNull
    public final TextView labelThree;

    @NonNull
    public final Switch switchOne;

    @NonNull
    public final Switch switchTwo;

    @NonNull
    public final Switch switchThree;

    @NonNull
    public final Switch switchFour;

    @NonNull
    public final Switch switchFive;

    @NonNull
    public final Switch switchSix;

    @NonNull
    public final Switch switchSeven;

    @NonNull
    public final FrameLayout frameContainer;

    @NonNull
    public final View divider;

    /**
     * ToolbarContentBinding6 passes its slots in an order unrelated to field order, for example
     * slot 9 for leftBlock and slot 7 for rightBlock, so reordering these parameters needs
     * matching changes there.
     */
    public SettingsSwitchesBinding(Object _bindingComponent, View _root, ToolbarBaseBinding toolbar, LinearLayout leftBlock, LinearLayout rightBlock, TextView labelOne, TextView labelTwo, SeekBar seekBar, TextView labelThree, Switch switchOne, Switch switchTwo, Switch switchThree, Switch switchFour, Switch switchFive, Switch switchSix, Switch switchSeven, FrameLayout frameContainer, View divider) {
        // The first argument is 1, where the other bases here pass 0; the subclass's o reacts only
        // to local field 0, the included toolbar.
        super(1, _root, _bindingComponent);
        this.toolbar = toolbar;
        this.leftBlock = leftBlock;
        this.rightBlock = rightBlock;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.seekBar = seekBar;
        this.labelThree = labelThree;
        this.switchOne = switchOne;
        this.switchTwo = switchTwo;
        this.switchThree = switchThree;
        this.switchFour = switchFour;
        this.switchFive = switchFive;
        this.switchSix = switchSix;
        this.switchSeven = switchSeven;
        this.frameContainer = frameContainer;
        this.divider = divider;
    }
}

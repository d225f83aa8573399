/*
 * Declares the views of a detail layout as final fields: three icons, a constraint Group, a
 * divider, eleven labels and the binding of an included cards layout. A concrete subclass passes
 * each view to the constructor. The constructor hands 1, the root and the component to the
 * ViewDataBinding constructor, then stores each view as given.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

public abstract class DetailBinding extends ViewDataBinding {

    
    @NonNull
    public final ImageView iconView;
    
    /**
     * A ConstraintLayout Group applies one visibility to all the views it references.
     */
    @NonNull
    public final Group detailGroup;
    
    @NonNull
    public final ImageView iconLeft;
    
    @NonNull
    public final ImageView iconRight;
    
    @NonNull
    public final DetailCardsBinding detailHeader;
    
    @NonNull
    public final TextView labelOne;
    
    @NonNull
    public final TextView labelTwo;
    
    @NonNull
    public final TextView labelThree;
    
    @NonNull
    public final TextView labelFour;
    
    @NonNull
    public final TextView labelFive;
    
    @NonNull
    public final TextView labelSix;
    
    @NonNull
    public final TextView labelSeven;
    
    @NonNull
    public final TextView labelEight;
    
    @NonNull
    public final TextView labelNine;
    
    @NonNull
    public final TextView labelTen;
    
    @NonNull
    public final TextView labelEleven;
    
    @NonNull
    public final View divider;

    /**
     * Arguments of one type, such as the eleven TextViews, must come in declared order; a swap
     * still compiles but binds the wrong label to each field.
     */
    public DetailBinding(Object bindingComponent, View root, ImageView iconView, Group detailGroup, ImageView iconLeft, ImageView iconRight, DetailCardsBinding detailHeader, TextView labelOne, TextView labelTwo, TextView labelThree, TextView labelFour, TextView labelFive, TextView labelSix, TextView labelSeven, TextView labelEight, TextView labelNine, TextView labelTen, TextView labelEleven, View divider) {
        super(1, root, bindingComponent);
        this.iconView = iconView;
        this.detailGroup = detailGroup;
        this.iconLeft = iconLeft;
        this.iconRight = iconRight;
        this.detailHeader = detailHeader;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
        this.labelFive = labelFive;
        this.labelSix = labelSix;
        this.labelSeven = labelSeven;
        this.labelEight = labelEight;
        this.labelNine = labelNine;
        this.labelTen = labelTen;
        this.labelEleven = labelEleven;
        this.divider = divider;
    }

}

package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the root, icon and label of an icon-with-label layout.
 */
public abstract class IconLabelBaseBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final TextView label;

    static {
        // Always 0; nothing in this class reads it.
        DEFAULT_VALUE = 0;
    }

    /**
     * The icon and the label are stored in the order passed.
     */
    public IconLabelBaseBinding(Object obj, View view, ConstraintLayout constraintLayout, ImageView imageView2, TextView textView) {
        super(0, view, obj);
        this.rootLayout = constraintLayout;
        this.imageView = imageView2;
        this.label = textView;
    }
}

/*
 * Abstract binding holding a toolbar's frame, icon, inner container and title views, which
 * subclasses pass in and which are stored as given. It declares no variables to bind.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ToolbarContentBinding8 extends ViewDataBinding {

    public static final int STATE_NONE = 0;

    @NonNull
    public final FrameLayout frame;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final TextView title;

    /**
     * The four views are stored in the fields of the same names, in the declared order.
     */
    public ToolbarContentBinding8(Object obj,
                                  View view,
                                  FrameLayout frame,
                                  ImageView icon,
                                  LinearLayout container,
                                  TextView title
    ) {

        super(0, view, obj);

        this.frame = frame;
        this.icon = icon;
        this.container = container;
        this.title = title;
    }
}

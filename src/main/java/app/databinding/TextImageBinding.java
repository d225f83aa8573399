/*
 * Abstract base that holds one image and two text views of a layout, plus three nullable public
 * values (badgeCount, label and subtitle) that start null. The constructor copies only the views,
 * in parameter order, with the first TextView going to primaryText.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class TextImageBinding extends ViewDataBinding {

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final TextView primaryText;

    @NonNull
    public final TextView secondaryText;

    @Nullable
    public Integer badgeCount;

    @Nullable
    public String label;

    @Nullable
    public String subtitle;

    public TextImageBinding(Object obj, View root, ImageView imageView, TextView textView, TextView textView2) {

        super(0, root, obj);

        this.iconView = imageView;

        this.primaryText = textView;

        this.secondaryText = textView2;
    }
}

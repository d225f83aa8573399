/*
 * Abstract binding for an icon-and-label row. A subclass passes the root, image and label, and
 * three further views are looked up by id under the root. Its static inflate and bind methods
 * build the concrete EmptyStateBinding3 from the item_currency layout.
 */
package app.databinding;

import android.widget.LinearLayout;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class IconLabelBaseBinding extends ViewDataBinding {
  @NonNull
  public final TextView labelText;

  @NonNull
  public final ImageView selectedMark;

  @NonNull
  public final LinearLayout itemLayout;

    public static final int DEFAULT_VALUE;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final TextView label;

    static {
        DEFAULT_VALUE = 0;
    }

    public IconLabelBaseBinding(Object obj, View view, ConstraintLayout constraintLayout, ImageView imageView2, TextView textView) {
        super(0, view, obj);
        this.rootLayout = constraintLayout;
        this.imageView = imageView2;
        this.label = textView;
        // These three views are found under the root rather than passed in, so each one is null
        // when the inflated layout has no view with that id.
        this.labelText = getRoot().findViewById(R.id.labelText);
        this.selectedMark = getRoot().findViewById(R.id.selectedMark);
        this.itemLayout = getRoot().findViewById(R.id.itemLayout);
    }

    @NonNull
    public static IconLabelBaseBinding inflate(@NonNull android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        return bind(inflater.inflate(R.layout.item_currency, parent, attachToParent));
    }

    @NonNull
    public static IconLabelBaseBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Inflates with a null parent and attachToParent false.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IconLabelBaseBinding bind(@NonNull View view) {
        // Binds with a null DataBindingComponent.
        return new EmptyStateBinding3(view, null);
    }
}

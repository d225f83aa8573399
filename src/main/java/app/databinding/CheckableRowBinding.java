/*
 * Abstract base holding the views of a checkable row. The checkbox, icon and label arrive through
 * the constructor, and the back icon and agree text are looked up by id on the root after the base
 * is initialized. Subclasses implement setChecked to store the checked value and schedule a
 * rebind.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class CheckableRowBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvAgree;


    @NonNull
    public final CheckBox checkBox;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView label;

    /**
     * Current checked value; CheckableItemBinding2 unboxes null as false.
     */
    public Boolean checked;

    public CheckableRowBinding(Object obj, View view,
                               CheckBox checkBox,
                               ImageView icon,
                               TextView label
    ) {
        super(0, view, obj);
        this.checkBox = checkBox;
        this.icon = icon;
        this.label = label;
    // Runs after super, so getRoot() already returns the bound view.
    this.ivBack = getRoot().findViewById(R.id.ivBack);
    this.tvAgree = getRoot().findViewById(R.id.tvAgree);
    }

    public abstract void setChecked(Boolean checked);
}

/*
 * Abstract data-binding holder for a coin list item. Five views come in through the constructor,
 * and five more are looked up by id under the root once super has set it. The static inflate and
 * bind helpers inflate the coin list item layout and always return an IconTextBindingImpl built
 * with a null binding component.
 */
package app.databinding;

import android.widget.LinearLayout;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class IconTextBinding extends ViewDataBinding {
  @NonNull
  public final TextView fullNameText;

  @NonNull
  public final TextView symbolText;

  @NonNull
  public final ImageView selectedMark;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final LinearLayout itemLayout;

  /**
   * Assigned in the static block rather than at its declaration, so it is not a compile-time
   * constant and reads go through the field.
   */
  public static final int NONE;

  @NonNull
  public final ImageView imageFirst;

  @NonNull
  public final ImageView imageSecond;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final TextView txtFirst;

  @NonNull
  public final TextView txtSecond;

  static {
    NONE = 0;
  }

  public IconTextBinding(Object _bindingComponent, View _root,
      ConstraintLayout layout, ImageView imageFirst, ImageView imageSecond, TextView txtFirst,
      TextView txtSecond) {
    super(0, _root, _bindingComponent);
    this.layout = layout;
    this.imageFirst = imageFirst;
    this.imageSecond = imageSecond;
    this.txtFirst = txtFirst;
    this.txtSecond = txtSecond;
    // These lookups use getRoot(), which is only usable after super has run.
    this.fullNameText = getRoot().findViewById(R.id.fullNameText);
    this.symbolText = getRoot().findViewById(R.id.symbolText);
    this.selectedMark = getRoot().findViewById(R.id.selectedMark);
    this.iconImage = getRoot().findViewById(R.id.iconImage);
    this.itemLayout = getRoot().findViewById(R.id.itemLayout);
  }

    @NonNull
    public static IconTextBinding inflate(@NonNull android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        return bind(inflater.inflate(R.layout.coin_list_item, parent, attachToParent));
    }

    @NonNull
    public static IconTextBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // A null parent with attach set to false inflates a detached view.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IconTextBinding bind(@NonNull View view) {
        // Each call creates a new Impl around the given view, with a null DataBindingComponent.
        return new IconTextBindingImpl(view, null);
    }
}

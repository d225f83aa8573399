/*
 * Abstract binding for a header row. An icon and three text views come from the subclass, and four
 * more views are looked up by id under the root.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemHeaderBaseBinding extends ViewDataBinding {
  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdText;

  @NonNull
  public final ImageView iconImage;


    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView header;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView totalText;

    public ItemHeaderBaseBinding(Object obj, View view, ImageView imageView, TextView textView, TextView textView2, TextView textView3) {
        super(0, view, obj);
        this.icon = imageView;
        this.header = textView;
        this.title = textView2;
        this.totalText = textView3;
    // These are looked up after the passed-in fields are set, and each is null when the layout
    // lacks its id. The id third_text feeds the thirdText field.
    this.firstText = getRoot().findViewById(R.id.firstText);
    this.secondText = getRoot().findViewById(R.id.secondText);
    this.thirdText = getRoot().findViewById(R.id.third_text);
    this.iconImage = getRoot().findViewById(R.id.iconImage);
    }
}

/*
 * Abstract binding holding the header LinearLayout, the content ConstraintLayout and a caption
 * view of one layout. It keeps only these final references.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class HeaderContainerBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final AppCompatTextView captionView;

  public HeaderContainerBinding(Object _bindingComponent, View _root,
      LinearLayout headerLayout, ConstraintLayout contentLayout, AppCompatTextView captionView) {
    // A local field count of 0 means no observable is tracked, so no property change marks this
    // binding dirty.
    super(0, _root, _bindingComponent);
    this.headerLayout = headerLayout;
    this.contentLayout = contentLayout;
    this.captionView = captionView;
  }
}

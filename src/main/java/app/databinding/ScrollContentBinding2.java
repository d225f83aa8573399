/*
 * Holds a NestedScrollView and two LinearLayouts supplied by a subclass constructor, all final and
 * set once. It passes 0, the root and the binding component to ViewDataBinding and adds no
 * behaviour of its own.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

public abstract class ScrollContentBinding2 extends ViewDataBinding {
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final LinearLayout layoutTopCards;

  @NonNull
  public final LinearLayout layoutMiddleCards;

  public ScrollContentBinding2(Object _bindingComponent, View _root,
      NestedScrollView scrollView, LinearLayout layoutTopCards, LinearLayout layoutMiddleCards) {
    super(0, _root, _bindingComponent);
    this.scrollView = scrollView;
    this.layoutTopCards = layoutTopCards;
    this.layoutMiddleCards = layoutMiddleCards;
  }
}

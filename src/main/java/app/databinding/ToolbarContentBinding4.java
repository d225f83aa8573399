/*
 * Abstract binding for the main screen layout. It holds an included toolbar binding, a search
 * field, five section layouts and three text views, all final references set in the constructor.
 * ActivityMainBindingImpl is the subclass here that fills them from its view slots and reacts to
 * toolbar changes.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ToolbarContentBinding4 extends ViewDataBinding {
  @NonNull
  public final ToolbarBaseBinding toolbar;

  @NonNull
  public final EditText searchField;

  @NonNull
  public final LinearLayout sectionOne;

  @NonNull
  public final LinearLayout sectionTwo;

  @NonNull
  public final LinearLayout sectionThree;

  @NonNull
  public final LinearLayout sectionFour;

  @NonNull
  public final LinearLayout sectionFive;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView footerView;

  public ToolbarContentBinding4(Object _bindingComponent, View _root, ToolbarBaseBinding toolbar,
      EditText searchField, LinearLayout sectionOne, LinearLayout sectionTwo,
      LinearLayout sectionThree, LinearLayout sectionFour, LinearLayout sectionFive,
      TextView titleView, TextView subtitleView, TextView footerView) {
    // 1 is the local field count given to ViewDataBinding; the subclass treats local field 0 as
    // the toolbar.
    super(1, _root, _bindingComponent);
    this.toolbar = toolbar;
    this.searchField = searchField;
    this.sectionOne = sectionOne;
    this.sectionTwo = sectionTwo;
    this.sectionThree = sectionThree;
    this.sectionFour = sectionFour;
    this.sectionFive = sectionFive;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.footerView = footerView;
  }
}

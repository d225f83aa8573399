/*
 * Abstract binding base for a toolbar. Subclasses pass in a ToolbarAction, a Toolbar and a title,
 * while titleText and toolbarButton are found by id under the root once super has stored it, so
 * the lookups must follow the super call.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import ralrevik.application.views.ToolbarAction;

public abstract class ToolbarBaseBinding2 extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView toolbarButton;


    @NonNull
    public final ToolbarAction action;
    @NonNull
    public final TextView title;
    @NonNull
    public final Toolbar toolbar;

    public ToolbarBaseBinding2(Object _bindingComponent, View _root, ToolbarAction action, Toolbar toolbar, TextView title) {
        super(0, _root, _bindingComponent);
        this.action = action;
        this.toolbar = toolbar;
        this.title = title;
        this.titleText = getRoot().findViewById(R.id.titleText);
        this.toolbarButton = getRoot().findViewById(R.id.toolbarButton);
    }
}

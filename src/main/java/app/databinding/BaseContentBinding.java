/*
 * Abstract base that holds a ToolbarBaseBinding and the layout views a subclass passes in, and
 * looks up six more views by id under the root during construction. Every field is final, so each
 * is set once in the constructor and never changes.
 */
package app.databinding;

import android.widget.TextView;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class BaseContentBinding extends ViewDataBinding {
  @NonNull
  public final TextView txtMyTickets;

  @NonNull
  public final TextView txtHelp;

  @NonNull
  public final TextView txtChat;

  @NonNull
  public final TextView txtCreateTicket;

  @NonNull
  public final View dividerCreateTicket;

  @NonNull
  public final View dividerMyTickets;

    @NonNull
    public final android.widget.LinearLayout bottomLayout;
    @NonNull
    public final app.databinding.ToolbarBaseBinding toolbar;
    @NonNull
    public final android.widget.LinearLayout centerLayout;
    @NonNull
    public final android.widget.FrameLayout contentFrame;
    @NonNull
    public final android.view.View divider;
    @NonNull
    public final android.view.View bottomDivider;
    @NonNull
    public final android.widget.LinearLayout endLayout;
    @NonNull
    public final android.widget.LinearLayout startLayout;
    /**
     * Parameters arrive as start, center, end and bottom layouts, then the content frame and the
     * two dividers, an order that differs from the field order, so callers must match this
     * signature.
     */
    public BaseContentBinding(Object bindingComponent, View view, app.databinding.ToolbarBaseBinding toolbar, android.widget.LinearLayout startLayout, android.widget.LinearLayout centerLayout, android.widget.LinearLayout endLayout, android.widget.LinearLayout bottomLayout, android.widget.FrameLayout contentFrame, android.view.View topDivider, android.view.View bottomDivider) {
        super(1, view, bindingComponent);
        this.bottomLayout = bottomLayout;
        this.toolbar = toolbar;
        this.centerLayout = centerLayout;
        this.contentFrame = contentFrame;
        this.divider = topDivider;
        this.bottomDivider = bottomDivider;
        this.endLayout = endLayout;
        this.startLayout = startLayout;
        // getRoot returns the view already given to super, so findViewById searches the whole
        // inflated tree, and each of these six ids must exist there for its field to be set.
        this.txtMyTickets = getRoot().findViewById(R.id.txtMyTickets);
        this.txtHelp = getRoot().findViewById(R.id.txtHelp);
        this.txtChat = getRoot().findViewById(R.id.txtChat);
        this.txtCreateTicket = getRoot().findViewById(R.id.txtCreateTicket);
        this.dividerCreateTicket = getRoot().findViewById(R.id.dividerCreateTicket);
        this.dividerMyTickets = getRoot().findViewById(R.id.dividerMyTickets);
    }

}

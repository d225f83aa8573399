/*
 * Base toolbar binding. It stores a Toolbar, a search EditText, a card, a frame, five row layouts,
 * eleven ToolbarAction views, an action icon, title and subtitle texts and a visibility toggle,
 * all passed in by a subclass, then finds fourteen more views itself by ID under the root. A
 * ButtonClickListener field is reached through the abstract setViewModel, which setClickListener
 * and setButtonClickListener both call. clearState and unbindListeners are likewise left to
 * subclasses.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import listeners.ButtonClickListener;
import ralrevik.application.views.ToolbarAction;
import ralrevik.application.views.VisibilityToggle;

public abstract class ToolbarBaseBinding extends ViewDataBinding {
  /**
   * These seven fields, and the seven after the comment below, are not constructor parameters; the
   * constructor fills them by ID lookup at its end.
   */
  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final View toolbarAction;

  @NonNull
  public final View backButton;

  @NonNull
  public final ImageView ivBack;

  /**
   * A different view from the tvTitle constructor parameter, which fills titleText instead.
   */
  @NonNull
  public final TextView tvTitle;

  // Views of the chart screen's toolbar: logo, title row, filter row, favourite action, header
  // text and notifications.
  public final ImageView zsLogo;
  public final TextView title;
  public final View titleLayout;
  public final View filterLayout;
  public final ToolbarAction view;
  public final TextView headerTitle;
  public final View notify;

    public static final int noFlags = 0;

    /** The toolbar binding of an already inflated toolbar view. */
    public static ToolbarBaseBinding bind(@NonNull View view) {
        // The inferred return type inserts a cast to ToolbarBaseBinding, so a view bound to some
        // other binding class throws ClassCastException here.
        return androidx.databinding.DataBindingUtil.bind(view);
    }
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final ToolbarAction actionThree;
    @NonNull
    public final LinearLayout rowOne;
    @NonNull
    public final LinearLayout rowThree;
    @NonNull
    public final ToolbarAction actionTwo;
    @NonNull
    public final ToolbarAction actionSeven;
    @NonNull
    public final ToolbarAction actionFour;
    @NonNull
    public final CardView cardView;
    @NonNull
    public final ToolbarAction actionFive;
    @NonNull
    public final ToolbarAction actionSix;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final LinearLayout rowFive;
    @NonNull
    public final ImageView actionIcon;
    @NonNull
    public final ToolbarAction actionOne;
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final ToolbarAction actionEleven;
    @NonNull
    public final ToolbarAction actionEight;
    /**
     * Public and not final; this class never assigns it itself.
     */
    public ButtonClickListener viewModel;
    @NonNull
    public final LinearLayout rowFour;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final ToolbarAction actionNine;
    @NonNull
    public final EditText searchInput;
    @NonNull
    public final LinearLayout rowTwo;
    @NonNull
    public final ToolbarAction actionTen;
    @NonNull
    public final VisibilityToggle visibilityToggle;

    public ToolbarBaseBinding(Object _bindingComponent, View _root, CardView cardView, EditText etSearch, FrameLayout container, ToolbarAction actionOne, ToolbarAction actionTwo, ToolbarAction actionThree, ToolbarAction actionFour, ToolbarAction actionFive, ImageView ivActionIcon, ToolbarAction actionSix, ToolbarAction actionSeven, ToolbarAction actionEight, ToolbarAction actionNine, ToolbarAction actionTen, ToolbarAction actionEleven, LinearLayout rowOne, LinearLayout rowTwo, LinearLayout rowThree, TextView tvTitle, Toolbar toolbar, LinearLayout rowFour, LinearLayout rowFive, TextView tvSubtitle, VisibilityToggle visibilityToggle) {
        super(0, _root, _bindingComponent);
        this.cardView = cardView;
        this.searchInput = etSearch;
        this.container = container;
        this.actionOne = actionOne;
        this.actionTwo = actionTwo;
        this.actionThree = actionThree;
        this.actionFour = actionFour;
        this.actionFive = actionFive;
        this.actionIcon = ivActionIcon;
        this.actionSix = actionSix;
        this.actionSeven = actionSeven;
        this.actionEight = actionEight;
        this.actionNine = actionNine;
        this.actionTen = actionTen;
        this.actionEleven = actionEleven;
        this.rowOne = rowOne;
        this.rowTwo = rowTwo;
        this.rowThree = rowThree;
        // The tvTitle parameter goes to titleText and tvSubtitle goes to subtitleText; etSearch
        // becomes searchInput and ivActionIcon becomes actionIcon.
        this.titleText = tvTitle;
        this.toolbar = toolbar;
        this.rowFour = rowFour;
        this.rowFive = rowFive;
        this.subtitleText = tvSubtitle;
        this.visibilityToggle = visibilityToggle;
        // Runs after the passed-in views are stored; getRoot() works here because super() has
        // already kept the root. findViewById yields null for an ID absent from the tree.
        this.leftIcon = getRoot().findViewById(R.id.leftIcon);
        this.rightIcon = getRoot().findViewById(R.id.rightIcon);
        this.toolbarTitle = getRoot().findViewById(R.id.toolbarTitle);
        this.toolbarAction = getRoot().findViewById(R.id.toolbarAction);
        this.backButton = getRoot().findViewById(R.id.backButton);
        this.ivBack = getRoot().findViewById(R.id.ivBack);
        this.tvTitle = getRoot().findViewById(R.id.tvTitle);
        this.zsLogo = getRoot().findViewById(R.id.zsLogo);
        this.title = getRoot().findViewById(R.id.title);
        this.titleLayout = getRoot().findViewById(R.id.titleLayout);
        this.filterLayout = getRoot().findViewById(R.id.filterLayout);
        // Typed ToolbarAction, so the view carrying this ID must be one or the assignment throws
        // ClassCastException; the same holds for each typed field in this block.
        this.view = getRoot().findViewById(R.id.view);
        this.headerTitle = getRoot().findViewById(R.id.headerTitle);
        this.notify = getRoot().findViewById(R.id.notify);
    }

    public abstract void clearState();

    /**
     * The only path in this class that receives a ButtonClickListener; both setter aliases below
     * forward here.
     */
    public abstract void setViewModel(ButtonClickListener viewModel);

    public abstract void unbindListeners();

    /**
     * Adds nothing over setViewModel; the same holds for setButtonClickListener below.
     */
    public void setClickListener(ButtonClickListener clickListener) {
        setViewModel(clickListener);
    }

    public void setButtonClickListener(ButtonClickListener buttonClickListener) {
        setViewModel(buttonClickListener);
    }
}

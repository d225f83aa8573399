/*
 * Holds the views of a form: an autocomplete input, amount and note edit fields, two frames, a
 * circular avatar, two icons and three labels. Eleven of them arrive from a subclass by position.
 * Two more, actionIcon and emailField, are found by ID under the root once super() has stored it.
 */
package app.databinding;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import ralrevik.application.views.CircleImageView;

public abstract class SearchFormBaseBinding extends ViewDataBinding {
  @NonNull
  public final AutoCompleteTextView emailField;

  @NonNull
  public final ImageView actionIcon;

    @NonNull
    public final EditText amountEdit;
    @NonNull
    public final FrameLayout badgeFrame;
    @NonNull
    public final CircleImageView avatarView;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView actionText;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final EditText noteEdit;
    @NonNull
    public final AutoCompleteTextView searchInput;
    @NonNull
    public final ImageView iconLeft;
    @NonNull
    public final FrameLayout frameContainer;
    @NonNull
    public final ImageView iconRight;

    public SearchFormBaseBinding(Object _bindingComponent, View _root, FrameLayout frameAutoComplete, AutoCompleteTextView autoContact, EditText amountEdit, EditText noteEdit, FrameLayout frameActive, ImageView iconCamera, CircleImageView avatar, ImageView iconClear, TextView headerLabel, TextView statusText, TextView headerText) {
        super(0, _root, _bindingComponent);
        // Names change on the way in: frameAutoComplete fills frameContainer, autoContact
        // searchInput, frameActive badgeFrame, iconCamera iconLeft, iconClear iconRight,
        // headerLabel titleText, statusText subtitleText and headerText actionText.
        this.frameContainer = frameAutoComplete;
        this.searchInput = autoContact;
        this.amountEdit = amountEdit;
        this.noteEdit = noteEdit;
        this.badgeFrame = frameActive;
        this.iconLeft = iconCamera;
        this.avatarView = avatar;
        this.iconRight = iconClear;
        this.titleText = headerLabel;
        this.subtitleText = statusText;
        this.actionText = headerText;
        // findViewById searches the whole tree under getRoot() and yields null when no view
        // carries the ID.
        this.actionIcon = getRoot().findViewById(R.id.twitter_login_button);
        this.emailField = getRoot().findViewById(R.id.emailField);
    }
}

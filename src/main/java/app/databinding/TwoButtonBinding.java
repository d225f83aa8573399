/*
 * Holds eleven views. Two Buttons and a LinearLayout container come from the subclass constructor,
 * and eight more are found by id beneath the root after those three are stored.
 */
package app.databinding;

import android.widget.ImageView;

import android.widget.TextView;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class TwoButtonBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnApply;

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView btnReset;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView menuButton;

  @NonNull
  public final TextView rightButton;

  @NonNull
  public final TextView leftButton;

  @NonNull
  public final LinearLayout buttonsLayout;

  @NonNull
  public final Button btnSend;

  @NonNull
  public final Button btnGet;

  @NonNull
  public final LinearLayout buttonContainer;

  public TwoButtonBinding(Object _bindingComponent, View _root, Button btnSend, Button btnGet,
      LinearLayout buttonContainer) {
    super(0, _root, _bindingComponent);
    this.btnSend = btnSend;
    this.btnGet = btnGet;
    this.buttonContainer = buttonContainer;
    // rightButton and leftButton are looked up with the btnGet and btnSend ids. Button is a
    // TextView subclass, so a Button under those ids fits these fields. Any lookup whose id is
    // absent from the tree yields null.
    this.rightButton = getRoot().findViewById(R.id.btnGet);
    this.leftButton = getRoot().findViewById(R.id.btnSend);
    this.buttonsLayout = getRoot().findViewById(R.id.buttonsLayout);
    this.backButton = getRoot().findViewById(R.id.backButton);
    this.menuButton = getRoot().findViewById(R.id.menuButton);
    this.rootView = getRoot().findViewById(R.id.rootView);
    this.btnReset = getRoot().findViewById(R.id.btnReset);
    this.btnApply = getRoot().findViewById(R.id.btnApply);
  }
}

/*
 * A themed dialog whose texts, icons and click behaviour are chosen by actionType. onCreate
 * inflates the binding, wires subtitleText and closeIcon to onClick, and fills the title, icon and
 * subtitle for types 0, 1 and 2 to 4; types 2 to 4 use the caller's message as the title. For one
 * handled view id the dialog dismisses and then runs the type's action: type 0 calls the listener,
 * type 1 opens ProfileActivity and type 2 calls KycNavigator.openKyc. The other handled id only
 * dismisses.
 */
package app.ui.dialog2;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import app.databinding.OrderSummaryBinding;
import app.prefs.PreferenceStore;
import app.ui.common2.KycNavigator;

import ralrevik.application.ui.user.profile.ProfileActivity;

public final class ActionDialog extends Dialog implements View.OnClickListener {
  public final Context context;
  public int actionType = 0;
  public String message = "";
  public ActionListener listener;
  public OrderSummaryBinding binding;

  public ActionDialog(@NonNull Context context, int actionType, String message) {
    super(context, 2132017168);
    this.context = context;
    this.actionType = actionType;
    this.message = message;
    // The listener is taken only from a context that implements ActionListener; otherwise it stays
    // null, and a type 0 click just dismisses.
    if (context instanceof ActionListener) listener = (ActionListener) context;
  }

  @Override
  public final void onClick(View view) {
    switch (view.getId()) {
      case 2131364261:
        dismiss();
        // Types 3 and 4, and any other value, reach none of these branches, so the click only
        // dismisses.
        if (actionType == 0) {
          if (listener != null) listener.onAction();
        } else if (actionType == 1) {
          Intent intent = new Intent(context, ProfileActivity.class);
          // isFirstTime is stored as false before the activity is started.
          PreferenceStore.putBoolean("isFirstTime", false);
          context.startActivity(intent);
        } else if (actionType == 2) {
          KycNavigator.INSTANCE.openKyc(context);
        }
        break;
      case 2131364267:
        dismiss();
        break;
    }
  }

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = (OrderSummaryBinding) DataBindingUtil.inflate(
            LayoutInflater.from(context), 2131558532, null, false, null);
    setContentView(binding.e);
    // Stretches the window to full width while its height follows the content.
    getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    binding.subtitleText.setOnClickListener(this);
    binding.closeIcon.setOnClickListener(this);
    // An actionType outside 0 to 4 matches no case, so the layout keeps its own texts and icons.
    switch (actionType) {
      case 0:
        binding.titleText.setText(context.getResources().getString(
                        2131953317));
        binding.rightIcon.setImageResource(
                        2131231528);
        binding.rightIcon.setVisibility(View.VISIBLE);
        // Exactly one icon is visible for each type: rightIcon for type 0, leftIcon for all the
        // others.
        binding.leftIcon.setVisibility(View.GONE);
        binding.subtitleText.setText(
                        2131952840);
        break;
      case 1:
        binding.titleText.setText(context.getResources().getString(
                        2131952193));
        binding.leftIcon.setVisibility(View.VISIBLE);
        binding.leftIcon.setImageResource(
                        2131231432);
        binding.rightIcon.setVisibility(View.GONE);
        binding.subtitleText.setText(
                        2131952192);
        break;
      case 2:
      case 3:
      case 4:
        binding.titleText.setText(message);
        binding.leftIcon.setVisibility(View.VISIBLE);
        binding.leftIcon.setImageResource(
                        2131231512);
        binding.rightIcon.setVisibility(View.GONE);
        binding.subtitleText.setText(
                        2131952790);
        break;
    }
  }

  public interface ActionListener {
    void onAction();
  }
}

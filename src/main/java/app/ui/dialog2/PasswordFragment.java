/*
 * Dialog fragment that asks for a code of at least six characters and passes it to a
 * PasswordListener. onAttach sets the listener when the host is PasswordActivity, and onCreateView
 * replaces it with the target fragment when that is a PinFragment. onViewCreated connects the
 * submit view and the Enter key to submitPassword and reads message and title from the arguments.
 * submitPassword checks the trimmed input and stores it under "Code" in that same argument bundle
 * before calling the listener.
 */
package app.ui.dialog2;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import app.databinding.EditFormBinding;
import app.fees.PinFragment;

import text.StringUtils;

import ralrevik.application.ui.user.password.PasswordActivity;

/**
 * This fragment displays password dialog
 */
public class PasswordFragment extends DialogFragment implements View.OnClickListener,
        View.OnKeyListener {
  public EditFormBinding binding;
  public String message = "";
  public String title = "";
  /**
   * Receives the entered code.
   */
  public PasswordListener listener;
  /**
   * The fragment's own argument bundle, read in onViewCreated; submitPassword writes the code into
   * it, so later submissions overwrite "Code".
   */
  public Bundle arguments;

  public final void submitPassword() {
    // Surrounding spaces are dropped first, so "  12345 " counts as five characters and fails the
    // length check.
    String code = binding.inputText.getText().toString().trim();
    if (StringUtils.isNullOrEmpty(code)) {
      binding.inputText.setError(getString(
                      2131951717));
    } else if (code.length() < 6) {
      binding.inputText.setError(getString(
                      2131951716));
    } else {
      if (arguments != null) arguments.putString("Code", code);
      // A listener must have been set by onAttach or onCreateView first; without arguments it
      // receives null.
      listener.onPasswordSubmitted(arguments);
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    try {
      if (context instanceof PasswordActivity) listener = (PasswordListener) context;
    } catch (ClassCastException ex) {
      throw new ClassCastException(context.toString() + " must implement OnCompleteListener");
    }
  }

  @Override
  public final void onClick(View v) {
    switch (v.getId()) {
      case 2131364318:
        submitPassword();
        break;
    }
  }

  @Override
  public final View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                           Bundle savedInstanceState) {
    binding = (EditFormBinding) DataBindingUtil.inflate(inflater, 2131558546, container, false, null);
    // Check if this request is routed from PinFragment
    if (getTargetFragment() instanceof PinFragment) listener = (PasswordListener)
            getTargetFragment();
    return binding.e;
  }

  @Override
  public final boolean onKey(View v, int keyCode, KeyEvent event) {
    // Only the key-down of Enter submits and is consumed; its key-up and every other key return
    // false and keep their default handling.
    if (event.getAction() == KeyEvent.ACTION_DOWN) {
      if (keyCode == KeyEvent.KEYCODE_ENTER) {
        // Submit code and return true to indicate complete processing of the key event
        submitPassword();
        return true;
      }
    }

    return false;
  }

  @Override
  public final void onResume() {
    super.onResume();
    // By onResume the dialog window exists, so it can be stretched to full width here and centred.
    getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT);
    getDialog().getWindow().setGravity(Gravity.CENTER);
  }

  @Override
  public final void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    binding.labelThree.setOnClickListener(this);
    binding.inputText.setOnKeyListener(this);
    arguments = getArguments();
    if (arguments != null) {
      // A missing key gives null, which the isEmpty checks below treat as empty, so the layout's
      // default texts stay.
      message = arguments.getString("message");
      title = arguments.getString("title");
    }

    if (!TextUtils.isEmpty(message)) binding.labelOne.setText(message);
    if (!TextUtils.isEmpty(title)) binding.labelTwo.setText(title);
  }

  public interface PasswordListener {
    void onPasswordSubmitted(Bundle bundle);
  }
}

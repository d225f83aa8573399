/*
 * Non-cancelable dialog that shows one or two status codes and calls a ConfirmListener when its
 * action button is pressed. onCreate inflates the layout and sizes the window, then updateStatus
 * fills the left-hand value, title and icon from the first code. When a second code is present,
 * the caption, subtitle and right icon are filled from it with the same mapping. Codes 100, 102,
 * 103 and 104 each have their own texts; any other code leaves the views unchanged.
 */
package app.ui.dialog2;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import app.databinding.ActionPanelBinding;

import java.util.Objects;

public final class StatusDialog extends Dialog implements View.OnClickListener {
    public final Context context;
    /**
     * Codes in display order; at least one entry is required, and entries after the second are
     * ignored.
     */
    public final int[] statuses;
    public final ConfirmListener listener;
    public ActionPanelBinding binding;

    public StatusDialog(@NonNull Context context, ConfirmListener listener, int[] statuses) {
        super(context, 2132017168);
        this.context = context;
        this.listener = listener;
        this.statuses = statuses;
    }

    /**
     * Writes to the binding created in onCreate, so it may only be called after onCreate has run.
     */
    public final void updateStatus(int status) {
        switch (status) {
            case 100:
                binding.valueText.setText(2131953302);
                binding.titleText.setText(2131953297);
                binding.leftIcon.setImageResource(2131231674);
                break;
            case 102:
                binding.valueText.setText(2131953300);
                binding.titleText.setText(2131953294);
                binding.leftIcon.setImageResource(2131231673);
                break;
            case 103:
                binding.valueText.setText(2131953301);
                binding.titleText.setText(2131953295);
                binding.leftIcon.setImageResource(2131231675);
                break;
            case 104:
                binding.valueText.setText(2131953298);
                binding.titleText.setText(2131953296);
                // Code 104 reuses code 100's icon but has its own texts.
                binding.leftIcon.setImageResource(2131231674);
                break;
            default:
                break;
        }
    }

    @Override
    public final void onClick(View v) {
        if (v.getId() == 2131361981) {
            // The dialog is dismissed before onConfirm runs.
            dismiss();
            listener.onConfirm();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (ActionPanelBinding) DataBindingUtil.inflate(
                LayoutInflater.from(context), 2131558536, null, false, null);

        setContentView(binding.e);
        Window window = getWindow();
        Objects.requireNonNull(window);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Both flags are off, so only the action button closes the dialog.
        setCanceledOnTouchOutside(false);
        setCancelable(false);

        binding.actionButton.setOnClickListener(this);

        // For example, {100, 103} fills the left side from 100 and the right side from 103, while
        // {102} fills only the left side. An empty array makes statuses[0] throw
        // ArrayIndexOutOfBoundsException.
        if (statuses.length> 1) {
            updateStatus(statuses[0]);
            // Same mapping as updateStatus, but written to the right-hand views.
            switch (statuses[1]) {
                case 100:
                    binding.captionText.setText(2131953302);
                    binding.subtitleText.setText(2131953297);
                    binding.rightIcon.setImageResource(2131231674);
                    break;
                case 102:
                    binding.captionText.setText(2131953300);
                    binding.subtitleText.setText(2131953294);
                    binding.rightIcon.setImageResource(2131231673);
                    break;
                case 103:
                    binding.captionText.setText(2131953301);
                    binding.subtitleText.setText(2131953295);
                    binding.rightIcon.setImageResource(2131231675);
                    break;
                case 104:
                    binding.captionText.setText(2131953298);
                    binding.subtitleText.setText(2131953296);
                    binding.rightIcon.setImageResource(2131231674);
                    break;
                default:
                    break;
            }
        } else {
            updateStatus(statuses[0]);
        }
    }

    public interface ConfirmListener {
        void onConfirm();
    }
}

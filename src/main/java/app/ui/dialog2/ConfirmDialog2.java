/*
 * Dialog that offers two choices and reports the pick as 1 or 2 to the ActionListener passed in.
 * onCreate inflates the layout, sizes the window and sets this dialog as the binding's view model.
 * Clicks arrive in onButtonClick, which calls onImageSourceSelected first and then dismisses.
 */
package app.ui.dialog2;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import app.databinding.TwoTextBinding;

import listeners.ActionListener;
import listeners.ButtonClickListener;

public final class ConfirmDialog2 extends Dialog implements ButtonClickListener {
    public final Context context;
    public final ActionListener callback;
    public TwoTextBinding binding;

    public ConfirmDialog2(@NonNull Context context, ActionListener callback) {
        super(context, 2132017168);
        this.context = context;
        this.callback = callback;
    }

    @Override
    public final void onButtonClick(View v) {
        switch (v.getId()) {
            // Any other id is ignored and the dialog stays open.
            case 2131364205:
                callback.onImageSourceSelected(1);
                dismiss();
                break;
            case 2131364245:
                callback.onImageSourceSelected(2);
                dismiss();
                break;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (TwoTextBinding) DataBindingUtil.inflate(
                LayoutInflater.from(context), 2131558543, null, false, null);
        setContentView(binding.e);
        // The width comes from a dimension resource and the int cast truncates it to whole pixels;
        // the height follows the content.
        getWindow().setLayout((int) context.getResources().getDimension(2131165432),
                ViewGroup.LayoutParams.WRAP_CONTENT);
        setCanceledOnTouchOutside(true);
        binding.setViewModel(this);
    }
}

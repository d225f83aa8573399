/*
 * Fragment that shows the "selectedRight" string from its arguments as hint text on an inflated
 * button_text layout. It registers itself as the click listener of btnDetailStyle, and it finishes
 * the host activity when it receives a click from the view whose id is action_button.
 */
package app.ui.selection;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import app.databinding.ButtonTextBinding;

import app.ui.base.BaseFragment;

import ralrevik.application.R;

public class RightSelectionFragment extends BaseFragment implements View.OnClickListener {
    public ButtonTextBinding binding;
    public String selectedRight;

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.action_button) {
            requireActivity().finish();
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // The binding is kept so onViewCreated can reach its views, and it is inflated without
        // being attached to the container, as fragment views must be.
        this.binding = (ButtonTextBinding) DataBindingUtil.inflate(layoutInflater, R.layout.button_text, viewGroup, false, null);
        return this.binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        if (getArguments() != null) {
            this.selectedRight = getArguments().getString("selectedRight");
        }
        // With no arguments, selectedRight stays null and the hint is cleared.
        this.binding.tvHint.setText(this.selectedRight);
        this.binding.btnDetailStyle.setOnClickListener(this);
    }
}

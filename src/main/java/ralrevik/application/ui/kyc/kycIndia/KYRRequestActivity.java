/*
 * Shows a PIN entry screen for a KnowYourRight action. onCreate inflates the toolbar layout
 * through data binding. onPostCreate reads the selectedRight extra, titles the toolbar and places
 * a PinFragment in the container. The fragment gets arguments holding the source screen and the
 * selected right.
 */
package ralrevik.application.ui.kyc.kycIndia;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.ui.base.BaseActivity;
import app.databinding.ToolbarBaseBinding4;
import app.fees.PinFragment;

import ralrevik.application.R;
import ralrevik.application.data.remote.apimanager.ActionType;

public class KYRRequestActivity extends BaseActivity {

    /**
     * Stays 0 when the intent lacks the extra; -1 appears only when the key exists but getInt
     * cannot read it as an int.
     */
    public int selectedRight;
    public ToolbarBaseBinding4 binding;

    /**
     * replace swaps whatever fragment is in the container without a back stack entry, so Back
     * leaves the activity rather than returning to an earlier fragment.
     */
    public final void showFragment(Fragment fragment, String tag,
                                boolean b) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.replace(R.id.container, fragment, tag);
        ft.commit();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this , R.layout.toolbar_base_4_layout);

    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        if (getIntent().getExtras() != null) {
            if (getIntent().hasExtra("selectedRight")) {
                selectedRight = getIntent().getExtras().getInt("selectedRight", -1);
            }
        }

        // The included toolbar binding is checked because the layout may not bind it.
        if(binding.toolbar != null) {
            setupToolbar(binding.toolbar.toolbar, "Enter PIN");
        }

        // Since onPostCreate also runs when the activity is recreated, a fresh PinFragment
        // replaces any restored one.
        PinFragment fragment = new PinFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("fromScreen", ActionType.KnowYourRight.getValue());
        bundle.putInt("selectedRight",selectedRight);
        fragment.setArguments(bundle);
        showFragment(fragment, "f", false);
    }

}

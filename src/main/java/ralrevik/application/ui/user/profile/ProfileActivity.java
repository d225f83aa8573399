/*
 * Hosts one profile fragment under a shared toolbar layout. onCreate inflates the layout,
 * onPostCreate sets up the toolbar and attaches the fragment, and the stored fragment later
 * receives forwarded activity results. System back logs an analytics event before leaving.
 */
package ralrevik.application.ui.user.profile;

import app.auth.CodingUtils;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.databinding.ToolbarContainerBinding;

import app.dispatch.LogMessageBuilder;

import app.profile.ProfileFragment;

import app.ui.base.BaseActivity;

import listeners.ButtonClickListener;

import java.util.HashMap;

import ui2.ActivityInitializer;

import ralrevik.application.R;
import ralrevik.application.data.managers.AnalyticsManager;
import ralrevik.application.data.models.RalreVikEvent;
import ralrevik.application.data.remote.apimanager.AnalyticsProvider;

public class ProfileActivity extends BaseActivity implements ButtonClickListener {

    /**
     * Set in onPostCreate and null until then.
     */
    public ProfileFragment fragment;
    public ToolbarContainerBinding binding;

    @Override
    public final void onBackPressed() {
        HashMap eventAttributes = LogMessageBuilder.hashMapOf("action", "action");
        RalreVikEvent ralreVikEvent = new RalreVikEvent(AnalyticsProvider.CleverTapAnalytics.getValue(), "profile-back", eventAttributes);
        // The event is sent before the keyboard is hidden and the default back handling finishes
        // the screen.
        AnalyticsManager.sendEvent(ralreVikEvent);

        CodingUtils.hideKeyboard(this);
        super.onBackPressed();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityInitializer.inject(this);
        // binding must be assigned here, because onPostCreate dereferences it straight after.
        binding = DataBindingUtil.setContentView(this, R.layout.toolbar_container);
    }

    @Override
    public final void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        binding.contentBinding.backButton.setVisibility(View.VISIBLE);
        binding.contentBinding.toolbarAction.setVisibility(View.GONE);
        binding.contentBinding.setClickListener(this);

        // Both branches build an identical fragment with isEmailFirstTimeOpen false. Only the
        // title differs: the edit-profile text when the caller passed a fromScreen extra, the
        // profile text otherwise.
        if (getIntent() != null && getIntent().hasExtra("fromScreen")) {
            Bundle args = new Bundle();
            args.putBoolean("isEmailFirstTimeOpen", false);
            ProfileFragment profileFragment = new ProfileFragment();
            profileFragment.setArguments(args);
            fragment = profileFragment;
            binding.contentBinding.titleText.setText(getText(R.string.edit_profile));
        } else {
            Bundle args = new Bundle();
            args.putBoolean("isEmailFirstTimeOpen", false);
            ProfileFragment profileFragment = new ProfileFragment();
            profileFragment.setArguments(args);
            fragment = profileFragment;
            binding.contentBinding.titleText.setText(getText(R.string.profile));
        }

        ProfileFragment profileFragment = fragment;
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = supportFragmentManager.beginTransaction();
        // replace swaps out whatever already sits in contentPanel, so a recreated activity still
        // ends with a single profile fragment there; commit schedules the transaction rather than
        // running it at once.
        transaction.replace(R.id.contentPanel, profileFragment, "ProfileActivity");
        transaction.commit();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, @NonNull Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // instanceof is also false for null, so results arriving before onPostCreate are not
        // forwarded.
        if (fragment instanceof ProfileFragment) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onButtonClick(View view) {
        if (view.getId() == R.id.backButton) {
            // Calls the superclass back handler directly, so the toolbar back button skips the
            // analytics event and keyboard hiding done in onBackPressed.
            super.onBackPressed();
        }
    }

}

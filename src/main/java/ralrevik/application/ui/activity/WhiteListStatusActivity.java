/*
 * Hosts whitelist-status screens inside a toolbar layout. onCreate sets the toolbar title and row
 * visibility, and onPostCreate shows a WhiteListStatusFragment built from the launch intent's
 * extras on a fresh start. showBitcoinSendScreen swaps in a PinFragment on the back stack, and
 * both screens go through showFragment, which posts a replace transaction. The extras bundle is
 * shared: the pin screen reuses, and adds keys to, the same bundle the status fragment was given.
 */
package ralrevik.application.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import app.ui.base.BaseActivity;
import app.databinding.ToolbarIncludeBinding;
import androidx.fragment.app.FragmentTransaction;
import app.fees.PinFragment;
import app.fees.WhiteListStatusFragment;
import listeners.ButtonClickListener;

import ralrevik.application.R;

public class WhiteListStatusActivity extends BaseActivity implements ButtonClickListener {
    public Fragment currentFragment;
    public ToolbarIncludeBinding binding;
    /**
     * Set in onPostCreate from the intent extras; showBitcoinSendScreen writes into it, so it must
     * be non-null before that call.
     */
    public Bundle fragmentArgs;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.toolbar_include);
        binding.toolbar.titleText.setText(R.string.tab_whitelist_status);
        binding.toolbar.rowFour.setVisibility(View.VISIBLE);
        binding.toolbar.rowFive.setVisibility(View.GONE);
        binding.toolbar.setViewModel(this);
    }

    @Override
    public final void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Read before the restore check so the bundle is available on a recreated screen as well.
        fragmentArgs = getIntent().getExtras();
        // A recreated screen keeps the fragments it restored.
        if (savedInstanceState != null) return;
        // Without extras no fragment is shown and the container stays empty.
        if (fragmentArgs != null) {
            currentFragment = new WhiteListStatusFragment();
            currentFragment.setArguments(fragmentArgs);
            showFragment(currentFragment, WhiteListStatusFragment.class.getSimpleName(), false);
        }

    }

    /**
     * The transaction is posted to this thread's looper, so it commits after the current callback
     * returns; replace removes whatever fragment the container held.
     */
    public final void showFragment(Fragment fragment, String tag, boolean addToBackStack) {
        Handler handler = new Handler();
        handler.post(() -> {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.navHostFragment, fragment, tag);
            if (addToBackStack) {
                // Only when requested is the swap added to the back stack, so Back can return to
                // the previous fragment.
                transaction.addToBackStack(null);
            }
            transaction.commit();
        });
    }


    public final void showBitcoinSendScreen(int screenKey) {
        // This is the same Bundle object given to the status fragment, now carrying fromScreen and
        // the send-screen flag as well.
        fragmentArgs.putInt("fromScreen", screenKey);
        fragmentArgs.putBoolean("isBitcoinSendScreen", true);
        currentFragment = new PinFragment();
        currentFragment.setArguments(fragmentArgs);
        // Added to the back stack under tag "f", so Back returns to the status fragment.
        showFragment(currentFragment, "f", true);
    }


    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onButtonClick(View view) {
        // Only the back arrow is handled; it falls back to the default back behaviour.
        if (view.getId() == R.id.back_arrow) {
            super.onBackPressed();
        }
    }
}

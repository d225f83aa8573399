/*
 * Hosts a transaction history list chosen by the launching intent, which also decides where Back
 * leads. onCreate binds the layout and registers the activity as the toolbar's viewModel.
 * onPostCreate then reads the extras, builds the fragment and commits it into content_frame.
 * Leaving goes through onBackPressed, which refreshes balances first when the network is up.
 */
package ralrevik.application.ui.history

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.databinding.DataBindingUtil

import app.databinding.ViewModelBaseBinding

import app.prefs.PreferenceStore

import app.transaction.CryptoHistoryFragment

import app.ui.base.BaseActivity

import listeners.ButtonClickListener

import ralrevik.application.R
import ralrevik.application.data.remote.apimanager.ApiManager2
import ralrevik.application.ui.main.MainActivity
import ralrevik.application.utils.NetworkUtils

class HistoryActivity : BaseActivity(), ButtonClickListener {

    var binding: ViewModelBaseBinding? = null
    /**
     * Stays 0 unless the intent carries "typeOfHistory"; only the value 2 produces a fragment.
     */
    var typeOfHistory = 0
    var fragmentTag: String? = null
    /**
     * When true, Back launches MainActivity instead of returning to the previous activity.
     */
    var fromScreen = false
    var fragment: CryptoHistoryFragment? = null
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.view_model_base)
        if (binding != null && binding!!.toolbarBinding != null) {
            binding!!.toolbarBinding!!.viewModel = this
        }
        if(binding != null && binding!!.toolbarBinding != null) {

            binding!!.toolbarBinding!!.rowFive.visibility = View.GONE
            binding!!.toolbarBinding!!.rowFour.visibility = View.VISIBLE
        }
    }

    public override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // hasExtra guards each read, so a missing extra keeps the field default; the -1 fallback
        // applies only when the extra exists but cannot be read as an int.
        if (intent != null && intent.hasExtra("typeOfHistory")) typeOfHistory =
            intent.getIntExtra("typeOfHistory", -1)
        if (intent != null && intent.hasExtra("fromScreen")) fromScreen =
            intent.getBooleanExtra("fromScreen", false)
        if (typeOfHistory != -1) {
            // Example: typeOfHistory 2 yields a CryptoHistoryFragment tagged
            // CryptoHistoryFragment.TAG, with the exchange title in the toolbar.
            if (typeOfHistory == 2) {
                fragment = CryptoHistoryFragment()
                fragmentTag = CryptoHistoryFragment.TAG
                val flag = PreferenceStore.getBoolean("PREF_IS_EXCHANGE_ALLOW")
                if (!flag) {
                    if (binding != null && binding!!.toolbarBinding != null && binding!!.toolbarBinding!!.titleText != null) {
                        binding!!.toolbarBinding!!.titleText.text = getString(R.string.title_exchange)
                    }
                } else {
                    if (binding != null && binding!!.toolbarBinding != null && binding!!.toolbarBinding!!.titleText != null) {
                        binding!!.toolbarBinding!!.titleText.text = getString(R.string.title_exchange)
                    }
                }
            }
        }

        // Show the selected history fragment in the content frame
        getSupportFragmentManager().beginTransaction()
            .replace(R.id.content_frame, fragment!!, fragmentTag).commit()
    }

    override fun onButtonClick(view: View) {
        when (view.id) {
            // Calls the superclass back handling directly, so the toolbar back button skips this
            // class's balance refresh and MainActivity redirect.
            R.id.btnBack -> super.onBackPressed()
        }
    }

    /**
     * The balance refresh is skipped when offline. With fromScreen true, MainActivity starts with
     * a "Navigating" extra; otherwise normal back handling runs. finish() closes this activity in
     * both cases.
     */
    override fun onBackPressed() {
        if (NetworkUtils.isNetworkAvailable()) {
            ApiManager2.refreshBalances("")
        }
        if (fromScreen) {
            val intent = Intent(this, MainActivity::class.java)
            intent.putExtra("Navigating", "Navigating")
            startActivity(intent)
        } else {
            super.onBackPressed()
        }
        finish()
    }
}

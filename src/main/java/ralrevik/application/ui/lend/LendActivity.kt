/*
 * Hosts a LendingFragment under a header and sends back presses to the fragment's web view before
 * closing. The fragment and its arguments are built when the activity is constructed and added to
 * the container in onCreate.
 */
package ralrevik.application.ui.lend

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.commit
import app.ui.base.BaseActivity
import app.core.orFalse
import app.databinding.HeaderBinding3
import app.lending.LendingFragment
import ralrevik.application.R

class LendActivity : BaseActivity() {
    private val webFragment: LendingFragment

    init {
        LendingFragment.zero
        val bundle = Bundle().apply {
            putBoolean("is_home_dashboard", false)
        }
        webFragment = LendingFragment().apply {
            arguments = bundle
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DataBindingUtil.setContentView<HeaderBinding3>(this, R.layout.header_3)!!
        binding.headerInclude.actionFirst.setOnClickListener { onBackPressed() }
        binding.headerInclude.btnRefresh.visibility = View.GONE
        binding.headerInclude.btnNotification.visibility = View.GONE
        binding.headerInclude.titleText.text = getString(R.string.title_lend)
        supportFragmentManager.commit {
            add(R.id.fragmentContainer, webFragment)
        }
    }

    override fun onBackPressed() {
        // Let the web view navigate back first, if it can
        val canPopWebBack = webFragment.webView?.canGoBack().orFalse()
        if (canPopWebBack) webFragment.webView?.goBack()
        if (canPopWebBack.not()) {
            super.onBackPressed()
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}

/*
 * Hosts the archive or unarchive address flow. onCreate binds the container layout. onPostCreate
 * sets the title from the fromScreen extra and wires the toolbar, and when the intent carries
 * extras it posts a task that shows PinFragment with them. The bundle's fromScreen value is always
 * overwritten with ArchiveSendAddress before the fragment receives it, so the fragment never sees
 * UnarchiveAddress.
 */
package ralrevik.application.ui.activity

import android.os.Bundle
import android.os.Handler
import android.view.View

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment

import app.databinding.AccountContainerBinding

import app.fees.PinFragment

import app.ui.callbacks2.FragmentReplaceTask

import listeners.ButtonClickListener

import ralrevik.application.R
import ralrevik.application.data.remote.apimanager.ActionType

class ArchiveAddressActivity : app.ui.base.BaseActivity(), ButtonClickListener {
    @JvmField
    var binding: AccountContainerBinding? = null
    @JvmField
    var fragment: Fragment? = null
    @JvmField
    var extras: Bundle? = null

    companion object {
        const val defaultIndex = 0
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.account_container) as AccountContainerBinding
    }

    public override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)

        val intent = intent
        // The title reads Unarchive only when fromScreen equals UnarchiveAddress. A missing extra
        // defaults to ArchiveSendAddress, which gives Archive Address.
        if (intent.getIntExtra("fromScreen", ActionType.ArchiveSendAddress.value) == ActionType.UnarchiveAddress.value) {
            binding?.content?.titleText?.setText("Unarchive Address")
        } else {
            binding?.content?.titleText?.setText("Archive Address")
        }
        binding?.content?.viewModel = this
        binding?.content?.rowFive?.visibility = View.GONE
        binding?.content?.rowFour?.visibility = View.VISIBLE
        extras = intent.extras
        // Without intent extras no fragment is added, and only the toolbar setup takes effect.
        if (extras != null) {

            fragment = PinFragment()
            // This writes into the intent's own extras bundle, which then becomes the fragment's
            // arguments.
            extras?.putInt("fromScreen", ActionType.ArchiveSendAddress.value)
            fragment?.arguments = extras

            val currentFragment = fragment
            val tag = PinFragment::class.java.simpleName
            if (currentFragment != null) {
                val replaceTask = FragmentReplaceTask(this, currentFragment, currentFragment, tag)
                // The no-argument Handler uses the calling thread's looper, the main one here, so
                // the fragment replacement runs after onPostCreate returns.
                val mainHandler = Handler()
                mainHandler.post(replaceTask)
            }
        }
    }

    override fun onButtonClick(view: View?) {
        // Only the back button id is handled. The view must be non-null, because the !! throws
        // otherwise.
        if (view!!.id == R.id.backButton) {
            onBackPressed()
        }
    }
}

/*
 * Hosts one fragment container whose content depends on the integer "type" extra: deactivation
 * goes to an info fragment, and any other value goes to a data-change confirmation fragment. A
 * later reason choice pushes a PIN fragment. onCreate binds the layout, and onPostCreate, which
 * runs after it, uses that binding to title the toolbar before placing the first fragment. The
 * type read there is kept in requestType so the PIN fragment can be told which flow it came from.
 */
package ralrevik.application.ui.confirmation

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import app.ui.base.BaseActivity
import app.confirm.ConfirmDataChangeFragment
import app.databinding.InnerContentBinding
import deactivation.DeactivateInfoFragment
import listeners.ButtonClickListener
import app.fees.PinFragment
import ralrevik.application.R
import ralrevik.application.data.remote.apimanager.ActionType

/**
 * Confirmation Activity is used to show confirm data change and deactivate account screens.
 */
class ConfirmationActivity : BaseActivity(), ButtonClickListener {

    var binding : InnerContentBinding? = null
    /**
     * Holds the "type" extra. It stays 0 when no extras or no such key arrive, and 0 selects the
     * data-change fragment below.
     */
    var requestType = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView<InnerContentBinding>(this, R.layout.inner_content)
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)

        //get data from previous screen from intent extras
        val extras = intent.extras
        if (extras != null) {
            requestType = extras.getInt("type")

            if (requestType == ActionType.DeactivateAccount.value) {
                val title = getString(R.string.deactivate_account)
                setToolbarTitle(title)
            } else if (requestType == ActionType.ExportData.value) {
                val title = getString(R.string.export_data)
                setToolbarTitle(title)
            }
        }

        //show fragments according to type
        if (savedInstanceState != null) return
        // After recreation the fragment manager restores the fragment already shown, so the early
        // return above keeps a second copy from being added.
        if (requestType == ActionType.DeactivateAccount.value) {
            val fragment: Fragment = DeactivateInfoFragment()
            val bundle = Bundle()
            bundle.putInt("type", requestType)
            fragment.arguments = bundle
            // The first fragment is not put on the back stack, so pressing back from it leaves the
            // activity.
            showFragment(fragment, "a", false)
        } else {
            val fragment: Fragment = ConfirmDataChangeFragment()
            val bundle = Bundle()
            bundle.putInt("type", requestType)
            fragment.arguments = bundle
            showFragment(fragment, "a", false)
        }
    }

    override fun onButtonClick(view: View?) {
        when (view!!.id) {
            // Only the toolbar's back row is handled. A null view throws at the !! above.
            R.id.row_fouth -> super.onBackPressed()
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    /**
     * It is used to set title in toolbar based on selected title
     */
    fun setToolbarTitle(selectedName: String) {
        // Reached only for the DeactivateAccount and ExportData types. Other types leave the
        // toolbar rows as the layout defines them.
        if (binding != null) {
            binding?.content?.titleText?.text = selectedName

            val toolbarVM = binding?.content
            toolbarVM?.rowFive?.visibility = View.GONE
            toolbarVM?.rowFour?.visibility = View.VISIBLE
            toolbarVM?.setViewModel(this)
        }
    }

    /**
     * It is used to show fragments one by one
     */
    fun showFragment(fragment: Fragment, name: String, addBackstack: Boolean) {
        if (!addBackstack) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.container, fragment, name)
                .commit()
        } else {
            // With addBackstack true, a back press brings the replaced fragment back.
            supportFragmentManager.beginTransaction()
                .replace(R.id.container, fragment, name)
                .addToBackStack(null)
                .commit()
        }
    }

    /**
     * It is used to show the next screen for the selected reason
     */
    fun showReasonFragment(reason: String?) {
        val fragment: Fragment = PinFragment()
        val bundle = Bundle()
        // The PIN fragment gets the originating flow through "fromScreen", reusing the type read
        // in onPostCreate. Its tag "f" differs from the first fragment's "a".
        bundle.putInt("fromScreen", requestType)
        bundle.putString("selectedReason", reason)
        fragment.arguments = bundle
        showFragment(fragment, "f", true)
    }
}

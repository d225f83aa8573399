/*
 * Hosts SendReceiveFragment in a single container and forwards the screen type and verification
 * code from its intent. onCreate sets the toolbar title, reads both extras, packs them into the
 * fragment's arguments and shows the fragment without a back stack entry, so Back leaves the
 * activity. The close icon and the Up arrow both go through onBackPressed.
 */
package ralrevik.application.ui.sendrecieveaddress

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import app.ui.base.BaseActivity
import app.databinding.FrameBinding
import listeners.ButtonClickListener
import logging.Logger2
import app.ui.sendaddress.SendReceiveFragment
import ralrevik.application.R

class SendReceiveAddressActivity : BaseActivity(), ButtonClickListener
{
    // Log tag for the toolbar error in setToolbarTitle.
    val tag = SendReceiveAddressActivity::class.java.simpleName
    var binding: FrameBinding? = null
    var screenType: Int = 0
    // Starts as an empty string, but getStringExtra returns null when the extra is absent, so
    // after onCreate it can be null.
    var verificationCode : String? = ""

    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView<FrameBinding>(this, R.layout.frame)
        // Runs after setContentView, so the binding and its toolbar exist by now.
        setToolbarTitle("send receive")

        if (intent != null)
        {
            // Defaults to 0 when the extra is absent.
            screenType = intent.getIntExtra("SendReceiveScreen", 0)
            verificationCode = intent.getStringExtra("verificationcode")
        }
        val bundle = Bundle()
        bundle.putInt("SendReceiveScreen", screenType)
        bundle.putString("verificationcode",verificationCode)
        val fragment = SendReceiveFragment()
        fragment.arguments = bundle
        showFragment(fragment, "gp.h", false)
    }

    override fun onButtonClick(view: View?)
    {
        when (view!!.id)
        {
            R.id.close_icon -> onBackPressed()
        }
    }

    fun setToolbarTitle(Title: String?)
    {
        // Any exception from the toolbar setup is logged, and the screen carries on without a
        // title.
        try
        {
            binding?.toolbar?.let {
                it.rowFive.visibility = View.GONE
                it.rowFour.visibility = View.VISIBLE
                it.titleText.text = Title
                it.setViewModel(this)
            }
        }
        catch (e: Exception)
        {   Logger2.i(e, tag, "setActionBar") }
    }

    // The tag parameter names the fragment and shadows the class's log tag.
    fun showFragment(fragment: Fragment, tag: String?, addToStack: Boolean)
    {
        if (!addToStack)
        {
            supportFragmentManager.beginTransaction().run()
            {
                replace(R.id.fragment_container, fragment, tag)
                commit()
            }
        }
        else
        {
            supportFragmentManager.beginTransaction().run()
            {
                replace(R.id.fragment_container, fragment, tag)
                // With a back stack entry, Back first restores the replaced fragment; without one,
                // Back leaves the activity.
                addToBackStack(null)
                commit()
            }
        }
    }

    override fun onSupportNavigateUp(): Boolean
    {
        onBackPressed()
        // Returning true marks the Up navigation as handled.
        return true
    }
}

/*
 * Shows a history detail screen. onCreate inflates the content layout through data binding.
 * onPostCreate, which runs afterwards, fills in the header and places a SendFragment in the
 * content frame. The activity registers itself as the header binding's viewModel and handles
 * back-button clicks in onButtonClick.
 */
package ralrevik.application.ui.history

import android.os.Bundle
import android.view.View

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction

import app.databinding.ContentBinding

import app.fees.SendFragment

import app.ui.base.BaseActivity

import listeners.ButtonClickListener

import ralrevik.application.R

class DetailHistoryActivity : BaseActivity(), ButtonClickListener {
    /**
     * Null until onCreate sets it, so every later access checks it first.
     */
    var binding: ContentBinding? = null


    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.content)

    }



    public override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)

        if(binding != null && binding!!.contentBinding != null && binding!!.contentBinding!!.titleText != null){

            binding!!.contentBinding!!.titleText.text = getString(R.string.title_exchange)

        }
        if(binding != null && binding!!.contentBinding != null) {
            binding!!.contentBinding!!.viewModel = this
        }
        if(binding != null && binding!!.contentBinding != null) {

            binding!!.contentBinding!!.rowFive.visibility = View.GONE
            binding!!.contentBinding!!.rowFour.visibility = View.VISIBLE
        }

        // The launching intent's extras become the fragment's arguments; without extras nothing is
        // attached and content_frame stays empty.
        val fm = SendFragment()
        val extras = intent.extras
        if (extras != null) {
            fm.arguments = extras

            replaceFragment(fm, SendFragment.TAG, false)
        }

    }

    /**
     * With addToBackStack false the fragment only replaces whatever is in content_frame. With true
     * the replacement is also recorded on the back stack under a null name, so Back undoes it
     * instead of leaving the activity.
     */
    fun replaceFragment(
        fragment: Fragment,
        tag: String?,
        addToBackStack: Boolean
    ) {
        if (!addToBackStack) {
            val fragmentManager: FragmentManager = getSupportFragmentManager()


            val transaction: FragmentTransaction = fragmentManager.beginTransaction()
            transaction.replace(R.id.content_frame, fragment, tag)

            transaction.commit()
        } else {
            val fragmentManager: FragmentManager = getSupportFragmentManager()


            val transaction: FragmentTransaction = fragmentManager.beginTransaction()
            transaction.replace(R.id.content_frame, fragment, tag)
            transaction.addToBackStack(null)
            transaction.commit()
        }
    }

    /**
     * Only btnBack is handled; clicks from other views fall through the when and do nothing.
     */
    override fun onButtonClick(view: View?) {
        when(view!!.id)
        {
            R.id.btnBack->
                onBackPressed()
        }
    }

}

/*
 * Makes a layout clickable so that a tap opens ArchiveListActivity from the bound
 * SendAddressFragment. setViewModel stores the fragment and sets bit 1, and invalidateAll replaces
 * the flags with 2. On either bit, executeBindings attaches one reused listener holding the
 * current fragment to rootLayout, or clears the listener when no fragment is bound.
 */
package app.databinding

import android.content.Intent
import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import app.sendaddress.SendAddressFragment
import ralrevik.application.ui.activity.ArchiveListActivity

class ArchiveLinkBinding private constructor(component: DataBindingComponent?, view: View, os: Array<Any?>) : TitleFrameBindingBase(component, view, os[0] as FrameLayout, os[2] as TextView) {


    val rootLayout: LinearLayout

    var clickListener: ArchiveLinkClickListener? = null

    var dirtyFlags: Long = -1L

    /**
     * Created lazily and reused across binding passes; only its fragment reference is swapped.
     */
    class ArchiveLinkClickListener : View.OnClickListener {
        var viewModel: SendAddressFragment? = null

        override fun onClick(view: View) {
            // The listener is attached only while a fragment is bound, so viewModel is already set
            // by the time a click arrives.
            val fragment = viewModel!!
            val activity = fragment.activity
            val intent = Intent(activity, ArchiveListActivity::class.java)
            // If the fragment has no activity, activity is null and the tap does nothing.
            activity?.startActivity(intent)
        }

    }

    companion object {
        @JvmField
        val viewIndexMap = SparseIntArray().apply {
            put(2131364196, 2)
        }
    }

    override fun executeBindings() {
        val dirtyFlags: Long = synchronized(this) {
            val tempDirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
            tempDirtyFlags
        }
        val viewModel = this.viewModel
        var viewModelJavaLangObjectNullClickListenerSetValueViewModel: ArchiveLinkClickListener? = null

        // With no fragment the local stays null, so the setOnClickListener call below removes any
        // earlier listener and the layout stops responding to taps.
        if (((dirtyFlags and 3L) != 0L) && viewModel != null) {
            var archiveLinkClickListener = this.clickListener

            if (archiveLinkClickListener == null) {
                archiveLinkClickListener = ArchiveLinkClickListener()
                this.clickListener = archiveLinkClickListener
            }
            archiveLinkClickListener.viewModel = viewModel
            viewModelJavaLangObjectNullClickListenerSetValueViewModel = archiveLinkClickListener
        }
        if ((dirtyFlags and 3L) != 0L) {
            this.rootLayout.setOnClickListener(viewModelJavaLangObjectNullClickListenerSetValueViewModel)
        }
    }

    override fun hasPendingBindings(): Boolean {
        return synchronized(this) {
            this.dirtyFlags != 0L
        }
    }


    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x2
        }
        requestRebind()
    }

    override fun o(localFieldId: Int, fieldId: Int, value: Any?): Boolean {
        return false
    }

    /**
     * Variable id 30 is the fragment; other ids return false.
     */
    override fun u(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        when (variableId) {
            30 -> setViewModel(variable as SendAddressFragment?)
            else -> variableSet = false
        }
        return variableSet
    }

    override fun setViewModel(viewModel: SendAddressFragment?) {
        this.viewModel = viewModel
        synchronized(this) {
            dirtyFlags = this.dirtyFlags or 1
        }
        notifyPropertyChanged(30)
        requestRebind()
    }

    /**
     * Three views are mapped: index 0 is the container, 1 the root layout and 2 the text view.
     */
    constructor(view: View, component: DataBindingComponent?) : this(component, view, ViewDataBinding.mapBindings(component, view, 3, null, viewIndexMap))

    init {
        this.container.setTag(null)
        this.rootLayout = os[1] as LinearLayout
        this.rootLayout.setTag(null)
        view.setTag(2131362219, this)
        invalidateAll()
    }
}

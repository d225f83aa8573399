/*
 * Binds one KYC tab row to a KycFragment and opens a KycTabFragment when a view with the
 * edit-image id is tapped. setModel stores the fragment, marks the binding dirty and requests a
 * rebind. executeBindings then gives the fragment to one reused ClickHandler and sets it on
 * contentLayout. A tap goes on only when KYC is verified and the position is valid. It then builds
 * a bundle with the fragment's unique country list and shows the new fragment through KycActivity.
 */
package app.databinding

import android.os.Bundle
import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import kyc.ui.KycFragment
import kyc.ui.KycTabFragment
import ralrevik.application.data.managers.KycHelper
import ralrevik.application.ui.kyc.kycGlobal.KycActivity

/**
 * Slots 1, 4, 0, 2 and 3 fill the base class's views in the order of its parameters.
 */
class KycTabItemBinding private constructor(bindingComponent: DataBindingComponent?, view: View, bindings: Array<Any?>) : ProfileHeaderBinding2(bindingComponent, view, bindings[1] as ImageView?, bindings[4] as ImageView?, bindings[0] as LinearLayout?, bindings[2] as TextView?, bindings[3] as TextView?) {
    var clickHandler: ClickHandler? = null
    /**
     * Bit 1 marks a new model and bit 2 a full invalidation; -1 sets every bit before the first
     * pass.
     */
    var mDirtyFlags: Long = -1

    // The layout's views are mapped once and handed to the primary constructor.
    constructor(view: View, bindingComponent: DataBindingComponent?) : this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, null, viewsWithIds))

    class ClickHandler : View.OnClickListener {
        var listener:KycFragment? = null
        override fun onClick(v: View) {
            // listener must be set before a tap arrives, since it is dereferenced with !!.
            val listener = listener!!
            // Taps on a view with any other id are ignored.
            if (v.id == R.id.editImage2) {
                val itemPosition = listener.mBinding.recyclerView.getChildAdapterPosition(v)
                // isKycVerified is checked first, so while it is false nothing opens, even for a
                // valid row.
                if (KycHelper.isKycVerified() && itemPosition != -1) {
                    val uniqueList = listener.mCountryKycUniqueList
                    val bundle = Bundle()
                    bundle.putParcelableArrayList("list", uniqueList)
                    // Always true at this point, because -1 was excluded above; a position of 0 or
                    // more is stored as intentFromDocType.
                    if (itemPosition > -1) bundle.putInt("intentFromDocType", itemPosition)
                    // If the fragment has no activity, the nullable cast yields null and
                    // showFragment is skipped.
                    val f = KycTabFragment()
                    f.arguments = bundle
                    (listener.activity as KycActivity?)?.showFragment(f, "KycTabFragment", true)
                }
            }
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 2
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        when (variableId) {
            // Only variable id 24 is routed to setModel; any other id returns false.
            24 -> setModel(variable as KycFragment?)
            else -> variableSet = false
        }
        return variableSet
    }

    /**
     * Writes mModel, ORs in bit 1 under the lock, notifies id 24 and schedules a rebind.
     */
    override fun setModel(model: KycFragment?) {
        mModel = model
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 1
        }
        notifyPropertyChanged(24)
        super.requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, observable:Any?, fieldId: Int): Boolean {
        return false
    }

    companion object {
        @JvmField
        val viewsWithIds = SparseIntArray()
        init {
            viewsWithIds.put(R.id.accountTypeLayout, 1)
            viewsWithIds.put(R.id.kycTitleText, 2)
            viewsWithIds.put(R.id.kycSubtitleText, 3)
            viewsWithIds.put(R.id.kycIconImage, 4)
        }
    }

    /**
     * Clears the flags under the lock and uses the snapshot; a null model leaves clickHandlerModel
     * null, so contentLayout loses its listener.
     */
    override fun executeBindings() {
        var dirtyFlags: Long = 0
        var clickHandlerModel: ClickHandler? = null
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val model = mModel
        if (dirtyFlags and 3L != 0L) {
            if (model != null) {
                clickHandlerModel = clickHandler
                if (clickHandlerModel == null) {
                    clickHandlerModel = ClickHandler()
                    clickHandler = clickHandlerModel
                }
                clickHandlerModel.listener = model
            }
        }
        if (dirtyFlags and 3L != 0L) {
            this.contentLayout.setOnClickListener(clickHandlerModel)
        }
    }

    /**
     * Clears contentLayout's tag, stores this binding on the root under R.id.dataBinding and
     * schedules the first pass through invalidateAll.
     */
    init {
        this.contentLayout.setTag(null)
        view.setTag(R.id.dataBinding, this)
        invalidateAll()
    }
}

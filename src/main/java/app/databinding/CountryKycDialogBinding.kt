/*
 * Binds one country KYC document row in the list shown by KycListSheet and handles its tap.
 * setViewState stores the sheet, marks the binding dirty and requests a rebind. executeBindings
 * then gives the sheet to one reused ClickHandler and sets it on the row's root layout. A tap
 * reports the row's CountryKYC to the sheet's listener and then dismisses the sheet.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import ralrevik.application.data.models.country.CountryKYC
import kyc.ui.DocumentSelectionHandler
import kyc.ui.KycListSheet

/**
 * The three text views come from slots 3, 1 and 2, and slot 0 is kept here as rootLayout.
 */
class CountryKycDialogBinding private constructor(bindingComponent: DataBindingComponent?, view: View, bindings: Array<Any?>) : LabeledViewStateBinding(bindingComponent, view, bindings[3] as AppCompatTextView, bindings[1] as AppCompatTextView, bindings[2] as AppCompatTextView) {
    var clickHandler: ClickHandler? = null
    val rootLayout: LinearLayout
    /**
     * Bit 1 marks a new view state and bit 2 a full invalidation; -1 sets every bit before the
     * first pass.
     */
    var mDirtyFlags: Long = -1

    // The layout's views are mapped once and handed to the primary constructor.
    constructor(view: View, bindingComponent: DataBindingComponent?) : this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, null, viewsWithIds))

    class ClickHandler : View.OnClickListener {
        var fragment:KycListSheet? = null
        override fun onClick(v: View) {
            // fragment must be set before a tap arrives, since it is dereferenced with !!.
            val fragment = fragment!!
            val itemPosition:Int? = fragment.binding?.recyclerView?.getChildAdapterPosition(v)
            // A position of -1 skips the listener, and a null position, from a missing binding or
            // recycler view, passes null to onDocumentUpdated.
            if (itemPosition != -1) {
                val listener:DocumentSelectionHandler? = fragment.listener
                if (listener != null) {
                    val kycModel:CountryKYC? = if (itemPosition != null) fragment.kycList?.get(itemPosition) as CountryKYC? else null
                    listener.onDocumentUpdated(kycModel)
                }
            }
            // Reached on every tap, whether a document was reported or not.
            fragment.dismiss()
        }
    }

    /**
     * Bit 2 lies within the mask 3, so the root listener is set again on the next pass.
     */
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
            // Only variable id 5 is handled; any other id returns false.
            5 -> setViewState(variable as KycListSheet?)
            else -> variableSet = false
        }
        return variableSet
    }

    /**
     * Stores the sheet, ORs in bit 1 under the lock, notifies id 5 and schedules a rebind.
     */
    override fun setViewState(viewState: KycListSheet?) {
        this.viewState = viewState
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 1
        }
        notifyPropertyChanged(5)
        super.requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, observable:Any?, fieldId: Int): Boolean {
        return false
    }

    companion object {
        @JvmField
        val viewsWithIds = SparseIntArray()
        init {
            viewsWithIds.put(R.id.replace, 1)
            viewsWithIds.put(R.id.textView4, 2)
            viewsWithIds.put(R.id.cancel, 3)
        }
    }

    /**
     * Clears the flags under the lock and uses the snapshot; a null view state leaves
     * clickHandlerViewState null, so the root loses its listener.
     */
    override fun executeBindings() {
        var dirtyFlags: Long = 0
        var clickHandlerViewState: ClickHandler? = null
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val viewState = viewState
        if (dirtyFlags and 3L != 0L) {
            if (viewState != null) {
                clickHandlerViewState = clickHandler
                if (clickHandlerViewState == null) {
                    clickHandlerViewState = ClickHandler()
                    clickHandler = clickHandlerViewState
                }
                clickHandlerViewState.fragment = viewState
            }
        }
        if (dirtyFlags and 3L != 0L) {
            this.rootLayout.setOnClickListener(clickHandlerViewState)
        }
    }

    init {
        // Slot 0 of the mapped views is the root layout, the only view given the click handler.
        this.rootLayout = bindings[0] as LinearLayout
        this.rootLayout.setTag(null)
        view.setTag(R.id.dataBinding, this)
        invalidateAll()
    }
}

/*
 * Binds an OptionPickerSheet so that a click reports either a funds source or an occupation and
 * then closes the sheet. The single mapped view becomes the toolbar. setViewModel sets bit 1 and
 * invalidateAll replaces the flags with 2. Whenever either bit is set, executeBindings attaches
 * one reused listener that holds the current sheet.
 */
package app.databinding

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import kyc.ui.OptionPickerSheet

/**
 * mapBindings is asked for one view, and element 0 is passed to the superclass as the toolbar.
 */
class OptionPickerBinding constructor(view: View, component: DataBindingComponent?) : ToolbarContentBinding5(component, view, ViewDataBinding.mapBindings(component, view, 1, null, null)[0] as AppCompatTextView) {



    var clickListener: OptionPickClickListener? = null

    var dirtyFlags: Long = -1L

    class OptionPickClickListener : View.OnClickListener {
        var viewModel: OptionPickerSheet? = null

        override fun onClick(v: View) {
            val viewModel = this.viewModel!!
            val binding = viewModel.binding
            // index is null when the sheet has no binding or list, and NO_POSITION when v is not a
            // child of that list; both skip the selection.
            val index: Int? = if (binding != null && binding.recyclerView != null) binding.recyclerView.getChildAdapterPosition(v) else null
            if (index != null && index != RecyclerView.NO_POSITION) {
                val listener = viewModel.listener
                // A null or empty occupationList means the index is looked up in fundSourceList,
                // otherwise in occupationList; for example, an empty occupationList and index 2
                // report fundSourceList[2].
                if ((viewModel.occupationList?.size ?: 0) == 0) {
                    if (listener != null) {
                        listener.onFundsSourceSelected(viewModel.fundSourceList!![index!!])
                    }
                } else if (listener != null) {
                    listener.onOccupationSelected(viewModel.occupationList!![index!!])
                }
            }
            // Runs in every case, including when nothing was selected.
            viewModel.dismiss()
        }
    }

    override fun executeBindings() {
        val dirtyFlags: Long = synchronized(this) {
            val tempDirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
            tempDirtyFlags
        }
        val viewModel = this.mViewModel
        var viewModelJavaLangObjectNullClickListenerSetValueViewModel: OptionPickClickListener? = null

        if (((dirtyFlags and 3L) != 0L) && viewModel != null) {
            var optionPickClickListener = this.clickListener

            if (optionPickClickListener == null) {
                optionPickClickListener = OptionPickClickListener()
                this.clickListener = optionPickClickListener
            }
            optionPickClickListener.viewModel = viewModel
            viewModelJavaLangObjectNullClickListenerSetValueViewModel = optionPickClickListener
        }
        if ((dirtyFlags and 3L) != 0L) {
            // With no sheet bound, this removes the listener.
            this.toolbar.setOnClickListener(viewModelJavaLangObjectNullClickListenerSetValueViewModel)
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

    override fun u(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        when (variableId) {
            // Variable id 5 is the sheet; other ids return false.
            5 -> setViewModel(variable as OptionPickerSheet?)
            else -> variableSet = false
        }
        return variableSet
    }

    override fun setViewModel(viewModel: OptionPickerSheet?) {
        this.mViewModel = viewModel
        synchronized(this) {
            dirtyFlags = this.dirtyFlags or 1
        }
        notifyPropertyChanged(5)
        requestRebind()
    }

    init {

        this.toolbar.setTag(null)
        view.setTag(2131362219, this)
        invalidateAll()
    }
}

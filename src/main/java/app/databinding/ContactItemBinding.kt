/*
 * Binds a contact row to its ReceiveAddressFragment and handles taps on two of the row's views.
 * Whenever the fragment is set (bit 1) or everything is invalidated (bit 2), executeBindings
 * attaches one shared ContactClickListener to avatarView and contentLayout. The listener branches
 * on the tapped view's id. One id toggles a tooltip anchored to that view. Another looks up the
 * tapped contact in the fragment's adapter and opens the next screen with the contact's number,
 * name and type. Any other id does nothing.
 */
package app.databinding

import android.graphics.Typeface
import android.os.Bundle
import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.receive.ReceiveAddressFragment
import app.logging.ErrorReporter
import app.ui.TooltipConfig
import app.ui.ToolTipView
import app.dispatch3.SwitchDelegate
import app.font.FontLoader
import app.keyboard.KeyboardUtils
import ralrevik.application.data.local.database.model.ContactData

class ContactItemBinding private constructor(dataBindingComponent: DataBindingComponent?, view: View, os: Array<Any?>) : ProfileBinding2(dataBindingComponent, view, os[1] as ImageView, os[2] as ImageView, os[0] as LinearLayout, os[4] as AppCompatTextView, os[5] as TextView, os[3] as AppCompatTextView) {


    var clickListener: ContactClickListener? = null

    var dirtyFlags: Long = -1L

    class ContactClickListener : View.OnClickListener {

        /**
         * Set by executeBindings before the listener is attached, so onClick assumes it is
         * non-null.
         */
        var Onbind: ReceiveAddressFragment? = null

        override fun onClick(v: View) {
            val viewModel = Onbind!!

            val id = v.id
            var contactData: ContactData? = null
            if (id != 2131362692) {
                if (id == 2131363049) {
                    val binding = viewModel.binding
                    // When the fragment has no binding or list, index is null and the first
                    // contact (position 0) is used; a view that is not a child of the list yields
                    // NO_POSITION and the tap is ignored.
                    val index: Int? = if (binding != null && binding.recyclerView != null) binding.recyclerView.getChildAdapterPosition(v) else null
                    if (index == null || index != RecyclerView.NO_POSITION) {
                        val position = index ?: 0
                        KeyboardUtils.hideKeyboard(viewModel.activity)
                        try {
                            // While isLoadingMore is set, a tap only clears the flag, so the next
                            // tap opens the contact.
                            if (!viewModel.isLoadingMore) {
                                val adapter = viewModel.adapter
                                if (adapter?.getContacts() != null) {

                                    if (adapter.getContacts()?.isNotEmpty() == true) {

                                        // An out-of-range position throws here; the exception is
                                        // caught below and reported through ErrorReporter, and the
                                        // tap is otherwise ignored.
                                        contactData = viewModel.adapter?.getContacts()?.get(position)
                                        if (contactData != null) {
                                            val args = Bundle()

                                            // The decrypted number, name and type reach
                                            // openNewBitcoinScreen under these three keys.
                                            args.putString("ContactNumber", contactData.getDescryptedMobileNumber())

                                            args.putString("ContactName", contactData.getDecryptedName())

                                            val contactType = contactData.getType()

                                            args.putInt("ContactType", contactType)

                                            viewModel.openNewBitcoinScreen(args)
                                        }
                                    }
                                }
                            } else {
                                viewModel.isLoadingMore = false
                            }
                        } catch (e: Exception) {
                            ErrorReporter.i(e, ReceiveAddressFragment.TAG, "setListeners")
                        }
                    }
                }
            } else {
                val activity = viewModel.activity
                // Without an activity the tooltip branch does nothing at all.
                if (activity != null) {
                    val backgroundColor = ContextCompat.getColor(activity, 2131099675)

                    val info = viewModel.tooltipMessage.toString()

                    // A second tap on the icon dismisses the tooltip it is showing
                    if (v.tag != null) {
                        (v.tag as ToolTipView).animateDismiss()
                        v.tag = null
                    } else {
                        val typeface = FontLoader.getFont(2131296265, viewModel.requireContext())
                        val resources = viewModel.resources
                        val rounded_corner_radius = resources.getDimensionPixelSize(2131167025)
                        val textSize = resources.getDimensionPixelSize(2131167036).toFloat()
                        val elevation_val = resources.getDimensionPixelSize(2131167027).toFloat()
                        // -1 is the ARGB int for opaque white, and all four corners below share
                        // one radius; a missing font falls back to Typeface.DEFAULT.
                        val textColor = -1
                        val tooltipConfig = TooltipConfig(info, textColor, textSize, typeface ?: Typeface.DEFAULT, backgroundColor, rounded_corner_radius, rounded_corner_radius, rounded_corner_radius, rounded_corner_radius, elevation_val)
                        // Reads the activity again and throws IllegalArgumentException if it is
                        // null at this point.
                        val tooltipActivity = viewModel.activity ?: throw IllegalArgumentException("Missing context")
                        val newtooltipPopup = ToolTipView(tooltipActivity, v, 3, tooltipConfig)

                        newtooltipPopup.popupWindow.showAsDropDown(v)
                        // The tooltip is registered as a pre-draw listener on its own container
                        // only after the popup has been shown.
                        newtooltipPopup.container.getViewTreeObserver().addOnPreDrawListener(newtooltipPopup)

                        // Stored on the anchor view so that the next tap on the same view finds
                        // the tooltip and dismisses it.
                        v.tag = newtooltipPopup
                        newtooltipPopup.onToolTipInterface = SwitchDelegate(v, 28)
                    }
                }
            }
        }
    }

    companion object {
        @JvmField
        val viewIndexMap = SparseIntArray().apply {
            // Ids for the views at array positions 2 to 5; the superclass receives positions 0 to
            // 5 in its own parameter order.
            put(2131362707, 2)
            put(2131364305, 3)
            put(2131364228, 4)
            put(2131364265, 5)
        }
    }

    override fun executeBindings() {
        val dirtyFlags: Long = synchronized(this) {
            val tempDirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
            tempDirtyFlags
        }
        val viewModel = this.profile
        var viewModelJavaLangObjectNullClickListenerSetValueViewModel: ContactClickListener? = null

        // If no fragment is bound, the listener stays null and both views lose their click
        // handling.
        if (((dirtyFlags and 3L) != 0L) && viewModel != null) {
            var contactClickListener = this.clickListener

            if (contactClickListener == null) {
                contactClickListener = ContactClickListener()
                this.clickListener = contactClickListener
            }
            contactClickListener.Onbind = viewModel
            viewModelJavaLangObjectNullClickListenerSetValueViewModel = contactClickListener
        }
        if ((dirtyFlags and 3L) != 0L) {
            this.avatarView.setOnClickListener(viewModelJavaLangObjectNullClickListenerSetValueViewModel)
            this.contentLayout.setOnClickListener(viewModelJavaLangObjectNullClickListenerSetValueViewModel)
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
            // Variable id 29 is the fragment; other ids return false.
            29 -> setProfile(variable as ReceiveAddressFragment?)
            else -> variableSet = false
        }
        return variableSet
    }

    override fun setProfile(profile: ReceiveAddressFragment?) {
        this.profile = profile
        synchronized(this) {
            dirtyFlags = this.dirtyFlags or 1
        }
        notifyPropertyChanged(29)
        requestRebind()
    }

    constructor(view: View, component: DataBindingComponent?) : this(component, view, ViewDataBinding.mapBindings(component, view, 6, null, viewIndexMap))

    init {
        this.avatarView.setTag(null)
        this.contentLayout.setTag(null)
        view.setTag(2131362219, this)
        invalidateAll()
    }
}

/*
 * Binds one contact row of the send-address list to a SendAddressFragment and routes taps on it.
 * Setting the fragment through setVariable or setAccount marks the binding dirty and requests a
 * rebind. executeBindings then hands the fragment to one reused ClickHandler and attaches it to
 * the badge image and the content layout. On a tap the handler finds the row's contact by adapter
 * position. It then either opens a status activity for the badge or pushes a PIN or send fragment
 * for the content area, and logs an analytics event.
 */
package app.databinding

import android.content.Intent
import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import app.auth.CodingUtils
import app.dispatch.LogMessageBuilder
import app.fees.PinFragment
import app.fees.SendFragment
import app.sendaddress.SendAddressFragment
import ralrevik.application.data.local.database.model.ContactData
import ralrevik.application.data.managers.CoinManager
import ralrevik.application.data.managers.AnalyticsManager
import ralrevik.application.data.models.RalreVikEvent
import ralrevik.application.data.remote.apimanager.AnalyticsProvider
import ralrevik.application.ui.activity.WhiteListStatusActivity
import ralrevik.application.ui.history.DetailHistoryActivity
import ralrevik.application.ui.sendrecieveaddress.SendReceiveAddressActivity

/**
 * The five mapped slots are passed to the base constructor in the order of its parameters, not in
 * index order, so a change to the slot table needs a matching change here.
 */
class ContactItemBinding2 private constructor(bindingComponent: DataBindingComponent?, view: View, bindings: Array<Any?>) : AccountCardBinding(bindingComponent, view, bindings[2] as ImageView?, bindings[1] as ImageView?, bindings[0] as LinearLayout?, bindings[4] as TextView?, bindings[3] as TextView?) {
    /**
     * Created lazily in executeBindings and reused on later rebinds, so the views keep the same
     * listener instance when only the fragment changes.
     */
    var clickHandler: ClickHandler? = null
    /**
     * Bit 1 marks a new account and bit 2 a full invalidation; starting at -1 sets every bit, so
     * the first pass wires the listeners in any case.
     */
    var mDirtyFlags: Long = -1

    // The layout's views are mapped once and handed to the primary constructor.
    constructor(view: View, bindingComponent: DataBindingComponent?) : this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, null, viewsWithIds))

    /**
     * Serves both clickable views and tells them apart by view id; fragment must be set before any
     * tap, because onClick dereferences it with !!.
     */
    class ClickHandler : View.OnClickListener {
        var fragment:SendAddressFragment? = null
        override fun onClick(v: View) {
            val fragment = fragment!!
            val id = v.id
            // A view whose id is neither the badge nor the content layout falls through both
            // branches and nothing happens.
            if (id != R.id.badgeImage) {
                if (id == R.id.contentLayout) {
                    // The tapped view is itself the list child, so its adapter position indexes
                    // the adapter's contacts; -1 skips the whole branch, including the analytics
                    // event.
                    val itemPosition = fragment.binding?.listView?.getChildAdapterPosition(v)
                    if (itemPosition != -1) {
                        CodingUtils.hideKeyboard(fragment.activity)
                        // A null position, from a missing binding or list view, falls back to
                        // index 0.
                        val contactData = fragment.adapter?.contacts?.get(itemPosition ?: 0)
                        if (contactData != null) {
                            // A positive buySatoshiAmount leads to PinFragment under tag "f",
                            // otherwise to SendFragment under its TAG; the host activity type
                            // decides between showFragment and replaceFragment.
                            if (fragment.buySatoshiAmount > 0) {
                                if (fragment.activity is SendReceiveAddressActivity) {
                                    val sendFragment = PinFragment()
                                    sendFragment.arguments = fragment.buildContactBundle(contactData)
                                    (fragment.activity as SendReceiveAddressActivity).showFragment(sendFragment, "f", true)
                                } else if (fragment.activity is DetailHistoryActivity) {
                                    val sendFragment = PinFragment()
                                    sendFragment.arguments = fragment.buildContactBundle(contactData)
                                    (fragment.activity as DetailHistoryActivity).replaceFragment(sendFragment,  "f", true)
                                }

                            } else if (fragment.activity is SendReceiveAddressActivity) {
                                val sendFragment = SendFragment()
                                sendFragment.arguments = fragment.buildContactBundle(contactData)
                                (fragment.activity as SendReceiveAddressActivity).showFragment(sendFragment, SendFragment.TAG, true)
                            } else {
                                // Any host other than SendReceiveAddressActivity is cast to
                                // DetailHistoryActivity here, while the PIN branch checks both
                                // types and does nothing for other hosts.
                                val sendFragment = SendFragment()
                                sendFragment.arguments = fragment.buildContactBundle(contactData)
                                (fragment.activity as DetailHistoryActivity).replaceFragment(sendFragment, SendFragment.TAG, true)
                            }
                        }
                        // Sent for every position other than -1, even when no contact was found
                        // there.
                        AnalyticsManager.sendEvent(RalreVikEvent(AnalyticsProvider.CleverTapAnalytics.value, "wallet-send-address-tap",
                                LogMessageBuilder.paramMap("coin", CoinManager.getInstance().selectedCoin.currencySymbol)))
                    }
                }
            } else {
                // For the badge the event is sent before the position check, so it is logged even
                // when no row is resolved.
                AnalyticsManager.sendEvent(RalreVikEvent(AnalyticsProvider.CleverTapAnalytics.value, "wallet-whitelist-tap", LogMessageBuilder.paramMap("coin", CoinManager.getInstance().selectedCoinSymbol)))
                // The badge sits inside the row, so its parent is the list child whose adapter
                // position is needed.
                val itemPosition:Int? = fragment.binding?.listView?.getChildAdapterPosition(v.parent as View)
                if (itemPosition != -1) {
                    val contactData:ContactData? = if (itemPosition != null) fragment.adapter?.contacts?.get(itemPosition) else null
                    if (contactData != null) {
                        val intent = Intent(fragment.activity, WhiteListStatusActivity::class.java)
                        intent.putExtras(fragment.buildContactBundle(contactData))
                        // The result is delivered back to this fragment's onActivityResult with
                        // request code 456.
                        fragment.startActivityForResult(intent, 456)
                    }
                }
            }
        }
    }

    /**
     * Sets only bit 2, which still falls inside the mask 3 that executeBindings tests, so the
     * listeners are set again on the next pass.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 2
        }
        requestRebind()
    }

    /**
     * True while any bit is still left from setAccount, invalidateAll or the initial -1.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    /**
     * Only variable id 30 is accepted; any other id returns false, telling the caller this binding
     * has no such variable.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        when (variableId) {
            30 -> setAccount(variable as SendAddressFragment?)
            else -> variableSet = false
        }
        return variableSet
    }

    /**
     * Stores the fragment, ORs in bit 1 under the lock, notifies observers of id 30 and schedules
     * a rebind; a null value leads the next pass to set null listeners.
     */
    override fun setAccount(account: SendAddressFragment?) {
        this.account = account
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 1
        }
        notifyPropertyChanged(30)
        super.requestRebind()
    }

    /**
     * No observable fields are tracked, so a field change never marks this binding dirty.
     */
    override fun onFieldChange(localFieldId: Int, observable:Any?, fieldId: Int): Boolean {
        return false
    }

    companion object {
        @JvmField
        val viewsWithIds = SparseIntArray()
        /**
         * Maps the three id-only views to slots 2, 3 and 4 of the bindings array.
         */
        init {
            viewsWithIds.put(R.id.buyAndSellImage, 2)
            viewsWithIds.put(R.id.typeText, 3)
            viewsWithIds.put(R.id.accountLabel, 4)
        }
    }

    /**
     * Takes a snapshot of the flags and clears them under the lock, then works only from the
     * snapshot, so a setAccount arriving during the pass sets its bit again for a later rebind.
     */
    override fun executeBindings() {
        var dirtyFlags: Long = 0
        var clickHandlerAccount: ClickHandler? = null
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val account = account
        if (dirtyFlags and 3L != 0L) {
            // With a null account no handler is picked, so both views get a null listener below
            // and stop reacting to taps.
            if (account != null) {
                clickHandlerAccount = clickHandler
                if (clickHandlerAccount == null) {
                    clickHandlerAccount = ClickHandler()
                    clickHandler = clickHandlerAccount
                }
                clickHandlerAccount.fragment = account
            }
        }
        if (dirtyFlags and 3L != 0L) {
            this.badgeImage.setOnClickListener(clickHandlerAccount)
            this.contentLayout.setOnClickListener(clickHandlerAccount)
        }
    }

    /**
     * Clears the views' tags, stores this binding on the root under R.id.dataBinding and calls
     * invalidateAll to schedule the first binding pass.
     */
    init {
        this.badgeImage.setTag(null)
        this.contentLayout.setTag(null)
        view.setTag(R.id.dataBinding, this)
        invalidateAll()
    }
}

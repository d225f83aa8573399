package app.sendaddress

import handlers.ItemClickHandler

/** Receives the tap on a swiped row's right-side action (SwipeCallback.handleRelease). */
class SwipeActionListener(val fragment: SendAddressFragment) : ItemClickHandler {
    override fun onItemClick(position: Int) {
        // The action's target is not known from the callers; the list is reloaded.
        fragment.refreshContacts("", false)
    }
}

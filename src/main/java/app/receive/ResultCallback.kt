package app.receive

import app.firebase.listeners.ReceiveAddressListener

/**
 * Callback of a [ReceiveAddressListener]: on success it sets the
 * fragment's adapter, on error it starts a new listener
 * @property fragment The fragment that the callback is about
 */
class ResultCallback(val fragment: ReceiveAddressFragment) : ReceiveAddressListener.ReceiveAddressCallback {

    override fun onSuccess() {
        fragment.setReceiveAddressAdapter()
    }

    override fun onError() {

        // An error starts another listener with a new callback for the same fragment, so a failed
        // load is requested again.
        ReceiveAddressListener(ResultCallback(fragment))

    }

}

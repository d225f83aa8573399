package ralrevik.application.ui.main

import tasks.CoinListTask
import ralrevik.application.data.remote.apimanager.AddressSaveListener
import ralrevik.application.data.remote.apimanager.ApiResponse

class ActivityDataListener(private val activity: MainActivity) : AddressSaveListener {
    override fun onAddressSaved(data: ApiResponse) {
        // CoinListTask(data, 2) is posted to the UI thread whatever thread delivers the callback.
        activity.runOnUiThread(CoinListTask(data, 2))
    }

    /**
     * Updates trigger nothing; only a save posts work.
     */
    override fun onAddressUpdated(data: ApiResponse) {
    }

}

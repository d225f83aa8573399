package app.detailmodel

import androidx.lifecycle.ViewModel

/**
 * The detail screen's model (absent from the tree): only the events PortfolioEventHandler's case 5 hands to
 * DetailFragment.
 */
class DetailViewModel : ViewModel() {
    sealed class Event {
        class Availability(val isAvailable: Boolean) : Event()
        class Content(val data: Any?, val flag: Boolean) : Event()
        class Message(val message: String) : Event()
        class Loading(val isLoading: Boolean) : Event()
    }
}

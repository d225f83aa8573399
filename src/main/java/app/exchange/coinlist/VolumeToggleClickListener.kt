/*
 * Handles a click in one of two ways chosen by mode. 0 navigates from the fragment's context. Any
 * other value clears the host activity's search, flips the stored VOLUME flag and re-sorts the
 * list by volume.
 */
package app.exchange.coinlist

import android.view.View
import navigation.Navigator
import app.prefs.PreferenceStore
import ralrevik.application.ui.main.MainActivity

class VolumeToggleClickListener(
    val fragment: TrendingFragment,
    val mode: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (mode) {
            0 -> {
                Navigator.navigate(fragment.context)
            }
            else -> {
                (fragment.activity as MainActivity).clearSearch()
                if (PreferenceStore.getBoolean("VOLUME")) {
                    PreferenceStore.putBoolean("VOLUME", false)
                } else {
                    PreferenceStore.putBoolean("VOLUME", true)
                }
                fragment.sortByVolume()
                (fragment.activity as MainActivity).updateJalteRelSortState()
            }
        }
    }
}

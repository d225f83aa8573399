// Plain stand-in for media3's PlayerControlView settings popup (androidx.media3.ui, not served here); only what the callers use.
package androidx.media3.ui

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.PopupWindow
import androidx.media3.common.Player
import androidx.recyclerview.widget.RecyclerView

class PlayerControlView(context: Context) : FrameLayout(context) {
    @JvmField
    var player: Player? = null
    @JvmField
    val settingsAdapter = SettingsAdapter()
    @JvmField
    var settingsButton: View? = null
    @JvmField
    val settingsWindow = PopupWindow(context)
    @JvmField
    val playbackSpeedAdapter = PlaybackSpeedAdapter(this)
    @JvmField
    val audioTrackSelectionAdapter = PlaybackSpeedAdapter(this)
    @JvmField
    var playbackSpeed = 1f

    /** Shows [adapter]'s list in the settings popup, anchored at [anchor]. */
    fun displaySettingsWindow(adapter: RecyclerView.Adapter<*>, anchor: View) {
        settingsWindow.showAsDropDown(anchor)
    }

    fun setPlaybackSpeed(speed: Float) {
        playbackSpeed = speed
    }

    /** The playback speeds offered, and the one selected. */
    class PlaybackSpeedAdapter(@JvmField val controlView: PlayerControlView) : RecyclerView.Adapter<SettingsViewHolder>() {
        @JvmField
        var playbackSpeeds = floatArrayOf(1f)
        @JvmField
        var selectedIndex = 0

        override fun onCreateViewHolder(parent: android.view.ViewGroup, viewType: Int) = SettingsViewHolder(View(parent.context), controlView)
        override fun onBindViewHolder(holder: SettingsViewHolder, position: Int) {}
        override fun getItemCount() = playbackSpeeds.size
    }

    /** The settings list: each row's main and sub text. */
    class SettingsAdapter {
        @JvmField
        val subTexts = arrayOfNulls<String>(2)
    }

    /** The audio track list: its "auto" row. */
    class AudioTrackSelectionAdapter(@JvmField val controlView: PlayerControlView)

    /** The text track list: its "none" row. */
    class TextTrackSelectionAdapter(@JvmField val controlView: PlayerControlView)

    /** One row of the settings list. */
    class SettingsViewHolder(itemView: View, @JvmField val controlView: PlayerControlView) : RecyclerView.ViewHolder(itemView)
}

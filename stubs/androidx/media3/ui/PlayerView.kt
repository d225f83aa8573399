// Stand-in for androidx.media3 (not served): a player device that plays nothing but lets the code run.
package androidx.media3.ui

import android.content.Context
import android.widget.FrameLayout
import androidx.media3.common.Player

open class AspectRatioFrameLayout(context: Context) : FrameLayout(context) {
    var resizeMode: Int = RESIZE_MODE_FIT

    companion object {
        const val RESIZE_MODE_FIT = 0
        const val RESIZE_MODE_FIXED_WIDTH = 1
        const val RESIZE_MODE_FIXED_HEIGHT = 2
        const val RESIZE_MODE_FILL = 3
        const val RESIZE_MODE_ZOOM = 4
    }
}

class PlayerView(context: Context) : FrameLayout(context) {
    var player: Player? = null
        @JvmName("assignPlayer") set

    fun setPlayer(player: Player?) {
        this.player = player
    }
    var useController: Boolean = true
    var resizeMode: Int = AspectRatioFrameLayout.RESIZE_MODE_FIT


    fun hideController() {}
}

// Plain stand-in for media3's DefaultTrackSelector selection override (androidx.media3.exoplayer.trackselection, not served here); only what the merged dispatcher cases call.
package androidx.media3.exoplayer.trackselection

import androidx.media3.common.Bundleable

class DefaultTrackSelector {
    /** The tracks of one group chosen by hand, and their type. */
    class SelectionOverride(val groupIndex: Int, val tracks: IntArray, val type: Int) : Bundleable {
        companion object {
            const val FIELD_GROUP_INDEX = "0"
            const val FIELD_TRACKS = "1"
            const val FIELD_TRACK_TYPE = "2"
        }
    }
}

// Plain stand-in for media3's TrackSelectionParameters (androidx.media3.common, not served here); only what the callers use.
package androidx.media3.common

/** Which track types are turned off and which text selection flags are ignored. */
class TrackSelectionParameters private constructor(
    val disabledTrackTypes: Set<Int>,
    val ignoredTextSelectionFlags: Int
) {
    fun buildUpon(): Builder = Builder(this)

    class Builder internal constructor(from: TrackSelectionParameters) {
        private val disabled = HashSet(from.disabledTrackTypes)
        private var ignoredFlags = from.ignoredTextSelectionFlags

        /** No track overrides are kept here, so there is nothing to clear. */
        fun clearOverridesOfType(trackType: Int): Builder = this

        fun setTrackTypeDisabled(trackType: Int, disabled: Boolean): Builder = apply {
            if (disabled) this.disabled.add(trackType) else this.disabled.remove(trackType)
        }

        fun setIgnoredTextSelectionFlags(flags: Int): Builder = apply { ignoredFlags = flags }

        fun build() = TrackSelectionParameters(disabled, ignoredFlags)
    }

    companion object {
        @JvmField
        val DEFAULT = TrackSelectionParameters(emptySet(), 0)
    }
}

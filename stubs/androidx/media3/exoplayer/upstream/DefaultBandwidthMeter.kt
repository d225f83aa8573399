// Stand-in for androidx.media3 (not served): a player device that plays nothing but lets the code run.
package androidx.media3.exoplayer.upstream

import android.content.Context
import androidx.media3.datasource.TransferListener

class DefaultBandwidthMeter private constructor() : TransferListener {
    class Builder(context: Context) {
        fun build(): DefaultBandwidthMeter = DefaultBandwidthMeter()
    }
}

package app.media

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

class MediaUrlComposable(
    val data: Float,
    val count: Int,
    val random: Int,
    val modifier: Modifier,
    val temp: String
) : Function2<Composer,Int,Unit> {
    override fun invoke(p1: Composer,p2: Int){
        // Uses the stored count with bit 0 set and ignores the incoming p2 flags.
        VideoPlayer(data ,updateChangedFlags(count or 1),random,p1,modifier ,temp)
    }

}

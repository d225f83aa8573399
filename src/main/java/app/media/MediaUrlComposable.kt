package app.media

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class MediaUrlComposable(
    val data: Float,
    val count: Int,
    val random: Int,
    val modifier: Modifier,
    val temp: String
) {
    @Composable
    operator fun invoke(){
        // count and random held the Composer's flags; the player takes the URL, modifier and width.
        VideoPlayer(temp, modifier, data)
    }

}

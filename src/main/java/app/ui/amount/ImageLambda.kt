/*
 * Holds an image URL, size and modifier, and forwards them to showImage when invoked as a
 * composable.
 */
package app.ui.amount

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class ImageLambda(
    private val size:Float,
    private val modifier:Modifier,
    private val imageUrl:String
){
    @Composable
    operator fun invoke() {
        return showImage(imageUrl, size, modifier)
    }
}

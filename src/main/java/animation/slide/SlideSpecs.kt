/*
 * Holds a factory that turns a SlideInput into a Converter.
 */
package animation.slide

import input.SlideInput
import motion.Converter

object SlideSpecs {
    @JvmField
    val factory = { input: SlideInput ->
        Converter(DefaultSlideTransform.INSTANCE, SlideTransform(input))
    }
}

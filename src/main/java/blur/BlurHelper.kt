package blur

import android.content.Context
import android.graphics.BlurMaskFilter
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat

/** Hides amounts by blurring their text. */
object BlurHelper {
    /** Blurs the view's text with [radius] (px) and paints it in [colorRes]; software layer, as mask filters need it. */
    fun applyBlur(context: Context?, view: TextView, radius: Float, colorRes: Int) {
        view.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        view.paint.maskFilter = BlurMaskFilter(radius, BlurMaskFilter.Blur.NORMAL)
        context?.let { view.setTextColor(ContextCompat.getColor(it, colorRes)) }
    }
}

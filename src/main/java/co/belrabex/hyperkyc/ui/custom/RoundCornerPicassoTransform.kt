/*
 * A Picasso transformation that redraws a loaded bitmap into a new one of the same size, with
 * rounded corners of a fixed pixel radius.
 */
package co.belrabex.hyperkyc.ui.custom

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader

import com.squareup.picasso.Transformation

class RoundCornerPicassoTransform(private val radiusInPx: Float) : Transformation {

    override fun transform(source: Bitmap): Bitmap {
        // Falls back to ARGB_8888 when the source reports no config.
        val output = Bitmap.createBitmap(source.width, source.height, source.config ?: Bitmap.Config.ARGB_8888)
        val canvas = Canvas(output)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG).apply {
            shader = BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        }
        canvas.drawRoundRect(
            RectF(0f, 0f, source.width.toFloat(), source.height.toFloat()),
            radiusInPx, radiusInPx, paint,
        )
        // Picasso requires the source to be recycled when a different bitmap is returned, so it
        // must not be used after this.
        source.recycle()
        return output
    }

    override fun key(): String = "round_corners"
}

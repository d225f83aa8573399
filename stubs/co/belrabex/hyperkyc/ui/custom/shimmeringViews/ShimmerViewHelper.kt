// Stand-in for the shimmer helper the HyperKyc SDK bundles (Shimmer for Android; SDK core not served):
// a moving linear gradient set on the text paint of a view while it shimmers.
package co.belrabex.hyperkyc.ui.custom.shimmeringViews

import android.graphics.LinearGradient
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Shader
import android.view.View

/** A view that draws its text with a [ShimmerViewHelper]. */
interface ShimmerViewBase {
    fun getGradientX(): Float
    fun setGradientX(value: Float)
    fun isShimmering(): Boolean
    fun setShimmering(isShimmering: Boolean)
    fun isSetUp(): Boolean
    fun setAnimationSetupCallback(callback: ShimmerViewHelper.AnimationSetupCallback?)
}

class ShimmerViewHelper(private val view: View, private val paint: Paint) {

    /** Told once the view has its size, so an animation of gradientX can start. */
    fun interface AnimationSetupCallback {
        fun onSetupAnimation(target: View)
    }

    private var gradientX = 0f
    private var primaryColor = 0
    private var reflectionColor = 0
    private var shimmering = false
    private var setUp = false
    private var linearGradient: LinearGradient? = null
    private val gradientMatrix = Matrix()
    private var callback: AnimationSetupCallback? = null

    val isShimmering: Boolean get() = shimmering
    val isSetUp: Boolean get() = setUp

    fun getGradientX(): Float = gradientX

    fun setGradientX(value: Float) {
        gradientX = value
        view.invalidate()
    }

    fun setShimmering(isShimmering: Boolean) {
        shimmering = isShimmering
    }

    fun setPrimaryColor(color: Int) {
        primaryColor = color
        if (setUp) resetLinearGradient()
    }

    fun setReflectionColor(color: Int) {
        reflectionColor = color
        if (setUp) resetLinearGradient()
    }

    fun setAnimationSetupCallback(callback: AnimationSetupCallback?) {
        this.callback = callback
    }

    fun onSizeChanged() {
        resetLinearGradient()
        if (!setUp) {
            setUp = true
            callback?.onSetupAnimation(view)
        }
    }

    fun onDraw() {
        val gradient = linearGradient
        if (shimmering && gradient != null) {
            if (paint.shader == null) paint.shader = gradient
            gradientMatrix.setTranslate(2 * gradientX, 0f)
            gradient.setLocalMatrix(gradientMatrix)
        } else {
            paint.shader = null
        }
    }

    private fun resetLinearGradient() {
        linearGradient = LinearGradient(
            -view.width.toFloat(), 0f, 0f, 0f,
            intArrayOf(primaryColor, reflectionColor, primaryColor),
            floatArrayOf(0f, 0.5f, 1f),
            Shader.TileMode.CLAMP,
        )
        paint.shader = linearGradient
    }
}

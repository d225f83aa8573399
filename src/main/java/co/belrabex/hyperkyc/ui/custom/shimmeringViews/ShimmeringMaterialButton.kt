/*
 * Wraps a MaterialButton so a ShimmerViewHelper can draw a shimmer over its label. Each
 * constructor builds the helper on the button's own text paint and seeds its primary color from
 * the current text color. The ShimmerViewBase methods forward to the helper, and drawing, resizing
 * and text color changes also notify it.
 */
package co.belrabex.hyperkyc.ui.custom.shimmeringViews

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Canvas
import android.util.AttributeSet
import com.google.android.material.button.MaterialButton

class ShimmeringMaterialButton : MaterialButton, ShimmerViewBase {
    /**
     * Kotlin assigns this field only after the superclass constructor returns, so overrides that
     * run during that constructor see null and must check for it.
     */
    private var shimmerViewHelper: ShimmerViewHelper? = null
    constructor(context: Context) : super(context) {
        shimmerViewHelper = ShimmerViewHelper(this, paint)
        shimmerViewHelper!!.setPrimaryColor(currentTextColor)
        shimmerViewHelper!!.setReflectionColor(0) // transparent, no reflection
    }
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        shimmerViewHelper = ShimmerViewHelper(this, paint)
        shimmerViewHelper!!.setPrimaryColor(currentTextColor)
        shimmerViewHelper!!.setReflectionColor(0) // transparent, no reflection
    }
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        shimmerViewHelper = ShimmerViewHelper(this, paint)
        shimmerViewHelper!!.setPrimaryColor(currentTextColor)
        shimmerViewHelper!!.setReflectionColor(0) // transparent, no reflection
    }
    override fun getGradientX(): Float {
        return shimmerViewHelper!!.getGradientX()
    }
    override fun isSetUp(): Boolean {
        return shimmerViewHelper!!.isSetUp
    }
    override fun isShimmering(): Boolean {
        return shimmerViewHelper!!.isShimmering
    }
    /**
     * The helper runs before super.onDraw, so any change it makes to the shared text paint applies
     * to the label drawn in this same pass.
     */
    override fun onDraw(canvas: Canvas) {
        shimmerViewHelper?.onDraw()
        super.onDraw(canvas)
    }
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        shimmerViewHelper?.onSizeChanged()
    }
    override fun setAnimationSetupCallback(callback: ShimmerViewHelper.AnimationSetupCallback?) {
        shimmerViewHelper!!.setAnimationSetupCallback(callback)
    }
    override fun setGradientX(value: Float) {
        shimmerViewHelper!!.setGradientX(value)
    }
    override fun setShimmering(isShimmering: Boolean) {
        shimmerViewHelper?.setShimmering(isShimmering)
    }
    /**
     * The helper gets currentTextColor rather than the argument, so its primary color matches the
     * color the view actually resolved, such as the current state's entry of a ColorStateList.
     */
    override fun setTextColor(color: Int) {
        super.setTextColor(color)
        if (shimmerViewHelper != null) shimmerViewHelper!!.setPrimaryColor(currentTextColor)
    }
    override fun setTextColor(colors: ColorStateList) {
        super.setTextColor(colors)
        if (shimmerViewHelper != null) shimmerViewHelper!!.setPrimaryColor(currentTextColor)
    }
}

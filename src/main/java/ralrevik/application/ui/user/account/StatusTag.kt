/*
 * Compound view that inflates a layout holding one TextView and shows a status label on a rounded,
 * filled background. setStatus sets the text, builds a new shape drawable for each call and
 * applies the colours.
 */
package ralrevik.application.ui.user.account

import androidx.core.content.ContextCompat
import com.google.android.material.shape.CornerFamily
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import ralrevik.application.R

class StatusTag @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    val statusText: TextView

    init {
        View.inflate(context, R.layout.layout_status_tag, this)
        // The !! fails at construction if the inflated layout has no statusText view.
        statusText = findViewById<TextView>(R.id.statusText)!!
    }

    /**
     * color and textColor are colour resource ids, not colour values, because they are resolved
     * through ContextCompat against this view's context.
     */
    fun setStatus(color: Int, textColor: Int, text: String?) {

        statusText.text = text
        // Rounded treatment on all four corners, each 10 px.
        val shapeAppearanceModel = ShapeAppearanceModel.builder().setAllCorners(CornerFamily.ROUNDED, 10.0f).build()
        val shapeDrawable = MaterialShapeDrawable(shapeAppearanceModel)
        shapeDrawable.fillColor = ContextCompat.getColorStateList(context, color)
        statusText.background = shapeDrawable
        statusText.setTextColor(ContextCompat.getColor(context, textColor))
    }

}

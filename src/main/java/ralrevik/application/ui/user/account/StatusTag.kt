package ralrevik.application.ui.user.account

import Y7.d_2
import Y7.g_2
import Y7.h_2
import Y7.k_2
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import ralrevik.application.R

/**
 * Tag view that inflates layout_status_tag into itself and styles its single text view.
 */
class StatusTag @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    val statusText: TextView

    init {
        View.inflate(context, R.layout.layout_status_tag, this)
        statusText = findViewById(R.id.statusText)
    }

    /**
     * Replaces the text's background with a new drawable on every call.
     */
    fun setTagStyle(color: Int, textColor: Int, text: String?) {

        statusText.text = text
        val builder = k_2.a_2(k_2())
        // same corner treatment on all four corners, each taking its own size where it has one
        val cornerTreatment: d_2 = h_2.a(0)
        builder.a = cornerTreatment
        val topLeftSize = k_2.a_2.b(cornerTreatment)
        // -1.0f means no size, so that corner keeps the builder's size.
        if (topLeftSize != -1.0f) {
            builder.f(topLeftSize)
        }
        builder.b = cornerTreatment
        val topRightSize = k_2.a_2.b(cornerTreatment)
        if (topRightSize != -1.0f) {
            builder.g(topRightSize)
        }
        builder.c = cornerTreatment
        val bottomRightSize = k_2.a_2.b(cornerTreatment)
        if (bottomRightSize != -1.0f) {
            builder.e(bottomRightSize)
        }
        builder.d = cornerTreatment
        val bottomLeftSize = k_2.a_2.b(cornerTreatment)
        if (bottomLeftSize != -1.0f) {
            builder.d(bottomLeftSize)
        }
        builder.c(10.0f)
        val shapeAppearanceModel = k_2(builder)
        val shapeDrawable = g_2(shapeAppearanceModel)
        shapeDrawable.m(I1.a_2.getColorStateList(context, color))
        statusText.background = shapeDrawable
        statusText.setTextColor(I1.a_2.getColor(context, textColor))
    }

}

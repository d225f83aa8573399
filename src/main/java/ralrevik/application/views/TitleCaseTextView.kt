package ralrevik.application.views

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/** A text view that shows its text in title case: each word starts with a capital letter. */
class TitleCaseTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {

    override fun setText(text: CharSequence?, type: BufferType?) {
        val titled = text?.toString()?.lowercase()?.split(" ")
            ?.joinToString(" ") { word -> word.replaceFirstChar { it.titlecase() } }
        super.setText(titled, type)
    }
}

package ralrevik.application.views

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/**
 * EditText that tells its [listener] when the user pastes from the context menu.
 */
class CutCopyPasteEditText @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatEditText(context, attrs) {

    interface ClipboardActionListener {
        fun onPaste()
    }

    var listener: ClipboardActionListener? = null

    override fun onTextContextMenuItem(id: Int): Boolean {
        val handled = super.onTextContextMenuItem(id)
        if (id == android.R.id.paste) listener?.onPaste()
        return handled
    }
}

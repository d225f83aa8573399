package ralrevik.application.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatEditText

/** A form field that the system's autofill service may fill in. */
class AutoFillEditText @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatEditText(context, attrs) {

    init {
        importantForAutofill = View.IMPORTANT_FOR_AUTOFILL_YES
    }
}

package co.belrabex.hyperkyc.ui.form

import android.view.View
import android.view.View.OnFocusChangeListener
import kotlinx.coroutines.launch
import app.image.FocusChangedLog
import app.image.HtmlViewEngine

// kind selects which owner and handler this listener serves
class FormFocusChangeListener(private val owner: Any, private val kind: Int) : OnFocusChangeListener {
    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        when(kind) {
            0 -> FormFragment.Dropdown.onFocusChange(owner as FormFragment.Dropdown, view, hasFocus)
            else -> {
                val engine = owner as HtmlViewEngine
                // The message is built only when the SDK's logger prints it.
                engine.sdkInstance.logger.log(message = FocusChangedLog(engine, view!!, hasFocus))
            }
        }
    }

}

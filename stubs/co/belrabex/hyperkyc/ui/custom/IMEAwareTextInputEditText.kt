// Stand-in for the KYC vendor SDK's form text field (SDK not served): the form's text input layout
// (hk_view_text_input_layout) holds it; nothing in this source calls members of its own.
package co.belrabex.hyperkyc.ui.custom

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.textfield.TextInputEditText

class IMEAwareTextInputEditText @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : TextInputEditText(context, attrs)

// Stand-in for the NFC SDK's progress wheel (the KYC vendor's NFC SDK is not served): the NFC state
// layout (hk_view_nfc_ui_state) shows it as a plain indeterminate progress bar.
package co.belrabex.hvnfcsdk.views

import android.content.Context
import android.util.AttributeSet
import android.widget.ProgressBar

class ProgressWheel @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ProgressBar(context, attrs)

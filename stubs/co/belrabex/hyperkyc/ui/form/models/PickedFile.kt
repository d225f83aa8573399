// Stand-in for the HyperKyc SDK's picked-file model (SDK core not served).
package co.belrabex.hyperkyc.ui.form.models

import android.net.Uri

data class PickedFile(val uri: Uri?, val name: String? = null) {
    var state: State? = null
    var localPath: String? = null

    /** Outcome of copying the picked file into the form's folder. */
    sealed class State {
        object Success : State()
        data class Error(val message: String?) : State()
    }
}

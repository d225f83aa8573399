// Stand-in for the HyperKyc SDK's picked-file model (SDK core not served).
package co.belrabex.hyperkyc.ui.form.models

import android.net.Uri

data class PickedFile(val uri: Uri?, val name: String? = null)

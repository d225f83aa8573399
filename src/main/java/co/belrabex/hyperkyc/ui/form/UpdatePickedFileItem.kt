/*
 * Pushes a picked file back into the upload's list adapter, which finds the entry to update by
 * comparing URIs through SameUriCheck.
 */
package co.belrabex.hyperkyc.ui.form

import co.belrabex.hyperkyc.ui.custom.SimpleRvAdapter
import co.belrabex.hyperkyc.ui.form.models.PickedFile

internal class UpdatePickedFileItem(
    private val upload: FormFragment.FileUpload,
    private val pickedFile: PickedFile
) {

    suspend operator fun invoke() {
        upload.pickedFilesRvAdapter.updateItem(SameUriCheck(pickedFile), pickedFile)
    }

}

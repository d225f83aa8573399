/*
 * Marks a picked file as loaded by setting its state to Success.
 */
package co.belrabex.hyperkyc.ui.form

import co.belrabex.hyperkyc.ui.form.models.PickedFile

internal class MarkPickedFileSuccess(private val pickedFile: PickedFile) {

    suspend operator fun invoke() {
        pickedFile.state = PickedFile.State.Success
    }

}

/*
 * Sets a picked file's state to an error carrying the exception's message.
 */
package co.belrabex.hyperkyc.ui.form

import co.belrabex.hyperkyc.ui.form.models.PickedFile

internal class MarkPickedFileError(
    private val pickedFile: PickedFile,
    private val e: Throwable
) {

    suspend operator fun invoke() {
        // Without a message, falls back to naming the file or its URI, or to null when there is no
        // URI.
        pickedFile.state = PickedFile.State.Error(e.message ?: if(pickedFile.uri != null)
            "Error loading file: ${pickedFile.name ?: pickedFile.uri}" else null)
    }

}

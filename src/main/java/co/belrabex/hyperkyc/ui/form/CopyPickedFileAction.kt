/*
 * Copies a picked file from its URI into the form's files directory under its picked name, then
 * records the local path.
 */
package co.belrabex.hyperkyc.ui.form

import co.belrabex.hyperkyc.ui.form.models.PickedFile
import co.belrabex.hyperkyc.utils.extensions.copyFileTo
import java.io.File
import java.io.IOException

internal class CopyPickedFileAction(
    private val formFilesDir: File,
    private val pickedFile: PickedFile,
    private val fragment: FormFragment
) {

    suspend operator fun invoke() {
        val file = File(formFilesDir, pickedFile.name!!)
        val basePath = formFilesDir.canonicalPath
        // Canonical paths resolve ".." parts, so names escaping the directory fail; the separator
        // suffix also rejects a sibling like "filesX".
        if (!file.canonicalPath.startsWith(basePath + File.separator))
            throw IOException("Invalid file name: ${pickedFile.name}")
        // A file already present is reused, not copied again.
        if(!file.exists())
            pickedFile.uri!!.copyFileTo(fragment.contentResolver, file)
        pickedFile.localPath = file.path
    }

}

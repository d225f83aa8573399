package co.belrabex.hyperkyc.ui.form

import co.belrabex.hyperkyc.ui.form.models.PickedFile

/**
 * Predicate matching any picked file whose URI equals this one's; two null URIs also match.
 */
internal class SameUriCheck(private val pickedFile: PickedFile): (PickedFile) -> Boolean {

    override fun invoke(it: PickedFile) = it.uri == pickedFile.uri

}

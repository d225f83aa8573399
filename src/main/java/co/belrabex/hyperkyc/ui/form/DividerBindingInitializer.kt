/*
 * Builds the optional divider's view binding by binding the divider's existing view.
 */
package co.belrabex.hyperkyc.ui.form

import co.belrabex.hyperkyc.databinding.HkViewDividerOptionalBinding

internal class DividerBindingInitializer(private val divider: FormFragment.Divider):
    () -> HkViewDividerOptionalBinding {

    override operator fun invoke() = HkViewDividerOptionalBinding.bind(divider.view)

}

/*
 * Marks the owning button's value as "yes" when pressed, then runs the component's onClick handler
 * if one is set.
 */
package co.belrabex.hyperkyc.ui.form

import android.widget.Button

internal class ButtonUpdateViewAction(private val owner: FormFragment.Button): suspend (Button) -> Unit {
    override suspend fun invoke(it: Button): Unit {
        owner.setValue("yes")
        owner.component.onClick?.let {
            owner.processHandler(it)
        }
    }
}

/*
 * Runnable that does one of three deferred actions chosen by kind. Kind 0 toggles a control
 * through a completer, kind 1 passes the flag and spanned text to a texture fragment, and other
 * kinds show a dialog per registered instance.
 */
package app.dispatch3

import android.content.Context
import android.os.Bundle
import android.text.Spanned
import co.belrabex.hypersnapsdk.liveness.ui.texturetracker.TextureFragment
import futures.FutureAdapter
import inapp.DialogShowFailureMessage
import inapp.InAppController
import logging.Logger
import sdkcore.InstanceRegistry

/**
 * Deferred work whose behaviour is selected by [kind].
 */
class DeferredAction(
    val kind: Int,
    val target: Any,
    val argument: Any?,
    val flag: Boolean,
) : Runnable {
    /**
     * Fixes kind at 0 so run takes the toggle branch.
     */
    constructor(control: ToggleControl, completer: FutureAdapter.Completer, enabled: Boolean) : this(0, control, completer, enabled)

    override fun run() {
        when (kind) {
            0 -> (target as ToggleControl).setEnabled(argument as FutureAdapter.Completer?, flag)
            1 -> TextureFragment.a1(target as TextureFragment, flag, argument as Spanned?)
            else -> {
                val context = target as Context
                val bundle = argument as Bundle?
                try {
                    // Show the pending dialog for every initialised SDK instance.
                    for (instance in InstanceRegistry.instances.values) {
                        InAppController(instance).showDialog(context, flag, "dialog", bundle)
                    }
                } catch (e: Throwable) {
                    // The try encloses the whole loop, so one instance's failure is logged here
                    // and skips every instance after it.
                    Logger.print(1, e, DialogShowFailureMessage.INSTANCE)
                }
            }
        }
    }
}

package app.dispatch3

/** One change of a [StateController]'s state. */
interface StateUpdate

/** Applies state updates. */
fun interface StateController {
    fun applyUpdate(update: StateUpdate)

    companion object {
        @JvmStatic
        fun handleUpdate(controller: StateController, update: StateUpdate) = controller.applyUpdate(update)
    }
}

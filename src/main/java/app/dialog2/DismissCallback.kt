/*
 * Declares two hooks a listener implements: dismissal and an action.
 */
package app.dialog2

interface DismissCallback {

    fun onDismiss()

    fun onAction()
}

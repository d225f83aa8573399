// Stand-in for the HyperSnap SDK's permission dialog callback (SDK core not served).
package co.belrabex.hypersnapsdk.listeners

import android.view.View

fun interface PermDialogCallback {
    fun onButtonClick(view: View)
}

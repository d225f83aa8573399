/*
 * One function object whose behaviour is fixed by the constructor mode. Mode 0 ignores its
 * argument, shows the loading indicator and opens a status selection sheet seeded from the current
 * status text. Any other mode treats the argument as a statement request response and branches on
 * its status code. On success it dismisses the owner and shows an info snackbar. When the request
 * limit is reached it dismisses the owner and shows a message dialog. Any other code shows an
 * error snackbar.
 */
package app.orders.ui

import android.os.Bundle

class OrderStatusHandler(private val owner: app.orders.ui.OrderFilterSheet, private val mode: Int) :
        (Any?) -> Unit {

    // Mode 0 handles a click on the status field; any other mode handles the statement request response.
    override fun invoke(value: Any?) {
        when (mode) {
            0 -> {
                LoadingIndicator.show(owner.binding.detailsLayout)
                val status = owner.binding.statusText.text.toString()
                // Empty text maps to an empty list because "".split(",") would return one empty
                // element rather than none.
                val sheet =
                        if (status.length > 0) {
                            orders.filter.OrderFilterSheet(owner.orderTab, status.split(","))
                        } else {
                            orders.filter.OrderFilterSheet(owner.orderTab, ArrayList<String>())
                        }
                sheet.show(owner.childFragmentManager, "StatusBottomSheet")
            }
            else -> {
                // An unchecked cast, so a value that is not a Response throws ClassCastException.
                val result = value as ralrevik.application.data.remote.apimanager.responses.Response
                val code = result.statusCode
                when {
                    code == ralrevik.application.data.remote.apimanager.ResponseCode.Success.value -> {
                        owner.dismissAllowingStateLoss()
                        ralrevik.application.utils.showSnackbar(
                                owner.requireActivity(),
                                "Statements Sent Successfully",
                                result.statusDescription,
                                app.ui.ErrorSnackbar.ErrorLevel.INFO)
                    }
                    code == ralrevik.application.data.remote.apimanager.ResponseCode
                            .StatementRequestLimitReached.value -> {
                        owner.dismissAllowingStateLoss()
                        // If statusDescription is null the owner is still dismissed, but no dialog
                        // is shown.
                        result.statusDescription?.let { desc ->
                            val dialog = app.dialog.MessageDialog()
                            val bundle = Bundle()
                            bundle.putString("Message", desc)
                            dialog.arguments = bundle
                            dialog.show(owner.requireActivity().supportFragmentManager, "TAG")
                        }
                    }
                    else -> {
                        // Unlike the other two branches, this one leaves the owner sheet open.
                        ralrevik.application.utils.showSnackbar(
                                owner.requireActivity(),
                                "Error Occurred",
                                result.statusDescription,
                                app.ui.ErrorSnackbar.ErrorLevel.ERROR)
                    }
                }
            }
        }
    }
}

/*
 * Callbacks a screen sends to its host. They cover lifecycle and control events, a status code
 * with a message, a toggle, filter changes keyed by OrderType, and plain messages. They also cover
 * requests to open routes outside the screen's graph and to show or hide the bottom bar.
 */
package ui2

interface ReportListener {

    fun onStart()
    fun onRefresh()
    fun onShow()
    fun onHide()
    fun onNext()
    fun onComplete()
    fun onCancel()
    fun onStatus(code: Int, message: String)
    fun onToggle(isEnabled: Boolean)
    fun onOpen()
    fun onBack()
    fun onFinish()
    fun onFinishAll()
    fun onDismiss()
    fun onReset()
    fun onRetry()
    fun onFilterChanged(type: OrderType, value: String)
    fun onMessage(msg: String)

    // Routes the host opens for screens outside their own graph.
    fun navigateToLogin()
    fun navigateToSignUp()
    fun navigateToAddBank()
    fun navigateToKyc()
    fun navigateToKycDetail()
    fun navigateToRaiseTicket()
    fun navigateToDeposit()
    fun navigateToMenu()
    fun navigateToVerifyEmail()
    fun setBottomBarVisible(visible: Boolean)
    fun navigateUp()
}

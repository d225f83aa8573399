package app.ui.sendaddress

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.receive.ReceiveAddressFragment
import app.sendaddress.SendAddressFragment
import app.ui.base.BaseFragment
import ralrevik.application.R

/**
 * Hosts the send or the receive address screen, chosen by the "SendReceiveScreen" argument (1 is
 * receive, anything else send). Its arguments are handed on to the screen shown.
 */
class SendReceiveFragment : BaseFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context).apply { id = R.id.content_frame }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // After a restore the child screen is already back in place.
        if (savedInstanceState != null) return
        val isReceive = arguments?.getInt("SendReceiveScreen", 0) == 1
        flag = !isReceive
        val screen = if (isReceive) ReceiveAddressFragment() else SendAddressFragment()
        screen.arguments = arguments
        childFragmentManager.beginTransaction().replace(R.id.content_frame, screen).commit()
    }

    companion object {
        /** True while the send screen is the one shown. */
        @JvmField
        var flag = false
    }
}

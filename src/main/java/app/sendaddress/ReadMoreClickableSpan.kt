package app.sendaddress

import android.text.style.ClickableSpan
import android.view.View
import ralrevik.application.ui.webview.WebViewForLinksActivity

/** "Read more" link under the express-listing text; opens the express-listing page. */
class ReadMoreClickableSpan(private val fragment: SendAddressFragment) : ClickableSpan() {
    override fun onClick(widget: View) {
        WebViewForLinksActivity.Launcher.start(context = fragment.requireContext(), screen = "ralrevik-xpress-listing/", country = "")
    }
}

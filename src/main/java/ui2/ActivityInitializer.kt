package ui2

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * Context helpers called in static form: links open in a custom tab, shares go through the system
 * chooser.
 */
object ActivityInitializer {
    /**
     * Called right after super.onCreate; the callers show no setup that it must do, so it does
     * none.
     */
    @JvmStatic
    fun initialize(activity: Activity) {}

    @JvmStatic
    fun inject(activity: Activity) = initialize(activity)

    @JvmStatic
    fun openUrl(context: Context, url: String) = context.openCustomTab(url)

    @JvmStatic
    fun openLink(context: Context, url: String) = openUrl(context, url)

    @JvmStatic
    fun open(context: Context, url: String) = openUrl(context, url)

    /**
     * Shares the cached image with its text; a null uri shares the text alone.
     */
    @JvmStatic
    fun share(context: Context, uri: Uri?, text: String?) {
        val intent = Intent(Intent.ACTION_SEND).apply {
            if (uri != null) {
                type = "image/*"
                putExtra(Intent.EXTRA_STREAM, uri)
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            } else {
                type = "text/plain"
            }
            putExtra(Intent.EXTRA_TEXT, text.orEmpty())
        }
        context.startActivity(Intent.createChooser(intent, null))
    }

    @JvmStatic
    fun startShareActivity(context: Context, title: String?, description: String?) {
        val intent = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_SUBJECT, title)
            putExtra(Intent.EXTRA_TEXT, description)
        }
        context.startActivity(Intent.createChooser(intent, title))
    }
}

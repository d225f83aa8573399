package app.profile.appearance

import android.content.Context
import android.util.Patterns
import ralrevik.application.R

/** The message to show for this typed email address, or null when it is a valid address. */
fun String.checkEmailError(context: Context): String? = when {
    isBlank() -> context.getString(R.string.email_empty_error)
    !Patterns.EMAIL_ADDRESS.matcher(trim()).matches() -> context.getString(R.string.email_invalid_error)
    else -> null
}

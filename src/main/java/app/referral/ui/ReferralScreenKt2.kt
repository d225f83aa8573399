/*
 * Builds the full referral page: a top bar with the title and back action, a main content area and
 * a sign-in dependent bottom bar, all inside one scaffold. The scaffold state, context and
 * clipboard are read once here and shared. They feed the copy-code action, which writes the code
 * to the clipboard and can show a success snackbar on the same scaffold. The content strings,
 * images, steps and links pass straight through to ReferralContentLambda, with tncUrl passed as
 * its referralLink.
 */
package app.referral.ui

import android.annotation.SuppressLint
import android.os.Build
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.AnnotatedString
import app.R
import app.banner.MessageType
import app.ui.animation.Scaffold
import app.ui.animation.ScaffoldWithBottomBar
import app.ui.animation.rememberScaffoldState

/**
 * The outer scaffold's padding is passed on to ScaffoldWithBottomBar, which lays out the bottom
 * bar and the main content.
 */
@SuppressLint("UnusedMaterial3ScaffoldPaddingParameter")
@Composable
fun ReferralScreen(
    loggedIn: Boolean,
    referralTitle: String,
    referralCode: String?,
    referralInfoTitle: String,
    referralInfoDescription: String,
    referralInfoImage: String,
    carousel: List<String>,
    learningTitle: String,
    learningSteps: List<Pair<String, String>>,
    tncUrl: String,
    onBackClick: () -> Unit,
    onFAQsClick: () -> Unit,
    onCopyCodeClick: () -> Unit,
    onReferNowClick: () -> Unit,
    onLoginClick: () -> Unit,
    onSignUpClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // This remembered state is the one the copy action calls showSnackbar on, so the message
    // appears on this scaffold.
    val scaffoldState = rememberScaffoldState()
    val context = LocalContext.current

    val clipboardManager = LocalClipboardManager.current
    Scaffold(
        modifier = modifier.fillMaxSize(),
        state = scaffoldState,
        topBar = {
            ReferralTopBar(
                referralTitle = referralTitle,
                onBackClick = onBackClick,
            )
        },
    ) { paddingValues ->

        ScaffoldWithBottomBar(
            padding = paddingValues,
            bottomBar = {
                ReferralBottomBar(
                    loggedIn = loggedIn,
                    onCopyCodeClick = remember(referralCode, onCopyCodeClick, clipboardManager, scaffoldState, context) {                     {
                        // The copy lambda is rebuilt whenever the code, callback, clipboard,
                        // scaffold state or context changes, so it never keeps a stale code. A
                        // null code makes the tap do nothing: no callback, clipboard write or
                        // snackbar.
                        if (referralCode != null) {
                            // The caller's callback runs first, before the code is put on the
                            // clipboard.
                            onCopyCodeClick()
                            clipboardManager.setText(AnnotatedString(referralCode))
                            // Newer Android versions show their own clipboard confirmation
                            if (Build.VERSION.SDK_INT <= 32) {
                                // Shown only on API 32 and below; for example, API 33 skips the
                                // snackbar.
                                scaffoldState.showSnackbar(
                                    title = context.getString(R.string.copied),
                                    message = context.getString(R.string.this_code_has_been_copied),
                                    messageType = MessageType.Success
                                )
                            }
                        }
                      }
                    },
                    onReferNowClick = onReferNowClick,
                    onLoginClick = onLoginClick,
                    onSignUpClick = onSignUpClick,
                )
            },
            mainContent = { ReferralContentLambda(
                referralInfoTitle = referralInfoTitle,
                referralInfoDescription = referralInfoDescription,
                referralInfoImage = referralInfoImage,
                carousel = carousel,
                learningTitle = learningTitle,
                learningSteps = learningSteps,
                context = context,
                referralLink = tncUrl,
                onFaqsClick = onFAQsClick
            )(it) }
        )
    }

}

/*
 * Provides one restartable content lambda for four small composables, chosen by caseIndex: 0 is
 * the two-button bar, 1 is PackTabs, 2 is AnimatedOverlay, and any other value is the scan
 * toolbar. It keeps the composable's arguments in shared fields, along with its changed and
 * default words. When invoked, it passes them and the composer to a private wrapper with a uniform
 * signature. That wrapper then calls the real composable with its own parameter names and order.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.cyravio.listing

import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.barcode.ui.ScanToolbar
import app.coin.ui.PackTabs
import app.ui.common.AnimatedOverlay

internal class ListingContentLambda(
    private val flag: Boolean,
    private val onFirstClick: () -> Unit,
    private val onSecondClick: () -> Unit,
    private val modifier: Modifier,
    private val changedBits: Int,
    private val defaultBits: Int,
    private val caseIndex: Int,
) : Function2<Composer, Int, Unit> {
    /**
     * Fixes case 3, the scan toolbar. Cases 0 and 1 can only be built through the primary
     * constructor.
     */
    constructor(
        modifier: Modifier,
        flag: Boolean,
        onFirstClick: () -> Unit,
        onSecondClick: () -> Unit,
        changedBits: Int,
        defaultBits: Int,
    ) : this(flag, onFirstClick, onSecondClick, modifier, changedBits, defaultBits, 3)

    /**
     * Fixes case 2, AnimatedOverlay: flag becomes its visible argument and onSecondClick becomes
     * onDismiss.
     */
    constructor(
        onFirstClick: () -> Unit,
        flag: Boolean,
        modifier: Modifier,
        onSecondClick: () -> Unit,
        changedBits: Int,
        defaultBits: Int,
    ) : this(flag, onFirstClick, onSecondClick, modifier, changedBits, defaultBits, 2)

    @OptIn(InternalComposeApi::class)
    override fun invoke(p1: Composer, p2: Int) {
        // Each case passes the stored changed word with its lowest bit set through
        // updateChangedFlags, plus the stored default word. For example, a stored 6 goes in as 7.
        val changed = changedBits
        when (caseIndex) {
            0 -> {
                // flag arrives as isAllPackSelected, onFirstClick as the all-pack action and
                // onSecondClick as the my-pack action.
                CryptoPackContainerLegacy(
                    updateChangedFlags(changed or 1),
                    defaultBits,
                    p1,
                    modifier,
                    onFirstClick,
                    onSecondClick,
                    flag
                )
            }

            1 -> {
                PackTabs(
                    updateChangedFlags(changed or 1),
                    defaultBits,
                    p1,
                    modifier,
                    onFirstClick,
                    onSecondClick,
                    flag
                )
            }

            2 -> {
                AnimatedOverlay(
                    updateChangedFlags(changed or 1),
                    defaultBits,
                    p1,
                    modifier,
                    onFirstClick,
                    onSecondClick,
                    flag
                )
            }

            else -> {
                Toolbar(
                    updateChangedFlags(changed or 1),
                    defaultBits,
                    p1,
                    modifier,
                    onFirstClick,
                    onSecondClick,
                    flag
                )
            }
        }
    }
}

// Restart forms of the four composables, calling them in source form with their own parameters (the
// constructors above store them in each composable's order): case 0 is TwoButtonBar, the tab bar of
// CryptoPackContainer.kt; case 3 is the scanner's ScanToolbar.
private fun CryptoPackContainerLegacy(changed: Int, defaults: Int, composer: Composer, modifier: Modifier, onAllPack: () -> Unit, onMyPack: () -> Unit, isAllPackSelected: Boolean) =
    app.crypto.ui.restartComposable(composer, changed) { TwoButtonBar(isAllPackSelected, onAllPack, onMyPack, modifier) }

/**
 * This wrapper shares its name with the imported PackTabs. Which function each call reaches
 * depends on which signature its arguments fit: the seven-argument call in invoke lands here, and
 * the four-argument call inside goes to the composable. AnimatedOverlay works the same way.
 */
private fun PackTabs(changed: Int, defaults: Int, composer: Composer, modifier: Modifier, onOverviewClick: () -> Unit, onHistoryClick: () -> Unit, overviewSelected: Boolean) =
    app.crypto.ui.restartComposable(composer, changed) { PackTabs(overviewSelected, onOverviewClick, onHistoryClick, modifier) }

private fun AnimatedOverlay(changed: Int, defaults: Int, composer: Composer, modifier: Modifier, onButtonClick: () -> Unit, onDismiss: () -> Unit, visible: Boolean) =
    app.crypto.ui.restartComposable(composer, changed) { AnimatedOverlay(onButtonClick, visible, modifier, onDismiss) }

/**
 * flag becomes isFlashOn, onFirstClick becomes the flash action and onSecondClick the gallery
 * action. ScanToolbar takes the modifier first.
 */
private fun Toolbar(changed: Int, defaults: Int, composer: Composer, modifier: Modifier, onFlashClicked: () -> Unit, onGalleryClicked: () -> Unit, isFlashOn: Boolean) =
    app.crypto.ui.restartComposable(composer, changed) { ScanToolbar(modifier, isFlashOn, onFlashClicked, onGalleryClicked) }

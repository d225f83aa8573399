/*
 * Shows a bottom sheet built with ExpansionMode.Forced, holding an image, a centered title and
 * message, and a full-width OK button. PEPSheet owns the sheet and builds the click handler, and
 * PepSheetContent only draws the content and forwards that handler to its button. The handler is a
 * SheetActionLambda with action 0, so pressing OK launches sheetState.hide() in the given scope.
 */
package app.ui.dialog

import app.banner.ExpansionMode
import app.banner.ButtonSize
import app.banner.LabeledIconButton
import app.banner.ZBottomSheet
import app.theme2.StyleLocal
import app.ui.util.withDefaultTextStyle
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import androidx.compose.material3.Text
import androidx.compose.material3.SheetState

// ================================
// PEP Sheet (Public)
// ================================

@Composable
fun PEPSheet(

    sheetState: SheetState,

    modifier: Modifier = Modifier,

    scope: CoroutineScope = rememberCoroutineScope()

) {

    ZBottomSheet(

        sheetState = sheetState,

        modifier = modifier,

        expansionMode = ExpansionMode.Forced

    ) {

        PepSheetContent(

            onClick = remember(scope, sheetState) {
                // Action 0 selects sheet.hide() inside SheetActionLambda. Because remember is
                // keyed on scope and sheetState, the same handler instance survives recompositions
                // and is rebuilt only when either key changes.
                SheetActionLambda(
                    scope = scope,
                    sheet = sheetState,
                    action = 0
                )
            },

            modifier = Modifier
                .padding(horizontal = 16.dp)
                .padding(bottom = 16.dp)
        )
    }
}


// ================================
// Content
// ================================

@Composable
fun PepSheetContent(

    onClick: () -> Unit,

    modifier: Modifier = Modifier

) {

    // The style is read once and supplies the colors and typography for both texts below.
    val ZModel = StyleLocal.current

    // There is 20dp between the image, the text block and the button, and all three are centered
    // horizontally.
    Column(

        modifier = modifier,

        verticalArrangement = Arrangement.spacedBy(20.dp),

        horizontalAlignment = Alignment.CenterHorizontally

    ) {

        // A null contentDescription marks the image as decorative, so accessibility services skip
        // it.
        Image(

            painter = painterResource(
                R.drawable.ic_political_exposure
            ),

            contentDescription = null,

            modifier = Modifier.size(100.dp)
        )


        // This inner column keeps the title and message 4dp apart, closer than the outer 20dp
        // spacing, so they read as one group.
        Column(

            verticalArrangement = Arrangement.spacedBy(4.dp),

            horizontalAlignment = Alignment.CenterHorizontally

        ) {

            // Only the title style passes through withDefaultTextStyle; the message below uses the
            // body style directly.
            Text(

                text = stringResource(
                    id = R.string.verification_pep_title
                ),

                color = ZModel.colors.primary.toColor(),

                textAlign = TextAlign.Center,

                style = withDefaultTextStyle(
                    ZModel.typography.title
                )
            )


            Text(

                text = stringResource(
                    id = R.string.verification_pep_message
                ),

                color = ZModel.colors.secondary.toColor(),

                textAlign = TextAlign.Center,

                style = ZModel.typography.body
            )
        }


        // The button calls whatever handler the caller passed in, so PepSheetContent never touches
        // the sheet itself.
        LabeledIconButton(

            text = stringResource(
                id = R.string.action_ok
            ),

            onClick = onClick,

            size = ButtonSize.Medium,

            fullWidth = true
        )
    }
}

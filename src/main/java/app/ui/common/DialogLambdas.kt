/*
 * Holds a scaffold content lambda that fills the area inside the scaffold's padding and centres
 * one action button, built from an icon resource, two strings, two nulls and two handler
 * functions.
 */
package app.ui.common

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.banner.ActionButton
import app.error.LogMessageSupplier
import app.image.DisplayLogSupplier

object DialogLambdas {

    /**
     * Applying paddingValues before fillMaxSize keeps the box inside the space the scaffold leaves
     * free, such as below ScreenBody's toolbar.
     */
    val previewLambda: @Composable (PaddingValues) -> Unit = { paddingValues ->
        Box(
            modifier = Modifier.padding(paddingValues).fillMaxSize(),
            contentAlignment = Alignment.TopStart
        ) {
            // Modifier.align(Alignment.Center) overrides the box's TopStart alignment for this
            // child, so the button sits in the middle.
            ActionButton(
                2131231424,
                stringResource(2131952165),
                stringResource(2131952164),
                null,
                null,
                LogMessageSupplier(15) as () -> Unit,
                DisplayLogSupplier(17) as () -> Unit,
                Modifier.align(Alignment.Center)
            )
        }
    }
}

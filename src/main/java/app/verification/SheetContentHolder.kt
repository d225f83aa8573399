/*
 * Holds one shared composable lambda that VerifyButton passes as its image placeholder. It draws a
 * 100 dp square with a verified-person image in the centre and a 44 dp pending-info badge at the
 * bottom centre.
 */
package app.verification

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

object SheetContentHolder {
    val contentLambda = @Composable {
        // Box stacks its children in order, so the badge drawn second sits on top of the person
        // image.
        Box(modifier = Modifier.size(100.dp)) {
            // Padding is 6 dp at the start and 12 dp at the end, which leaves 82 dp of width and
            // shifts the fitted image 3 dp left of the box centre.
            Image(
                painter = painterResource(id = R.drawable.wf_ic_action_verified_person),
                contentDescription = null,
                modifier = Modifier
                    .padding(start = 6.dp, end = 12.dp)
                    .align(Alignment.Center),
                contentScale = ContentScale.Fit
            )
            Image(
                painter = painterResource(id = R.drawable.wf_ic_action_bg_pending_info),
                contentDescription = null,
                modifier = Modifier
                    .size(44.dp)
                    .align(Alignment.BottomCenter),
                contentScale = ContentScale.Fit
            )
        }
    }
}

package app.crypto.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

/** The trending mark shown after a pack's status chip. */
@Composable
fun PrimaryIndicator(modifier: Modifier = Modifier) {
    Image(painterResource(R.drawable.ic_trendingdefault), contentDescription = null, modifier = modifier.size(16.dp))
}

/** The "new" mark shown after a pack's status chip. */
@Composable
fun SecondaryIndicator(modifier: Modifier = Modifier) {
    Image(painterResource(R.drawable.vector_new_red), contentDescription = null, modifier = modifier.size(16.dp))
}

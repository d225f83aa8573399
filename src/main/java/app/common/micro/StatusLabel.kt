/*
 * Maps a status to a text and color pair and shows it as a TypedBanner.
 */
package app.common.micro

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.banner.BannerComponents
import app.banner.TypedBanner
import app.banner.StatusColor

/**
 * muted is checked first and overrides positive, giving gray; otherwise positive gives green and
 * false gives red.
 */
@Composable
internal fun renderStatusLabel(positive: Boolean, modifier: Modifier = Modifier, muted: Boolean = false) = 
    (if (muted) Pair(stringResource(2131952109), StatusColor.Gray)
     else if (positive) Pair(stringResource(2131951828), StatusColor.Green)
     else Pair(stringResource(2131951921), StatusColor.Red)).let { TypedBanner(it.first, it.second, modifier) }

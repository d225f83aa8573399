/*
 * Plays a looping, autoplaying video inside a bordered, rounded frame. VideoPlayer stacks the
 * frame layers and passes the URL to prepareExoPlayer, which builds one ExoPlayer reading through
 * the shared MediaCache, shows it in a PlayerView and releases it through PlayerReleaser on
 * leaving the composition.
 */
package app.media

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import android.content.Context
import androidx.compose.ui.graphics.Color
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import androidx.media3.ui.PlayerView
import app.theme.LocalAppColors

@Composable
fun VideoPlayer(
    mediaURL: String,
    modifier: Modifier = Modifier,
    width: Float = 0.56f
) {
    // aspectRatio takes width over height, so with the default 0.56 a 360dp-wide box is about
    // 643dp tall.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .aspectRatio(width)
            .clip(MaterialTheme.shapes.medium)
            .border(1.dp, LocalAppColors.current.border, MaterialTheme.shapes.medium)
            .shadow(32.dp, ambientColor = Color(0x660C0C1D), spotColor = Color(0x660C0C1D))
    ) {
        // The 4dp padding leaves a black band around the video.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .clip(MaterialTheme.shapes.medium)
                .background(Color.Black)
                .padding(4.dp)
        ) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .clip(MaterialTheme.shapes.small)
            ) {
                prepareExoPlayer(mediaUrl = mediaURL)
            }
        }
    }
}

@Composable
fun prepareExoPlayer(
    mediaUrl: String?,
    context: Context = LocalContext.current
) {
    // Unkeyed remember builds the player and media source once and keeps them across
    // recompositions.
    val exoPlayer = remember {
        ExoPlayer.Builder(context).build().apply {
            // create returns the single MediaCache instance, so every player shares one disk
            // cache.
            val mediaCache = MediaCache.create(context)

            val mediaSource = ProgressiveMediaSource.Factory(mediaCache)
                .createMediaSource(MediaItem.Builder().setUri(mediaUrl).build())

            setMediaSource(mediaSource)
            prepare()
        }
    }

    // These run on every recomposition; repeat mode ONE replays the single item when it ends.
    exoPlayer.playWhenReady = true
    exoPlayer.play()
    exoPlayer.repeatMode = Player.REPEAT_MODE_ONE

    AndroidView(factory = { PlayerView(context).apply { player = exoPlayer } })

    // Keyed on Unit, so it starts once; PlayerReleaser releases the player when the composable
    // leaves.
    DisposableEffect(Unit) {
        PlayerReleaser(exoPlayer)
    }
}

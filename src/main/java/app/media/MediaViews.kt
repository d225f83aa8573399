/*
 * Renders media from a URL as composables that drive the Compose composer directly. mediaContent
 * puts a horizontally padded box on screen and picks a child by CoachMarkTarget: imageSurface for
 * Image, loadImage for Gif and otherMediaView for Other. Each function follows the same order. It
 * opens a restart group, folds changed and defaults into a dirty bit set, and skips to the group
 * end when nothing differs. Otherwise it emits its content, then registers an updateScope lambda
 * that calls itself again. The file-level suppression lets the code use members that are not
 * normally visible outside their module.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.media

import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Updater
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.updateChangedFlags
import android.content.Context
import android.os.Build
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.K_2
import coachmark.CoachMarkTarget
import app.theme2.Style
import app.theme2.StyleLocal

/**
 * Parameter slots for the dirty bits are mediaUrl (2 same, 4 different), modifier (16, 32) and
 * size (128, 256). Bit 1 forces recomposition. Bits 1, 2 and 4 of defaults mark mediaUrl, modifier
 * and size as defaulted.
 */
fun loadImage(
    size: Float,
    changed: Int,
    defaults: Int,
    composer: Composer,
    modifier: Modifier?,
    mediaUrl: String,
) {
    val composerImpl = composer.startRestartGroup(-1000622734)
    var dirty: Int
    // A defaulted slot is set to 6, which includes the "same" bit. When the caller's bits for the
    // slot are clear, the composer compares the value against what it stored last time.
    if (defaults and 1 != 0) {
        dirty = changed or 6
    } else if (changed and 6 == 0) {
        dirty = changed or (if (composerImpl.changed(mediaUrl)) 4 else 2)
    } else {
        dirty = changed
    }
    val modifierDefaulted = defaults and 2
    var currentModifier = modifier ?: Modifier
    if (modifierDefaulted != 0) {
        dirty = dirty or 48
    } else if (changed and 48 == 0) {
        dirty = dirty or (if (composerImpl.changed(modifier)) 32 else 16)
    }
    val sizeDefaulted = defaults and 4
    var currentSize = size
    if (sizeDefaulted != 0) {
        dirty = dirty or 384
    } else if (changed and 384 == 0) {
        dirty = dirty or (if (composerImpl.changed(size)) 256 else 128)
    }
    // Nothing changed and skipping is allowed
    if (dirty and 147 == 146 && composerImpl.skipping) {
        composerImpl.skipToGroupEnd()
    } else {
        if (modifierDefaulted != 0) {
            currentModifier = Modifier
        }
        if (sizeDefaulted != 0) {
            // aspectRatio is width over height, so a 360dp-wide box with 0.56 becomes about 643dp
            // tall.
            currentSize = 0.56f
        }
        val boxModifier = currentModifier.fillMaxWidth().aspectRatio(currentSize)
        composerImpl.startReplaceableGroup(733328855)
        val measurePolicy = Z.g_2.c(C0.b_2.a_2.a, false, composerImpl)
        composerImpl.startReplaceableGroup(-1323940314)
        val keyHash = composerImpl.compoundKeyHash
        val localMap = composerImpl.currentCompositionLocalMap
        val nodeFactory = ComposeUiNode.Constructor
        val content = V0.u_2.b(boxModifier)
        // A layout node can only be emitted through an Applier. invalidApplier reports the
        // mismatch before any node is touched.
        if (composerImpl.applier !is Applier) {
            invalidApplier()
            throw NullPointerException()
        }
        composerImpl.startReusableNode()
        // While inserting, a new node comes from ComposeUiNode.Constructor. On recomposition the
        // node already in the slot table is reused.
        if (composerImpl.inserting) {
            composerImpl.createNode(nodeFactory)
        } else {
            composerImpl.useNode()
        }
        Updater<ComposeUiNode>(composerImpl).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
        Updater<ComposeUiNode>(composerImpl).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
        val setKeyHash = ComposeUiNode.SetCompositeKeyHash
        // The compound key hash is written only for a new node or when the remembered hash
        // differs, so an unchanged node is not updated again.
        if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
            F2.t_2.d(keyHash, composerImpl, keyHash, setKeyHash)
        }
        content.invoke(SkippableUpdater(composerImpl), composerImpl, 0)
        composerImpl.startReplaceableGroup(2058660585)
        // The request is built from the Context held in the composition local plus the URL. The
        // three trailing fields are nulled before a() builds it.
        val requestBuilder = j4.g_2.a_2(composerImpl.consume(K_2.b_5) as Context)
        requestBuilder.c = mediaUrl
        requestBuilder.K = k4.e_2(k4.h_2.c)
        requestBuilder.M = null
        requestBuilder.N = null
        requestBuilder.O = null
        val imageRequest = requestBuilder.a()
        val context = composerImpl.consume(K_2.b_5) as Context
        // A separate loader is configured here from the same Context. One decoder factory is added
        // to its registry, chosen by API level.
        val loaderBuilder = Z3.g_2.a_2(context)
        val registryBuilder = Z3.b_2.a_2()
        // The decoder factory depends on the platform version
        if (Build.VERSION.SDK_INT >= 28) {
            registryBuilder.e.add(b4.q_2.a_2())
        } else {
            registryBuilder.e.add(b4.p_2.a_2())
        }
        loaderBuilder.c = registryBuilder.c()
        val transitionFactory = n4.a_2.a_3(100, 2)
        val options = loaderBuilder.b
        // Same default options, only the transition factory is replaced
        loaderBuilder.b =
            j4.b_2(
                options.a,
                options.b,
                options.c,
                options.d,
                transitionFactory,
                options.f,
                options.g,
                options.h,
                options.i,
                options.j,
                options.k,
                options.l,
                options.m,
                options.n,
                options.o,
            )
        // The request and the configured loader are combined first. The result is then drawn with
        // the incoming modifier plus fillMaxSize, so the image fills the aspect-ratio box set up
        // above.
        V.S_2.a(
            a4.g_2.a(imageRequest, loaderBuilder.a(), null, null, null, 0, composerImpl, 60),
            null,
            currentModifier.fillMaxSize(),
            null,
            null,
            0f,
            null,
            composerImpl,
            48,
            120,
        )
        T.c_2.j(composerImpl, false, true, false, false)
    }
    // A non-null scope gets a lambda that reruns loadImage with the resolved size and modifier. It
    // adds bit 1 to changed before updateChangedFlags, and passes defaults unchanged, so defaulted
    // values are recomputed on restart.
    val composerScope = composerImpl.endRestartGroup()
    if (composerScope != null) {
        composerScope.updateScope { composer, _ -> loadImage(currentSize, updateChangedFlags(changed or 1), defaults, composer, currentModifier, mediaUrl) }
    }
}

/**
 * Here mediaUrl is slot 0 and modifier is slot 1. size has no slot of its own and is handled only
 * through defaults bit 4.
 */
fun imageSurface(
    size: Float,
    changed: Int,
    defaults: Int,
    composer: Composer,
    modifier: Modifier?,
    mediaUrl: String,
) {
    val composerImpl = composer.startRestartGroup(159921275)
    var dirty: Int
    if (defaults and 1 != 0) {
        dirty = changed or 6
    } else if (changed and 6 == 0) {
        dirty = changed or (if (composerImpl.changed(mediaUrl)) 4 else 2)
    } else {
        dirty = changed
    }
    val modifierDefaulted = defaults and 2
    var currentModifier = modifier ?: Modifier
    if (modifierDefaulted != 0) {
        dirty = dirty or 48
    } else if (changed and 48 == 0) {
        dirty = dirty or (if (composerImpl.changed(modifier)) 32 else 16)
    }
    var currentSize = size
    // Nothing changed and skipping is allowed
    if (dirty and 19 == 18 && composerImpl.skipping) {
        composerImpl.skipToGroupEnd()
    } else {
        if (modifierDefaulted != 0) {
            currentModifier = Modifier
        }
        currentSize = if (defaults and 4 != 0) 0.56f else currentSize
        val context = composerImpl.consume(K_2.b_5) as Context
        val requestBuilder = j4.g_2.a_2(context)
        requestBuilder.c = mediaUrl
        requestBuilder.b()
        val imageRequest = requestBuilder.a()
        // The shape comes from one composition local. The border stroke colour and the surface
        // background colour both come from the Style in StyleLocal.
        val shape = (composerImpl.consume(n0.l1_2.a_5) as n0.k1_2).c
        val styleLocal = StyleLocal
        val border = V.q_2.a(1, (composerImpl.consume(styleLocal) as Style).colors.border.strokeColor())
        val background = (composerImpl.consume(styleLocal) as Style).colors.surface.backgroundColor()
        // The call receives the fillMaxHeight modifier, the shape and background, a border built
        // from 1 and the stroke colour, and a content lambda wrapping ImageSurfaceContent with the
        // request. That draws the image inside the bordered surface.
        app.ui.modal.F1_2.a(
            currentModifier.fillMaxHeight(),
            shape,
            background,
            0L,
            0f,
            8,
            border,
            y0.b_2.b(composerImpl, 932413910, ImageSurfaceContent(imageRequest)),
            composerImpl,
            12779520,
            24,
        )
    }
    val composerScope = composerImpl.endRestartGroup()
    if (composerScope != null) {
        composerScope.updateScope { composer, _ -> imageSurface(currentSize, updateChangedFlags(changed or 1), defaults, composer, currentModifier, mediaUrl) }
    }
}

/**
 * The slot order differs from the children: mediaType is slot 0, mediaURL is slot 1 and modifier
 * is slot 2. Hence the masks 6, 48 and 384 below.
 */
fun mediaContent(
    mediaType: CoachMarkTarget,
    mediaURL: String,
    modifier: Modifier?,
    composer: Composer,
    changed: Int,
    defaults: Int,
) {
    val composerImpl = composer.startRestartGroup(647214064)
    var dirty: Int
    if (defaults and 1 != 0) {
        dirty = changed or 6
    } else if (changed and 6 == 0) {
        // Whether bit 8 of changed is clear decides between comparing mediaType with changed and
        // with changedInstance.
        val mediaTypeChanged = if (changed and 8 == 0) composerImpl.changed(mediaType) else composerImpl.changedInstance(mediaType)
        dirty = changed or (if (mediaTypeChanged) 4 else 2)
    } else {
        dirty = changed
    }
    if (defaults and 2 != 0) {
        dirty = dirty or 48
    } else if (changed and 48 == 0) {
        dirty = dirty or (if (composerImpl.changed(mediaURL)) 32 else 16)
    }
    val modifierDefaulted = defaults and 4
    var currentModifier = modifier ?: Modifier
    if (modifierDefaulted != 0) {
        dirty = dirty or 384
    } else if (changed and 384 == 0) {
        dirty = dirty or (if (composerImpl.changed(modifier)) 256 else 128)
    }
    // Nothing changed and skipping is allowed
    if (dirty and 147 == 146 && composerImpl.skipping) {
        composerImpl.skipToGroupEnd()
    } else {
        if (modifierDefaulted != 0) {
            currentModifier = Modifier
        }
        // padding(74.dp, 0f.dp) applies 74dp on the left and right and nothing on the top and
        // bottom.
        val boxModifier = currentModifier.padding(74.dp, 0f.dp)
        val measurePolicy = F2.t_2.b(composerImpl, 733328855, C0.b_2.a_2.e, false, composerImpl, -1323940314)
        val keyHash = composerImpl.compoundKeyHash
        val localMap = composerImpl.currentCompositionLocalMap
        val nodeFactory = ComposeUiNode.Constructor
        val content = V0.u_2.b(boxModifier)
        if (composerImpl.applier !is Applier) {
            invalidApplier()
            throw NullPointerException()
        }
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(nodeFactory)
        } else {
            composerImpl.useNode()
        }
        Updater<ComposeUiNode>(composerImpl).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
        Updater<ComposeUiNode>(composerImpl).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
        val setKeyHash = ComposeUiNode.SetCompositeKeyHash
        if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
            F2.t_2.d(keyHash, composerImpl, keyHash, setKeyHash)
        }
        T.s_2.f(0, content, SkippableUpdater(composerImpl), composerImpl, 2058660585)
        // The URL's changed bits move into the child's first slot
        if (mediaType == CoachMarkTarget.Image) {
            // Each branch has its own group key. Switching mediaType therefore replaces the
            // child's slots instead of reusing another branch's slots.
            composerImpl.startReplaceableGroup(-1905175747)
            // The URL's slot-1 bits are shifted into slot 0. For example, "different" is 32, and
            // 32 shr 3 and 14 gives 4. defaults 6 marks modifier and size as defaulted, so the
            // child uses Modifier and 0.56f regardless of the 0f and null passed.
            imageSurface(0f, dirty shr 3 and 14, 6, composerImpl, null, mediaURL)
            composerImpl.endReplaceableGroup()
        } else if (mediaType == CoachMarkTarget.Gif) {
            composerImpl.startReplaceableGroup(-1905078593)
            loadImage(0f, dirty shr 3 and 14, 6, composerImpl, null, mediaURL)
            composerImpl.endReplaceableGroup()
        } else {
            // Any CoachMarkTarget value other than Image, Gif or Other opens and closes an empty
            // group, then throws NoWhenBranchMatchedException.
            if (mediaType != CoachMarkTarget.Other) {
                composerImpl.startReplaceableGroup(-892742618)
                composerImpl.endReplaceableGroup()
                throw NoWhenBranchMatchedException()
            }
            composerImpl.startReplaceableGroup(-1904981315)
            otherMediaView(0f, dirty shr 3 and 14, 6, composerImpl, null, mediaURL)
            composerImpl.endReplaceableGroup()
        }
        T.c_2.j(composerImpl, false, true, false, false)
    }
    val composerScope = composerImpl.endRestartGroup()
    if (composerScope != null) {
        // On restart, mediaContent runs again with the same type, URL and resolved modifier. Bit 1
        // is added to changed so the restarted call is not treated as unchanged.
        composerScope.updateScope { composer, _ -> mediaContent(mediaType, mediaURL, currentModifier, composer, updateChangedFlags(changed or 1), defaults) }
    }
}

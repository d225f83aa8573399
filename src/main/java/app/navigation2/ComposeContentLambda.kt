/*
 * Renders one of six composables picked by an integer kind, holding its arguments in three untyped
 * slots until the composer calls it. The constructors only fill fields. invoke then casts each
 * slot back to the type its branch expects, so a wrong type fails with ClassCastException at
 * composition, not at construction. The integer argument to invoke is never read. Five branches
 * wrap their target in a composable lambda and call it with the composer and 1. The order-list
 * branch calls showOrderList directly with the stored flags.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.navigation2

import android.content.Context
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Shape
import app.barcode.ui.ScanRoute
import account.data.LinkedOrderData
import account.data.PairData
import androidx.compose.runtime.updateChangedFlags
import app.referral.ui.ReferralScreen
import androidx.compose.runtime.Composer
import app.setup.AnalyticsPublisher
import app.trading.tpsl.showOrderList
import navigation.AppNavHost
import app.banner.ButtonComposables
import trade.ui.ShimmerPlaceholder
import ui.shimmer.ShimmerState
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import kotlin.jvm.functions.Function3

class ComposeContentLambda : Function2<Composer, Int, Unit> {
  /**
   * Selects the branch in invoke: 0 to 4 each have their own target, and any other value,
   * including the 5 set by the first constructor, draws a button surface.
   */
  val kind: Int
  /**
   * Holds a Modifier in every branch except kind 4, which keeps the scan failure callback here.
   */
  val modifier: Any?
  val state: Any?
  val content: Any?
  val changedFlags: Int
  /**
   * Only kind 2 passes either flag field on; the other branches copy them into locals they never
   * use.
   */
  val defaultFlags: Int

  /**
   * Builds the button-surface case, so kind is fixed rather than passed in.
   */
  constructor(
      modifier: Modifier,
      state: Shape,
      content: Function3<*, *, *, *>,
      changedFlags: Int,
      defaultFlags: Int,
  ) {
    this.kind = 5
    this.modifier = modifier
    this.state = state
    this.content = content
    this.changedFlags = changedFlags
    this.defaultFlags = defaultFlags
  }

  /**
   * Takes the slots in state, content, modifier order with a typed Modifier; the next constructor
   * differs only in taking an untyped modifier second.
   */
  constructor(
      state: Any?,
      content: Any?,
      modifier: Modifier,
      changedFlags: Int,
      defaultFlags: Int,
      kind: Int,
  ) {
    this.kind = kind
    this.state = state
    this.content = content
    this.modifier = modifier
    this.changedFlags = changedFlags
    this.defaultFlags = defaultFlags
  }

  constructor(
      state: Any?,
      modifier: Any?,
      content: Any?,
      changedFlags: Int,
      defaultFlags: Int,
      kind: Int,
  ) {
    this.kind = kind
    this.state = state
    this.modifier = modifier
    this.content = content
    this.changedFlags = changedFlags
    this.defaultFlags = defaultFlags
  }

  override fun invoke(composer: Composer, p1: Int) {
    when (kind) {
      0 -> {
        val appState = state as CryptoPackNavigator
        val analytics = content as AnalyticsPublisher
        val mod = modifier as Modifier
        val changed = changedFlags
        val defaults = defaultFlags
        // Every branch passes changedFlags with its lowest bit set (changed or 1) through
        // updateChangedFlags, and passes defaultFlags unchanged.
        val body: @Composable () -> Unit = { AppNavHost(appState, mod, analytics) }
        (body as (Composer, Int) -> Unit)(composer, 1)
        return Unit
      }

      1 -> {
        val shimmerState = state as ShimmerState
        val mod = modifier as Modifier
        val padding = content as PaddingValues
        val changed = changedFlags
        val defaults = defaultFlags
        val body: @Composable () -> Unit = { ShimmerPlaceholder(shimmerState, mod, padding) }
        (body as (Composer, Int) -> Unit)(composer, 1)
        return Unit
      }

      2 -> {
        val pairInfo = state as PairData
        val list = content as List<*>
        val mod = modifier as Modifier
        val changed = changedFlags
        val defaults = defaultFlags
        // Example: a stored changedFlags of 4 becomes 4 or 1 = 5 before updateChangedFlags, while
        // defaults goes through as stored.
        showOrderList(
            pairInfo, list as List<LinkedOrderData>, mod, composer,
            updateChangedFlags(changed or 1), defaults
        )
        return Unit
      }

      3 -> {
        val onCopyCodeClick =
            state as () -> Unit
        val onReferNowClick = content as () -> Unit
        val mod = modifier as Modifier
        val changed = changedFlags
        val defaults = defaultFlags
        val body: @Composable () -> Unit = { ReferralScreen(onCopyCodeClick, onReferNowClick, mod) }
        (body as (Composer, Int) -> Unit)(composer, 1)
        return Unit
      }

      4 -> {
        val context = state as Context
        // Because the typed constructor demands a Modifier, kind 4 can only be built through the
        // constructor taking an untyped modifier second.
        val onQrCodeScanFailure =
            modifier as Function1<*, *>
        val onQrCodeScanSuccess =
            content as Function1<*, *>
        val changed = changedFlags
        val defaults = defaultFlags
        val body: @Composable () -> Unit = {
          ScanRoute(context, onQrCodeScanFailure as (String) -> Unit, onQrCodeScanSuccess as (String) -> Unit)
        }
        (body as (Composer, Int) -> Unit)(composer, 1)
        return Unit
      }

      else -> {
        val mod = modifier as Modifier
        val shape = state as Shape
        val changed = changedFlags
        val composable = content as Function3<*, *, *, *>
        val defaults = defaultFlags
        // content must be a composable ColumnScope lambda. Its receiver plus the composer and flag
        // arguments make the three parameters the Function3 check enforces.
        val body: @Composable () -> Unit = {
          ButtonComposables.buttonSurface(mod, shape, composable as @Composable ColumnScope.() -> Unit)
        }
        (body as (Composer, Int) -> Unit)(composer, 1)
        return Unit
      }
    }
  }
}

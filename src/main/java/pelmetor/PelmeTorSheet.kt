/*
 * Composes the margin adjustment bottom sheet and passes the values it shows to
 * MarginAdjustContent. It reads contract and position data through PelmeTorSheetState and works
 * out the current margin, maximum, liquidation price and save-button state on each recomposition.
 * Every input and button goes to a handler class that acts on that same state, directly or through
 * a coroutine launched in its scope. Inside the content, the latest price for the position's
 * contractPair is written into state.currentMargin, which then serves as the mark price for the
 * releasable margin. Saving is enabled only for a non-empty, positive amount with no error.
 */
package pelmetor

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import app.banner.ZBottomSheetWithHeader
import app.position.PositionState
import app.image.ConfiguredLambda
import future.response.socket.PriceInfo
import app.ui.common.calculateReleasableMargin
import ui2.NumberUtils
import ui2.Result
import java.math.RoundingMode

/**
 * 保证金调整底部弹窗
 */
@Composable
fun PelmeTorSheet(
        uiState: PositionState,
        priceMap: Map<String, PriceInfo>,
        updateMargin: (Boolean, String, String) -> Unit,
        state: PelmeTorSheetState,
        modifier: Modifier = Modifier
) {

    // When the contract or the field is missing, prices and fiat amounts fall back to 2 decimals
    // here, while AddMaxMarginSuspendLambda falls back to 0.
    val pricePrecision = state.getContract()?.pricePrecision ?: 2
    val fiatPrecision = state.getContract()?.fiatPrecision ?: 2

    // May be null when no software keyboard controller is available; the handler given it calls
    // hide only through a safe call.
    val focusManager = LocalSoftwareKeyboardController.current

    // Every callback is wrapped in remember and keyed on what it captures. Recompositions reuse
    // the same instance, and a change of state, fiatPrecision, focusManager or updateMargin builds
    // a new one.
    ZBottomSheetWithHeader(
            sheetState = state.sheetState,
            title = stringResource(R.string.Adjust_margin),
            modifier = modifier,
            onDismiss = remember(state) { ConfiguredLambda(state, 9) as () -> Unit },
            content = {
                // 用最新价格刷新当前价格
                state.currentMargin.value =
                        NumberUtils.orZeroDouble(priceMap[state.getPosition()?.contractPair]?.price)
                pelmetor.MarginAdjustContent(
                    margin = state.marginValue.value,
                    currency = state.currency,
                    isIsolated = state.isEnabled(),
                    marginErrorMessage = state.marginError.value,
                    currentMargin =
                            NumberUtils.formatWithRounding(
                                    NumberUtils.orZeroDouble(state.getPosition()?.margin)
                            ),
                    // 从状态中获取实时值
                    positionId = state.getPosition()?.positionId ?: "",
                    maxMargin =
                            NumberUtils.formatWithRounding(
                                    value =
                                            if (state.isEnabled()) {
                                                // In add mode the ceiling is the state's own maximum
                                                // margin.
                                                state.getMaxMargin()
                                            } else {
                                                // Otherwise the ceiling is the releasable margin,
                                                // using the latest price as markPrice and
                                                // reduceMaxAllowedRationPercent divided by 100 as a
                                                // fraction, so 5 becomes 0.05; missing contract
                                                // fields count as 0.
                                                calculateReleasableMargin(
                                                        positionData = state.getPosition(),
                                                        percent =
                                                                NumberUtils.orZeroDouble(
                                                                        state.getContract()
                                                                                ?.marginBufferPercent
                                                                ),
                                                        markPrice =
                                                                state.currentMargin.value
                                                                        .toDouble(),
                                                        takerFeePercent =
                                                                NumberUtils.orZeroDouble(
                                                                        state.getContract()
                                                                                ?.reduceMaxAllowedRationPercent
                                                                ) / 100.0
                                                )
                                            },
                                    decimals = state.getContract()?.fiatPrecision ?: 2
                            ),
                    liquidPrice =
                            if (state.liquidationPrice.value.toDouble() < 0) {
                                "-"
                            } else {
                                // Negative liquidation prices show as "-". Others are rounded
                                // toward zero to pricePrecision decimals, so 123.456 at precision
                                // 2 displays 123.45.
                                NumberUtils.formatWithRounding(
                                        value = state.liquidationPrice.value.toDouble(),
                                        decimals = pricePrecision,
                                        mode = RoundingMode.DOWN
                                )
                            },
                    isSaveButtonEnabled =
                            state.marginValue.value != "" &&
                                    NumberUtils.orZeroDouble(state.marginValue.value.toDoubleOrNull()) >
                                            0.0 &&
                                    state.marginError.value == null,
                    showLoading = uiState.marginState is Result.Loading,
                    onAddMaxMargin = remember(state) { AddMaxMarginReference(state) },
                    onMarginValueChange =
                            remember(state, fiatPrecision) { MarginInputHandler(state, fiatPrecision) },
                    onReduceButtonClick = remember(state) { ReduceMarginReference(state) },
                    onAddButtonClick = remember(state) { AddMarginReference(state) },
                    onUpdateButtonClick = remember(focusManager, updateMargin, state) { MarginUpdateHandler(focusManager, updateMargin, state) },
                    onCancelClick = remember(state) { HideSheetReference(state) }
                )
            }
    )
}

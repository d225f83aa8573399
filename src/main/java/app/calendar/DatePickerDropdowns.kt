/*
 * Shows a centered row with a month list and a year list, each fading in when its own flag is set.
 * Each list takes its width from a hidden PickerButton whose laid-out width is saved after each
 * layout pass. A change in either flag starts a scroll of the matching list to the current entry.
 * PickerButton draws every entry, animating its background and bolding the label when selected.
 */
package app.calendar

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import picker.util.Month as CalendarDate
import app.theme2.StyleLocal
import app.ui.util.bold
import app.banner.HorizontalSpacer

/**
 * isFullScreen controls the month list's visibility and scroll, and isPreview controls the year
 * list's; yearIndex is compared with the values in yearRange, not used as a position.
 */
@Composable
fun DropdownContainer(
    yearRange: List<Int>,
    monthRange: List<CalendarDate>,
    isFullScreen: Boolean,
    isPreview: Boolean,
    onHide: () -> Unit,
    currentDate: CalendarDate?,
    yearIndex: Int,
    onMonthSelect: (CalendarDate) -> Unit,
    onYearSelect: (Int) -> Unit,
    modifier: Modifier = Modifier,
    yearState: LazyListState= rememberLazyListState(),
    monthState : LazyListState= rememberLazyListState()
) {

    val density = LocalDensity.current

    // The row hides on tap only while at least one list is open, so with both closed it takes no
    // clicks; taps on list entries reach their own handlers instead.
    val contentModifier = when {
        !isPreview && !isFullScreen -> modifier
        else -> modifier.clickable { onHide() }
    }

    // Runs on first composition and on every change of isPreview. indexOf gives -1 when yearIndex
    // is not in yearRange, and coerceAtLeast turns that into 0. For example, yearRange [2020,
    // 2021, 2022] with yearIndex 2021 scrolls to item 1, and 1999 scrolls to item 0.
    LaunchedEffect(key1 = isPreview, block = {
        val targetIndex = yearRange.indexOf(yearIndex).coerceAtLeast(0)
        yearState.animateScrollToItem(index = targetIndex, 0)
    })

    // Keyed only on isFullScreen, so a new currentDate while the list stays open does not scroll
    // it. A null or absent currentDate gives -1 and falls back to item 0.
    LaunchedEffect(key1 = isFullScreen) {
        val targetIndex = monthRange.indexOf(currentDate).coerceAtLeast(0)
        monthState.animateScrollToItem(index = targetIndex, scrollOffset = 0)
    }

    Row(contentModifier) {
        // The fixed 32dp gaps and the equal-weight spacers on both ends keep the two boxes
        // centered in the row.
        Spacer(Modifier.size(32.dp))
        Spacer(Modifier.weight(1f))

        Box {
            // Holds 0.dp until the hidden button is first laid out, so the list has zero width for
            // that first frame.
            val monthWidth = remember { mutableStateOf(0.dp) }

            // Invisible item that measures the width of the month dropdown
            PickerButton(
                text = "JAN ",
                isSelected = false,
                onClick = {},
                modifier = Modifier
                    .alpha(0f)
                    .onGloballyPositioned { coordinates ->
                        monthWidth.value = with(density) { coordinates.size.width.toDp() }
                    }
            )

            // Drawn in the same Box as the hidden button, so it lies over it, and while shown its
            // height sets the Box's height.
            androidx.compose.animation.AnimatedVisibility(visible = isFullScreen, enter = fadeIn(), exit = fadeOut()) {
                val style = StyleLocal.localStyle.current
                LazyColumn(
                    modifier = Modifier
                        .width(monthWidth.value)
                        .clip(style.shapes.medium)
                        .background(style.colors.background.secondary)
                        .border(1.dp, Brush.horizontalGradient(style.gradients.border), style.shapes.medium),
                    state = monthState
                ) {
                    // Highlighting uses CalendarDate equality, so a null currentDate highlights no
                    // entry.
                    items(monthRange) { month ->
                        PickerButton(
                            text = month.toString(),
                            isSelected = month == currentDate,
                            onClick = { onMonthSelect(month) },
                        )
                    }
                }
            }
        }

        HorizontalSpacer(4)

        Box {
            // The four-character sample label sets the year list's width, and it is measured the
            // same way as the month width.
            val yearWidth = remember { mutableStateOf(0.dp) }

            // Invisible item that measures the width of the year dropdown
            PickerButton(
                text = "2222",
                isSelected = false,
                onClick = {},
                modifier = Modifier
                    .alpha(0f)
                    .onGloballyPositioned { coordinates ->
                        yearWidth.value = with(density) { coordinates.size.width.toDp() }
                    }
            )

            // The year list follows isPreview, not isFullScreen.
            androidx.compose.animation.AnimatedVisibility(visible = isPreview, enter = fadeIn(), exit = fadeOut()) {
                val style = StyleLocal.localStyle.current
                LazyColumn(
                    modifier = Modifier
                        .width(yearWidth.value)
                        .clip(style.shapes.medium)
                        .background(style.colors.background.secondary)
                        .border(1.dp, Brush.horizontalGradient(style.gradients.border), style.shapes.medium),
                    state = yearState
                ) {
                    // An entry is highlighted when its value equals yearIndex.
                    items(yearRange) { year ->
                        PickerButton(
                            text = year.toString(),
                            isSelected = year == yearIndex,
                            onClick = { onYearSelect(year) },
                        )
                    }
                }
            }
        }

        Spacer(Modifier.weight(1f))
        Spacer(Modifier.size(32.dp))
    }
}

/**
 * The button fills the width its parent gives it, so callers set its width through that parent.
 */
@Composable
fun PickerButton(
    text: String,
    isSelected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {

    val style = StyleLocal.localStyle.current

    // Fades between the two background colors whenever isSelected changes, instead of switching at
    // once.
    val animColor by animateColorAsState(
        targetValue = if (isSelected) style.colors.background.primary else style.colors.background.secondary,
        label = "bg_color"
    )

    // The clickable comes before the padding, so the click area includes the 16dp above and below
    // the text.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .background(animColor)
            .clickable { onClick() }
            .padding(vertical = 16.dp)
    ) {
        // A single line with an ellipsis cuts off long labels instead of wrapping them, which
        // keeps every row the same height.
        Text(
            text,
            modifier = Modifier.align(Alignment.Center),
            color = style.colors.text.primary,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = if (isSelected) style.typography.body.bold() else style.typography.body
        )
    }
}

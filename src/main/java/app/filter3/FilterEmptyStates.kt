package app.filter3

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.R
import app.banner.ActionButton

/**
 * The pack history's empty list with no filter set: the all-packs prompt of [FilterControls],
 * whose button opens the pack listing.
 */
@Composable
fun FilterNoData(
    navigateToAllPacks: () -> Unit,
    modifier: Modifier = Modifier,
) = ActionButton(
    labelRes = R.drawable.ic_placeholder_all_packs,
    title = stringResource(R.string.prompt_Select),
    subtitle = stringResource(R.string.gift_contact),
    hint = stringResource(R.string.catalog),
    contentDescription = null,
    primaryClick = navigateToAllPacks,
    secondaryClick = {},
    modifier = modifier,
)

/**
 * The pack history's empty result under a filter: the reset prompt of [ResetButton], with a
 * contact-us button before the reset button.
 */
@Composable
fun FilterNoResultError(
    onResetFilter: () -> Unit,
    onContactUs: () -> Unit,
    modifier: Modifier = Modifier,
) = ActionButton(
    labelRes = R.drawable.green_dollar,
    title = stringResource(R.string.EnergiaL7),
    subtitle = stringResource(R.string.MixCapital_OanB),
    hint = stringResource(R.string.BeamConsole7),
    contentDescription = stringResource(R.string.fulfill_contact_us),
    primaryClick = onResetFilter,
    secondaryClick = onContactUs,
    modifier = modifier,
)

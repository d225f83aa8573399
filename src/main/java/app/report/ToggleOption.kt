/*
 * Renders a two-choice satisfaction toggle as a padded row of two checkbox rows with a full-width
 * divider below it. One Boolean drives both boxes, so exactly one is checked, and each row reports
 * its own fixed value through onSelect instead of flipping the current one.
 */
package app.report

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.banner.CheckboxRow
import app.theme2.StyleLocal

@Composable
fun ToggleOption(checked: Boolean,onSelect:(Boolean)->Unit,modifier: Modifier= Modifier){
    Row(modifier=modifier.padding(horizontal = 16.dp).fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(20.dp)) {
        // Shows as checked when checked is false; tapping it always sends false, even if it is
        // already selected.
        CheckboxRow(text= stringResource(id = R.string.not_satisfied),checked=!checked,{onSelect(false)})
        CheckboxRow(text = stringResource(id = R.string.issue_resolved),checked=checked,{onSelect(true)})
    }
    Divider(modifier=Modifier.fillMaxWidth(), thickness = 1.dp,
        color=StyleLocal.current.colors.gradient.color)
}

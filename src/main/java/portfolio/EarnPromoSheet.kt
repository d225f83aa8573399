package portfolio

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import oe.LambdaDispatcher
import ralrevik.application.R

/**
 * Sheet promoting Earn. Its button closes the sheet and, inside MainActivity, opens Earn
 * (LambdaDispatcher case 24).
 */
class EarnPromoSheet : BottomSheetDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(inflater.context).apply {
            setContent {
                Column(Modifier.fillMaxWidth().padding(16.dp)) {
                    Text(stringResource(R.string.earnings))
                    Button({ LambdaDispatcher(this@EarnPromoSheet, 24).invoke(null) }, Modifier.fillMaxWidth()) {
                        Text(stringResource(R.string.what_are_earnings))
                    }
                }
            }
        }

    companion object {
        const val TAG = "EarnPromoSheet"
    }
}

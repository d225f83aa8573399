// Stand-in for the HyperKyc SDK's BlocksView (SDK core not served).
package co.belrabex.hyperkyc.ui.custom.blocks

import android.content.Context
import android.widget.LinearLayout

class BlocksView(context: Context) : LinearLayout(context)

package app.sendaddress

import androidx.recyclerview.widget.RecyclerView
import app.ui.common2.SwipeCallback

/** Item decoration tied to the list's SwipeCallback; SwipeCallback itself draws the revealed row. */
class CardItemDecoration(val swipeCallback: SwipeCallback, val fragment: SendAddressFragment) : RecyclerView.ItemDecoration()

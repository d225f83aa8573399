/*
 * Hides the soft keyboard on any touch of the view it is set on, using the recycler view's window
 * token.
 */
package app.exchange.coinlist

import android.content.Context
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager

class HideKeyboardTouchListener(
    val fragment: TrendingFragment
) : View.OnTouchListener {

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        val ctx = fragment.requireContext()
        val b = fragment.binding ?: throw UninitializedPropertyAccessException("binding")
        val imm = ctx.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        imm?.hideSoftInputFromWindow(b.recyclerView.windowToken, 0)
        // Returning false leaves the touch unconsumed, so the view still handles it.
        return false
    }
}

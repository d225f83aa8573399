// Plain stand-in for MoEngage's internal card list adapter (not served here); only what the merged dispatcher cases call.
package adapter

import action.CardActionHandler
import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import org.json.JSONObject

/** The card templates belong to the cards UI module, which is absent: one blank row per card. */
class CardListAdapter(val context: Context, val actionHandler: CardActionHandler) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val cards = ArrayList<JSONObject>()

    fun setCards(newCards: List<JSONObject>) {
        cards.clear()
        cards.addAll(newCards)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = cards.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(View(parent.context)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}
}

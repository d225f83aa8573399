/*
 * Shows an expandable FAQ list in which at most one entry is open, tracked by expandedPosition,
 * where -1 means none. The bound layout's subtitleView holds the question and titleView holds the
 * answer. Both click listeners capture the row's expanded state at bind time and either collapse
 * the row or move the expansion to it. Each click redraws the whole list.
 */
package app.ui.adapter

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ImageLabelBinding
import app.ui.holders.BindingViewHolder
import ralrevik.application.data.models.EarningsFAQModels

class EarningsFaqAdapter(context: Context, private val faqModelsList: ArrayList<EarningsFAQModels>) : RecyclerView.Adapter<BindingViewHolder>() {
    var expandedPosition = -1

    class FaqViewHolder(v: View) : BindingViewHolder(v) {
    }

    override fun getItemCount(): Int {
        return faqModelsList.size
    }

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        val faqModel = faqModelsList[position]
        val binding = holder.binding as ImageLabelBinding
        val faqQuestion = faqModel.faqQuestion
        binding.subtitleView.text = faqQuestion
        val faqAnswer = faqModel.faqAnswer
        val titleView = binding.titleView
        titleView.text = faqAnswer
        // Only the row whose index equals expandedPosition is expanded. Expanded rows show the
        // answer, a bold question and a different icon; collapsed rows hide the answer.
        val selected = position == expandedPosition
        titleView.isActivated = selected
        val imageView = binding.iconView
        val subtitleView = binding.subtitleView
        if (selected) {
            subtitleView.typeface = Typeface.DEFAULT_BOLD
            titleView.visibility = View.VISIBLE
            imageView.setImageResource(2131231818)
        } else {
            subtitleView.typeface = Typeface.DEFAULT
            titleView.visibility = View.GONE
            imageView.setImageResource(2131231820)
        }
        imageView.setOnClickListener(FaqImageClickListener(this, selected, position))
        subtitleView.setOnClickListener(FaqTextClickListener(this, selected, position))
        // The last row hides its divider. Because holders are recycled, every other row must set
        // it back to visible.
        if (position == faqModelsList.size - 1) {
            val dividerView = binding.dividerView
            dividerView.visibility = View.GONE
        } else {
            binding.dividerView.visibility = View.VISIBLE
        }
    }

    override fun onCreateViewHolder(container: ViewGroup, viewType: Int): BindingViewHolder {
        return FaqViewHolder(LayoutInflater.from(container.context).inflate(2131558570, container, false))
    }

    /**
     * Every position reports the same id, 0.
     */
    override fun getItemId(position: Int): Long {
        return 0
    }
}

/*
 * Custom FrameLayout that inflates R.layout.card_title into itself through data binding at
 * construction and exposes the resulting binding.
 */
package ralrevik.application.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.databinding.DataBindingUtil

import app.databinding.CardTitleBinding
import ralrevik.application.R

class RalrevikSnackbarView(context: Context, attributeSet: AttributeSet?) : FrameLayout(context,attributeSet,0)  {
    /**
     * attachToParent true adds the inflated views as this view's children.
     */
    var binding: CardTitleBinding = DataBindingUtil.inflate<CardTitleBinding>(
        LayoutInflater.from(context), R.layout.card_title,this,
        true, null
    )
}

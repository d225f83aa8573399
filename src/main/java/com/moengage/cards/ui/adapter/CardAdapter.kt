package com.moengage.cards.ui.adapter

import android.view.ViewGroup
import androidx.annotation.Keep
import cardlist.CardListAdapter
import cardlist.CardViewHolder
import model.Card

/**
 *  Adapter for CardListAdapter to render the card based on the card type.
 */
@Keep
abstract class CardAdapter {

    /**
     * Should return a holder for every view type that getItemViewType can produce.
     */
    abstract fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): CardViewHolder

    abstract fun onBindViewHolder(viewHolder: CardViewHolder, position: Int, card: Card, cardListAdapter: CardListAdapter)

    abstract fun getItemViewType(position: Int, card: Card): Int
}

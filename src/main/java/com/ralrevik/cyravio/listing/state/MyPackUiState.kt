/*
 * Immutable snapshot of the user's packs screen: total value, owned and trending packs, load
 * status and error text.
 */
package com.ralrevik.cyravio.listing.state

import app.synenia.CryptoPackUiData

import app.synenia.MyPackUiData

import androidx.annotation.Keep

import ui2.Marker

/**
 * Only showAmount starts true; every other field starts empty, false or null.
 */
@Keep
data class MyPackUiState(
    val totalValue:MyPackUiData?=null,
    val showAmount:Boolean=true,
    val myPacksList: List<MyPackUiData> = listOf(),
    val progressState: Marker = Marker.Initial,
    val errorMessage: String = "",
    val hasTransactionHistory: Boolean = false,
    val trendingPackList:List<CryptoPackUiData> = listOf()
)

/*
 * Immutable snapshot of the all-packs screen: packs, load status, sort options with the chosen
 * one, and coach-mark data.
 */
package com.ralrevik.cyravio.listing.state

import app.synenia.CryptoPackUiData

import app.crypto.model.PackFilterData

import androidx.annotation.Keep

import coachmark.CoachMarkItem

import ui2.Marker

/**
 * Defaults give an empty initial state; sortingState is tracked apart from progressState.
 */
@Keep
data class AllPackUiState(
    val progressState: Marker = Marker.Initial,
    val packsList: List<CryptoPackUiData> = listOf(),
    val errorMessage: String = "",
    val sortingItems:List<PackFilterData.Filter> = listOf(),
    val selectedSortingItem:PackFilterData.Filter?=null,
    val autoCoachMark: Boolean = false,
    val sortingState: Marker = Marker.Initial,
    val coachMarkData: List<CoachMarkItem> = listOf(),
    val isSortingApplied: Boolean = false,
)

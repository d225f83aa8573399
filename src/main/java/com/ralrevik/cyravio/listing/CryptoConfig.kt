package com.ralrevik.cyravio.listing

import app.crypto.model.PackFilterData

import androidx.annotation.Keep

/**
 * Configuration object for the crypto packs module
 * Stores the selected filter and whether it has been applied
 */
@Keep
object CryptoConfig {
    
    // Selected filter for sorting/filtering packs (Filter2)
    internal var selectedFilter: PackFilterData.Filter? = null
    
    // Whether filters have been applied
    internal var isApplied: Boolean = false
}

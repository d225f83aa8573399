/*
 * Immutable form snapshot holding the raw quantity and price text, a nullable error for each,
 * nullable profit and loss estimates, and a checkbox flag.
 */
package com.ralrevik.feature.future.transactions.position.bottomsheet.addtpsl

import androidx.annotation.Keep

@Keep
data class PositionUiState(
    val quantity: String = "",
    val price: String = "",
    val quantityError: String? = null,
    val priceError: String? = null,
    val estimatedProfit: Double? = null,
    val estimatedLoss: Double? = null,
    val checkBoxState: Boolean = false,
)

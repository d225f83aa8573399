package app.icon

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.ArrowForward
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.filled.Star
import androidx.compose.material.icons.filled.Close
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import ralrevik.application.R

/**
 * The app's icon set: drawable resource ids (Int) by role, a few material vectors, and the
 * accent colors shown next to them. Icons that share a drawable share the id.
 */
object ColorPalette {
    // Material vectors
    val Back: ImageVector get() = Icons.AutoMirrored.Filled.ArrowBack
    val NavigateUp: ImageVector get() = Icons.AutoMirrored.Filled.ArrowBack
    val ic_back: ImageVector get() = Icons.AutoMirrored.Filled.ArrowBack
    @JvmField val Info: ImageVector = Icons.Filled.Info
    @JvmField val info: ImageVector = Icons.Filled.Info
    val Overflow: ImageVector get() = Icons.Filled.MoreVert
    val Remove: ImageVector get() = Icons.Filled.Close
    val clear: ImageVector get() = Icons.Filled.Clear
    val trailingArrow: ImageVector get() = Icons.Filled.ArrowForward
    val primary: ImageVector get() = Icons.Filled.Star
    val instance: ImageVector get() = Icons.Filled.Info

    // Colors
    val secondary = Color(0xFF757575)
    val rowBackground = Color(0xFFF5F5F5)
    const val accent = 0xFF1E88E5

    // Navigation and toolbar
    val back = R.drawable.ic_back
    val backArrow = R.drawable.ic_back
    val backIcon = R.drawable.ic_back
    val arrowBack = R.drawable.ic_back
    val iconBack = R.drawable.ic_back
    val navigationIcon = R.drawable.ic_back
    val close = R.drawable.close_icon
    val icMenu = R.drawable.ic_dashboard
    val menuIcon = R.drawable.ic_dashboard
    val toolbarIcon = R.drawable.ic_search
    val iconToolbarAction = R.drawable.ic_wallet_transfer_history
    val iconDropdown = R.drawable.ic_down_carrot_search_list
    val supportIcon = R.drawable.ic_support
    val coachMarksIcon = R.drawable.ic_information_circle_outlined
    val walletIcon = R.drawable.ic_wallet
    val tradeBookIcon = R.drawable.ic_orders
    val mainChartIcon = R.drawable.ic_chart_table
    val statementIcon = R.drawable.account_statement
    val editorIcon = R.drawable.ic_edit_pencil
    val copyIcon = R.drawable.circular_surrounding_copy_9

    // Favourites and selection
    val favIcon = R.drawable.fav_ic
    val favSelectedIcon = R.drawable.fav_selected
    val iconFavoriteOn = R.drawable.ic_star_yellow
    val iconFavoriteOff = R.drawable.ic_star_inactive
    val iconChecked = R.drawable.ic_checkbox_checked
    val iconUnchecked = R.drawable.ic_option_unselect
    val selectedIcon = R.drawable.check_selected_green
    val iconHighlighted = R.drawable.ic_category_selected
    val iconDefault = R.drawable.ic_category_unselected
    val newActiveIcon = R.drawable.ic_play
    val newInactiveIcon = R.drawable.ic_play_inactive

    // Filters
    val transactionType = R.drawable.ic_filter
    val transactionTypeFilter = R.drawable.ic_filter
    val coinPair = R.drawable.coin
    val side = R.drawable.ic_buy_sell_wallet_icon
    val status = R.drawable.ic_action_filled_status
    val statusFilter = R.drawable.ic_action_filled_status
    val dateRange = R.drawable.ic_history
    val dateFilter = R.drawable.ic_history

    // Empty states
    val favouritesEmpty = R.drawable.ic_empty_state
    val noResults = R.drawable.ic_nores_found
    val emptyStatement = R.drawable.ic_no_statement

    // Fees and amounts
    val gstIcon = R.drawable.ic_duotone_gst
    val tdsIcon = R.drawable.ic_duotone_tds
    val extraChargesIcon = R.drawable.ic_duotone_charges
    val dealFeeIcon = R.drawable.ic_fee_sheet
    val defaultIcon = R.drawable.ic_fee_sheet
    val feeIcon = R.drawable.ic_fee_sheet
    val secondFeeIcon = R.drawable.ic_duotone_gst
    val thirdFeeIcon = R.drawable.ic_duotone_tds
    val kycFeeNoteIcon = R.drawable.ic_kyc_notice
    val amountIcon = R.drawable.ic_amount_components
    val amountActionIcon = R.drawable.ic_amount_components
    val actionIcon = R.drawable.ic_action_buttons
    val cheapestRateIcon = R.drawable.ic_low_cost
    val marginIcon = R.drawable.ic_closed_money
    val priceIcon = R.drawable.ic_indian_rupee
    val pnlIcon = R.drawable.ic_profit_and_loss_cycle
    val realisedPnlIcon = R.drawable.ic_profit_and_loss_rocket
    val liquidationIcon = R.drawable.ic_round_error_24

    // Profit and loss
    val profitIcon = R.drawable.ic_portfolio_unrealised_return_more
    val lossIcon = R.drawable.ic_portfolio_unrealised_return_less
    val neutralIcon = R.drawable.ic_zero_unrealised_pnl
    val profitHighlightedIcon = R.drawable.ic_triangle_up
    val lossHighlightedIcon = R.drawable.ic_triangle_down
    val subTextIcon = R.drawable.ic_information

    // Trade and wallet actions
    val buyIcon = R.drawable.ic_lightning_credit
    val sellIcon = R.drawable.ic_lightning_debit
    val sendIcon = R.drawable.ico_binance_send
    val receiveIcon = R.drawable.ic_receive
    val historyIcon = R.drawable.ic_wallet_transfer_history
    val iconOne = R.drawable.ic_deposit_balance_credited
    val iconTwo = R.drawable.ic_deposit_balance_debited

    // Status and KYC
    val statusIcon = R.drawable.ic_status_drawable
    val descriptionIcon = R.drawable.ic_document
    val referenceIcon = R.drawable.ic_product_id
    val transactionIcon = R.drawable.ic_product_id
    val verifiedIcon = R.drawable.ic_verified_green
    val rejectedIcon = R.drawable.ic_kyc_rejected
    val pendingIcon = R.drawable.ic_verification_pending
    val kycStatusIcon = R.drawable.ic_kyc
    val incomeRangeIcon = R.drawable.ic_closed_money
    val tagIcon = R.drawable.ic_notice
    val cardIcon = R.drawable.ic_credit_card
    val versionBadge = R.drawable.ic_launcher_monochrome

    // Sheets, info rows and support
    val icon = R.drawable.ic_icon
    val ICON_ID = R.drawable.ic_icon_source
    val primaryIcon = R.drawable.ic_info_card
    val secondaryIcon = R.drawable.ic_info_item
    val trailingIcon = R.drawable.drawable_nav_forward
    val forward = R.drawable.drawable_nav_forward
    /** The forward arrow on a card's action button. */
    val action = R.drawable.drawable_nav_forward
    val infoIcon1 = R.drawable.ic_info
    val infoIcon2 = R.drawable.ic_info_card
    val infoIcon3 = R.drawable.ic_info_item
    val firstPointIcon = R.drawable.ic_dot_filled
    val secondPointIcon = R.drawable.ic_dot_filled
    val thirdPointIcon = R.drawable.ic_dot_filled
    val firstSetting = R.drawable.ic_auto_theme
    val secondSetting = R.drawable.ic_dark_theme
    val chat = R.drawable.ic_live_support
    val helpCenter = R.drawable.firstoutline_help_daynightwrapped
    val raiseTicket = R.drawable.admin_support_icon

    // Notification permission screens
    val ic_apply = R.drawable.ic_submit_button
    val ic_congratulation = R.drawable.ic_confetti
    val ic_calendar = R.drawable.ic_history
    val ic_new = R.drawable.vector_new_red
    val ic_live_update = R.drawable.ic_signal
    val ic_checklist = R.drawable.ic_check_rounded_24
    val ic_date = R.drawable.ic_access_time_pending_24
    val ic_logo = R.drawable.zebpaylogosmall
}

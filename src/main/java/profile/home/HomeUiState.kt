package profile.home

import app.country.CountryFeatureConfig
import app.theme.ThemeMode
import app.extra.model.TradeFeeModel
import kyc.UserInfo
import kyc.info.ZKycInfo
import ui2.Marker

/**
 * UI state of the account home screen.
 *
 * Copy and defaults allow safe mutation from a single source of truth.
 */
data class HomeUiState(
    // ----- Session -----
    /** True if an active user session is present. */
    val isActiveSession: Boolean = true,
    /** Last error message to display (if any). */
    val errorMessage: String? = "",

    // ----- Balance & Config -----
    /** The current user's fiat balance. */
    val fiatBalance: Double = -1.0,
    /** Feature config for the user's country/region. */
    val config: CountryFeatureConfig? = null,

    // ----- Logout -----
    /** Is logout currently in progress? */
    val isLoggingOut: Boolean = false,

    // ----- UI & Theme -----
    /** Currently applied UI theme. */
    val currentUiTheme: ThemeMode = ThemeMode.SystemMode,

    // ----- Logout -----
    /** True once logout has succeeded. */
    val isLogoutSuccess: Boolean = false,

    // ----- Data & Business Models -----
    val feeData: TradeFeeModel? = null,
    /** Loading progress of the home screen data. */
    val dataProgress: Marker = Marker.Initial,
    val userInfo: UserInfo? = null,
    /** KYC status for identity verification. */
    val kycInfo: ZKycInfo? = null,

    // ----- Brave -----
    val isBraveConnected: Boolean? = null,
    val isGlobalUser: Boolean = false,

    // ----- UI Progress Markers -----
    /** Progress of the Brave connection data. */
    val braveProgress: Marker = Marker.Initial,
    /** Progress of the trade data. */
    val tradeDataProgress: Marker = Marker.Initial,
)

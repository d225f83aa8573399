/*
 * Lists the points that can trigger a sync, each paired with a short string code held in type.
 */
package app.sync

/**
 * Represents the trigger points for syncing
 */
enum class SyncTriggerPoint(val type: String) {
    /**
     * Ordinals follow declaration order, so APP_BACKGROUND is 0 and adding or moving entries
     * shifts the ordinal of every later constant.
     */
    APP_BACKGROUND("a_bg"),

    BACKGROUND_SYNC_RETRY("bg_s_ret"),

    PUSH_NOTIFICATION_DEEPLINK("pn_deeplink"),

    PUSH_NOTIFICATION_SYNC_DATA("pn_sync"),

    APP_FOREGROUND_PERIODIC_FLUSH("a_fg_pf"),

    EVENT_TRIGGERED_DATA_FLUSH("e_t_e_f"),

    APP_BACKGROUND_PERIODIC_FLUSH("a_bg_pf"),

    EVENT_BATCH_COUNT_LIMIT_REACHED("b_c_l"),

    SET_USER_ATTRIBUTE_UNIQUE_ID("u_a_uid"),

    FORCE_LOGOUT("force_logout"),

    SYNC_INTERACTION_DATA_METHOD_TRIGGERED("s_i_d_m_t"),

    USER_SESSION_EXPIRED("ses_exp"),

    USER_LOGOUT("user_logout"),

    DELETE_USER("del_user"),

    UN_REGISTER_USER("unreg_user")
}

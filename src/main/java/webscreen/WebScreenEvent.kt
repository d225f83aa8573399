package webscreen

/**
 * One-shot requests from the web page to the send/receive screen; NONE once handled.
 */
enum class WebScreenEvent {
    NONE,
    SHOW_SHARE_SHEET,
    ACCOUNT_BLOCK,
    FORGOT_PIN,
    SHOW_SEND_COACH_MARKS,
    SHOW_RECEIVE_COACH_MARKS,
}

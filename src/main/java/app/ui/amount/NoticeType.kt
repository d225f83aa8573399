/*
 * Names three kinds of notice for callers to choose from.
 */
package app.ui.amount

enum class NoticeType {
    Info,
    Error,
    Success,
}

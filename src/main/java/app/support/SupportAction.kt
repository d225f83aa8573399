/*
 * Four support actions declared as constants in this order.
 */
package app.support

enum class SupportAction {
    Chat, HelpCenter, RaiseTicket, MyTickets
}

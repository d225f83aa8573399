/*
 * Three contact kinds, each with a fixed integer value from 1 to 3.
 */
package ui2

enum class ContactType(val value: Int) {
    PhoneBookContact(1), SendAddress(2), ReceiveAddress(3)
}

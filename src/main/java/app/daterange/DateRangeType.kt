/*
 * Four preset date spans, plus Custom for user-chosen start and end dates.
 */
package app.daterange

enum class DateRangeType {
    SevenDays,
    OneMonth,
    ThreeMonths,
    OneYear,
    Custom
}

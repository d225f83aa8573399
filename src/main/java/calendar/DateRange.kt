package calendar

/** How long the weekday names are: SHORT keeps two letters, MEDIUM three, LONG the whole name. */
enum class DateRange { SHORT, MEDIUM, LONG }

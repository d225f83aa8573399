package calendar

/** Days of the week in Calendar order: ordinal + 1 is the Calendar.DAY_OF_WEEK value (SUNDAY = 1). */
enum class WeekDay { SUNDAY, MONDAY, TUESDAY, WEDNESDAY, THURSDAY, FRIDAY, SATURDAY }

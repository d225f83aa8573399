package app.banner

/** The colour family a status banner or tag is drawn in (e.g. Green for buy/success, Red for sell/failure). */
enum class StatusColor { Green, Red, Blue, Yellow, Gray }

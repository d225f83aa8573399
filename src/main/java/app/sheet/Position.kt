package app.sheet

/** Where a slab row stands in the fee table: first, last or in between. */
enum class Position { Start, End, Other }

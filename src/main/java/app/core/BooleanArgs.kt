package app.core

/** [orFalse] as post-compiler callers call it, with the value as argument (`jalterel/buysell/FavoriteIconButton`). */
fun orFalse(value: Boolean?): Boolean = value.orFalse()

package app.logging

typealias Logger3 = logging.Logger3

typealias LogLevel = logging.LogLevel

fun Throwable.logException(tag: String, message: String) = logging.Logger.logException(this, tag, message)

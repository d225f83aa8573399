package errors

//use this exception when an activity cannot be accessed
class NoActivityException : Exception("Current Activity is Null")

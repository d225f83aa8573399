package app.setup

/** A request's status flags; SwitchLambda case 22 marks it succeeded (success only, no loading, no error). */
class ApiSuccess {
    var isLoading: Boolean = false
    var isError: Boolean = false
    var isSuccess: Boolean = false
}

/*
 * A ReportableException subtype offering only the no-argument and message constructors.
 */
package app.tasks3

class AppException : ReportableException{

    constructor() : super()
    constructor(message: String?) : super(message)

    companion object {
        const val serialVersionUID: Long = 1L
    }
}

/*
 * The three capture kinds that getCaptureStatusType in TypeSystemContext accepts.
 */
package typesystem

enum class CaptureStatus {
    FOR_SUBTYPING, FOR_INCORPORATION, FROM_EXPRESSION
}

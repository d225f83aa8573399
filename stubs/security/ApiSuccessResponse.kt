// Stand-in for the marketing SDK's security-module manager (not served): the tag its log lines start with.
package security

object ApiSuccessResponse {
    const val tag = "Core_SecurityManager"
}

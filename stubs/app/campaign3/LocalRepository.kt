// Stand-in for the marketing SDK's in-app local repository (not served): the tag of its log lines.
package app.campaign3

class LocalRepository {
    val tag = "InApp_8.2.0_LocalRepository"
}

// Stand-in for the in-app SDK's response parser (not served): the tag its log lines start with.
package api

class LeverageClickAction {
    val tag = "InApp_8.2.0_ResponseParser"
}

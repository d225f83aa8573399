// Stand-in for the MoEngage push-base navigation kinds (not served): an app screen or a URL.
package push.model

enum class NavigationType { SCREEN, DEEP_LINK }

// Stand-in for the marketing SDK's in-app video display size (not served).
package app.campaign

enum class DisplayMode { FULLSCREEN, MINIMISED }

// Stand-in for the marketing SDK's video meta (not served): the video's size and whether it has sound.
package app.image.request

class VideoDimension(val value: app.core.Dimension, val hasAudio: Boolean)

// Plain stand-in for MoEngage's internal in-app button style (not served here); only what the merged dispatcher cases call.
package app.image.style

class ButtonStyle

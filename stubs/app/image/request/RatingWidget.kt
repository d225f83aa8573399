// Plain stand-in for MoEngage's internal in-app widget style (not served here); only what the merged dispatcher cases call.
package app.image.request

class RatingWidget

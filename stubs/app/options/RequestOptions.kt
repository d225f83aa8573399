// Stand-in for the marketing SDK's test in-app request options (not served): the campaign under
// test and when the test began.
package app.options

class RequestOptions(val campaignId: String, val creationTime: Long = System.currentTimeMillis())

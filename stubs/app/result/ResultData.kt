// Stand-in for the cards SDK's sync-complete data (the SDK core is not served): the type that
// app/callback/ResultCallback hands to its listener; no member of it is read in this source.
package app.result

class ResultData

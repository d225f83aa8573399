/*
 * Four singleton result states with no data; callers tell them apart by identity alone.
 */
package app.kyc.module

sealed class ResultState {
    object ResultStateFirst : ResultState()
    object ResultStateSecond : ResultState()
    object ResultStateThird : ResultState()
    object ResultStateFourth : ResultState()
}

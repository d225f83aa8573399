/*
 * Transfer outcomes with integer codes; only a successful send exists.
 */
package app.portfolio.ui

enum class TransferStatus(val value: Int){
    SentSuccessfully(1);

    companion object
}

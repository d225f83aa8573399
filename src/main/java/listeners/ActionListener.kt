package listeners

/** Told which image source row (1 or 2) was picked in the KYC action sheet. */
interface ActionListener {
    fun onImageSourceSelected(source: Int)
}

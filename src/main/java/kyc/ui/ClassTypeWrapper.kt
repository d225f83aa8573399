package kyc.ui

/**
 * Holds the callback that ClickHandler's case 0 hands the stored preference value to.
 */
class ClassTypeWrapper(val callback: (String) -> Unit)

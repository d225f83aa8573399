package listeners

/** Marks a screen that handles its header's clicks (through ButtonClickListener.onButtonClick). */
interface OnHeaderClickListener

package labels

/** How an info label is drawn; [Default] is plain text with no container. */
enum class LabelKind { Default }

/** The text colour of an info label; [Secondary] is the theme's secondary text colour. */
enum class LabelTone { Secondary }

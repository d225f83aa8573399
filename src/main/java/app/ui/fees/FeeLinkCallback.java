/*
 * Declares no members of its own; the fees dialog passes one to LinkUtils.linkify.
 */
package app.ui.fees;

import ralrevik.application.utils.LinkUtils;

public final class FeeLinkCallback implements LinkUtils.LinkClickListener {
}

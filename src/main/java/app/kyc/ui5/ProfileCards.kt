/*
 * Builds two profile cards, a contact summary and a KYC document summary. Each card is a
 * CardUi.HeaderCard whose content column holds one InfoRow per shown field. Every function takes
 * an explicit Composer with changed and defaults bit sets. In changed, each parameter owns a
 * three-bit group from bit 1 upward (masks 6, 48, 384, ...): 4 records a changed value, 2 an
 * unchanged one and 6 a defaulted argument, while its bit in defaults selects the default value. A
 * body is skipped only when every group reads 2 or 6, bit 0 is clear and the composer is skipping;
 * otherwise nodes are emitted and a restart scope is registered.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalComposeApi::class, ExperimentalComposeUiApi::class)
package app.kyc.ui5

import androidx.compose.foundation.clickable
import androidx.compose.runtime.Updater
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.internal.composableLambda
import util.MapBuilder
import app.logging.ColorMath
import app.logging.LogHelper
import app.logging.ServiceProviders
import androidx.compose.runtime.InternalComposeApi
import app.banner.spacerHeight
import app.dispatch.ConvertUtils
import animation.slide.HashCombiner
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.Modifier
import app.icon.Icon
import androidx.compose.ui.text.style.TextAlign
import app.icon.RemoteConfig
import app.icon.TintedIcon
import app.icon.toIcon
import app.theme2.StyleLocal
import app.ui.util.emphasized
import app.error.NoOpAction
import androidx.compose.runtime.updateChangedFlags
import app.kyc.module.PriorityLevel
import profile.toStatusColor

/**
 * Holds the three card composables as static functions with no state of their own, so everything a
 * card shows comes from its arguments and from the StyleLocal theme read through the composer.
 */
object ProfileCards {

    /**
     * Shows currency, name, phone and email rows, in that order, in a non-header card. flag
     * chooses the email row's end icon and tint, and onEditClick is wired only to the pencil start
     * icon on the email row. Default bits exist for all seven parameters, but only bit 64
     * (modifier) substitutes a value, replacing it with Modifier.
     */
    @JvmStatic
    fun ProfileSummaryCard(
        name: String,
        email: String,
        phoneNo: String,
        currency: String,
        flag: Boolean,
        onEditClick: () -> Unit,
        modifier: Modifier?,
        composer: Composer,
        changed: Int,
        defaults: Int
    ) {
        // startRestartGroup opens the group that endRestartGroup closes at the bottom; both the
        // skipping and the emitting path must reach that call so the restart scope can be
        // registered.
        val impl = composer.startRestartGroup(1500987833)
        // Change flags per parameter: forced by a default, or taken from the composer
        val i4: Int
        if ((defaults and 1) != 0) {
            i4 = changed or 6
        } else if ((changed and 6) == 0) {
            // Reached only when the caller left name's two bits at 0. A caller that already passed
            // 2, 4 or 6 skips the comparison and keeps its own value; with defaults bit 1 set, the
            // group is forced to 6 without asking the composer.
            i4 = (if (impl.changed(name)) 4 else 2) or changed
        } else {
            i4 = changed
        }
        val i5: Int
        if ((defaults and 2) != 0) {
            i5 = i4 or 48
        } else if ((changed and 48) == 0) {
            i5 = i4 or (if (impl.changed(email)) 32 else 16)
        } else {
            i5 = i4
        }
        val i6: Int
        if ((defaults and 4) != 0) {
            i6 = i5 or 384
        } else if ((changed and 384) == 0) {
            i6 = (if (impl.changed(phoneNo)) 256 else 128) or i5
        } else {
            i6 = i5
        }
        val i7: Int
        if ((defaults and 8) != 0) {
            i7 = i6 or 3072
        } else if ((changed and 3072) == 0) {
            i7 = (if (impl.changed(currency)) 2048 else 1024) or i6
        } else {
            i7 = i6
        }
        val i8: Int
        if ((defaults and 16) != 0) {
            i8 = i7 or 24576
        } else if ((changed and 24576) == 0) {
            i8 = (if (impl.changed(flag)) 16384 else 8192) or i7
        } else {
            i8 = i7
        }
        val i9: Int
        if ((defaults and 32) != 0) {
            i9 = i8 or 196608
        } else if ((changed and 196608) == 0) {
            // The lambda is compared with changedInstance, which compares instances, so a new
            // onEditClick object on each recomposition counts as changed even if it behaves the
            // same.
            i9 = (if (impl.changedInstance(onEditClick)) 131072 else 65536) or i8
        } else {
            i9 = i8
        }
        val i10: Int
        if ((defaults and 64) != 0) {
            i10 = i9 or 1572864
        } else if ((changed and 1572864) == 0) {
            i10 = (if (impl.changed(modifier)) 1048576 else 524288) or i9
        } else {
            i10 = i9
        }
        var modifier2 = modifier
        // Mask 599187 is bit 0 plus the low bit of each of the seven groups (bits 1, 4, 7, 10, 13,
        // 16, 19), and 599186 requires all of them set except bit 0. Example: if only email
        // changed, its group holds 32 rather than 16, so bit 4 is clear, the compare fails and the
        // card is rebuilt.
        if ((i10 and 599187) == 599186 && impl.skipping) {
            impl.skipToGroupEnd()
        } else {
            // The modifier default is applied only when the body runs. modifier2 also goes to the
            // restart scope, so a restarted call receives Modifier while defaults still carries
            // bit 64.
            if ((defaults and 64) != 0) {
                modifier2 = Modifier
            }
            // changed shifts modifier's group (bits 19-21 of i10) right by 15 into bits 4-6,
            // HeaderCard's second slot. It adds 196608, which is 6 moved into the sixth group, for
            // the content lambda. defaults 28 sets the bits for the third to fifth parameters:
            // isHeader, onIconClick and statusText.
            CardUi.HeaderCard(
                title = stringResource(R.string.personal_information, impl),
                modifier = modifier2,
                isHeader = false,
                onIconClick = null,
                statusText = null,
                content = composableLambda(
                    impl,
                    1352509016, true,
                    object : Function3<Any?, Any?, Any?, Any?> {
                        // The content lambda receives its composer and flags untyped and casts
                        // them. A composerArg that is not a Composer, or a flagsArg that is not a
                        // Number, makes the cast throw.
                        override fun invoke(scopeArg: Any?, composerArg: Any?, flagsArg: Any?): Any {
                            val innerComposer = composerArg as Composer
                            val flagsValue = (flagsArg as Number).toInt()

                            // The column is emitted unless flags has bit 4 set and bit 0 clear
                            // while the composer is skipping. Any other combination rebuilds all
                            // four rows.
                            if ((flagsValue and 17) != 16 || !innerComposer.skipping) {
                                // Rows are spaced 12dp apart and start-aligned, per the column
                                // policy built from this arrangement.
                                val spacedBy = Arrangement.spacedBy(12f.dp)

                                innerComposer.startReplaceableGroup(-483455358)
                                val modifierChain = Modifier

                                // Column measure policy
                                val columnPolicy = columnMeasurePolicy(
                                    spacedBy,
                                    Alignment.Start,
                                    innerComposer
                                )

                                innerComposer.startReplaceableGroup(-1323940314)
                                // densityProvider holds the compound key hash and
                                // layoutDirectionProvider the current composition-local map; both
                                // are written into the column node below.
                                val densityProvider = innerComposer.compoundKeyHash
                                val layoutDirectionProvider = innerComposer.currentCompositionLocalMap

                                // Constructor is used only on the inserting pass to create the
                                // node; later passes reuse the node already at this position.
                                val initBlock = ComposeUiNode.Constructor
                                // The plain Modifier is materialized here and handed to
                                // startContentGroups, which receives it before the rows are
                                // emitted.
                                val modifierApplied = modifierMaterializerOf(modifierChain)

                                val applier = innerComposer.applier
                                // Nodes are emitted only under an applier of type Applier. Any
                                // other applier ends here in invalidApplier() and a NullPointerException.
                                if (applier !is Applier<*>) {
                                    invalidApplier()
                                    throw NullPointerException()
                                }
                                // startReusableNode comes before createNode or useNode, so
                                // whichever node results is the one the Updater writes below
                                // target.
                                innerComposer.startReusableNode()

                                if (innerComposer.inserting) {
                                    innerComposer.createNode(initBlock)
                                } else {
                                    innerComposer.useNode()
                                }

                                // Updater.set writes only when the node is new or the value
                                // differs from the remembered one, so an unchanged policy or local
                                // map costs no node update.
                                val updaterProp = ComposeUiNode.SetMeasurePolicy
                                Updater<ComposeUiNode>(innerComposer).set(columnPolicy, updaterProp)

                                val updaterDensity = ComposeUiNode.SetResolvedCompositionLocals
                                Updater<ComposeUiNode>(innerComposer).set(layoutDirectionProvider, updaterDensity)

                                val updaterLayoutDir = ComposeUiNode.SetCompositeKeyHash
                                val needsDispose = innerComposer.inserting

                                // The key hash is written through restoreState only on insertion
                                // or when the remembered hash no longer equals compoundKeyHash.
                                if (needsDispose || innerComposer.rememberedValue() != densityProvider) {
                                    ServiceProviders.restoreState(
                                        densityProvider,
                                        innerComposer,
                                        densityProvider,
                                        updaterLayoutDir
                                    )
                                }

                                // The four InfoRow calls that follow are emitted after this call,
                                // in order, as the column's content.
                                MapBuilder.startContentGroups(
                                    0,
                                    modifierApplied,
                                    SkippableUpdater(innerComposer),
                                    innerComposer,
                                    2058660585
                                )

                                // Row 1
                                val row1Label = stringResource(
                                    R.string.label_currency,
                                    innerComposer
                                )
                                // Row icons come from RemoteConfig fields wrapped in
                                // Icon.Drawable; only the email row's pencil and pending icons use
                                // fixed R.drawable resources.
                                val row1IconRes = RemoteConfig.currency
                                val row1Icon = Icon.Drawable(row1IconRes)

                                // defaults 248 sets bits 8, 16, 32, 64 and 128, so InfoRow
                                // replaces modifier, startIcon, endIcon, tint and onClick with its
                                // own defaults. The null and 0L passed here are never drawn, and
                                // the row shows just its main icon, label and value.
                                InfoRow(
                                    label = row1Label,
                                    icon = row1Icon,
                                    value = currency,
                                    modifier = null,
                                    startIcon = null,
                                    endIcon = null,
                                    tint = 0L,
                                    onClick = null,
                                    composer = innerComposer,
                                    changed = 0,
                                    defaults = 248
                                )

                                // Row 2
                                val row2Label = stringResource(
                                    R.string.label_name,
                                    innerComposer
                                )
                                val row2IconRes = RemoteConfig.person
                                val row2Icon = Icon.Drawable(row2IconRes)

                                InfoRow(
                                    label = row2Label,
                                    icon = row2Icon,
                                    value = name,
                                    modifier = null,
                                    startIcon = null,
                                    endIcon = null,
                                    tint = 0L,
                                    onClick = null,
                                    composer = innerComposer,
                                    changed = 0,
                                    defaults = 248
                                )

                                // Row 3
                                val row3Label = stringResource(
                                    R.string.label_phone,
                                    innerComposer
                                )
                                val row3IconRes = RemoteConfig.phone
                                val row3Icon = Icon.Drawable(row3IconRes)

                                InfoRow(
                                    label = row3Label,
                                    icon = row3Icon,
                                    value = phoneNo,
                                    modifier = null,
                                    startIcon = null,
                                    endIcon = null,
                                    tint = 0L,
                                    onClick = null,
                                    composer = innerComposer,
                                    changed = 0,
                                    defaults = 248
                                )

                                // Row 4: the status icon and its tint follow the flag
                                val row4Label = stringResource(
                                    R.string.label_email,
                                    innerComposer
                                )
                                // The email row is the only row in this card with a start icon,
                                // which makes it the only clickable row.
                                val row4Icon = Icon.Drawable(RemoteConfig.email)

                                val row4StartIcon = Icon.Drawable(R.drawable.ic_edit_pencil)

                                // Worked cases: flag false gives ic_pending drawn in the theme's
                                // warning icon color; flag true gives RemoteConfig.verified in the
                                // success icon color.
                                val row4EndIcon = if (!flag) {
                                    Icon.Drawable(R.drawable.ic_pending)
                                } else {
                                    val verifiedIconRes = RemoteConfig.verified
                                    Icon.Drawable(verifiedIconRes)
                                }

                                val row4Color = if (flag) {
                                    // Each branch reads the theme inside its own replaceable group
                                    // with a distinct key. Flipping flag therefore swaps one group
                                    // for the other instead of reusing the first one's slots.
                                    innerComposer.startReplaceableGroup(445109306)
                                    val themeValue =
                                        innerComposer.consume(StyleLocal.localStyle)
                                    val successColor =
                                        themeValue.colors.icon.success
                                    innerComposer.endReplaceableGroup()
                                    successColor
                                } else {
                                    innerComposer.startReplaceableGroup(445179676)
                                    val themeValue =
                                        innerComposer.consume(StyleLocal.localStyle)
                                    val warningColor =
                                        themeValue.colors.icon.warning
                                    innerComposer.endReplaceableGroup()
                                    warningColor
                                }

                                // defaults 8 defaults only the modifier. startIcon, endIcon, tint
                                // and onClick are taken as passed, so tapping the pencil runs
                                // onEditClick and the end icon is drawn in row4Color.
                                InfoRow(
                                    label = row4Label,
                                    icon = row4Icon,
                                    value = email,
                                    modifier = null,
                                    startIcon = row4StartIcon,
                                    endIcon = row4EndIcon,
                                    tint = row4Color,
                                    onClick = onEditClick,
                                    composer = innerComposer,
                                    changed = 0,
                                    defaults = 8
                                )

                                ConvertUtils.clearTwo(innerComposer)
                            } else {
                                // When skipped, the rows emitted by the previous pass stay as they
                                // are.
                                innerComposer.skipToGroupEnd()
                            }
                            return Unit
                        }
                    }
                ),
                composer = impl,
                changed = (i10 shr 15 and 112) or 196608,
                defaults = 28
            )
        }

        // A null result means no restart scope was recorded for this group, and no restart lambda
        // is attached.
        val scopeUpdate = impl.endRestartGroup()
        if (scopeUpdate != null) {
            // ProfileFormLambda receives the original changed and defaults together with
            // modifier2.
            scopeUpdate.updateScope(ProfileFormLambda(
                name,
                email,
                phoneNo,
                currency,
                flag,
                onEditClick,
                modifier2,
                changed,
                defaults
            ))
        }
    }

    /**
     * Lays out one labelled row: the main icon at 16 in the neutral theme color, a label area with
     * an optional start icon, and a value area with an optional tinted end icon and the
     * right-aligned value. Default bits for the last five parameters substitute values: 8 makes
     * modifier Modifier, 16 and 32 make the icons null, 64 makes tint the theme success color, and
     * 128 makes onClick NoOpAction(19). Bits 1, 2 and 4 only force change flags.
     */
    @JvmStatic
    fun InfoRow(
        label: String,
        icon: Icon,
        value: String,
        modifier: Modifier?,
        startIcon: Icon?,
        endIcon: Icon?,
        tint: Long,
        onClick: (() -> Unit)?,
        composer: Composer,
        changed: Int,
        defaults: Int
    ) {
        val impl = composer.startRestartGroup(-1618112141)
        // Change flags per parameter: forced by a default, or taken from the composer
        val i4: Int
        if ((defaults and 1) != 0) {
            i4 = changed or 6
        } else if ((changed and 6) == 0) {
            i4 = (if (impl.changed(label)) 4 else 2) or changed
        } else {
            i4 = changed
        }
        val i5: Int
        if ((defaults and 2) != 0) {
            i5 = i4 or 48
        } else if ((changed and 48) == 0) {
            // Bit 64, the top bit of icon's group, switches the test from changed to
            // changedInstance. startIcon uses bit 32768 and endIcon uses bit 262144 for the same
            // choice.
            i5 = (if (if ((changed and 64) == 0) impl.changed(icon) else impl.changedInstance(icon)) 32 else 16) or i4
        } else {
            i5 = i4
        }
        val i6: Int
        if ((defaults and 4) != 0) {
            i6 = i5 or 384
        } else if ((changed and 384) == 0) {
            i6 = (if (impl.changed(value)) 256 else 128) or i5
        } else {
            i6 = i5
        }
        val i7: Int
        // modifierValue starts as the argument and is replaced only in the defaults branch. The
        // restart scope receives this value as well.
        var modifierValue = modifier
        if ((defaults and 8) != 0) {
            i7 = i6 or 3072
        } else if ((changed and 3072) == 0) {
            i7 = (if (impl.changed(modifier)) 2048 else 1024) or i6
        } else {
            i7 = i6
        }
        val i8: Int
        if ((defaults and 16) != 0) {
            i8 = i7 or 24576
        } else if ((changed and 24576) == 0) {
            i8 = (if (if ((32768 and changed) == 0) impl.changed(startIcon) else impl.changedInstance(startIcon)) 16384 else 8192) or i7
        } else {
            i8 = i7
        }
        val i9: Int
        if ((defaults and 32) != 0) {
            i9 = i8 or 196608
        } else if ((changed and 196608) == 0) {
            i9 = (if (if ((262144 and changed) == 0) impl.changed(endIcon) else impl.changedInstance(endIcon)) 131072 else 65536) or i8
        } else {
            i9 = i8
        }
        val i10: Int
        // tint has no branch forcing 6. With its default bit 64 set, the group is recorded as
        // unchanged (524288) without any comparison, since 0L is replaced later; otherwise
        // changed(tint) picks 1048576 or 524288.
        if ((1572864 and changed) == 0) {
            val d2 = if ((defaults and 64) == 0 && impl.changed(tint)) 1048576 else 524288
            i10 = d2 or i9
        } else {
            i10 = i9
        }
        var i11: Int
        if ((defaults and 128) != 0) {
            i11 = i10 or 12582912
        } else if ((12582912 and changed) == 0) {
            // onClick is compared by instance, the same as the card lambdas; a null onClick is
            // compared like any other value.
            i11 = (if (impl.changedInstance(onClick)) 8388608 else 4194304) or i10
        } else {
            i11 = i10
        }

        // These four hold the values used for drawing and passed to the restart scope. Each of the
        // three branches below assigns all of them exactly once, as the vals require.
        val startIconValue: Icon?
        val endIconValue: Icon?
        val tintValue: Long
        val clickValue: (() -> Unit)?

        if ((i11 and 4793491) == 4793490 && impl.skipping) {
            // Mask 4793491 is bit 0 plus the low bit of all eight groups (bits 1, 4, ..., 22), and
            // a changed value writes 4, which clears its low bit. A skipped row keeps the raw
            // arguments for its restart scope.
            impl.skipToGroupEnd()
            startIconValue = startIcon
            endIconValue = endIcon
            tintValue = tint
            clickValue = onClick
        } else {
            // The defaults computation sits between startDefaults and endDefaults; both branches
            // below must reach endDefaults before any node is started.
            impl.startDefaults()
            val modifierDefault = Modifier

            // Apply parameter defaults unless the caller already did
            if ((changed and 1) == 0 || impl.defaultsInvalid) {
                // Worked example with defaults 104, the PEP row. Bits 8, 32 and 64 are set, so
                // modifier becomes Modifier, endIcon becomes null and tint becomes the success
                // color. Bits 16 and 128 are clear, so startIcon and onClick keep the caller's
                // values.
                val defMod = if ((defaults and 8) != 0) modifierDefault else modifier
                val defStart = if ((defaults and 16) != 0) null else startIcon
                val defEnd = if ((defaults and 32) != 0) null else endIcon

                val defaultTint =
                    if ((defaults and 64) != 0) {
                        // The default tint is read from StyleLocal on every run of this branch, so
                        // it follows the theme provided at this point of the tree.
                        val defTint = impl.consume(StyleLocal.localStyle).colors.icon.success
                        // Clear the tint's change bits when its default is applied
                        i11 = i11 and 3670016.inv()
                        defTint
                    } else {
                        tint
                    }

                // A null onClick passed without bit 128 stays null here; only defaults bit 128
                // supplies NoOpAction(19).
                val defClick = if ((defaults and 128) != 0) NoOpAction(19) else onClick

                // After defaults applied
                modifierValue = defMod

                // Start/end params default null
                startIconValue = defStart
                endIconValue = defEnd

                tintValue = defaultTint
                clickValue = defClick
            } else {
                // Defaults already applied; keep parameters
                impl.skipToGroupEnd()
                // Reached when changed has bit 0 set and the composer does not report defaults as
                // invalid. The arguments are used as passed and no default is substituted.
                startIconValue = startIcon
                endIconValue = endIcon
                tintValue = tint
                clickValue = onClick
                if ((defaults and 64) != 0) {
                    // 3670016 covers bits 19-21, tint's group. Once cleared, the end icon's
                    // TintedIcon receives 0 in its tint slot and has to compare the tint itself.
                    i11 = i11 and 3670016.inv()
                }
            }

            // Node emission begins only after the defaults section is closed.
            impl.endDefaults()

            // Children of the row are vertically centred and packed from the start; widths are
            // divided through the weights set below.
            val verticalAlign = Alignment.CenterVertically
            val spacedRow = Arrangement.Start

            impl.startReplaceableGroup(693286680)
            // The outer row's measure policy is built from the start arrangement and centred
            // alignment and then set on the row node.
            val rowPolicy = rowMeasurePolicy(spacedRow, verticalAlign, impl)

            impl.startReplaceableGroup(-1323940314)
            val densityProvider1 = impl.compoundKeyHash
            val layoutDirectionProvider1 = impl.currentCompositionLocalMap

            val initBlock1 = ComposeUiNode.Constructor

            // modifierValue is applied to the outer row only; the inner containers and the value
            // text use weights on a fresh Modifier.
            val row1Applied = modifierMaterializerOf(modifierValue)

            val flags = (i11 shr 9) and 14
            val flags2 = flags or 384
            val flags3 = (flags2 shl 3) and 112

            val nodeIndex = (((flags3 shl 9) and 7168) or 6)

            // The applier is fetched once and checked again before each of the three
            // startReusableNode calls in this function.
            val applier1 = impl.applier
            if (applier1 !is Applier<*>) {
                invalidApplier()
                throw NullPointerException()
            }
            impl.startReusableNode()

            if (impl.inserting) {
                impl.createNode(initBlock1)
            } else {
                impl.useNode()
            }

            val updaterRowPolicy = ComposeUiNode.SetMeasurePolicy
            Updater<ComposeUiNode>(impl).set(rowPolicy, updaterRowPolicy)

            val updaterDensity1 = ComposeUiNode.SetResolvedCompositionLocals
            Updater<ComposeUiNode>(impl).set(layoutDirectionProvider1, updaterDensity1)

            val updaterLayout = ComposeUiNode.SetCompositeKeyHash
            if (impl.inserting || impl.rememberedValue() != densityProvider1)
                LogHelper.restoreState(densityProvider1, impl, densityProvider1, updaterLayout)

            MapBuilder.startContentGroups(
                (nodeIndex shr 3) and 112,
                row1Applied,
                SkippableUpdater(impl),
                impl,
                2058660585
            )

            // RowScopeInstance provides the weight modifier for the two inner containers and the
            // value text.
            val rowScope = RowScopeInstance

            val styleTheme = StyleLocal.localStyle
            // The main icon always uses the theme's neutral icon color converted to Long; tint
            // affects only the end icon.
            val themeIconColor = impl.consume(styleTheme).colors.icon.neutral.value.toLong()

            // ((i11 shr 3) and 14) moves icon's group from bits 4-6 into the first slot, and 384
            // marks the fixed 16f size the same way a defaulted argument is marked.
            TintedIcon(
                icon,
                null,
                16f,
                null,
                themeIconColor,
                impl,
                ((i11 shr 3) and 14) or 384,
                10
            )

            // spacerHeight(8f) sits between the main icon and the label area.
            spacerHeight(8f, impl, 6)

            // Both inner containers use weight 2f with fill true, so they split the width left
            // after the icon and spacers equally, each taking half.
            val fillMod = with(rowScope) { modifierDefault.weight(2f, true) }

            // createStyledView builds the label container's policy with 8dp spacing and centred
            // alignment, and that policy is set as the node's measure policy below.
            val columnPolicy = ColorMath.createStyledView(impl, 693286680, Arrangement.spacedBy(8f.dp), verticalAlign, impl, -1323940314)

            val densityProvider2 = impl.compoundKeyHash
            val layoutDirectionProvider2 = impl.currentCompositionLocalMap

            val column1Applied = modifierMaterializerOf(fillMod)

            if (applier1 !is Applier<*>) {
                invalidApplier()
                throw NullPointerException()
            }
            impl.startReusableNode()

            if (impl.inserting) {
                impl.createNode(initBlock1)
            } else {
                impl.useNode()
            }

            Updater<ComposeUiNode>(impl).set(columnPolicy, updaterRowPolicy)
            Updater<ComposeUiNode>(impl).set(layoutDirectionProvider2, updaterDensity1)

            if (impl.inserting || impl.rememberedValue() != densityProvider2)
                LogHelper.restoreState(densityProvider2, impl, densityProvider2, updaterLayout)

            // Unlike the other two containers, this one invokes its materialized modifier and
            // opens group 2058660585 inline, not through MapBuilder.startContentGroups.
            column1Applied.invoke(SkippableUpdater(impl), impl, 0)
            impl.startReplaceableGroup(2058660585)

            // The label uses the theme's body typography and subtext color.
            val labelStyle = impl.consume(styleTheme).typography.body

            // i11 and 14 passes label's change group directly into Text's first slot.
            Text(
                label,
                null,
                impl.consume(styleTheme).colors.subtext.standard,
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                2,
                false,
                1,
                0,
                null,
                labelStyle,
                impl,
                i11 and 14,
                3120,
                55290
            )

            // The optional start icon sits in its own replaceable group, whether it is drawn or
            // not.
            impl.startReplaceableGroup(-457914399)
            if (startIconValue != null) {
                // The start icon is painted with a linear gradient over the theme's accent colors
                // instead of a flat tint.
                val gradient = Brush.linearGradient(
                    impl.consume(styleTheme).gradient.accent
                )
                // The !! requires that a row with a start icon also have a click action, either
                // passed in or supplied as NoOpAction(19) by defaults bit 128. Only this 16dp icon
                // is clickable, not the whole row.
                Icon(
                    icon = startIconValue,
                    brush = gradient,
                    modifier = modifierDefault.size(16f.dp).clickable(onClick = clickValue!!),
                    contentDescription = null,
                    composer = impl,
                    contentNumber = 0,
                    defaults = 8
                )
            }

            HashCombiner.endGroups(impl, false, false, true, false)
            impl.endReplaceableGroup()

            // spacerHeight(12f) separates the label area from the value area.
            spacerHeight(12f, impl, 6)

            val rowSpacing = Arrangement.spacedBy(8f.dp)
            val filledMod2 = with(rowScope) { modifierDefault.weight(2f, true) }

            val rowPolicy2 = ColorMath.createStyledView(
                impl,
                693286680,
                rowSpacing,
                verticalAlign,
                impl,
                -1323940314
            )

            val densityProvider3 = impl.compoundKeyHash
            val layoutDirectionProvider3 = impl.currentCompositionLocalMap

            // filledMod2 is the second weight 2f modifier, so the value area gets the same width
            // as the label area.
            val columnApplied = modifierMaterializerOf(filledMod2)

            if (applier1 !is Applier<*>) {
                invalidApplier()
                throw NullPointerException()
            }
            impl.startReusableNode()

            if (impl.inserting) {
                impl.createNode(initBlock1)
            } else {
                impl.useNode()
            }

            Updater<ComposeUiNode>(impl).set(rowPolicy2, updaterRowPolicy)
            Updater<ComposeUiNode>(impl).set(layoutDirectionProvider3, updaterDensity1)

            if (impl.inserting || impl.rememberedValue() != densityProvider3)
                LogHelper.restoreState(densityProvider3, impl, densityProvider3, updaterLayout)

            MapBuilder.startContentGroups(
                0,
                columnApplied,
                SkippableUpdater(impl),
                impl,
                2058660585,
                -457895998
            )

            // The end icon appears only when endIconValue is non-null. Rows built with defaults
            // 248 or 104 have bit 32 set, so only the summary card's email row shows one.
            if (endIconValue != null) {
                // ((i11 shr 15) and 14) moves endIcon's group from bits 16-18 into the first slot.
                // ((i11 shr 6) and 57344) moves tint's group from bits 19-21 into bits 13-15, the
                // fifth slot, where tintValue is passed.
                TintedIcon(
                    endIconValue,
                    null,
                    16f,
                    null,
                    tintValue,
                    impl,
                    ((i11 shr 15) and 14) or 384 or ((i11 shr 6) and 57344),
                    10
                )
            }

            impl.endReplaceableGroup()

            // The value uses the emphasized body typography and the standard text color.
            val labelFontStyle = emphasized(
                impl.consume(styleTheme).typography.body
            )
            val endColor = impl.consume(styleTheme).colors.text.standard

            // The value takes weight 3f inside its container and is right-aligned. (i11 shr 6) and
            // 14 moves value's group from bits 7-9 into Text's first slot.
            Text(
                value,
                with(rowScope) { modifierDefault.weight(3f, true) },
                endColor,
                0L,
                null,
                null,
                null,
                0L,
                null,
                TextAlign.Right,
                0L,
                2,
                false,
                1,
                0,
                null,
                labelFontStyle,
                impl,
                (i11 shr 6) and 14,
                3120,
                54776
            )

            HashCombiner.endGroups(impl, false, true, false, false)

            HashCombiner.endGroups(impl, false, true, false, false)
        }

        // The restart lambda gets the resolved modifier, icons, tint and click action, together
        // with the original changed and defaults.
        val scopeUpdate = impl.endRestartGroup()
        if (scopeUpdate != null) {
            // ProfileRowLambda carries all ten values, so a restart redraws the same row without
            // going back through the caller.
            scopeUpdate.updateScope(ProfileRowLambda(
                label, icon, value, modifierValue, startIconValue, endIconValue, tintValue,
                clickValue, changed, defaults
            ))
        }
    }

    /**
     * Shows the KYC card as a header card whose status text pairs verificationTag with the color
     * from kycStatus. Its rows are: one per docMap entry, then source of funds, occupation and
     * income range (each only when non-blank), then the PEP declaration row. onInfoIconClick goes
     * to the header icon and onPepInfoClick to the PEP row's info icon.
     */
    @JvmStatic
    fun KycDetailsCard(
        kycStatus: PriorityLevel,
        verificationTag: String,
        docMap: List<Pair<String, String>>,
        fundsSource: String,
        occupation: String,
        incomeRange: String,
        hasPepDeclare: Boolean,
        onInfoIconClick: () -> Unit,
        onPepInfoClick: () -> Unit,
        modifier: Modifier?,
        composer: Composer,
        changed: Int,
        defaults: Int
    ) {
        val composerImpl = composer.startRestartGroup(-1411934519)
        val currentChanged = changed

        // Change flags per parameter: forced by a default, or taken from the composer
        val _changed2 = if ((defaults and 1) != 0) {
            currentChanged or 6
        } else if ((currentChanged and 6) == 0) {
            // kycStatus and docMap are compared by instance, so a new list holding the same pairs
            // still counts as changed and rebuilds the card.
            currentChanged or (if (composerImpl.changedInstance(kycStatus)) 4 else 2)
        } else {
            currentChanged
        }

        val _changed3 = if ((defaults and 2) != 0) {
            _changed2 or 48
        } else if ((currentChanged and 48) == 0) {
            _changed2 or (if (composerImpl.changed(verificationTag)) 32 else 16)
        } else {
            _changed2
        }

        val _changed4 = if ((defaults and 4) != 0) {
            _changed3 or 384
        } else if ((currentChanged and 384) == 0) {
            _changed3 or (if (composerImpl.changedInstance(docMap)) 256 else 128)
        } else {
            _changed3
        }

        val _changed5 = if ((defaults and 8) != 0) {
            _changed4 or 3072
        } else if ((currentChanged and 3072) == 0) {
            _changed4 or (if (composerImpl.changed(fundsSource)) 2048 else 1024)
        } else {
            _changed4
        }

        val _changed6 = if ((defaults and 16) != 0) {
            _changed5 or 24576
        } else if ((currentChanged and 24576) == 0) {
            _changed5 or (if (composerImpl.changed(occupation)) 16384 else 8192)
        } else {
            _changed5
        }

        val _changed7 = if ((defaults and 32) != 0) {
            _changed6 or 196608
        } else if ((currentChanged and 196608) == 0) {
            _changed6 or (if (composerImpl.changed(incomeRange)) 131072 else 65536)
        } else {
            _changed6
        }

        val _changed8 = if ((defaults and 64) != 0) {
            _changed7 or 1572864
        } else if ((currentChanged and 1572864) == 0) {
            _changed7 or (if (composerImpl.changed(hasPepDeclare)) 1048576 else 524288)
        } else {
            _changed7
        }

        val _changed9 = if ((defaults and 128) != 0) {
            _changed8 or 12582912
        } else if ((currentChanged and 12582912) == 0) {
            _changed8 or (if (composerImpl.changedInstance(onInfoIconClick)) 8388608 else 4194304)
        } else {
            _changed8
        }

        // With ten parameters the groups reach bits 25-27 and 28-30; 805306368 is modifier's pair
        // at bits 28-29.
        val _changed10 = if ((defaults and 256) != 0) {
            _changed9 or 100663296
        } else if ((currentChanged and 100663296) == 0) {
            _changed9 or (if (composerImpl.changedInstance(onPepInfoClick)) 67108864 else 33554432)
        } else {
            _changed9
        }

        val _changed11 = if ((defaults and 512) != 0) {
            _changed10 or 805306368
        } else if ((currentChanged and 805306368) == 0) {
            _changed10 or (if (composerImpl.changed(modifier)) 536870912 else 268435456)
        } else {
            _changed10
        }

        val _changed12 = _changed11

        var actualModifier = modifier
        // Mask 306783379 is bit 0 plus the low bit of all ten groups (bits 1 through 28 in steps
        // of 3). The card is skipped only when every argument reads unchanged or defaulted.
        if ((_changed12 and 306783379) == 306783378 && composerImpl.skipping) {
            composerImpl.skipToGroupEnd()
        } else {
            // Only defaults bit 512 substitutes a value, turning modifier into Modifier; the other
            // default bits only force change flags.
            if ((defaults and 512) != 0) {
                actualModifier = Modifier
            }

            // changed moves modifier's group from bits 28-30 into bits 4-6 and onInfoIconClick's
            // group from bits 22-24 into bits 10-12. It adds 196992, which is 196608 for the
            // content lambda plus 384 for isHeader. With defaults 0, every HeaderCard argument
            // here is used as passed.
            CardUi.HeaderCard(
                title = stringResource(R.string.doc_verification_kyc, composerImpl),
                modifier = actualModifier,
                isHeader = true,
                onIconClick = onInfoIconClick,
                statusText = Pair(verificationTag, kycStatus.toStatusColor()),
                content = composableLambda(
                    composerImpl,
                    716730186, true,
                    object : Function3<Any?, Any?, Any?, Any?> {
                        override fun invoke(scopeArg: Any?, composerArg: Any?, flagsArg: Any?): Any {
                            val innerComposer = composerArg as Composer
                            val flagsValue = (flagsArg as Number).toInt()

                            // The same skip test as the summary card's content: bit 4 set, bit 0
                            // clear and a skipping composer keep the previous rows.
                            if ((flagsValue and 17) != 16 || !innerComposer.skipping) {
                                val spacedBy = Arrangement.spacedBy(12f.dp)
                                val modifierDefault = Modifier

                                innerComposer.startReplaceableGroup(-483455358)
                                val columnPolicy = columnMeasurePolicy(
                                    spacedBy,
                                    Alignment.Start,
                                    innerComposer
                                )

                                innerComposer.startReplaceableGroup(-1323940314)
                                val densityProvider = innerComposer.compoundKeyHash
                                val layoutDirectionProvider = innerComposer.currentCompositionLocalMap

                                val initBlock = ComposeUiNode.Constructor

                                val applied = modifierMaterializerOf(modifierDefault)

                                val applier = innerComposer.applier
                                if (applier !is Applier<*>) {
                                    invalidApplier()
                                    throw NullPointerException()
                                }

                                innerComposer.startReusableNode()
                                if (innerComposer.inserting) {
                                    innerComposer.createNode(initBlock)
                                } else {
                                    innerComposer.useNode()
                                }

                                val updaterPolicy = ComposeUiNode.SetMeasurePolicy
                                Updater<ComposeUiNode>(innerComposer).set(columnPolicy, updaterPolicy)

                                val updaterDensity = ComposeUiNode.SetResolvedCompositionLocals
                                Updater<ComposeUiNode>(innerComposer).set(layoutDirectionProvider, updaterDensity)

                                val updaterLayoutDir = ComposeUiNode.SetCompositeKeyHash
                                if (innerComposer.inserting || innerComposer.rememberedValue() != densityProvider) {
                                    ServiceProviders.restoreState(
                                        densityProvider,
                                        innerComposer,
                                        densityProvider,
                                        updaterLayoutDir
                                    )
                                }

                                MapBuilder.startContentGroups(
                                    0,
                                    applied,
                                    SkippableUpdater(innerComposer),
                                    innerComposer,
                                    2058660585,
                                    51087507
                                )

                                // Rows follow docMap's order, one per pair, duplicates included;
                                // an empty list adds no document rows. Example: [("Aadhaar Card",
                                // x), ("PAN", y)] gives an aadhaar-icon row then a document-icon
                                // row.
                                for ((type, value) in docMap) {
                                    // The match ignores case, so any type containing "aadh", such
                                    // as "AADHAAR", gets RemoteConfig.aadhaar.
                                    val isAadhar = type.contains("aadh", true)
                                    val iconRes = if (isAadhar) {
                                        RemoteConfig.aadhaar
                                    } else {
                                        RemoteConfig.document
                                    }

                                    // Document rows use defaults 248, like the summary card's
                                    // plain rows.
                                    InfoRow(
                                        label = type,
                                        icon = Icon.Drawable(iconRes),
                                        value = value,
                                        modifier = null,
                                        startIcon = null,
                                        endIcon = null,
                                        tint = 0L,
                                        onClick = null,
                                        composer = innerComposer,
                                        changed = 0,
                                        defaults = 248
                                    )
                                }

                                innerComposer.endReplaceableGroup()
                                // Each optional row sits in its own replaceable group with a
                                // distinct key, so a field turning blank or non-blank changes only
                                // its own group.
                                innerComposer.startReplaceableGroup(51099261)
                                // isBlank treats empty and whitespace-only text alike: occupation
                                // "  " omits its row entirely.
                                if (!fundsSource.isBlank()) {
                                    val fundsLabel = stringResource(R.string.source_of_funds, innerComposer)
                                    // Only the source-of-funds row uses a fixed drawable; the
                                    // other field icons come from RemoteConfig.
                                    val iconRes = R.drawable.ic_document
                                    val fundsIcon = Icon.Drawable(iconRes)

                                    InfoRow(
                                        label = fundsLabel,
                                        icon = fundsIcon,
                                        value = fundsSource,
                                        modifier = null,
                                        startIcon = null,
                                        endIcon = null,
                                        tint = 0L,
                                        onClick = null,
                                        composer = innerComposer,
                                        changed = 0,
                                        defaults = 248
                                    )
                                }

                                innerComposer.endReplaceableGroup()
                                innerComposer.startReplaceableGroup(51108331)
                                if (!occupation.isBlank()) {
                                    val occupationLabel = stringResource(R.string.occupation, innerComposer)
                                    val iconRes = RemoteConfig.occupation
                                    val occupationIcon = Icon.Drawable(iconRes)

                                    InfoRow(
                                        label = occupationLabel,
                                        icon = occupationIcon,
                                        value = occupation,
                                        modifier = null,
                                        startIcon = null,
                                        endIcon = null,
                                        tint = 0L,
                                        onClick = null,
                                        composer = innerComposer,
                                        changed = 0,
                                        defaults = 248
                                    )
                                }

                                innerComposer.endReplaceableGroup()
                                innerComposer.startReplaceableGroup(51116843)
                                if (!incomeRange.isBlank()) {
                                    val incomeLabel = stringResource(R.string.income_range, innerComposer)
                                    val iconRes = RemoteConfig.income
                                    val incomeIcon = Icon.Drawable(iconRes)

                                    InfoRow(
                                        label = incomeLabel,
                                        icon = incomeIcon,
                                        value = incomeRange,
                                        modifier = null,
                                        startIcon = null,
                                        endIcon = null,
                                        tint = 0L,
                                        onClick = null,
                                        composer = innerComposer,
                                        changed = 0,
                                        defaults = 248
                                    )
                                }

                                innerComposer.endReplaceableGroup()

                                val pepLabel = stringResource(R.string.pep_label, innerComposer)
                                val pepIconRes = RemoteConfig.declaration
                                val pepIcon = Icon.Drawable(pepIconRes)

                                // The PEP value is one of two fixed strings chosen by
                                // hasPepDeclare, each read through formatLabel under its own key.
                                val pepValue = if (hasPepDeclare) {
                                    LogHelper.formatLabel(innerComposer, 1585033722, R.string.yes_i_declared, innerComposer)
                                } else {
                                    LogHelper.formatLabel(innerComposer, 1585159210, R.string.no_i_did_not_declared, innerComposer)
                                }

                                // The info icon becomes this row's start icon, so the PEP row is
                                // the only clickable row in the KYC card.
                                val infoIcon = RemoteConfig.info.toIcon()

                                // defaults 104 keeps startIcon and onClick, so tapping the info
                                // icon runs onPepInfoClick. endIcon stays null, so the defaulted
                                // tint is never drawn.
                                InfoRow(
                                    label = pepLabel,
                                    icon = pepIcon,
                                    value = pepValue,
                                    modifier = null,
                                    startIcon = infoIcon,
                                    endIcon = null,
                                    tint = 0L,
                                    onClick = onPepInfoClick,
                                    composer = innerComposer,
                                    changed = 0,
                                    defaults = 104
                                )

                                ConvertUtils.clearTwo(innerComposer)
                            } else {
                                // When skipped, the rows emitted by the previous pass stay as they
                                // are.
                                innerComposer.skipToGroupEnd()
                            }
                            return Unit
                        }
                    }),
                composer = composerImpl,
                changed = (_changed12 shr 24 and 112) or 196992 or (_changed12 shr 12 and 7168),
                defaults = 0
            )
        }

        val scopeUpdate = composerImpl.endRestartGroup()
        if (scopeUpdate != null) {
            // The restart passes changed with bit 0 set, through updateChangedFlags, together with
            // actualModifier. Bit 0 is in the skip mask, whose expected value has it clear.
            scopeUpdate.updateScope { restartComposer, _ -> KycDetailsCard(
                kycStatus,
                verificationTag,
                docMap,
                fundsSource,
                occupation,
                incomeRange,
                hasPepDeclare,
                onInfoIconClick,
                onPepInfoClick,
                actualModifier,
                restartComposer, updateChangedFlags(changed or 1),
                defaults
            ) }
        }
    }

}

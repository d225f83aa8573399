/*
 * Groups every colour token set of the app into one scheme and derives the composite groups that
 * screens read. The twelve constructor values are its only state. Every other property is a getter
 * that builds a new wrapper from them on each read, so derived groups follow the current tokens
 * but are never cached. Raw Long tokens from the functional, background, input and icon sets
 * become Color where they are used. Equality, hashing and the text form cover just the twelve
 * constructor values.
 */
package theme

import androidx.compose.ui.graphics.Color
import app.banner.TabColors

/**
 * Color scheme combining all color groups of the app.
 */
class ColorScheme(
    val primary: PrimaryColors,
    val secondary: SecondaryColors,
    val background: BackgroundColors,
    val icon: IconColors,
    val functional: FunctionalColors,
    val toast: ToastColors,
    val stroke: StrokeColors,
    val tag: TagColors,
    val header: HeaderColors,
    val overlay: Long,
    val input: InputColors,
    val tab: TabColors,
) {
    /** Text colours: primary.main and secondary.main; disabled is the muted secondary. */
    val text: TextColors get() = TextColors(primary.main, secondary.main, secondary.muted)

    /** The same colours read as content. */
    val content: TextColors get() = text

    /** Headings read the text colours; hints the secondary colour. */
    val heading: TextColors get() = text

    /**
     * Hints reuse the whole secondary group, not a derived wrapper.
     */
    val hint: SecondaryColors get() = secondary

    /**
     * Surfaces take the functional surface and its muted form, then the background container, then
     * the primary stroke, in that order.
     */
    val surface: SurfaceColors
        get() = SurfaceColors(Color(functional.surface), Color(functional.surfaceMuted), Color(background.container), stroke.primary)

    /**
     * Argument order is the functional accent and its muted form, the toast success, error and
     * info accents, the functional info colour, then the three toast borders.
     */
    val accent: AccentColors
        get() = AccentColors(Color(functional.accent), Color(functional.accentMuted), toast.successAccent, toast.errorAccent, toast.infoAccent, Color(functional.info), toast.successBorder, toast.errorBorder, toast.infoBorder)

    val border: StrokeTones get() = StrokeTones(stroke.primary)

    val outline: StrokeTones get() = border

    /**
     * Neutral reads the derived surface getter, so each read also builds a SurfaceColors.
     */
    val neutral: NeutralColors
        get() = NeutralColors(primary.main, secondary.main, surface.primary, stroke.primary, Color(background.container))

    /**
     * Status takes the whole toast group plus the functional warning converted to Color.
     */
    val status: StatusColors get() = StatusColors(toast, Color(functional.warning))

    /** Other names callers read for the groups above. */
    val textPrimary: PrimaryColors get() = primary
    val primaryText: PrimaryColors get() = primary
    val bodyDark: PrimaryColors get() = primary
    val textSecondary: SecondaryColors get() = secondary
    val secondaryText: SecondaryColors get() = secondary
    val subText: SecondaryColors get() = secondary
    val subtitle: SecondaryColors get() = secondary
    val subtext: TextColors get() = text
    val title: TextColors get() = text
    val label: TextColors get() = text
    val body: TextColors get() = text
    val message: TextColors get() = text
    val foreground: TextColors get() = text
    val brand: AccentColors get() = accent
    val card: SurfaceColors get() = surface
    val line: StrokeTones get() = border
    val placeholder: Color get() = secondary.muted

    /**
     * Trend uses the success accent for rises, the error accent for falls and the secondary main
     * colour as the third value.
     */
    val trend: TrendColors get() = TrendColors(toast.successAccent, toast.errorAccent, secondary.main)
    val trade: TradeColors get() = TradeColors(toast.successAccent, toast.errorAccent)
    val highlight: HighlightColors get() = HighlightColors(Color(functional.accent), secondary.muted, toast.errorAccent)
    /**
     * Fields read the input fill and border, with the disabled background container as the third
     * value.
     */
    val field: FieldColors get() = FieldColors(Color(input.fieldFill), Color(input.fieldBorder), Color(background.containerDisabled))
    val feedback: FeedbackColors get() = FeedbackColors(toast)
    val state: StateColors get() = StateColors(toast.errorAccent, Color(functional.accent))
    val error: ErrorColors get() = ErrorColors(toast.errorAccent, toast.errorMessage)
    val indicator: IndicatorColors
        get() = IndicatorColors(Color(functional.accent), secondary.muted, toast.successAccent, toast.errorAccent)
    /**
     * Controls pair the functional accent with the muted secondary colour and the icon tint.
     */
    val control: ControlColors get() = ControlColors(Color(functional.accent), secondary.muted, Color(icon.tint))

    val divider: DividerColors get() = DividerColors(stroke.primary)

    /** The leverage slider: a container-coloured thumb on a track in the hover shade. */
    val thumbColors: ThumbColors get() = ThumbColors(background.primary)
    val trackColors: TrackColors get() = TrackColors(background.secondary)

    /** Toolbar: the container colour, then its hover shade. */
    val toolbar: ToneColors get() = ToneColors(Color(background.container), Color(background.containerHover))

    /** Icon buttons: the hover container behind the icon, and the icon tint. */
    val iconButton: ToneColors get() = ToneColors(Color(background.containerHover), Color(icon.tint))

    /**
     * Reads two derived getters, so each read builds a SurfaceColors and an AccentColors before
     * taking their primary colours.
     */
    val gradient: GradientTints get() = GradientTints(surface.primary, accent.primary, stroke.primary)

    /**
     * Identity short-cut first, then a member-wise comparison of the twelve constructor values;
     * derived getters follow from these and are left out.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ColorScheme) return false
        // overlay is a Long compared by value. The groups use their own equals, which for the
        // anonymous preset objects shown is identity.
        return primary == other.primary &&
                secondary == other.secondary &&
                background == other.background &&
                icon == other.icon &&
                functional == other.functional &&
                toast == other.toast &&
                stroke == other.stroke &&
                tag == other.tag &&
                header == other.header &&
                overlay == other.overlay &&
                input == other.input &&
                tab == other.tab
    }

    /**
     * Folds the same twelve values as equals with the usual 31 multiplier, so equal schemes hash
     * alike; Int overflow just wraps.
     */
    override fun hashCode(): Int {
        var result = primary.hashCode()
        result = 31 * result + secondary.hashCode()
        result = 31 * result + background.hashCode()
        result = 31 * result + icon.hashCode()
        result = 31 * result + functional.hashCode()
        result = 31 * result + toast.hashCode()
        result = 31 * result + stroke.hashCode()
        result = 31 * result + tag.hashCode()
        result = 31 * result + header.hashCode()
        result = 31 * result + overlay.hashCode()
        result = 31 * result + input.hashCode()
        result = 31 * result + tab.hashCode()
        return result
    }

    /**
     * The overlay Long is wrapped as a Color from its bits via toULong, so it prints as a colour
     * instead of a bare number.
     */
    override fun toString(): String =
        "ZColorScheme(primary=$primary, secondary=$secondary, background=$background, icon=$icon, " +
                "functional=$functional, toast=$toast, stroke=$stroke, tag=$tag, header=$header, " +
                "overlay=${Color(overlay.toULong())}, " +
                "input=$input, tab=$tab)"
}

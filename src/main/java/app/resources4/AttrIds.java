/*
 * Declares 789 int constants, one per attribute name, with values from 0x7f030000 up to
 * 0x7f030361. Each value is larger than the one declared before it, so no two fields share a
 * value. The first seventeen values are hex literals. The next 387 fields each add a step to the
 * field directly above, which makes the whole run hang on one literal. From initialActivityCount
 * on, each value is a literal again. Every field is a static final int with a constant
 * initializer, so the compiler folds the chained sums and copies the final numbers into any class
 * that reads them.
 */
package app.resources4;

/** Resource ids of the styleable attributes. */
public final class AttrIds {
    /**
     * The lowest value in the class. This literal and the sixteen below it each go up by exactly
     * one, ending at 0x7f030010. None of them refers to another field, so editing one here changes
     * only that field.
     */
    public static final int accountType = 0x7f030000;
    public static final int action = 0x7f030001;
    public static final int actionBarDivider = 0x7f030002;
    public static final int actionBarItemBackground = 0x7f030003;
    public static final int actionBarPopupTheme = 0x7f030004;
    public static final int actionBarSize = 0x7f030005;
    public static final int actionBarSplitStyle = 0x7f030006;
    public static final int actionBarStyle = 0x7f030007;
    public static final int actionBarTabBarStyle = 0x7f030008;
    public static final int actionBarTabStyle = 0x7f030009;
    public static final int actionBarTabTextStyle = 0x7f03000a;
    public static final int actionBarTheme = 0x7f03000b;
    public static final int actionBarWidgetTheme = 0x7f03000c;
    public static final int actionButtonStyle = 0x7f03000d;
    public static final int actionDropDownStyle = 0x7f03000e;
    public static final int actionLayout = 0x7f03000f;
    /**
     * This literal anchors the long chain. Every field from actionMenuTextColor down to
     * indeterminateProgressStyle gets its value from it, directly or through the fields between.
     * Changing 0x7f030010 moves all 387 of those values by the same amount, while the literals
     * from initialActivityCount on stay where they are. Raising it by even one makes
     * indeterminateProgressStyle equal to initialActivityCount, at 0x7f0301c9.
     */
    public static final int actionMenuTextAppearance = 0x7f030010;
    /**
     * The qualified name refers to the same field that the plain name would. It still names a
     * constant variable, so the sum is a constant expression worked out at compile time:
     * 0x7f030010 + 1 gives 0x7f030011. All values here sit far below 0x7fffffff, so none of these
     * int additions can overflow.
     */
    public static final int actionMenuTextColor = app.resources4.AttrIds.actionMenuTextAppearance + 1;
    /**
     * Each link points at the field directly above it, so declaration order is what holds the
     * chain together. Suppose a new field were inserted here that also added 1 to
     * actionMenuTextColor: it would get the same value as actionModeBackground. Deleting a field
     * breaks the next field's reference, and compilation fails. A new entry has to take over the
     * reference from the field below it and pass its own name on, which shifts every later chained
     * value up by one.
     */
    public static final int actionModeBackground = app.resources4.AttrIds.actionMenuTextColor + 1;
    public static final int actionModeCloseButtonStyle = app.resources4.AttrIds.actionModeBackground + 1;
    public static final int actionModeCloseDrawable = app.resources4.AttrIds.actionModeCloseButtonStyle + 1;
    public static final int actionModeCopyDrawable = app.resources4.AttrIds.actionModeCloseDrawable + 1;
    public static final int actionModeCutDrawable = app.resources4.AttrIds.actionModeCopyDrawable + 1;
    public static final int actionModeFindDrawable = app.resources4.AttrIds.actionModeCutDrawable + 1;
    public static final int actionModePasteDrawable = app.resources4.AttrIds.actionModeFindDrawable + 1;
    public static final int actionModePopupWindowStyle = app.resources4.AttrIds.actionModePasteDrawable + 1;
    public static final int actionModeSelectAllDrawable = app.resources4.AttrIds.actionModePopupWindowStyle + 1;
    public static final int actionModeShareDrawable = app.resources4.AttrIds.actionModeSelectAllDrawable + 1;
    public static final int actionModeSplitBackground = app.resources4.AttrIds.actionModeShareDrawable + 1;
    public static final int actionModeStyle = app.resources4.AttrIds.actionModeSplitBackground + 1;
    public static final int actionModeWebSearchDrawable = app.resources4.AttrIds.actionModeStyle + 1;
    public static final int actionOverflowButtonStyle = app.resources4.AttrIds.actionModeWebSearchDrawable + 1;
    public static final int actionOverflowMenuStyle = app.resources4.AttrIds.actionOverflowButtonStyle + 1;
    public static final int actionProviderClass = app.resources4.AttrIds.actionOverflowMenuStyle + 1;
    /**
     * A worked trace: counting eighteen single steps from actionMenuTextAppearance at 0x7f030010
     * gives 0x7f030010 + 0x12 = 0x7f030022 for this field.
     */
    public static final int actionTextColorAlpha = app.resources4.AttrIds.actionProviderClass + 1;
    public static final int actionViewClass = app.resources4.AttrIds.actionTextColorAlpha + 1;
    public static final int activityChooserViewStyle = app.resources4.AttrIds.actionViewClass + 1;
    public static final int alertDialogButtonGroupStyle = app.resources4.AttrIds.activityChooserViewStyle + 1;
    public static final int alertDialogCenterButtons = app.resources4.AttrIds.alertDialogButtonGroupStyle + 1;
    public static final int alertDialogStyle = app.resources4.AttrIds.alertDialogCenterButtons + 1;
    public static final int alertDialogTheme = app.resources4.AttrIds.alertDialogStyle + 1;
    public static final int allowStacking = app.resources4.AttrIds.alertDialogTheme + 1;
    /**
     * Between actionMenuTextAppearance and boxStrokeWidth every step is +1, so a field's value
     * there is 0x7f030010 plus how many fields it sits below that anchor. This field is 26 below,
     * which gives 0x7f03002a.
     */
    public static final int alpha = app.resources4.AttrIds.allowStacking + 1;
    public static final int alphabeticModifiers = app.resources4.AttrIds.alpha + 1;
    public static final int ambientEnabled = app.resources4.AttrIds.alphabeticModifiers + 1;
    public static final int animationMode = app.resources4.AttrIds.ambientEnabled + 1;
    public static final int antiAlias = app.resources4.AttrIds.animationMode + 1;
    public static final int arrowHeadLength = app.resources4.AttrIds.antiAlias + 1;
    public static final int arrowShaftLength = app.resources4.AttrIds.arrowHeadLength + 1;
    public static final int autoCompleteTextViewStyle = app.resources4.AttrIds.arrowShaftLength + 1;
    public static final int autoSizeMaxTextSize = app.resources4.AttrIds.autoCompleteTextViewStyle + 1;
    public static final int autoSizeMinTextSize = app.resources4.AttrIds.autoSizeMaxTextSize + 1;
    public static final int autoSizePresetSizes = app.resources4.AttrIds.autoSizeMinTextSize + 1;
    public static final int autoSizeStepGranularity = app.resources4.AttrIds.autoSizePresetSizes + 1;
    public static final int autoSizeTextType = app.resources4.AttrIds.autoSizeStepGranularity + 1;
    /**
     * The names run in character-code order as the values rise. An uppercase letter sorts before
     * an underscore, so autoSizeTextType (0x7f030036) comes directly before this
     * underscore-separated group. The group's first member therefore gets the next value,
     * 0x7f030037.
     */
    public static final int auto_fill_address_enable_label = app.resources4.AttrIds.autoSizeTextType + 1;
    public static final int auto_fill_address_label = app.resources4.AttrIds.auto_fill_address_enable_label + 1;
    public static final int auto_fill_city_enable_label = app.resources4.AttrIds.auto_fill_address_label + 1;
    public static final int auto_fill_city_label = app.resources4.AttrIds.auto_fill_city_enable_label + 1;
    public static final int auto_fill_country_enable_label = app.resources4.AttrIds.auto_fill_city_label + 1;
    public static final int auto_fill_country_label = app.resources4.AttrIds.auto_fill_country_enable_label + 1;
    public static final int auto_fill_country_value = app.resources4.AttrIds.auto_fill_country_label + 1;
    public static final int auto_fill_enable_address_clear = app.resources4.AttrIds.auto_fill_country_value + 1;
    public static final int auto_fill_enable_city_clear = app.resources4.AttrIds.auto_fill_enable_address_clear + 1;
    public static final int auto_fill_enable_country_clear = app.resources4.AttrIds.auto_fill_enable_city_clear + 1;
    public static final int auto_fill_enable_state_clear = app.resources4.AttrIds.auto_fill_enable_country_clear + 1;
    public static final int auto_fill_enable_zip_code_clear = app.resources4.AttrIds.auto_fill_enable_state_clear + 1;
    public static final int auto_fill_show_address = app.resources4.AttrIds.auto_fill_enable_zip_code_clear + 1;
    public static final int auto_fill_show_city = app.resources4.AttrIds.auto_fill_show_address + 1;
    public static final int auto_fill_show_country = app.resources4.AttrIds.auto_fill_show_city + 1;
    public static final int auto_fill_show_state = app.resources4.AttrIds.auto_fill_show_country + 1;
    public static final int auto_fill_show_zip_code = app.resources4.AttrIds.auto_fill_show_state + 1;
    public static final int auto_fill_state_code = app.resources4.AttrIds.auto_fill_show_zip_code + 1;
    public static final int auto_fill_state_enable_label = app.resources4.AttrIds.auto_fill_state_code + 1;
    public static final int auto_fill_state_label = app.resources4.AttrIds.auto_fill_state_enable_label + 1;
    public static final int auto_fill_state_value = app.resources4.AttrIds.auto_fill_state_label + 1;
    public static final int auto_fill_zip_code_enable_label = app.resources4.AttrIds.auto_fill_state_value + 1;
    public static final int auto_fill_zip_code_label = app.resources4.AttrIds.auto_fill_zip_code_enable_label + 1;
    /**
     * The 23 auto_fill fields above fill 0x7f030037 through 0x7f03004d without a break, so this
     * field gets 0x7f03004e. Adding or removing a member of that group moves this value and every
     * chained value after it.
     */
    public static final int background = app.resources4.AttrIds.auto_fill_zip_code_label + 1;
    public static final int backgroundInsetBottom = app.resources4.AttrIds.background + 1;
    public static final int backgroundInsetEnd = app.resources4.AttrIds.backgroundInsetBottom + 1;
    public static final int backgroundInsetStart = app.resources4.AttrIds.backgroundInsetEnd + 1;
    public static final int backgroundInsetTop = app.resources4.AttrIds.backgroundInsetStart + 1;
    public static final int backgroundOverlayColorAlpha = app.resources4.AttrIds.backgroundInsetTop + 1;
    public static final int backgroundSplit = app.resources4.AttrIds.backgroundOverlayColorAlpha + 1;
    public static final int backgroundStacked = app.resources4.AttrIds.backgroundSplit + 1;
    public static final int backgroundTint = app.resources4.AttrIds.backgroundStacked + 1;
    public static final int backgroundTintMode = app.resources4.AttrIds.backgroundTint + 1;
    /**
     * The same ordering rule applies here: the uppercase T in backgroundTintMode sorts before the
     * underscore. This field therefore follows it, at 0x7f030058.
     */
    public static final int background_drawable = app.resources4.AttrIds.backgroundTintMode + 1;
    public static final int barLength = app.resources4.AttrIds.background_drawable + 1;
    public static final int barrierAllowsGoneWidgets = app.resources4.AttrIds.barLength + 1;
    public static final int barrierDirection = app.resources4.AttrIds.barrierAllowsGoneWidgets + 1;
    /**
     * The six behavior_ fields take consecutive values 0x7f03005c through 0x7f030061. Each still
     * depends on barrierDirection through the +1 links.
     */
    public static final int behavior_autoHide = app.resources4.AttrIds.barrierDirection + 1;
    public static final int behavior_fitToContents = app.resources4.AttrIds.behavior_autoHide + 1;
    public static final int behavior_hideable = app.resources4.AttrIds.behavior_fitToContents + 1;
    public static final int behavior_overlapTop = app.resources4.AttrIds.behavior_hideable + 1;
    public static final int behavior_peekHeight = app.resources4.AttrIds.behavior_overlapTop + 1;
    public static final int behavior_skipCollapsed = app.resources4.AttrIds.behavior_peekHeight + 1;
    public static final int borderWidth = app.resources4.AttrIds.behavior_skipCollapsed + 1;
    public static final int borderlessButtonStyle = app.resources4.AttrIds.borderWidth + 1;
    public static final int bottomAppBarStyle = app.resources4.AttrIds.borderlessButtonStyle + 1;
    public static final int bottomEdgeSwipeOffset = app.resources4.AttrIds.bottomAppBarStyle + 1;
    public static final int bottomNavigationStyle = app.resources4.AttrIds.bottomEdgeSwipeOffset + 1;
    public static final int bottomSheetDialogTheme = app.resources4.AttrIds.bottomNavigationStyle + 1;
    public static final int bottomSheetStyle = app.resources4.AttrIds.bottomSheetDialogTheme + 1;
    public static final int boxBackgroundColor = app.resources4.AttrIds.bottomSheetStyle + 1;
    public static final int boxBackgroundMode = app.resources4.AttrIds.boxBackgroundColor + 1;
    public static final int boxCollapsedPaddingTop = app.resources4.AttrIds.boxBackgroundMode + 1;
    public static final int boxCornerRadiusBottomEnd = app.resources4.AttrIds.boxCollapsedPaddingTop + 1;
    public static final int boxCornerRadiusBottomStart = app.resources4.AttrIds.boxCornerRadiusBottomEnd + 1;
    public static final int boxCornerRadiusTopEnd = app.resources4.AttrIds.boxCornerRadiusBottomStart + 1;
    public static final int boxCornerRadiusTopStart = app.resources4.AttrIds.boxCornerRadiusTopEnd + 1;
    public static final int boxStrokeColor = app.resources4.AttrIds.boxCornerRadiusTopStart + 1;
    /**
     * This is the last field in the first run of single steps. 97 steps of 1 from 0x7f030010 give
     * 0x7f030010 + 0x61 = 0x7f030071.
     */
    public static final int boxStrokeWidth = app.resources4.AttrIds.boxStrokeColor + 1;
    /**
     * The step of 2 gives 0x7f030071 + 2 = 0x7f030073, so no field in this class holds 0x7f030072.
     * If this step became +1, buttonBarButtonStyle and every later chained value would drop by
     * one. indeterminateProgressStyle would then end at 0x7f0301c7, and no value would be
     * duplicated.
     */
    public static final int buttonBarButtonStyle = app.resources4.AttrIds.boxStrokeWidth + 2;
    public static final int buttonBarNegativeButtonStyle = app.resources4.AttrIds.buttonBarButtonStyle + 1;
    public static final int buttonBarNeutralButtonStyle = app.resources4.AttrIds.buttonBarNegativeButtonStyle + 1;
    public static final int buttonBarPositiveButtonStyle = app.resources4.AttrIds.buttonBarNeutralButtonStyle + 1;
    public static final int buttonBarStyle = app.resources4.AttrIds.buttonBarPositiveButtonStyle + 1;
    public static final int buttonCompat = app.resources4.AttrIds.buttonBarStyle + 1;
    public static final int buttonGravity = app.resources4.AttrIds.buttonCompat + 1;
    public static final int buttonIconDimen = app.resources4.AttrIds.buttonGravity + 1;
    public static final int buttonPanelSideLayout = app.resources4.AttrIds.buttonIconDimen + 1;
    public static final int buttonSize = app.resources4.AttrIds.buttonPanelSideLayout + 1;
    public static final int buttonStyle = app.resources4.AttrIds.buttonSize + 1;
    public static final int buttonStyleSmall = app.resources4.AttrIds.buttonStyle + 1;
    public static final int buttonTint = app.resources4.AttrIds.buttonStyleSmall + 1;
    public static final int buttonTintMode = app.resources4.AttrIds.buttonTint + 1;
    /**
     * From the 0x7f030073 reached above, each field adds 1 again. cameraBearing, fourteen fields
     * further down, comes out at 0x7f030081.
     */
    public static final int cameraBearing = app.resources4.AttrIds.buttonTintMode + 1;
    public static final int cameraMaxZoomPreference = app.resources4.AttrIds.cameraBearing + 1;
    public static final int cameraMinZoomPreference = app.resources4.AttrIds.cameraMaxZoomPreference + 1;
    public static final int cameraTargetLat = app.resources4.AttrIds.cameraMinZoomPreference + 1;
    public static final int cameraTargetLng = app.resources4.AttrIds.cameraTargetLat + 1;
    public static final int cameraTilt = app.resources4.AttrIds.cameraTargetLng + 1;
    public static final int cameraZoom = app.resources4.AttrIds.cameraTilt + 1;
    public static final int cardBackgroundColor = app.resources4.AttrIds.cameraZoom + 1;
    public static final int cardCornerRadius = app.resources4.AttrIds.cardBackgroundColor + 1;
    public static final int cardElevation = app.resources4.AttrIds.cardCornerRadius + 1;
    public static final int cardForegroundColor = app.resources4.AttrIds.cardElevation + 1;
    public static final int cardMaxElevation = app.resources4.AttrIds.cardForegroundColor + 1;
    public static final int cardPreventCornerOverlap = app.resources4.AttrIds.cardMaxElevation + 1;
    public static final int cardUseCompatPadding = app.resources4.AttrIds.cardPreventCornerOverlap + 1;
    public static final int cardViewStyle = app.resources4.AttrIds.cardUseCompatPadding + 1;
    public static final int chainUseRtl = app.resources4.AttrIds.cardViewStyle + 1;
    public static final int checkMarkGravity = app.resources4.AttrIds.chainUseRtl + 1;
    public static final int checkMarkType = app.resources4.AttrIds.checkMarkGravity + 1;
    /**
     * Ordering goes by character code, not by letter alone. The uppercase M in checkMarkType
     * (0x4D) sorts before the lowercase b in checkboxStyle (0x62), so checkMarkType takes
     * 0x7f030092 and this field 0x7f030093.
     */
    public static final int checkboxStyle = app.resources4.AttrIds.checkMarkType + 1;
    public static final int checkedChip = app.resources4.AttrIds.checkboxStyle + 1;
    public static final int checkedIcon = app.resources4.AttrIds.checkedChip + 1;
    public static final int checkedIconEnabled = app.resources4.AttrIds.checkedIcon + 1;
    public static final int checkedIconTint = app.resources4.AttrIds.checkedIconEnabled + 1;
    public static final int checkedIconVisible = app.resources4.AttrIds.checkedIconTint + 1;
    public static final int checkedTextViewStyle = app.resources4.AttrIds.checkedIconVisible + 1;
    public static final int childLayout = app.resources4.AttrIds.checkedTextViewStyle + 1;
    public static final int chipBackgroundColor = app.resources4.AttrIds.childLayout + 1;
    public static final int chipCornerRadius = app.resources4.AttrIds.chipBackgroundColor + 1;
    public static final int chipEndPadding = app.resources4.AttrIds.chipCornerRadius + 1;
    public static final int chipGroupStyle = app.resources4.AttrIds.chipEndPadding + 1;
    public static final int chipIcon = app.resources4.AttrIds.chipGroupStyle + 1;
    public static final int chipIconEnabled = app.resources4.AttrIds.chipIcon + 1;
    public static final int chipIconSize = app.resources4.AttrIds.chipIconEnabled + 1;
    public static final int chipIconTint = app.resources4.AttrIds.chipIconSize + 1;
    public static final int chipIconVisible = app.resources4.AttrIds.chipIconTint + 1;
    public static final int chipMinHeight = app.resources4.AttrIds.chipIconVisible + 1;
    public static final int chipMinTouchTargetSize = app.resources4.AttrIds.chipMinHeight + 1;
    public static final int chipSpacing = app.resources4.AttrIds.chipMinTouchTargetSize + 1;
    public static final int chipSpacingHorizontal = app.resources4.AttrIds.chipSpacing + 1;
    public static final int chipSpacingVertical = app.resources4.AttrIds.chipSpacingHorizontal + 1;
    public static final int chipStandaloneStyle = app.resources4.AttrIds.chipSpacingVertical + 1;
    public static final int chipStartPadding = app.resources4.AttrIds.chipStandaloneStyle + 1;
    public static final int chipStrokeColor = app.resources4.AttrIds.chipStartPadding + 1;
    public static final int chipStrokeWidth = app.resources4.AttrIds.chipStrokeColor + 1;
    public static final int chipStyle = app.resources4.AttrIds.chipStrokeWidth + 1;
    public static final int chipSurfaceColor = app.resources4.AttrIds.chipStyle + 1;
    /**
     * Sixty single steps from buttonBarButtonStyle at 0x7f030073 bring this field to 0x7f0300af.
     */
    public static final int circleCrop = app.resources4.AttrIds.chipSurfaceColor + 1;
    /**
     * A step of 5 gives 0x7f0300af + 5 = 0x7f0300b4, so the four values 0x7f0300b0 through
     * 0x7f0300b3 belong to no field here. The chain only adds and never checks whether a value is
     * already taken, so these holes last only as long as the written step stays 5.
     */
    public static final int clickToClose = app.resources4.AttrIds.circleCrop + 5;
    public static final int closeIcon = app.resources4.AttrIds.clickToClose + 1;
    public static final int closeIconEnabled = app.resources4.AttrIds.closeIcon + 1;
    public static final int closeIconEndPadding = app.resources4.AttrIds.closeIconEnabled + 1;
    public static final int closeIconSize = app.resources4.AttrIds.closeIconEndPadding + 1;
    public static final int closeIconStartPadding = app.resources4.AttrIds.closeIconSize + 1;
    public static final int closeIconTint = app.resources4.AttrIds.closeIconStartPadding + 1;
    public static final int closeIconVisible = app.resources4.AttrIds.closeIconTint + 1;
    public static final int closeItemLayout = app.resources4.AttrIds.closeIconVisible + 1;
    public static final int collapseContentDescription = app.resources4.AttrIds.closeItemLayout + 1;
    public static final int collapseIcon = app.resources4.AttrIds.collapseContentDescription + 1;
    public static final int collapsedTitleGravity = app.resources4.AttrIds.collapseIcon + 1;
    public static final int collapsedTitleTextAppearance = app.resources4.AttrIds.collapsedTitleGravity + 1;
    /**
     * Short names such as color still fit the character-code order: colorAccent and the other
     * color-prefixed names follow it because a name sorts before any longer name it is a prefix
     * of. Its value is 0x7f0300c1.
     */
    public static final int color = app.resources4.AttrIds.collapsedTitleTextAppearance + 1;
    public static final int colorAccent = app.resources4.AttrIds.color + 1;
    public static final int colorBackgroundFloating = app.resources4.AttrIds.colorAccent + 1;
    public static final int colorButtonNormal = app.resources4.AttrIds.colorBackgroundFloating + 1;
    public static final int colorControlActivated = app.resources4.AttrIds.colorButtonNormal + 1;
    public static final int colorControlHighlight = app.resources4.AttrIds.colorControlActivated + 1;
    public static final int colorControlNormal = app.resources4.AttrIds.colorControlHighlight + 1;
    public static final int colorError = app.resources4.AttrIds.colorControlNormal + 1;
    public static final int colorOnBackground = app.resources4.AttrIds.colorError + 1;
    public static final int colorOnError = app.resources4.AttrIds.colorOnBackground + 1;
    public static final int colorOnPrimary = app.resources4.AttrIds.colorOnError + 1;
    public static final int colorOnPrimaryDisabled = app.resources4.AttrIds.colorOnPrimary + 1;
    public static final int colorOnPrimaryEmphasisHighType = app.resources4.AttrIds.colorOnPrimaryDisabled + 1;
    public static final int colorOnPrimaryEmphasisMedium = app.resources4.AttrIds.colorOnPrimaryEmphasisHighType + 1;
    public static final int colorOnSecondary = app.resources4.AttrIds.colorOnPrimaryEmphasisMedium + 1;
    public static final int colorOnSurface = app.resources4.AttrIds.colorOnSecondary + 1;
    public static final int colorOnSurfaceDisabled = app.resources4.AttrIds.colorOnSurface + 1;
    public static final int colorOnSurfaceEmphasisHighType = app.resources4.AttrIds.colorOnSurfaceDisabled + 1;
    public static final int colorOnSurfaceEmphasisMedium = app.resources4.AttrIds.colorOnSurfaceEmphasisHighType + 1;
    public static final int colorPrimary = app.resources4.AttrIds.colorOnSurfaceEmphasisMedium + 1;
    public static final int colorPrimaryDark = app.resources4.AttrIds.colorPrimary + 1;
    public static final int colorPrimaryVariant = app.resources4.AttrIds.colorPrimaryDark + 1;
    public static final int colorScheme = app.resources4.AttrIds.colorPrimaryVariant + 1;
    public static final int colorSecondary = app.resources4.AttrIds.colorScheme + 1;
    public static final int colorSecondaryVariant = app.resources4.AttrIds.colorSecondary + 1;
    public static final int colorSurface = app.resources4.AttrIds.colorSecondaryVariant + 1;
    public static final int colorSwitchThumbNormal = app.resources4.AttrIds.colorSurface + 1;
    /**
     * The twelve com_ prefixed fields take 0x7f0300dc through 0x7f0300e7 in a row. They sort
     * before commitIcon because the underscore (0x5F) is lower than the m (0x6D) at the same
     * position.
     */
    public static final int com_facebook_auxiliary_view_position = app.resources4.AttrIds.colorSwitchThumbNormal + 1;
    public static final int com_facebook_confirm_logout = app.resources4.AttrIds.com_facebook_auxiliary_view_position + 1;
    public static final int com_facebook_foreground_color = app.resources4.AttrIds.com_facebook_confirm_logout + 1;
    public static final int com_facebook_horizontal_alignment = app.resources4.AttrIds.com_facebook_foreground_color + 1;
    public static final int com_facebook_is_cropped = app.resources4.AttrIds.com_facebook_horizontal_alignment + 1;
    public static final int com_facebook_login_text = app.resources4.AttrIds.com_facebook_is_cropped + 1;
    public static final int com_facebook_logout_text = app.resources4.AttrIds.com_facebook_login_text + 1;
    public static final int com_facebook_object_id = app.resources4.AttrIds.com_facebook_logout_text + 1;
    public static final int com_facebook_object_type = app.resources4.AttrIds.com_facebook_object_id + 1;
    public static final int com_facebook_preset_size = app.resources4.AttrIds.com_facebook_object_type + 1;
    public static final int com_facebook_style = app.resources4.AttrIds.com_facebook_preset_size + 1;
    public static final int com_facebook_tooltip_mode = app.resources4.AttrIds.com_facebook_style + 1;
    public static final int commitIcon = app.resources4.AttrIds.com_facebook_tooltip_mode + 1;
    public static final int constraintSet = app.resources4.AttrIds.commitIcon + 1;
    public static final int constraint_referenced_ids = app.resources4.AttrIds.constraintSet + 1;
    /**
     * content gets 0x7f0300eb, and the eleven contentDescription, contentInset and contentPadding
     * names after it carry on in single steps. Any of them could be reordered by mistake without a
     * compile error, as long as each still names the field above it.
     */
    public static final int content = app.resources4.AttrIds.constraint_referenced_ids + 1;
    public static final int contentDescription = app.resources4.AttrIds.content + 1;
    public static final int contentDescriptionOff = app.resources4.AttrIds.contentDescription + 1;
    public static final int contentDescriptionOn = app.resources4.AttrIds.contentDescriptionOff + 1;
    public static final int contentInsetEnd = app.resources4.AttrIds.contentDescriptionOn + 1;
    public static final int contentInsetEndWithActions = app.resources4.AttrIds.contentInsetEnd + 1;
    public static final int contentInsetLeft = app.resources4.AttrIds.contentInsetEndWithActions + 1;
    public static final int contentInsetRight = app.resources4.AttrIds.contentInsetLeft + 1;
    public static final int contentInsetStart = app.resources4.AttrIds.contentInsetRight + 1;
    public static final int contentInsetStartWithNavigation = app.resources4.AttrIds.contentInsetStart + 1;
    public static final int contentPadding = app.resources4.AttrIds.contentInsetStartWithNavigation + 1;
    public static final int contentPaddingBottom = app.resources4.AttrIds.contentPadding + 1;
    public static final int contentPaddingLeft = app.resources4.AttrIds.contentPaddingBottom + 1;
    public static final int contentPaddingRight = app.resources4.AttrIds.contentPaddingLeft + 1;
    public static final int contentPaddingTop = app.resources4.AttrIds.contentPaddingRight + 1;
    public static final int contentScrim = app.resources4.AttrIds.contentPaddingTop + 1;
    public static final int controlBackground = app.resources4.AttrIds.contentScrim + 1;
    public static final int coordinatorLayoutStyle = app.resources4.AttrIds.controlBackground + 1;
    public static final int cornerFamily = app.resources4.AttrIds.coordinatorLayoutStyle + 1;
    public static final int cornerFamilyBottomLeft = app.resources4.AttrIds.cornerFamily + 1;
    public static final int cornerFamilyBottomRight = app.resources4.AttrIds.cornerFamilyBottomLeft + 1;
    /**
     * Plain int addition carries across a hex digit boundary: cornerFamilyBottomRight is
     * 0x7f0300ff, and adding 1 gives 0x7f030100 here.
     */
    public static final int cornerFamilyTopLeft = app.resources4.AttrIds.cornerFamilyBottomRight + 1;
    public static final int cornerFamilyTopRight = app.resources4.AttrIds.cornerFamilyTopLeft + 1;
    public static final int cornerRadius = app.resources4.AttrIds.cornerFamilyTopRight + 1;
    public static final int cornerSize = app.resources4.AttrIds.cornerRadius + 1;
    public static final int cornerSizeBottomLeft = app.resources4.AttrIds.cornerSize + 1;
    public static final int cornerSizeBottomRight = app.resources4.AttrIds.cornerSizeBottomLeft + 1;
    public static final int cornerSizeTopLeft = app.resources4.AttrIds.cornerSizeBottomRight + 1;
    public static final int cornerSizeTopRight = app.resources4.AttrIds.cornerSizeTopLeft + 1;
    public static final int counterEnabled = app.resources4.AttrIds.cornerSizeTopRight + 1;
    public static final int counterMaxLength = app.resources4.AttrIds.counterEnabled + 1;
    public static final int counterOverflowTextAppearance = app.resources4.AttrIds.counterMaxLength + 1;
    public static final int counterOverflowTextColor = app.resources4.AttrIds.counterOverflowTextAppearance + 1;
    public static final int counterTextAppearance = app.resources4.AttrIds.counterOverflowTextColor + 1;
    public static final int counterTextColor = app.resources4.AttrIds.counterTextAppearance + 1;
    /**
     * The five country_ fields take 0x7f03010e through 0x7f030112. They sort after
     * counterTextColor because r is lower than y.
     */
    public static final int country_input_layout = app.resources4.AttrIds.counterTextColor + 1;
    public static final int country_label = app.resources4.AttrIds.country_input_layout + 1;
    public static final int country_layout = app.resources4.AttrIds.country_label + 1;
    public static final int country_state_use_input_layout = app.resources4.AttrIds.country_layout + 1;
    /**
     * At 0x7f030112 this field ends the run that began at clickToClose. The next field jumps by
     * far more than one.
     */
    public static final int country_value = app.resources4.AttrIds.country_state_use_input_layout + 1;
    /**
     * The step is written in decimal while the values are hex: 46 is 0x2e, so 0x7f030112 + 0x2e =
     * 0x7f030140. That leaves 45 values, 0x7f030113 through 0x7f03013f, held by no field in this
     * class. Reading the step as 0x46 would put this field 24 values too high.
     */
    public static final int customNavigationLayout = app.resources4.AttrIds.country_value + 46;
    public static final int date_selector_enable_clear = app.resources4.AttrIds.customNavigationLayout + 1;
    public static final int date_selector_label = app.resources4.AttrIds.date_selector_enable_clear + 1;
    /**
     * date_selector_label is 0x7f030142, and the step of 2 lands here on 0x7f030144. No field
     * takes 0x7f030143.
     */
    public static final int defaultQueryHint = app.resources4.AttrIds.date_selector_label + 2;
    public static final int detailsLayout = app.resources4.AttrIds.defaultQueryHint + 1;
    public static final int dialogCornerRadius = app.resources4.AttrIds.detailsLayout + 1;
    public static final int dialogPreferredPadding = app.resources4.AttrIds.dialogCornerRadius + 1;
    public static final int dialogTheme = app.resources4.AttrIds.dialogPreferredPadding + 1;
    public static final int displayOptions = app.resources4.AttrIds.dialogTheme + 1;
    public static final int divider = app.resources4.AttrIds.displayOptions + 1;
    public static final int dividerHorizontal = app.resources4.AttrIds.divider + 1;
    public static final int dividerPadding = app.resources4.AttrIds.dividerHorizontal + 1;
    public static final int dividerVertical = app.resources4.AttrIds.dividerPadding + 1;
    public static final int drag_edge = app.resources4.AttrIds.dividerVertical + 1;
    public static final int drawableBottomCompat = app.resources4.AttrIds.drag_edge + 1;
    public static final int drawableEndCompat = app.resources4.AttrIds.drawableBottomCompat + 1;
    public static final int drawableLeftCompat = app.resources4.AttrIds.drawableEndCompat + 1;
    public static final int drawableRightCompat = app.resources4.AttrIds.drawableLeftCompat + 1;
    public static final int drawableSize = app.resources4.AttrIds.drawableRightCompat + 1;
    public static final int drawableStartCompat = app.resources4.AttrIds.drawableSize + 1;
    public static final int drawableTopCompat = app.resources4.AttrIds.drawableStartCompat + 1;
    public static final int drawerArrowStyle = app.resources4.AttrIds.drawableTopCompat + 1;
    public static final int dropDownListViewStyle = app.resources4.AttrIds.drawerArrowStyle + 1;
    /**
     * Here case decides the order again: the uppercase D in dropDownListViewStyle sorts before the
     * lowercase d in this name. The two fields get 0x7f030157 and 0x7f030158.
     */
    public static final int dropdownListPreferredItemHeight = app.resources4.AttrIds.dropDownListViewStyle + 1;
    public static final int editTextBackground = app.resources4.AttrIds.dropdownListPreferredItemHeight + 1;
    public static final int editTextColor = app.resources4.AttrIds.editTextBackground + 1;
    public static final int editTextStyle = app.resources4.AttrIds.editTextColor + 1;
    public static final int elevation = app.resources4.AttrIds.editTextStyle + 1;
    public static final int emptyVisibility = app.resources4.AttrIds.elevation + 1;
    public static final int enable_country_clear = app.resources4.AttrIds.emptyVisibility + 1;
    public static final int enable_country_floating_hint = app.resources4.AttrIds.enable_country_clear + 1;
    public static final int enable_place_autocomplete_clear = app.resources4.AttrIds.enable_country_floating_hint + 1;
    public static final int enable_selector_floating_hint = app.resources4.AttrIds.enable_place_autocomplete_clear + 1;
    public static final int enable_state_clear = app.resources4.AttrIds.enable_selector_floating_hint + 1;
    public static final int enable_state_floating_hint = app.resources4.AttrIds.enable_state_clear + 1;
    /**
     * The underscore (0x5F) in enable_state_floating_hint sorts before the d (0x64), so that field
     * comes first. Its longer name still sorts below enabled, which gets 0x7f030164.
     */
    public static final int enabled = app.resources4.AttrIds.enable_state_floating_hint + 1;
    public static final int enforceMaterialTheme = app.resources4.AttrIds.enabled + 1;
    public static final int enforceTextAppearance = app.resources4.AttrIds.enforceMaterialTheme + 1;
    public static final int ensureMinTouchTargetSize = app.resources4.AttrIds.enforceTextAppearance + 1;
    public static final int errorEnabled = app.resources4.AttrIds.ensureMinTouchTargetSize + 1;
    public static final int errorTextAppearance = app.resources4.AttrIds.errorEnabled + 1;
    public static final int errorTextColor = app.resources4.AttrIds.errorTextAppearance + 1;
    public static final int expandActivityOverflowButtonDrawable = app.resources4.AttrIds.errorTextColor + 1;
    public static final int expanded = app.resources4.AttrIds.expandActivityOverflowButtonDrawable + 1;
    public static final int expandedTitleGravity = app.resources4.AttrIds.expanded + 1;
    public static final int expandedTitleMargin = app.resources4.AttrIds.expandedTitleGravity + 1;
    public static final int expandedTitleMarginBottom = app.resources4.AttrIds.expandedTitleMargin + 1;
    public static final int expandedTitleMarginEnd = app.resources4.AttrIds.expandedTitleMarginBottom + 1;
    public static final int expandedTitleMarginStart = app.resources4.AttrIds.expandedTitleMarginEnd + 1;
    public static final int expandedTitleMarginTop = app.resources4.AttrIds.expandedTitleMarginStart + 1;
    public static final int expandedTitleTextAppearance = app.resources4.AttrIds.expandedTitleMarginTop + 1;
    /**
     * The seven fab fields run from 0x7f030172 to 0x7f030178. They have no step larger than one
     * between them.
     */
    public static final int fabAlignmentMode = app.resources4.AttrIds.expandedTitleTextAppearance + 1;
    public static final int fabAnimationMode = app.resources4.AttrIds.fabAlignmentMode + 1;
    public static final int fabCradleMargin = app.resources4.AttrIds.fabAnimationMode + 1;
    public static final int fabCradleRoundedCornerRadius = app.resources4.AttrIds.fabCradleMargin + 1;
    public static final int fabCradleVerticalOffset = app.resources4.AttrIds.fabCradleRoundedCornerRadius + 1;
    public static final int fabCustomSize = app.resources4.AttrIds.fabCradleVerticalOffset + 1;
    public static final int fabSize = app.resources4.AttrIds.fabCustomSize + 1;
    public static final int fastScrollEnabled = app.resources4.AttrIds.fabSize + 1;
    public static final int fastScrollHorizontalThumbDrawable = app.resources4.AttrIds.fastScrollEnabled + 1;
    public static final int fastScrollHorizontalTrackDrawable = app.resources4.AttrIds.fastScrollHorizontalThumbDrawable + 1;
    public static final int fastScrollVerticalThumbDrawable = app.resources4.AttrIds.fastScrollHorizontalTrackDrawable + 1;
	/**
	 * fastScrollVerticalTrackDrawable is 0x7f03017f, the last value before the next skipped slot.
	 */
	public static final int fastScrollVerticalTrackDrawable = app.resources4.AttrIds.fastScrollVerticalThumbDrawable + 1;
    /**
     * The +2 step gives 0x7f030181, so no field here holds 0x7f030180.
     */
    public static final int filtered_country = app.resources4.AttrIds.fastScrollVerticalTrackDrawable + 2;
	public static final int firstBaselineToTopHeight = app.resources4.AttrIds.filtered_country + 1;
    public static final int floatingActionButtonStyle = app.resources4.AttrIds.firstBaselineToTopHeight + 1;
    public static final int font = app.resources4.AttrIds.floatingActionButtonStyle + 1;
    public static final int fontFamily = app.resources4.AttrIds.font + 1;
	/**
	 * fontFamily is 0x7f030185, and this +2 step gives 0x7f030187, leaving 0x7f030186 to no field.
	 * The six fontProvider fields from here down take consecutive values up to 0x7f03018c.
	 */
	public static final int fontProviderAuthority = app.resources4.AttrIds.fontFamily + 2;
	public static final int fontProviderCerts = app.resources4.AttrIds.fontProviderAuthority + 1;
	public static final int fontProviderFetchStrategy = app.resources4.AttrIds.fontProviderCerts + 1;
	public static final int fontProviderFetchTimeout = app.resources4.AttrIds.fontProviderFetchStrategy + 1;
	public static final int fontProviderPackage = app.resources4.AttrIds.fontProviderFetchTimeout + 1;
	public static final int fontProviderQuery = app.resources4.AttrIds.fontProviderPackage + 1;
    /**
     * The uppercase S here sorts after the uppercase P of the fontProvider names, so fontStyle
     * follows them at 0x7f03018d.
     */
    public static final int fontStyle = app.resources4.AttrIds.fontProviderQuery + 1;
    public static final int fontVariationSettings = app.resources4.AttrIds.fontStyle + 1;
    public static final int fontWeight = app.resources4.AttrIds.fontVariationSettings + 1;
    public static final int foregroundInsidePadding = app.resources4.AttrIds.fontWeight + 1;
    public static final int gapBetweenBars = app.resources4.AttrIds.foregroundInsidePadding + 1;
    public static final int goIcon = app.resources4.AttrIds.gapBetweenBars + 1;
	/**
	 * The 24 fields from here down share one long prefix and take 0x7f030193 through 0x7f0301aa.
	 * They follow goIcon at 0x7f030192 because goIcon is shorter than every name with the longer
	 * prefix.
	 */
	public static final int google_auto_fill_address_enable_label = app.resources4.AttrIds.goIcon + 1;
	public static final int google_auto_fill_address_label = app.resources4.AttrIds.google_auto_fill_address_enable_label + 1;
	public static final int google_auto_fill_city_enable_label = app.resources4.AttrIds.google_auto_fill_address_label + 1;
	public static final int google_auto_fill_city_label = app.resources4.AttrIds.google_auto_fill_city_enable_label + 1;
	public static final int google_auto_fill_country_enable_label = app.resources4.AttrIds.google_auto_fill_city_label + 1;
	public static final int google_auto_fill_country_label = app.resources4.AttrIds.google_auto_fill_country_enable_label + 1;
	public static final int google_auto_fill_country_value = app.resources4.AttrIds.google_auto_fill_country_label + 1;
	public static final int google_auto_fill_enable_address_clear = app.resources4.AttrIds.google_auto_fill_country_value + 1;
	public static final int google_auto_fill_enable_city_clear = app.resources4.AttrIds.google_auto_fill_enable_address_clear + 1;
	public static final int google_auto_fill_enable_country_clear = app.resources4.AttrIds.google_auto_fill_enable_city_clear + 1;
	public static final int google_auto_fill_enable_state_clear = app.resources4.AttrIds.google_auto_fill_enable_country_clear + 1;
	public static final int google_auto_fill_enable_zip_code_clear = app.resources4.AttrIds.google_auto_fill_enable_state_clear + 1;
	/**
	 * Apart from the prefix, this block repeats the suffixes of the auto_fill group, plus this
	 * filtered_country entry. That extra entry is why the block holds 24 fields where the
	 * auto_fill group holds 23, and why every chained value below it sits one higher than it would
	 * without it.
	 */
	public static final int google_auto_fill_filtered_country = app.resources4.AttrIds.google_auto_fill_enable_zip_code_clear + 1;
	public static final int google_auto_fill_show_address = app.resources4.AttrIds.google_auto_fill_filtered_country + 1;
	public static final int google_auto_fill_show_city = app.resources4.AttrIds.google_auto_fill_show_address + 1;
	public static final int google_auto_fill_show_country = app.resources4.AttrIds.google_auto_fill_show_city + 1;
	public static final int google_auto_fill_show_state = app.resources4.AttrIds.google_auto_fill_show_country + 1;
	public static final int google_auto_fill_show_zip_code = app.resources4.AttrIds.google_auto_fill_show_state + 1;
	public static final int google_auto_fill_state_code = app.resources4.AttrIds.google_auto_fill_show_zip_code + 1;
	public static final int google_auto_fill_state_enable_label = app.resources4.AttrIds.google_auto_fill_state_code + 1;
	public static final int google_auto_fill_state_label = app.resources4.AttrIds.google_auto_fill_state_enable_label + 1;
	public static final int google_auto_fill_state_value = app.resources4.AttrIds.google_auto_fill_state_label + 1;
	public static final int google_auto_fill_zip_code_enable_label = app.resources4.AttrIds.google_auto_fill_state_value + 1;
	public static final int google_auto_fill_zip_code_label = app.resources4.AttrIds.google_auto_fill_zip_code_enable_label + 1;
	/**
	 * gridColumnCount comes right after the prefixed block, at 0x7f0301ab.
	 */
	public static final int gridColumnCount = app.resources4.AttrIds.google_auto_fill_zip_code_label + 1;
    public static final int headerLayout = app.resources4.AttrIds.gridColumnCount + 1;
    public static final int height = app.resources4.AttrIds.headerLayout + 1;
    public static final int helperText = app.resources4.AttrIds.height + 1;
    public static final int helperTextEnabled = app.resources4.AttrIds.helperText + 1;
	public static final int helperTextTextAppearance = app.resources4.AttrIds.helperTextEnabled + 1;
	public static final int helperTextTextColor = app.resources4.AttrIds.helperTextTextAppearance + 1;
	public static final int hideMotionSpec = app.resources4.AttrIds.helperTextTextColor + 1;
    public static final int hideOnContentScroll = app.resources4.AttrIds.hideMotionSpec + 1;
    public static final int hideOnScroll = app.resources4.AttrIds.hideOnContentScroll + 1;
    public static final int hintAnimationEnabled = app.resources4.AttrIds.hideOnScroll + 1;
    public static final int hintEnabled = app.resources4.AttrIds.hintAnimationEnabled + 1;
    public static final int hintTextAppearance = app.resources4.AttrIds.hintEnabled + 1;
    public static final int hintTextColor = app.resources4.AttrIds.hintTextAppearance + 1;
    public static final int homeAsUpIndicator = app.resources4.AttrIds.hintTextColor + 1;
    public static final int homeLayout = app.resources4.AttrIds.homeAsUpIndicator + 1;
    public static final int hoveredFocusedTranslationZ = app.resources4.AttrIds.homeLayout + 1;
    /**
     * icon is 0x7f0301bc. The eight names from iconEndPadding to iconTintMode follow because icon
     * is a prefix of each of them.
     */
    public static final int icon = app.resources4.AttrIds.hoveredFocusedTranslationZ + 1;
    public static final int iconEndPadding = app.resources4.AttrIds.icon + 1;
    public static final int iconGravity = app.resources4.AttrIds.iconEndPadding + 1;
    public static final int iconPadding = app.resources4.AttrIds.iconGravity + 1;
    public static final int iconSize = app.resources4.AttrIds.iconPadding + 1;
    public static final int iconStartPadding = app.resources4.AttrIds.iconSize + 1;
    public static final int iconTint = app.resources4.AttrIds.iconStartPadding + 1;
    public static final int iconTintMode = app.resources4.AttrIds.iconTint + 1;
    public static final int iconifiedByDefault = app.resources4.AttrIds.iconTintMode + 1;
    public static final int imageAspectRatio = app.resources4.AttrIds.iconifiedByDefault + 1;
    public static final int imageAspectRatioAdjust = app.resources4.AttrIds.imageAspectRatio + 1;
    public static final int imageButtonStyle = app.resources4.AttrIds.imageAspectRatioAdjust + 1;
    /**
     * This is the last chained field. From fontProviderAuthority at 0x7f030187, 65 single steps
     * give 0x7f030187 + 0x41 = 0x7f0301c8. That number is only computed, never written, so a
     * change anywhere in the chain above moves it.
     */
    public static final int indeterminateProgressStyle = app.resources4.AttrIds.imageButtonStyle + 1;
	/**
	 * From here on each value is a standalone literal. Adding, removing or reordering a field
	 * below changes no other field's value. 0x7f0301c9 is exactly one above the computed
	 * 0x7f0301c8, so the numbering runs on without a break. Nothing links the two sections except
	 * the numbers themselves.
	 */
	public static final int initialActivityCount = 0x7f0301c9;
	
	/**
	 * insetForeground is 0x7f0301ca, but the next literal is 0x7f0301cc, so no field takes
	 * 0x7f0301cb.
	 */
	public static final int insetForeground = 0x7f0301ca;
	
	public static final int isLightTheme = 0x7f0301cc;
	
	public static final int isMaterialTheme = 0x7f0301cd;
	
	public static final int itemBackground = 0x7f0301ce;
	
	public static final int itemHorizontalPadding = 0x7f0301cf;
	
	public static final int itemHorizontalTranslationEnabled = 0x7f0301d0;
	
	public static final int itemIconPadding = 0x7f0301d1;
	
	public static final int itemIconSize = 0x7f0301d2;
	
	public static final int itemIconTint = 0x7f0301d3;
	
	public static final int itemPadding = 0x7f0301d4;
	
	public static final int itemSpacing = 0x7f0301d5;
	
	public static final int itemTextAppearance = 0x7f0301d6;
	
	public static final int itemTextAppearanceActive = 0x7f0301d7;
	
	public static final int itemTextAppearanceInactive = 0x7f0301d8;
	
	public static final int itemTextColor = 0x7f0301d9;
	
	public static final int keylines = 0x7f0301da;
	
	/**
	 * label is 0x7f0301db and labelVisibilityMode is 0x7f0301dd, so 0x7f0301dc has no field. A new
	 * literal cannot simply take the previous value plus one.
	 */
	public static final int label = 0x7f0301db;
	
	public static final int labelVisibilityMode = 0x7f0301dd;
	
	public static final int lastBaselineToBottomHeight = 0x7f0301de;
	
	public static final int latLngBoundsNorthEastLatitude = 0x7f0301df;
	
	public static final int latLngBoundsNorthEastLongitude = 0x7f0301e0;
	
	public static final int latLngBoundsSouthWestLatitude = 0x7f0301e1;
	
	public static final int latLngBoundsSouthWestLongitude = 0x7f0301e2;
	
	/**
	 * The ordering rule places layout first, then layoutManager, and only then layout_anchor,
	 * because the uppercase M (0x4D) sorts before the underscore (0x5F).
	 */
	public static final int layout = 0x7f0301e3;
	
	public static final int layoutManager = 0x7f0301e4;
	
	/**
	 * The layout_ fields from here to layout_widthPercent fill 0x7f0301e5 through 0x7f03022a
	 * without a gap. That is 0x46, or 70, consecutive values for 70 fields.
	 */
	public static final int layout_anchor = 0x7f0301e5;
	
	public static final int layout_anchorGravity = 0x7f0301e6;
	
	public static final int layout_aspectRatio = 0x7f0301e7;
	
	public static final int layout_behavior = 0x7f0301e8;
	
	public static final int layout_collapseMode = 0x7f0301e9;
	
	public static final int layout_collapseParallaxMultiplier = 0x7f0301ea;
	
	public static final int layout_constrainedHeight = 0x7f0301eb;
	
	public static final int layout_constrainedWidth = 0x7f0301ec;
	
	public static final int layout_constraintBaseline_creator = 0x7f0301ed;
	
	public static final int layout_constraintBaseline_toBaselineOf = 0x7f0301ee;
	
	public static final int layout_constraintBottom_creator = 0x7f0301ef;
	
	public static final int layout_constraintBottom_toBottomOf = 0x7f0301f0;
	
	public static final int layout_constraintBottom_toTopOf = 0x7f0301f1;
	
	public static final int layout_constraintCircle = 0x7f0301f2;
	
	public static final int layout_constraintCircleAngle = 0x7f0301f3;
	
	public static final int layout_constraintCircleRadius = 0x7f0301f4;
	
	public static final int layout_constraintDimensionRatio = 0x7f0301f5;
	
	public static final int layout_constraintEnd_toEndOf = 0x7f0301f6;
	
	public static final int layout_constraintEnd_toStartOf = 0x7f0301f7;
	
	public static final int layout_constraintGuide_begin = 0x7f0301f8;
	
	public static final int layout_constraintGuide_end = 0x7f0301f9;
	
	public static final int layout_constraintGuide_percent = 0x7f0301fa;
	
	public static final int layout_constraintHeight_default = 0x7f0301fb;
	
	public static final int layout_constraintHeight_max = 0x7f0301fc;
	
	public static final int layout_constraintHeight_min = 0x7f0301fd;
	
	public static final int layout_constraintHeight_percent = 0x7f0301fe;
	
	public static final int layout_constraintHorizontal_bias = 0x7f0301ff;
	
	/**
	 * The literal 0x7f030200 follows 0x7f0301ff in a single step. Any new literal still has to fit
	 * above the one before it and below the one after it to keep the values ascending.
	 */
	public static final int layout_constraintHorizontal_chainStyle = 0x7f030200;
	
	public static final int layout_constraintHorizontal_weight = 0x7f030201;
	
	public static final int layout_constraintLeft_creator = 0x7f030202;
	
	public static final int layout_constraintLeft_toLeftOf = 0x7f030203;
	
	public static final int layout_constraintLeft_toRightOf = 0x7f030204;
	
	public static final int layout_constraintRight_creator = 0x7f030205;
	
	public static final int layout_constraintRight_toLeftOf = 0x7f030206;
	
	public static final int layout_constraintRight_toRightOf = 0x7f030207;
	
	public static final int layout_constraintStart_toEndOf = 0x7f030208;
	
	public static final int layout_constraintStart_toStartOf = 0x7f030209;
	
	public static final int layout_constraintTop_creator = 0x7f03020a;
	
	public static final int layout_constraintTop_toBottomOf = 0x7f03020b;
	
	public static final int layout_constraintTop_toTopOf = 0x7f03020c;
	
	public static final int layout_constraintVertical_bias = 0x7f03020d;
	
	public static final int layout_constraintVertical_chainStyle = 0x7f03020e;
	
	public static final int layout_constraintVertical_weight = 0x7f03020f;
	
	public static final int layout_constraintWidth_default = 0x7f030210;
	
	public static final int layout_constraintWidth_max = 0x7f030211;
	
	public static final int layout_constraintWidth_min = 0x7f030212;
	
	public static final int layout_constraintWidth_percent = 0x7f030213;
	
	public static final int layout_dodgeInsetEdges = 0x7f030214;
	
	public static final int layout_editor_absoluteX = 0x7f030215;
	
	public static final int layout_editor_absoluteY = 0x7f030216;
	
	public static final int layout_goneMarginBottom = 0x7f030217;
	
	public static final int layout_goneMarginEnd = 0x7f030218;
	
	public static final int layout_goneMarginLeft = 0x7f030219;
	
	public static final int layout_goneMarginRight = 0x7f03021a;
	
	public static final int layout_goneMarginStart = 0x7f03021b;
	
	public static final int layout_goneMarginTop = 0x7f03021c;
	
	public static final int layout_heightPercent = 0x7f03021d;
	
	public static final int layout_insetEdge = 0x7f03021e;
	
	public static final int layout_keyline = 0x7f03021f;
	
	public static final int layout_marginBottomPercent = 0x7f030220;
	
	public static final int layout_marginEndPercent = 0x7f030221;
	
	public static final int layout_marginLeftPercent = 0x7f030222;
	
	public static final int layout_marginPercent = 0x7f030223;
	
	public static final int layout_marginRightPercent = 0x7f030224;
	
	public static final int layout_marginStartPercent = 0x7f030225;
	
	public static final int layout_marginTopPercent = 0x7f030226;
	
	public static final int layout_optimizationLevel = 0x7f030227;
	
	public static final int layout_scrollFlags = 0x7f030228;
	
	public static final int layout_scrollInterpolator = 0x7f030229;
	
	public static final int layout_widthPercent = 0x7f03022a;
	
	public static final int leftEdgeSwipeOffset = 0x7f03022b;
	
	public static final int liftOnScroll = 0x7f03022c;
	
	public static final int liftOnScrollTargetViewId = 0x7f03022d;
	
	public static final int lineHeight = 0x7f03022e;
	
	public static final int lineSpacing = 0x7f03022f;
	
	public static final int listChoiceBackgroundIndicator = 0x7f030230;
	
	public static final int listChoiceIndicatorMultipleAnimated = 0x7f030231;
	
	public static final int listChoiceIndicatorSingleAnimated = 0x7f030232;
	
	public static final int listDividerAlertDialog = 0x7f030233;
	
	public static final int listItemCount = 0x7f030234;
	
	public static final int listItemLayout = 0x7f030235;
	
	public static final int listLayout = 0x7f030236;
	
	public static final int listMenuViewStyle = 0x7f030237;
	
	public static final int listPopupWindowStyle = 0x7f030238;
	
	public static final int listPreferredItemHeight = 0x7f030239;
	
	public static final int listPreferredItemHeightLarge = 0x7f03023a;
	
	public static final int listPreferredItemHeightSmall = 0x7f03023b;
	
	public static final int listPreferredItemPaddingEnd = 0x7f03023c;
	
	public static final int listPreferredItemPaddingLeft = 0x7f03023d;
	
	public static final int listPreferredItemPaddingRight = 0x7f03023e;
	
	public static final int listPreferredItemPaddingStart = 0x7f03023f;
	
	public static final int listSeparatorHeight = 0x7f030240;
	
	public static final int liteMode = 0x7f030241;
	
	public static final int logo = 0x7f030242;
	
	public static final int logoDescription = 0x7f030243;
	
	public static final int mapType = 0x7f030244;
	
	public static final int materialAlertDialogTheme = 0x7f030245;
	
	public static final int materialAlertDialogTitleIconStyle = 0x7f030246;
	
	public static final int materialAlertDialogTitlePanelStyle = 0x7f030247;
	
	public static final int materialAlertDialogTitleTextStyle = 0x7f030248;
	
	public static final int materialButtonStyle = 0x7f030249;
	
	public static final int materialCardViewStyle = 0x7f03024a;
	
	public static final int materialThemeOverlay = 0x7f03024b;
	
	public static final int maxActionInlineWidth = 0x7f03024c;
	
	public static final int maxButtonHeight = 0x7f03024d;
	
	public static final int maxImageSize = 0x7f03024e;
	
	public static final int measureWithLargestChild = 0x7f03024f;
	
	public static final int menu = 0x7f030250;
	
	public static final int minTouchTargetSize = 0x7f030251;
	
	public static final int minimum_rating = 0x7f030252;
	
	public static final int multiChoiceItemLayout = 0x7f030253;
	
	public static final int navigationContentDescription = 0x7f030254;
	
	public static final int navigationIcon = 0x7f030255;
	
	public static final int navigationMode = 0x7f030256;
	
	public static final int navigationViewStyle = 0x7f030257;
	
	public static final int numericModifiers = 0x7f030258;
	
	public static final int option_item_col = 0x7f030259;
	
	public static final int option_item_label_array = 0x7f03025a;
	
	public static final int option_item_row = 0x7f03025b;
	
	public static final int option_item_value_array = 0x7f03025c;
	
	public static final int option_selector_label = 0x7f03025d;
	
	public static final int option_show_label = 0x7f03025e;
	
	public static final int overlapAnchor = 0x7f03025f;
	
	public static final int overlayColor = 0x7f030260;
	
	public static final int paddingBottomNoButtons = 0x7f030261;
	
	public static final int paddingEnd = 0x7f030262;
	
	public static final int paddingStart = 0x7f030263;
	
	public static final int paddingTopNoTitle = 0x7f030264;
	
	/**
	 * paddingTopNoTitle is 0x7f030264 and this field is 0x7f030266, so 0x7f030265 has no field.
	 */
	public static final int panelBackground = 0x7f030266;
	
	public static final int panelMenuListTheme = 0x7f030267;
	
	public static final int panelMenuListWidth = 0x7f030268;
	
	public static final int passwordToggleContentDescription = 0x7f030269;
	
	public static final int passwordToggleDrawable = 0x7f03026a;
	
	public static final int passwordToggleEnabled = 0x7f03026b;
	
	public static final int passwordToggleTint = 0x7f03026c;
	
	public static final int passwordToggleTintMode = 0x7f03026d;
	
	public static final int popupMenuStyle = 0x7f03026e;
	
	public static final int popupTheme = 0x7f03026f;
	
	public static final int popupWindowStyle = 0x7f030270;
	
	public static final int preserveIconSpacing = 0x7f030271;
	
	public static final int pressedTranslationZ = 0x7f030272;
	
	public static final int primaryIcon = 0x7f030273;
	
	public static final int progressBarPadding = 0x7f030274;
	
	public static final int progressBarStyle = 0x7f030275;
	
	public static final int queryBackground = 0x7f030276;
	
	public static final int queryHint = 0x7f030277;
	
	public static final int radioButtonStyle = 0x7f030278;
	
	public static final int ratingBarStyle = 0x7f030279;
	
	public static final int ratingBarStyleIndicator = 0x7f03027a;
	
	public static final int ratingBarStyleSmall = 0x7f03027b;
	
	public static final int revealSize = 0x7f03027c;
	
	public static final int reverseLayout = 0x7f03027d;
	
	public static final int rightEdgeSwipeOffset = 0x7f03027e;
	
	public static final int rippleColor = 0x7f03027f;
	
	public static final int scopeUris = 0x7f030280;
	
	public static final int scratchDrawable = 0x7f030281;
	
	public static final int scratchable = 0x7f030282;
	
	public static final int scrimAnimationDuration = 0x7f030283;
	
	public static final int scrimBackground = 0x7f030284;
	
	public static final int scrimVisibleHeightTrigger = 0x7f030285;
	
	public static final int searchHintIcon = 0x7f030286;
	
	public static final int searchIcon = 0x7f030287;
	
	public static final int searchViewStyle = 0x7f030288;
	
	public static final int secondaryIcon = 0x7f030289;
	
	public static final int seekBarStyle = 0x7f03028a;
	
	public static final int selectableItemBackground = 0x7f03028b;
	
	public static final int selectableItemBackgroundBorderless = 0x7f03028c;
	
	public static final int selector_show_label = 0x7f03028d;
	
	public static final int shapeAppearance = 0x7f03028e;
	
	public static final int shapeAppearanceLargeComponent = 0x7f03028f;
	
	public static final int shapeAppearanceMediumComponent = 0x7f030290;
	
	public static final int shapeAppearanceOverlay = 0x7f030291;
	
	public static final int shapeAppearanceSmallComponent = 0x7f030292;
	
	public static final int showAsAction = 0x7f030293;
	
	/**
	 * showAsAction is 0x7f030293, so 0x7f030294 is skipped here.
	 */
	public static final int showDividers = 0x7f030295;
	
	public static final int showMotionSpec = 0x7f030296;
	
	/**
	 * showMotionSpec is 0x7f030296, so 0x7f030297 is skipped before showText.
	 */
	public static final int showText = 0x7f030298;
	
	public static final int showTitle = 0x7f030299;
	
	/**
	 * The underscore in show_country sorts after the uppercase T of showTitle (0x7f030299), and
	 * 0x7f03029a is left with no field.
	 */
	public static final int show_country = 0x7f03029b;
	
	/**
	 * 0x7f03029c lies between show_country and show_mode and is held by no field.
	 */
	public static final int show_mode = 0x7f03029d;
	
	public static final int show_offer_filter = 0x7f03029e;
	
	/**
	 * show_offer_filter is 0x7f03029e, and this jump to 0x7f0302a1 leaves two values, 0x7f03029f
	 * and 0x7f0302a0, without a field.
	 */
	public static final int show_state = 0x7f0302a1;
	
	public static final int singleChoiceItemLayout = 0x7f0302a2;
	
	public static final int singleLine = 0x7f0302a3;
	
	public static final int singleSelection = 0x7f0302a4;
	
	public static final int snackbarButtonStyle = 0x7f0302a5;
	
	public static final int snackbarStyle = 0x7f0302a6;
	
	public static final int spanCount = 0x7f0302a7;
	
	public static final int spinBars = 0x7f0302a8;
	
	public static final int spinnerDropDownItemStyle = 0x7f0302a9;
	
	public static final int spinnerStyle = 0x7f0302aa;
	
	public static final int splitTrack = 0x7f0302ab;
	
	public static final int srcCompat = 0x7f0302ac;
	
	public static final int stackFromEnd = 0x7f0302ad;
	
	public static final int state_above_anchor = 0x7f0302ae;
	
	public static final int state_code = 0x7f0302af;
	
	public static final int state_collapsed = 0x7f0302b0;
	
	public static final int state_collapsible = 0x7f0302b1;
	
	public static final int state_label = 0x7f0302b2;
	
	public static final int state_liftable = 0x7f0302b3;
	
	public static final int state_lifted = 0x7f0302b4;
	
	public static final int state_toggled_on = 0x7f0302b5;
	
	public static final int state_value = 0x7f0302b6;
	
	public static final int statusBarBackground = 0x7f0302b7;
	
	public static final int statusBarScrim = 0x7f0302b8;
	
	public static final int strokeColor = 0x7f0302b9;
	
	public static final int strokeWidth = 0x7f0302ba;
	
	public static final int subMenuArrow = 0x7f0302bb;
	
	public static final int submitBackground = 0x7f0302bc;
	
	public static final int subtitle = 0x7f0302bd;
	
	public static final int subtitleTextAppearance = 0x7f0302be;
	
	public static final int subtitleTextColor = 0x7f0302bf;
	
	public static final int subtitleTextStyle = 0x7f0302c0;
	
	public static final int suggestionRowLayout = 0x7f0302c1;
	
	public static final int supportsAlpha = 0x7f0302c2;
	
	public static final int switchMinWidth = 0x7f0302c3;
	
	public static final int switchPadding = 0x7f0302c4;
	
	public static final int switchStyle = 0x7f0302c5;
	
	public static final int switchTextAppearance = 0x7f0302c6;
	
	public static final int tabBackground = 0x7f0302c7;
	
	/**
	 * tabBackground is 0x7f0302c7, so 0x7f0302c8 is skipped before tabContentStart.
	 */
	public static final int tabContentStart = 0x7f0302c9;
	
	public static final int tabGravity = 0x7f0302ca;
	
	public static final int tabIconTint = 0x7f0302cb;
	
	public static final int tabIconTintMode = 0x7f0302cc;
	
	public static final int tabIndicator = 0x7f0302cd;
	
	public static final int tabIndicatorAnimationDuration = 0x7f0302ce;
	
	public static final int tabIndicatorColor = 0x7f0302cf;
	
	public static final int tabIndicatorFullWidth = 0x7f0302d0;
	
	public static final int tabIndicatorGravity = 0x7f0302d1;
	
	public static final int tabIndicatorHeight = 0x7f0302d2;
	
	public static final int tabInlineLabel = 0x7f0302d3;
	
	public static final int tabMaxWidth = 0x7f0302d4;
	
	public static final int tabMinWidth = 0x7f0302d5;
	
	public static final int tabMode = 0x7f0302d6;
	
	public static final int tabPadding = 0x7f0302d7;
	
	public static final int tabPaddingBottom = 0x7f0302d8;
	
	public static final int tabPaddingEnd = 0x7f0302d9;
	
	public static final int tabPaddingStart = 0x7f0302da;
	
	public static final int tabPaddingTop = 0x7f0302db;
	
	public static final int tabRippleColor = 0x7f0302dc;
	
	public static final int tabSelectedTextColor = 0x7f0302dd;
	
	/**
	 * tabSelectedTextColor is 0x7f0302dd, so 0x7f0302de is skipped before tabStyle.
	 */
	public static final int tabStyle = 0x7f0302df;
	
	public static final int tabTextAppearance = 0x7f0302e0;
	
	public static final int tabTextColor = 0x7f0302e1;
	
	public static final int tabUnboundedRipple = 0x7f0302e2;
	
	/**
	 * tabUnboundedRipple is 0x7f0302e2, so 0x7f0302e3 is skipped before textAllCaps.
	 */
	public static final int textAllCaps = 0x7f0302e4;
	
	public static final int textAppearanceBody1 = 0x7f0302e5;
	
	public static final int textAppearanceBody2 = 0x7f0302e6;
	
	public static final int textAppearanceButton = 0x7f0302e7;
	
	public static final int textAppearanceCaption = 0x7f0302e8;
	
	public static final int textAppearanceHeadline1 = 0x7f0302e9;
	
	public static final int textAppearanceHeadline2 = 0x7f0302ea;
	
	public static final int textAppearanceHeadline3 = 0x7f0302eb;
	
	public static final int textAppearanceHeadline4 = 0x7f0302ec;
	
	public static final int textAppearanceHeadline5 = 0x7f0302ed;
	
	public static final int textAppearanceHeadline6 = 0x7f0302ee;
	
	public static final int textAppearanceLargePopupMenu = 0x7f0302ef;
	
	public static final int textAppearanceListItem = 0x7f0302f0;
	
	public static final int textAppearanceListItemSecondary = 0x7f0302f1;
	
	public static final int textAppearanceListItemSmall = 0x7f0302f2;
	
	public static final int textAppearanceOverline = 0x7f0302f3;
	
	public static final int textAppearancePopupMenuHeader = 0x7f0302f4;
	
	public static final int textAppearanceSearchResultSubtitle = 0x7f0302f5;
	
	public static final int textAppearanceSearchResultTitle = 0x7f0302f6;
	
	public static final int textAppearanceSmallPopupMenu = 0x7f0302f7;
	
	public static final int textAppearanceSubtitle1 = 0x7f0302f8;
	
	public static final int textAppearanceSubtitle2 = 0x7f0302f9;
	
	public static final int textColor = 0x7f0302fa;
	
	public static final int textColorAlertDialogListItem = 0x7f0302fb;
	
	public static final int textColorError = 0x7f0302fc;
	
	public static final int textColorSearchUrl = 0x7f0302fd;
	
	public static final int textEndPadding = 0x7f0302fe;
	
	public static final int textInputStyle = 0x7f0302ff;
	
	/**
	 * textInputStyle is 0x7f0302ff, so 0x7f030300 is skipped before textLocale.
	 */
	public static final int textLocale = 0x7f030301;
	
	/**
	 * 0x7f030302 lies between textLocale and textStartPadding and has no field.
	 */
	public static final int textStartPadding = 0x7f030303;
	
	/**
	 * Two values, 0x7f030304 and 0x7f030305, are skipped before theme.
	 */
	public static final int theme = 0x7f030306;
	
	/**
	 * Four values, 0x7f030307 through 0x7f03030a, lie between theme and thickness with no field.
	 * This is the widest hole in the literal section.
	 */
	public static final int thickness = 0x7f03030b;
	
	public static final int thumbTextPadding = 0x7f03030c;
	
	public static final int thumbTint = 0x7f03030d;
	
	public static final int thumbTintMode = 0x7f03030e;
	
	public static final int tickMark = 0x7f03030f;
	
	public static final int tickMarkTint = 0x7f030310;
	
	public static final int tickMarkTintMode = 0x7f030311;
	
	public static final int tint = 0x7f030312;
	
	public static final int tintMode = 0x7f030313;
	
	public static final int title = 0x7f030314;
	
	public static final int titleEnabled = 0x7f030315;
	
	public static final int titleMargin = 0x7f030316;
	
	public static final int titleMarginBottom = 0x7f030317;
	
	public static final int titleMarginEnd = 0x7f030318;
	
	public static final int titleMarginStart = 0x7f030319;
	
	public static final int titleMarginTop = 0x7f03031a;
	
	public static final int titleMargins = 0x7f03031b;
	
	public static final int titleTextAppearance = 0x7f03031c;
	
	public static final int titleTextColor = 0x7f03031d;
	
	public static final int titleTextStyle = 0x7f03031e;
	
	public static final int toggleOnClick = 0x7f03031f;
	
	public static final int toolbarChildLayout = 0x7f030320;
	
	public static final int toolbarId = 0x7f030321;
	
	public static final int toolbarNavigationButtonStyle = 0x7f030322;
	
	/**
	 * toolbarNavigationButtonStyle is 0x7f030322, so 0x7f030323 and 0x7f030324 are skipped before
	 * toolbarStyle.
	 */
	public static final int toolbarStyle = 0x7f030325;
	
	public static final int toolbarTitle = 0x7f030326;
	
	public static final int tooltipForegroundColor = 0x7f030327;
	
	public static final int tooltipFrameBackground = 0x7f030328;
	
	public static final int tooltipText = 0x7f030329;
	
	public static final int topEdgeSwipeOffset = 0x7f03032a;
	
	public static final int total_item = 0x7f03032b;
	
	public static final int track = 0x7f03032c;
	
	public static final int trackTint = 0x7f03032d;
	
	public static final int trackTintMode = 0x7f03032e;
	
	public static final int ttcIndex = 0x7f03032f;
	
	/**
	 * The nine fields with the double-underscore tw prefix take 0x7f030330 through 0x7f030338
	 * without a gap. They follow ttcIndex because t sorts before w.
	 */
	public static final int tw__action_color = 0x7f030330;
	
	public static final int tw__action_highlight_color = 0x7f030331;
	
	public static final int tw__container_bg_color = 0x7f030332;
	
	public static final int tw__frame_layout_aspect_ratio = 0x7f030333;
	
	public static final int tw__frame_layout_dimension_to_adjust = 0x7f030334;
	
	public static final int tw__primary_text_color = 0x7f030335;
	
	public static final int tw__tweet_actions_enabled = 0x7f030336;
	
	public static final int tw__tweet_id = 0x7f030337;
	
	public static final int tw__twitter_logo = 0x7f030338;
	
	/**
	 * type follows the tw-prefixed fields because w sorts before y, and it continues their run at
	 * 0x7f030339.
	 */
	public static final int type = 0x7f030339;
	
	public static final int uiCompass = 0x7f03033a;
	
	public static final int uiMapToolbar = 0x7f03033b;
	
	public static final int uiRotateGestures = 0x7f03033c;
	
	public static final int uiScrollGestures = 0x7f03033d;
	
	public static final int uiScrollGesturesDuringRotateOrZoom = 0x7f03033e;
	
	public static final int uiTiltGestures = 0x7f03033f;
	
	public static final int uiZoomControls = 0x7f030340;
	
	public static final int uiZoomGestures = 0x7f030341;
	
	public static final int useCompatPadding = 0x7f030342;
	
	/**
	 * useCompatPadding is 0x7f030342, so 0x7f030343 is skipped before useMaterialThemeColors.
	 */
	public static final int useMaterialThemeColors = 0x7f030344;
	
	public static final int useSpinner = 0x7f030345;
	
	public static final int useViewLifecycle = 0x7f030346;
	
	public static final int use_canada_state = 0x7f030347;
	
	public static final int use_input_layout = 0x7f030348;
	
	public static final int use_state_modal = 0x7f030349;
	
	public static final int value = 0x7f03034a;
	
	public static final int viewInflaterClass = 0x7f03034b;
	
	public static final int voiceIcon = 0x7f03034c;
	
	/**
	 * voiceIcon is 0x7f03034c, so 0x7f03034d is skipped before windowActionBar.
	 */
	public static final int windowActionBar = 0x7f03034e;
	
	public static final int windowActionBarOverlay = 0x7f03034f;
	
	public static final int windowActionModeOverlay = 0x7f030350;
	
	public static final int windowFixedHeightMajor = 0x7f030351;
	
	public static final int windowFixedHeightMinor = 0x7f030352;
	
	public static final int windowFixedWidthMajor = 0x7f030353;
	
	public static final int windowFixedWidthMinor = 0x7f030354;
	
	public static final int windowMinWidthMajor = 0x7f030355;
	
	public static final int windowMinWidthMinor = 0x7f030356;
	
	public static final int windowNoTitle = 0x7f030357;
	
	/**
	 * The uppercase O sorts before the lowercase x, so zOrderOnTop (0x7f030358) comes before the
	 * nine fields that share the last prefix.
	 */
	public static final int zOrderOnTop = 0x7f030358;
	
	public static final int zxing_framing_rect_height = 0x7f030359;
	
	public static final int zxing_framing_rect_width = 0x7f03035a;
	
	public static final int zxing_possible_result_points = 0x7f03035b;
	
	public static final int zxing_preview_scaling_strategy = 0x7f03035c;
	
	public static final int zxing_result_view = 0x7f03035d;
	
	public static final int zxing_scanner_layout = 0x7f03035e;
	
	public static final int zxing_use_texture_view = 0x7f03035f;
	
	public static final int zxing_viewfinder_laser = 0x7f030360;
	
	/**
	 * This is the highest value in the class. The range 0x7f030000 to 0x7f030361 holds 0x362, or
	 * 866, values. 789 fields name 789 of them, so 77 values in the range belong to no field: 53
	 * from the larger chain steps and 24 from the holes between literals.
	 */
	public static final int zxing_viewfinder_mask = 0x7f030361;
}

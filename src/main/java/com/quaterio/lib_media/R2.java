package com.quaterio.lib_media;

/**
 * Holds only int constants grouped in nested classes and is never instantiated by anything shown
 * here. Every field is a static final int initialised with a literal, so Java treats each one as a
 * compile-time constant. Using classes copy the number into their own bytecode instead of reading
 * this field at run time. A changed value therefore reaches callers only after they are recompiled
 * against this file.
 */
public final class R2 {

    /**
     * Static nested holder, so each constant is read as R2.styleable.Name with no instance of
     * either class. Because the values are constant expressions, they are legal in switch case
     * labels and annotation arguments, where a non-final or computed int would be rejected. Within
     * this class, no two fields share a value. Keep it that way: two of these used as case labels
     * in one switch with equal values is a compile error.
     */
    public static final class styleable {

        /**
         * This line sits above the ActionBar_ entries in the file but its value, 4695, comes right
         * after ActionBar_titleTextStyle at 4694. Source order is not value order, so never take a
         * neighbour's value as the next free number.
         */
        public static final int ActionBarLayout_android_layout_gravity = 4695;
        /**
         * The ActionBar_ entries run 4666 to 4694 with no gaps: 4694 - 4666 + 1 = 29 constants,
         * one per line below. Each value is an independent literal. Inserting or removing a line
         * shifts nothing, and any renumbering has to be done by hand on every affected line.
         */
        public static final int ActionBar_background = 4666;
        public static final int ActionBar_backgroundSplit = 4667;
        public static final int ActionBar_backgroundStacked = 4668;
        public static final int ActionBar_contentInsetEnd = 4669;
        public static final int ActionBar_contentInsetEndWithActions = 4670;
        public static final int ActionBar_contentInsetLeft = 4671;
        public static final int ActionBar_contentInsetRight = 4672;
        public static final int ActionBar_contentInsetStart = 4673;
        public static final int ActionBar_contentInsetStartWithNavigation = 4674;
        public static final int ActionBar_customNavigationLayout = 4675;
        public static final int ActionBar_displayOptions = 4676;
        public static final int ActionBar_divider = 4677;
        public static final int ActionBar_elevation = 4678;
        public static final int ActionBar_height = 4679;
        public static final int ActionBar_hideOnContentScroll = 4680;
        public static final int ActionBar_homeAsUpIndicator = 4681;
        public static final int ActionBar_homeLayout = 4682;
        public static final int ActionBar_icon = 4683;
        public static final int ActionBar_indeterminateProgressStyle = 4684;
        public static final int ActionBar_itemPadding = 4685;
        public static final int ActionBar_logo = 4686;
        public static final int ActionBar_navigationMode = 4687;
        public static final int ActionBar_popupTheme = 4688;
        public static final int ActionBar_progressBarPadding = 4689;
        public static final int ActionBar_progressBarStyle = 4690;
        public static final int ActionBar_subtitle = 4691;
        public static final int ActionBar_subtitleTextStyle = 4692;
        public static final int ActionBar_title = 4693;
        public static final int ActionBar_titleTextStyle = 4694;

        /**
         * One-entry group at 4696. Single-constant groups follow the same rule as larger ones: the
         * value is unique within this class and fixed by its literal.
         */
        public static final int ActionMenuItemView_android_minWidth = 4696;

        public static final int ActionMode_background = 4697;
        public static final int ActionMode_backgroundSplit = 4698;
        public static final int ActionMode_closeItemLayout = 4699;
        public static final int ActionMode_height = 4700;
        public static final int ActionMode_subtitleTextStyle = 4701;
        public static final int ActionMode_titleTextStyle = 4702;

        public static final int ActivityChooserView_expandActivityOverflowButtonDrawable = 4703;
        public static final int ActivityChooserView_initialActivityCount = 4704;

        public static final int AlertDialog_android_layout = 4705;
        public static final int AlertDialog_buttonIconDimen = 4706;
        public static final int AlertDialog_buttonPanelSideLayout = 4707;
        public static final int AlertDialog_listItemLayout = 4708;
        public static final int AlertDialog_listLayout = 4709;
        public static final int AlertDialog_multiChoiceItemLayout = 4710;
        public static final int AlertDialog_showTitle = 4711;
        public static final int AlertDialog_singleChoiceItemLayout = 4712;

        public static final int AnimatedStateListDrawableCompat_android_constantSize = 4713;
        public static final int AnimatedStateListDrawableCompat_android_dither = 4714;
        public static final int AnimatedStateListDrawableCompat_android_enterFadeDuration = 4715;
        public static final int AnimatedStateListDrawableCompat_android_exitFadeDuration = 4716;
        public static final int AnimatedStateListDrawableCompat_android_variablePadding = 4717;
        public static final int AnimatedStateListDrawableCompat_android_visible = 4718;
        public static final int AnimatedStateListDrawableItem_android_drawable = 4719;
        public static final int AnimatedStateListDrawableItem_android_id = 4720;
        public static final int AnimatedStateListDrawableTransition_android_drawable = 4721;
        public static final int AnimatedStateListDrawableTransition_android_fromId = 4722;
        public static final int AnimatedStateListDrawableTransition_android_reversible = 4723;
        public static final int AnimatedStateListDrawableTransition_android_toId = 4724;

        /**
         * Names starting with AppBarLayout span three separate runs rather than one range.
         * AppBarLayout_ covers 4725 to 4732, AppBarLayoutStates_ covers 4733 to 4736, and
         * AppBarLayout_Layout_ covers 4737 to 4738. A name prefix therefore does not mark a single
         * contiguous block.
         */
        public static final int AppBarLayout_android_background = 4725;
        public static final int AppBarLayout_android_keyboardNavigationCluster = 4726;
        public static final int AppBarLayout_android_touchscreenBlocksFocus = 4727;
        public static final int AppBarLayout_elevation = 4728;
        public static final int AppBarLayout_expanded = 4729;
        public static final int AppBarLayout_liftOnScroll = 4730;
        public static final int AppBarLayout_liftOnScrollTargetViewId = 4731;
        public static final int AppBarLayout_statusBarForeground = 4732;

        public static final int AppBarLayoutStates_state_collapsed = 4733;
        public static final int AppBarLayoutStates_state_collapsible = 4734;
        public static final int AppBarLayoutStates_state_liftable = 4735;
        public static final int AppBarLayoutStates_state_lifted = 4736;


        /**
         * Continues straight on from AppBarLayoutStates_state_lifted at 4736, although the name
         * shares its prefix with the AppBarLayout_ run that ended at 4732.
         */
        public static final int AppBarLayout_Layout_layout_scrollFlags = 4737;
        public static final int AppBarLayout_Layout_layout_scrollInterpolator = 4738;

        public static final int AppCompatImageView_android_src = 4739;
        public static final int AppCompatImageView_srcCompat = 4740;
        public static final int AppCompatImageView_tint = 4741;
        public static final int AppCompatImageView_tintMode = 4742;

        public static final int AppCompatSeekBar_android_thumb = 4743;
        public static final int AppCompatSeekBar_tickMark = 4744;
        public static final int AppCompatSeekBar_tickMarkTint = 4745;
        public static final int AppCompatSeekBar_tickMarkTintMode = 4746;

        public static final int AppCompatTextHelper_android_drawableBottom = 4747;
        public static final int AppCompatTextHelper_android_drawableEnd = 4748;
        public static final int AppCompatTextHelper_android_drawableLeft = 4749;
        public static final int AppCompatTextHelper_android_drawableRight = 4750;
        public static final int AppCompatTextHelper_android_drawableStart = 4751;
        public static final int AppCompatTextHelper_android_drawableTop = 4752;
        public static final int AppCompatTextHelper_android_textAppearance = 4753;

        public static final int AppCompatTextView_android_textAppearance = 4754;
        public static final int AppCompatTextView_autoSizeMaxTextSize = 4755;
        public static final int AppCompatTextView_autoSizeMinTextSize = 4756;
        public static final int AppCompatTextView_autoSizePresetSizes = 4757;
        public static final int AppCompatTextView_autoSizeStepGranularity = 4758;
        public static final int AppCompatTextView_autoSizeTextType = 4759;
        public static final int AppCompatTextView_drawableBottomCompat = 4760;
        public static final int AppCompatTextView_drawableEndCompat = 4761;
        public static final int AppCompatTextView_drawableLeftCompat = 4762;
        public static final int AppCompatTextView_drawableRightCompat = 4763;
        public static final int AppCompatTextView_drawableStartCompat = 4764;
        public static final int AppCompatTextView_drawableTint = 4765;
        public static final int AppCompatTextView_drawableTintMode = 4766;
        public static final int AppCompatTextView_drawableTopCompat = 4767;
        public static final int AppCompatTextView_firstBaselineToTopHeight = 4768;
        public static final int AppCompatTextView_fontFamily = 4769;
        public static final int AppCompatTextView_fontVariationSettings = 4770;
        public static final int AppCompatTextView_lastBaselineToBottomHeight = 4771;
        public static final int AppCompatTextView_lineHeight = 4772;
        public static final int AppCompatTextView_textAllCaps = 4773;
        public static final int AppCompatTextView_textLocale = 4774;


        /**
         * The AppCompatTheme_ run is the largest group here, 4775 to 4899, which is 4899 - 4775 +
         * 1 = 125 constants. The blank lines inside it are layout only; the numbers carry on
         * across them without skipping.
         */
        public static final int AppCompatTheme_actionBarDivider = 4775;
        public static final int AppCompatTheme_actionBarItemBackground = 4776;
        public static final int AppCompatTheme_actionBarPopupTheme = 4777;
        public static final int AppCompatTheme_actionBarSize = 4778;
        public static final int AppCompatTheme_actionBarSplitStyle = 4779;
        public static final int AppCompatTheme_actionBarStyle = 4780;
        public static final int AppCompatTheme_actionBarTabBarStyle = 4781;
        public static final int AppCompatTheme_actionBarTabStyle = 4782;
        public static final int AppCompatTheme_actionBarTabTextStyle = 4783;
        public static final int AppCompatTheme_actionBarTheme = 4784;
        public static final int AppCompatTheme_actionBarWidgetTheme = 4785;
        public static final int AppCompatTheme_actionButtonStyle = 4786;
        public static final int AppCompatTheme_actionDropDownStyle = 4787;
        public static final int AppCompatTheme_actionMenuTextAppearance = 4788;
        public static final int AppCompatTheme_actionMenuTextColor = 4789;
        public static final int AppCompatTheme_actionModeBackground = 4790;
        public static final int AppCompatTheme_actionModeCloseButtonStyle = 4791;
        public static final int AppCompatTheme_actionModeCloseDrawable = 4792;
        public static final int AppCompatTheme_actionModeCopyDrawable = 4793;
        public static final int AppCompatTheme_actionModeCutDrawable = 4794;
        public static final int AppCompatTheme_actionModeFindDrawable = 4795;
        public static final int AppCompatTheme_actionModePasteDrawable = 4796;
        public static final int AppCompatTheme_actionModePopupWindowStyle = 4797;
        public static final int AppCompatTheme_actionModeSelectAllDrawable = 4798;
        public static final int AppCompatTheme_actionModeShareDrawable = 4799;
        public static final int AppCompatTheme_actionModeSplitBackground = 4800;
        public static final int AppCompatTheme_actionModeStyle = 4801;
        public static final int AppCompatTheme_actionModeWebSearchDrawable = 4802;
        public static final int AppCompatTheme_actionOverflowButtonStyle = 4803;
        public static final int AppCompatTheme_actionOverflowMenuStyle = 4804;
        public static final int AppCompatTheme_activityChooserViewStyle = 4805;
        public static final int AppCompatTheme_alertDialogButtonGroupStyle = 4806;
        public static final int AppCompatTheme_alertDialogCenterButtons = 4807;
        public static final int AppCompatTheme_alertDialogStyle = 4808;
        public static final int AppCompatTheme_alertDialogTheme = 4809;

        /**
         * Still part of the same AppCompatTheme_ run: 4810 follows 4809 on the line before the
         * blank. A name containing android_ is numbered like any other entry in its group.
         */
        public static final int AppCompatTheme_android_windowAnimationStyle = 4810;
        public static final int AppCompatTheme_android_windowIsFloating = 4811;
        public static final int AppCompatTheme_autoCompleteTextViewStyle = 4812;
        public static final int AppCompatTheme_borderlessButtonStyle = 4813;
        public static final int AppCompatTheme_buttonBarButtonStyle = 4814;
        public static final int AppCompatTheme_buttonBarNegativeButtonStyle = 4815;
        public static final int AppCompatTheme_buttonBarNeutralButtonStyle = 4816;
        public static final int AppCompatTheme_buttonBarPositiveButtonStyle = 4817;
        public static final int AppCompatTheme_buttonBarStyle = 4818;
        public static final int AppCompatTheme_buttonStyle = 4819;
        public static final int AppCompatTheme_buttonStyleSmall = 4820;
        public static final int AppCompatTheme_checkboxStyle = 4821;
        public static final int AppCompatTheme_checkedTextViewStyle = 4822;
        public static final int AppCompatTheme_colorAccent = 4823;
        public static final int AppCompatTheme_colorBackgroundFloating = 4824;
        public static final int AppCompatTheme_colorButtonNormal = 4825;
        public static final int AppCompatTheme_colorControlActivated = 4826;
        public static final int AppCompatTheme_colorControlHighlight = 4827;
        public static final int AppCompatTheme_colorControlNormal = 4828;
        public static final int AppCompatTheme_colorError = 4829;
        public static final int AppCompatTheme_colorPrimary = 4830;
        public static final int AppCompatTheme_colorPrimaryDark = 4831;
        public static final int AppCompatTheme_colorSwitchThumbNormal = 4832;
        public static final int AppCompatTheme_controlBackground = 4833;
        public static final int AppCompatTheme_dialogCornerRadius = 4834;
        public static final int AppCompatTheme_dialogPreferredPadding = 4835;

        public static final int AppCompatTheme_dialogTheme = 4836;
        public static final int AppCompatTheme_dividerHorizontal = 4837;

        public static final int AppCompatTheme_dividerVertical = 4838;

        public static final int AppCompatTheme_dropDownListViewStyle = 4839;
        public static final int AppCompatTheme_dropdownListPreferredItemHeight = 4840;
        public static final int AppCompatTheme_editTextBackground = 4841;
        public static final int AppCompatTheme_editTextColor = 4842;
        public static final int AppCompatTheme_editTextStyle = 4843;
        public static final int AppCompatTheme_homeAsUpIndicator = 4844;
        public static final int AppCompatTheme_imageButtonStyle = 4845;
        public static final int AppCompatTheme_listChoiceBackgroundIndicator = 4846;
        public static final int AppCompatTheme_listChoiceIndicatorMultipleAnimated = 4847;
        public static final int AppCompatTheme_listChoiceIndicatorSingleAnimated = 4848;
        public static final int AppCompatTheme_listDividerAlertDialog = 4849;
        public static final int AppCompatTheme_listMenuViewStyle = 4850;
        public static final int AppCompatTheme_listPopupWindowStyle = 4851;
        public static final int AppCompatTheme_listPreferredItemHeight = 4852;
        public static final int AppCompatTheme_listPreferredItemHeightLarge = 4853;
        public static final int AppCompatTheme_listPreferredItemHeightSmall = 4854;
        public static final int AppCompatTheme_listPreferredItemPaddingEnd = 4855;
        public static final int AppCompatTheme_listPreferredItemPaddingLeft = 4856;
        public static final int AppCompatTheme_listPreferredItemPaddingRight = 4857;
        public static final int AppCompatTheme_listPreferredItemPaddingStart = 4858;
        public static final int AppCompatTheme_panelBackground = 4859;
        public static final int AppCompatTheme_panelMenuListTheme = 4860;
        public static final int AppCompatTheme_panelMenuListWidth = 4861;
        public static final int AppCompatTheme_popupMenuStyle = 4862;
        public static final int AppCompatTheme_popupWindowStyle = 4863;

        public static final int AppCompatTheme_radioButtonStyle = 4864;
        public static final int AppCompatTheme_ratingBarStyle = 4865;
        public static final int AppCompatTheme_ratingBarStyleIndicator = 4866;

        public static final int AppCompatTheme_ratingBarStyleSmall = 4867;
        public static final int AppCompatTheme_searchViewStyle = 4868;
        public static final int AppCompatTheme_seekBarStyle = 4869;
        public static final int AppCompatTheme_selectableItemBackground = 4870;
        public static final int AppCompatTheme_selectableItemBackgroundBorderless = 4871;
        public static final int AppCompatTheme_spinnerDropDownItemStyle = 4872;
        public static final int AppCompatTheme_spinnerStyle = 4873;
        public static final int AppCompatTheme_switchStyle = 4874;
        public static final int AppCompatTheme_textAppearanceLargePopupMenu = 4875;
        public static final int AppCompatTheme_textAppearanceListItem = 4876;
        public static final int AppCompatTheme_textAppearanceListItemSecondary = 4877;

        public static final int AppCompatTheme_textAppearanceListItemSmall = 4878;
        public static final int AppCompatTheme_textAppearancePopupMenuHeader = 4879;
        public static final int AppCompatTheme_textAppearanceSearchResultSubtitle = 4880;
        public static final int AppCompatTheme_textAppearanceSearchResultTitle = 4881;
        public static final int AppCompatTheme_textAppearanceSmallPopupMenu = 4882;
        public static final int AppCompatTheme_textColorAlertDialogListItem = 4883;
        public static final int AppCompatTheme_textColorSearchUrl = 4884;
        public static final int AppCompatTheme_toolbarNavigationButtonStyle = 4885;
        public static final int AppCompatTheme_toolbarStyle = 4886;
        public static final int AppCompatTheme_tooltipForegroundColor = 4887;
        public static final int AppCompatTheme_tooltipFrameBackground = 4888;
        public static final int AppCompatTheme_viewInflaterClass = 4889;
        public static final int AppCompatTheme_windowActionBar = 4890;
        public static final int AppCompatTheme_windowActionBarOverlay = 4891;
        public static final int AppCompatTheme_windowActionModeOverlay = 4892;
        public static final int AppCompatTheme_windowFixedHeightMajor = 4893;
        public static final int AppCompatTheme_windowFixedHeightMinor = 4894;
        public static final int AppCompatTheme_windowFixedWidthMajor = 4895;
        public static final int AppCompatTheme_windowFixedWidthMinor = 4896;
        public static final int AppCompatTheme_windowMinWidthMajor = 4897;
        public static final int AppCompatTheme_windowMinWidthMinor = 4898;
        public static final int AppCompatTheme_windowNoTitle = 4899;
        /**
         * The Badge_ group starts at 4900, directly after AppCompatTheme_windowNoTitle at 4899,
         * with no blank line or gap between the two groups.
         */
        public static final int Badge_backgroundColor = 4900;
        public static final int Badge_badgeGravity = 4901;
        public static final int Badge_badgeTextColor = 4902;
        public static final int Badge_horizontalOffset = 4903;
        public static final int Badge_maxCharacterCount = 4904;
        public static final int Badge_number = 4905;
        public static final int Badge_verticalOffset = 4906;
        /**
         * From here the groups keep the same pattern of consecutive values: BallPulseFooter_ 4907
         * to 4909, BannerViewPager_ 4910 to 4924, BezierRadarHeader_ 4925 to 4927. A group's first
         * value is always one past the previous group's last in this stretch.
         */
        public static final int BallPulseFooter_srlAnimatingColor = 4907;
        public static final int BallPulseFooter_srlClassicsSpinnerStyle = 4908;
        public static final int BallPulseFooter_srlNormalColor = 4909;
        public static final int BannerViewPager_bvp_auto_play = 4910;
        public static final int BannerViewPager_bvp_can_loop = 4911;
        public static final int BannerViewPager_bvp_indicator_checked_color = 4912;
        public static final int BannerViewPager_bvp_indicator_gravity = 4913;
        public static final int BannerViewPager_bvp_indicator_normal_color = 4914;
        public static final int BannerViewPager_bvp_indicator_radius = 4915;
        public static final int BannerViewPager_bvp_indicator_slide_mode = 4916;
        public static final int BannerViewPager_bvp_indicator_style = 4917;
        public static final int BannerViewPager_bvp_indicator_visibility = 4918;
        public static final int BannerViewPager_bvp_interval = 4919;
        public static final int BannerViewPager_bvp_page_margin = 4920;
        public static final int BannerViewPager_bvp_page_style = 4921;
        public static final int BannerViewPager_bvp_reveal_width = 4922;
        public static final int BannerViewPager_bvp_round_corner = 4923;
        public static final int BannerViewPager_bvp_scroll_duration = 4924;
        public static final int BezierRadarHeader_srlAccentColor = 4925;
        public static final int BezierRadarHeader_srlEnableHorizontalDrag = 4926;
        public static final int BezierRadarHeader_srlPrimaryColor = 4927;
        public static final int BottomAppBar_backgroundTint = 4928;
        public static final int BottomAppBar_elevation = 4929;
        public static final int BottomAppBar_fabAlignmentMode = 4930;
        public static final int BottomAppBar_fabAnimationMode = 4931;
        public static final int BottomAppBar_fabCradleMargin = 4932;
        public static final int BottomAppBar_fabCradleRoundedCornerRadius = 4933;
        public static final int BottomAppBar_fabCradleVerticalOffset = 4934;
        public static final int BottomAppBar_hideOnScroll = 4935;
        public static final int BottomAppBar_paddingBottomSystemWindowInsets = 4936;
        public static final int BottomAppBar_paddingLeftSystemWindowInsets = 4937;
        public static final int BottomAppBar_paddingRightSystemWindowInsets = 4938;
        public static final int BottomNavigationView_backgroundTint = 4939;
        public static final int BottomNavigationView_elevation = 4940;
        public static final int BottomNavigationView_itemBackground = 4941;
        public static final int BottomNavigationView_itemHorizontalTranslationEnabled = 4942;
        public static final int BottomNavigationView_itemIconSize = 4943;
        public static final int BottomNavigationView_itemIconTint = 4944;
        public static final int BottomNavigationView_itemRippleColor = 4945;
        public static final int BottomNavigationView_itemTextAppearanceActive = 4946;
        public static final int BottomNavigationView_itemTextAppearanceInactive = 4947;
        public static final int BottomNavigationView_itemTextColor = 4948;
        public static final int BottomNavigationView_labelVisibilityMode = 4949;
        public static final int BottomNavigationView_menu = 4950;

        /**
         * The BottomSheetBehavior_Layout_ run covers 4951 to 4963, thirteen values, and the blank
         * lines inside it do not interrupt the sequence.
         */
        public static final int BottomSheetBehavior_Layout_android_elevation = 4951;

        public static final int BottomSheetBehavior_Layout_backgroundTint = 4952;

        public static final int BottomSheetBehavior_Layout_behavior_draggable = 4953;
        public static final int BottomSheetBehavior_Layout_behavior_expandedOffset = 4954;
        public static final int BottomSheetBehavior_Layout_behavior_fitToContents = 4955;
        public static final int BottomSheetBehavior_Layout_behavior_halfExpandedRatio = 4956;
        public static final int BottomSheetBehavior_Layout_behavior_hideable = 4957;
        public static final int BottomSheetBehavior_Layout_behavior_peekHeight = 4958;
        public static final int BottomSheetBehavior_Layout_behavior_saveFlags = 4959;
        public static final int BottomSheetBehavior_Layout_behavior_skipCollapsed = 4960;
        public static final int BottomSheetBehavior_Layout_gestureInsetBottomIgnored = 4961;
        public static final int BottomSheetBehavior_Layout_shapeAppearance = 4962;
        public static final int BottomSheetBehavior_Layout_shapeAppearanceOverlay = 4963;
        public static final int ButtonBarContainerTheme_metaButtonBarButtonStyle = 4964;
        public static final int ButtonBarContainerTheme_metaButtonBarStyle = 4965;
        public static final int ButtonBarLayout_allowStacking = 4966;
        /**
         * The CardView_ run ends at 4979, the highest value before the jump that follows.
         */
        public static final int CardView_android_minHeight = 4967;
        public static final int CardView_android_minWidth = 4968;
        public static final int CardView_cardBackgroundColor = 4969;
        public static final int CardView_cardCornerRadius = 4970;
        public static final int CardView_cardElevation = 4971;
        public static final int CardView_cardMaxElevation = 4972;
        public static final int CardView_cardPreventCornerOverlap = 4973;
        public static final int CardView_cardUseCompatPadding = 4974;
        public static final int CardView_contentPadding = 4975;
        public static final int CardView_contentPaddingBottom = 4976;
        public static final int CardView_contentPaddingLeft = 4977;
        public static final int CardView_contentPaddingRight = 4978;
        public static final int CardView_contentPaddingTop = 4979;
        /**
         * The numbering skips from 4979 to 5022, so 4980 through 5021, which is 42 values, appear
         * nowhere in this class. Values here therefore cannot be derived from a field's position
         * or counted up from the first entry. Reading the literal is the only reliable way to know
         * a constant's value.
         */
        public static final int ChipGroup_checkedChip = 5022;
        public static final int ChipGroup_chipSpacing = 5023;
        public static final int ChipGroup_chipSpacingHorizontal = 5024;
        public static final int ChipGroup_chipSpacingVertical = 5025;
    }

}

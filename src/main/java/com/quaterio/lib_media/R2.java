/*
 * Declares named int constants and nothing else. Seven static nested classes, styleable, style,
 * plurals, string, attr, anim and id, whose names match Android resource types, hold public static
 * final int fields, each set from a literal; there are no methods, no mutable state and no call
 * order. A caller reaches a value through its class path, for example R2.string.app_name, without
 * creating any object. Every field is a compile-time constant, so javac copies the number into
 * each class that reads it, and a changed value only reaches callers that are recompiled. Within
 * each class the numbers follow the ASCII order of the names, and the ranges do not overlap: anim
 * 1–33, attr 92–580 and 1066–1138, plurals 3515, string 3516–3899, style 3900–4090 and 4367–4665,
 * styleable 4666–6416, id 7000–7019.
 */
package com.quaterio.lib_media;

/**
 * Acts only as a namespace for the seven nested constant classes. Being final, it cannot be
 * subclassed. It declares no constructor, so Java gives it a public no-argument one, but nothing
 * in it needs an instance because all members are static. A field with the same simple name may
 * sit in two nested classes, such as title in styleable groups and in string-like names, because
 * each nested class is its own scope.
 */
public final class R2 {

    /**
     * Holds the largest set of constants, numbered 4666 to 6416, named Group_attribute, for
     * example ActionBar_background. The numbers are ordered by group name first and then by the
     * attribute part, both in ASCII order. So ActionBar (4666–4694) comes before ActionBarLayout
     * (4695) even though ActionBarLayout is declared first. Indentation changes further down (the
     * KeyCycle block onward) do not end this class: everything up to the closing brace after
     * WaveSwipeHeader_wshShadowRadius belongs to R2.styleable.
     */
    public static final class styleable {

        /**
         * Declared ahead of its neighbours, yet its value 4695 comes straight after the last
         * ActionBar entry (4694), because the group name ActionBar sorts before ActionBarLayout.
         * Declaration position therefore says nothing about the number; only the literal counts.
         */
        public static final int ActionBarLayout_android_layout_gravity = 4695;
        /**
         * The 29 ActionBar entries run consecutively from 4666 to 4694. Their attribute parts are
         * in ASCII order: background, backgroundSplit and backgroundStacked come first, and title
         * and titleTextStyle come last. A new ActionBar attribute would slot into that order, not
         * at the end.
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
         * This one-member group takes 4696, the number right after ActionBarLayout's 4695, because
         * ActionMenuItemView sorts after ActionBarLayout ("M" follows "B" in ASCII).
         */
        public static final int ActionMenuItemView_android_minWidth = 4696;

        /**
         * The six ActionMode entries take 4697 to 4702. The same attribute names also exist under
         * ActionBar with other numbers; for example background is 4666 there and 4697 here, so a
         * constant from one group cannot stand in for another group's.
         */
        public static final int ActionMode_background = 4697;
        public static final int ActionMode_backgroundSplit = 4698;
        public static final int ActionMode_closeItemLayout = 4699;
        public static final int ActionMode_height = 4700;
        public static final int ActionMode_subtitleTextStyle = 4701;
        public static final int ActionMode_titleTextStyle = 4702;

        /**
         * These two entries, 4703 and 4704, sit between ActionMode and AlertDialog in both name
         * order and number.
         */
        public static final int ActivityChooserView_expandActivityOverflowButtonDrawable = 4703;
        public static final int ActivityChooserView_initialActivityCount = 4704;

        /**
         * The eight AlertDialog entries run from 4705 to 4712. android_layout comes first because
         * "an" sorts before "b", the start of buttonIconDimen.
         */
        public static final int AlertDialog_android_layout = 4705;
        public static final int AlertDialog_buttonIconDimen = 4706;
        public static final int AlertDialog_buttonPanelSideLayout = 4707;
        public static final int AlertDialog_listItemLayout = 4708;
        public static final int AlertDialog_listLayout = 4709;
        public static final int AlertDialog_multiChoiceItemLayout = 4710;
        public static final int AlertDialog_showTitle = 4711;
        public static final int AlertDialog_singleChoiceItemLayout = 4712;

        /**
         * These three related groups run back to back: the Compat group takes 4713–4718 (six
         * entries), the Item group 4719–4720 and the Transition group 4721–4724. The split follows
         * the group-name order Compat < Item < Transition.
         */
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
         * The eight AppBarLayout entries run from 4725 to 4732, starting with the android_
         * attributes because "an" sorts before "e" (elevation).
         */
        public static final int AppBarLayout_android_background = 4725;
        public static final int AppBarLayout_android_keyboardNavigationCluster = 4726;
        public static final int AppBarLayout_android_touchscreenBlocksFocus = 4727;
        public static final int AppBarLayout_elevation = 4728;
        public static final int AppBarLayout_expanded = 4729;
        public static final int AppBarLayout_liftOnScroll = 4730;
        public static final int AppBarLayout_liftOnScrollTargetViewId = 4731;
        public static final int AppBarLayout_statusBarForeground = 4732;

        /**
         * The four AppBarLayoutStates entries take 4733–4736. They come before AppBarLayout_Layout
         * because "S" (83) sorts before "_" (95) in ASCII.
         */
        public static final int AppBarLayoutStates_state_collapsed = 4733;
        public static final int AppBarLayoutStates_state_collapsible = 4734;
        public static final int AppBarLayoutStates_state_liftable = 4735;
        public static final int AppBarLayoutStates_state_lifted = 4736;


        /**
         * The two AppBarLayout_Layout entries, 4737 and 4738, close the AppBarLayout family: the
         * plain group, then States, then _Layout.
         */
        public static final int AppBarLayout_Layout_layout_scrollFlags = 4737;
        public static final int AppBarLayout_Layout_layout_scrollInterpolator = 4738;

        /**
         * The four AppCompatImageView entries take 4739–4742, and the four AppCompatSeekBar
         * entries that follow take 4743–4746.
         */
        public static final int AppCompatImageView_android_src = 4739;
        public static final int AppCompatImageView_srcCompat = 4740;
        public static final int AppCompatImageView_tint = 4741;
        public static final int AppCompatImageView_tintMode = 4742;

        public static final int AppCompatSeekBar_android_thumb = 4743;
        public static final int AppCompatSeekBar_tickMark = 4744;
        public static final int AppCompatSeekBar_tickMarkTint = 4745;
        public static final int AppCompatSeekBar_tickMarkTintMode = 4746;

        /**
         * The seven AppCompatTextHelper entries run from 4747 to 4753. The drawable attributes are
         * ordered Bottom, End, Left, Right, Start, Top, with textAppearance last, which is plain
         * ASCII order.
         */
        public static final int AppCompatTextHelper_android_drawableBottom = 4747;
        public static final int AppCompatTextHelper_android_drawableEnd = 4748;
        public static final int AppCompatTextHelper_android_drawableLeft = 4749;
        public static final int AppCompatTextHelper_android_drawableRight = 4750;
        public static final int AppCompatTextHelper_android_drawableStart = 4751;
        public static final int AppCompatTextHelper_android_drawableTop = 4752;
        public static final int AppCompatTextHelper_android_textAppearance = 4753;

        /**
         * The 21 AppCompatTextView entries run from 4754 to 4774. android_textAppearance comes
         * first because "an" sorts before "au" (autoSize...).
         */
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
         * The AppCompatTheme group is the longest run here: 125 entries from 4775 to 4899. The
         * blank lines inside it break no numbering; 4899 − 4775 + 1 = 125 matches the count of
         * declarations, so every step is one.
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
         * android_windowAnimationStyle (4810) sits between alertDialogTheme (4809) and
         * autoCompleteTextViewStyle (4812) purely by spelling: "al" < "an" < "au". It is not
         * grouped with the other window attributes further down.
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

        /**
         * The empty lines before and after these entries change nothing. dialogTheme continues the
         * run at 4836, one past dialogPreferredPadding's 4835.
         */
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

        /**
         * radioButtonStyle continues the run at 4864, one past popupWindowStyle's 4863. The blank
         * line above it is only layout.
         */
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

        /**
         * textAppearanceListItemSmall (4878) follows ...ListItemSecondary (4877) because "Se"
         * sorts before "Sm". The run then continues to windowNoTitle at 4899.
         */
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
         * The seven Badge entries take 4900–4906, the first numbers after the AppCompatTheme run.
         */
        public static final int Badge_backgroundColor = 4900;
        public static final int Badge_badgeGravity = 4901;
        public static final int Badge_badgeTextColor = 4902;
        public static final int Badge_horizontalOffset = 4903;
        public static final int Badge_maxCharacterCount = 4904;
        public static final int Badge_number = 4905;
        public static final int Badge_verticalOffset = 4906;
        /**
         * The three BallPulseFooter entries take 4907–4909. Attribute names are used as they
         * stand.
         */
        public static final int BallPulseFooter_srlAnimatingColor = 4907;
        public static final int BallPulseFooter_srlClassicsSpinnerStyle = 4908;
        public static final int BallPulseFooter_srlNormalColor = 4909;
        /**
         * The 15 BannerViewPager entries run from 4910 to 4924. The attr class has fields with the
         * same suffixes, but numbered separately: bvp_auto_play is 4910 here and 0x9f (159) in
         * attr.
         */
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
        /**
         * The three BezierRadarHeader entries take 4925–4927.
         */
        public static final int BezierRadarHeader_srlAccentColor = 4925;
        public static final int BezierRadarHeader_srlEnableHorizontalDrag = 4926;
        public static final int BezierRadarHeader_srlPrimaryColor = 4927;
        /**
         * The 11 BottomAppBar entries take 4928–4938. elevation here (4929) differs from the same
         * suffix under AppBarLayout (4728), so each group's constant must be used with its own
         * group.
         */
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
        /**
         * The 12 BottomNavigationView entries take 4939–4950, from backgroundTint to menu.
         */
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
         * The 13 BottomSheetBehavior_Layout entries run from 4951 to 4963, with blank lines
         * between the first few. android_elevation leads because "an" sorts before "ba".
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
        /**
         * The two ButtonBarContainerTheme entries (4964, 4965) and the single ButtonBarLayout
         * entry (4966) follow BottomSheetBehavior_Layout in name order.
         */
        public static final int ButtonBarContainerTheme_metaButtonBarButtonStyle = 4964;
        public static final int ButtonBarContainerTheme_metaButtonBarStyle = 4965;
        public static final int ButtonBarLayout_allowStacking = 4966;
        /**
         * The 13 CardView entries take 4967–4979. The contentPadding family ends with Top at 4979,
         * just before the Chip group starts at 4980.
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
         * These ChipGroup entries (5022–5025) are declared before the Chip group, but their
         * numbers come after it. Chip sorts before ChipGroup because it is a prefix of it. The
         * rest of ChipGroup (5026–5028) is declared below Chip, and together the seven entries run
         * 5022–5028.
         */
        public static final int ChipGroup_checkedChip = 5022;
        public static final int ChipGroup_chipSpacing = 5023;
        public static final int ChipGroup_chipSpacingHorizontal = 5024;
        public static final int ChipGroup_chipSpacingVertical = 5025;

        /**
         * The 42 Chip entries cover 4980 to 5021, but the declarations are not in number order.
         * android_ellipsize starts here at 4981, while android_checkable, declared a few lines
         * down, holds 4980.
         */
        public static final int Chip_android_ellipsize = 4981;
        public static final int Chip_android_maxWidth = 4982;
        public static final int Chip_android_text = 4983;
        public static final int Chip_android_textAppearance = 4984;
        public static final int Chip_android_textColor = 4985;
        public static final int Chip_android_textSize = 4986;
        /**
         * android_checkable holds 4980, the lowest Chip number, because "checkable" sorts before
         * "ellipsize". Reordering these lines would not change any value.
         */
        public static final int Chip_android_checkable = 4980;
        public static final int Chip_checkedIcon = 4987;
        public static final int Chip_checkedIconEnabled = 4988;
        public static final int Chip_checkedIconTint = 4989;
        public static final int Chip_checkedIconVisible = 4990;
        public static final int Chip_chipBackgroundColor = 4991;
        public static final int Chip_chipCornerRadius = 4992;
        public static final int Chip_chipEndPadding = 4993;
        public static final int Chip_chipIcon = 4994;
        public static final int Chip_chipIconEnabled = 4995;
        public static final int Chip_chipIconSize = 4996;
        public static final int Chip_chipIconTint = 4997;
        public static final int Chip_chipIconVisible = 4998;
        public static final int Chip_chipMinHeight = 4999;
        public static final int Chip_chipMinTouchTargetSize = 5000;
        public static final int Chip_chipStartPadding = 5001;
        public static final int Chip_chipStrokeColor = 5002;
        public static final int Chip_chipStrokeWidth = 5003;
        public static final int Chip_chipSurfaceColor = 5004;
        public static final int Chip_closeIcon = 5005;
        public static final int Chip_closeIconEnabled = 5006;
        public static final int Chip_closeIconEndPadding = 5007;
        public static final int Chip_closeIconSize = 5008;
        public static final int Chip_closeIconStartPadding = 5009;
        public static final int Chip_closeIconTint = 5010;
        public static final int Chip_closeIconVisible = 5011;
        public static final int Chip_ensureMinTouchTargetSize = 5012;
        public static final int Chip_hideMotionSpec = 5013;
        public static final int Chip_iconEndPadding = 5014;
        public static final int Chip_iconStartPadding = 5015;
        public static final int Chip_rippleColor = 5016;
        public static final int Chip_shapeAppearance = 5017;
        public static final int Chip_shapeAppearanceOverlay = 5018;
        public static final int Chip_showMotionSpec = 5019;
        public static final int Chip_textEndPadding = 5020;
        public static final int Chip_textStartPadding = 5021;
        /**
         * These three ChipGroup entries finish that group at 5026–5028, after the four declared
         * above the Chip block.
         */
        public static final int ChipGroup_selectionRequired = 5026;
        public static final int ChipGroup_singleLine = 5027;
        public static final int ChipGroup_singleSelection = 5028;
        /**
         * The 18 ClassicsFooter entries run from 5029 to 5046. The same suffix has a different
         * number in ClassicsHeader, for example srlAccentColor is 5029 here and 5047 there.
         */
        public static final int ClassicsFooter_srlAccentColor = 5029;
        public static final int ClassicsFooter_srlClassicsSpinnerStyle = 5030;
        public static final int ClassicsFooter_srlDrawableArrow = 5031;
        public static final int ClassicsFooter_srlDrawableArrowSize = 5032;
        public static final int ClassicsFooter_srlDrawableMarginRight = 5033;
        public static final int ClassicsFooter_srlDrawableProgress = 5034;
        public static final int ClassicsFooter_srlDrawableProgressSize = 5035;
        public static final int ClassicsFooter_srlDrawableSize = 5036;
        public static final int ClassicsFooter_srlFinishDuration = 5037;
        public static final int ClassicsFooter_srlPrimaryColor = 5038;
        public static final int ClassicsFooter_srlTextFailed = 5039;
        public static final int ClassicsFooter_srlTextFinish = 5040;
        public static final int ClassicsFooter_srlTextLoading = 5041;
        public static final int ClassicsFooter_srlTextNothing = 5042;
        public static final int ClassicsFooter_srlTextPulling = 5043;
        public static final int ClassicsFooter_srlTextRefreshing = 5044;
        public static final int ClassicsFooter_srlTextRelease = 5045;
        public static final int ClassicsFooter_srlTextSizeTitle = 5046;
        /**
         * The 22 ClassicsHeader entries run from 5047 to 5068. srlEnableLastTime,
         * srlTextSecondary, srlTextSizeTime, srlTextTimeMarginTop and srlTextUpdate appear only in
         * this group, and srlTextNothing appears only in the footer.
         */
        public static final int ClassicsHeader_srlAccentColor = 5047;
        public static final int ClassicsHeader_srlClassicsSpinnerStyle = 5048;
        public static final int ClassicsHeader_srlDrawableArrow = 5049;
        public static final int ClassicsHeader_srlDrawableArrowSize = 5050;
        public static final int ClassicsHeader_srlDrawableMarginRight = 5051;
        public static final int ClassicsHeader_srlDrawableProgress = 5052;
        public static final int ClassicsHeader_srlDrawableProgressSize = 5053;
        public static final int ClassicsHeader_srlDrawableSize = 5054;
        public static final int ClassicsHeader_srlEnableLastTime = 5055;
        public static final int ClassicsHeader_srlFinishDuration = 5056;
        public static final int ClassicsHeader_srlPrimaryColor = 5057;
        public static final int ClassicsHeader_srlTextFailed = 5058;
        public static final int ClassicsHeader_srlTextFinish = 5059;
        public static final int ClassicsHeader_srlTextLoading = 5060;
        public static final int ClassicsHeader_srlTextPulling = 5061;
        public static final int ClassicsHeader_srlTextRefreshing = 5062;
        public static final int ClassicsHeader_srlTextRelease = 5063;
        public static final int ClassicsHeader_srlTextSecondary = 5064;
        public static final int ClassicsHeader_srlTextSizeTime = 5065;
        public static final int ClassicsHeader_srlTextSizeTitle = 5066;
        public static final int ClassicsHeader_srlTextTimeMarginTop = 5067;
        public static final int ClassicsHeader_srlTextUpdate = 5068;
        /**
         * ClockFaceView takes 5069 and ClockHandView takes 5070–5071. "F" sorts before "H".
         */
        public static final int ClockFaceView_valueTextColor = 5069;
        public static final int ClockHandView_materialCircleRadius = 5070;
        public static final int ClockHandView_selectorSize = 5071;
        /**
         * The 17 CollapsingToolbarLayout entries take 5072–5088, and its _Layout group continues
         * with 5089–5090.
         */
        public static final int CollapsingToolbarLayout_collapsedTitleGravity = 5072;
        public static final int CollapsingToolbarLayout_collapsedTitleTextAppearance = 5073;
        public static final int CollapsingToolbarLayout_contentScrim = 5074;
        public static final int CollapsingToolbarLayout_expandedTitleGravity = 5075;
        public static final int CollapsingToolbarLayout_expandedTitleMargin = 5076;
        public static final int CollapsingToolbarLayout_expandedTitleMarginBottom = 5077;
        public static final int CollapsingToolbarLayout_expandedTitleMarginEnd = 5078;
        public static final int CollapsingToolbarLayout_expandedTitleMarginStart = 5079;
        public static final int CollapsingToolbarLayout_expandedTitleMarginTop = 5080;
        public static final int CollapsingToolbarLayout_expandedTitleTextAppearance = 5081;
        public static final int CollapsingToolbarLayout_maxLines = 5082;
        public static final int CollapsingToolbarLayout_scrimAnimationDuration = 5083;
        public static final int CollapsingToolbarLayout_scrimVisibleHeightTrigger = 5084;
        public static final int CollapsingToolbarLayout_statusBarScrim = 5085;
        public static final int CollapsingToolbarLayout_title = 5086;
        public static final int CollapsingToolbarLayout_titleEnabled = 5087;
        public static final int CollapsingToolbarLayout_toolbarId = 5088;
        public static final int CollapsingToolbarLayout_Layout_layout_collapseMode = 5089;
        public static final int CollapsingToolbarLayout_Layout_layout_collapseParallaxMultiplier = 5090;
        /**
         * These three are declared in falling order, 5093, 5092, 5091, yet their names rise as
         * alpha < android_alpha < android_color. The numbers follow the names, so alpha holds the
         * lowest.
         */
        public static final int ColorStateListItem_android_color = 5093;
        public static final int ColorStateListItem_android_alpha = 5092;
        public static final int ColorStateListItem_alpha = 5091;
        /**
         * The 32 CommonTabLayout entries cover 5094–5125 but are declared by topic (indicator,
         * underline, divider, text, tab, icon) rather than by number. The numbers follow ASCII
         * name order: tl_divider_color 5094, tl_divider_padding 5095, tl_divider_width 5096, then
         * the tl_icon entries from 5097. To find a given entry, sort by name instead of scanning
         * the lines.
         */
        public static final int CommonTabLayout_tl_indicator_color = 5105;
        public static final int CommonTabLayout_tl_indicator_height = 5108;
        public static final int CommonTabLayout_tl_indicator_width = 5114;
        public static final int CommonTabLayout_tl_indicator_corner_radius = 5106;
        public static final int CommonTabLayout_tl_indicator_margin_left = 5110;
        public static final int CommonTabLayout_tl_indicator_margin_top = 5112;
        public static final int CommonTabLayout_tl_indicator_margin_right = 5111;
        public static final int CommonTabLayout_tl_indicator_margin_bottom = 5109;
        public static final int CommonTabLayout_tl_indicator_gravity = 5107;
        public static final int CommonTabLayout_tl_indicator_style = 5113;
        public static final int CommonTabLayout_tl_indicator_anim_enable = 5103;
        public static final int CommonTabLayout_tl_indicator_anim_duration = 5102;
        public static final int CommonTabLayout_tl_indicator_bounce_enable = 5104;
        /**
         * The underline entries are the highest in the group: tl_underline_color 5123, gravity
         * 5124, height 5125. "un" sorts after every other tl_ prefix used here.
         */
        public static final int CommonTabLayout_tl_underline_height = 5125;
        public static final int CommonTabLayout_tl_underline_gravity = 5124;
        public static final int CommonTabLayout_tl_underline_color = 5123;
        /**
         * The divider entries hold the group's lowest numbers, 5094–5096, because "d" sorts before
         * "i", "t" and "u".
         */
        public static final int CommonTabLayout_tl_divider_width = 5096;
        public static final int CommonTabLayout_tl_divider_color = 5094;
        public static final int CommonTabLayout_tl_divider_padding = 5095;
        /**
         * tl_textsize is 5122, above tl_textUnselectColor's 5121, because ASCII puts the capital
         * "U" (85) before the lowercase "s" (115). Likewise tl_textAllCaps 5118 and tl_textBold
         * 5119 come before tl_textSelectColor 5120.
         */
        public static final int CommonTabLayout_tl_textsize = 5122;
        public static final int CommonTabLayout_tl_textSelectColor = 5120;
        public static final int CommonTabLayout_tl_textUnselectColor = 5121;
        public static final int CommonTabLayout_tl_textBold = 5119;
        public static final int CommonTabLayout_tl_textAllCaps = 5118;
        public static final int CommonTabLayout_tl_tab_padding = 5115;
        public static final int CommonTabLayout_tl_tab_space_equal = 5116;
        public static final int CommonTabLayout_tl_tab_width = 5117;
        /**
         * The icon entries are numbered Gravity 5097, Height 5098, Margin 5099, Visible 5100,
         * Width 5101, in name order, not in the order declared here.
         */
        public static final int CommonTabLayout_tl_iconVisible = 5100;
        public static final int CommonTabLayout_tl_iconGravity = 5097;
        public static final int CommonTabLayout_tl_iconWidth = 5101;
        public static final int CommonTabLayout_tl_iconHeight = 5098;
        public static final int CommonTabLayout_tl_iconMargin = 5099;
        /**
         * The four CompoundButton entries take 5126–5129, one past CommonTabLayout's top value of
         * 5125.
         */
        public static final int CompoundButton_android_button = 5126;
        public static final int CompoundButton_buttonCompat = 5127;
        public static final int CompoundButton_buttonTint = 5128;
        public static final int CompoundButton_buttonTintMode = 5129;
        /**
         * The 90 ConstraintLayout_Layout entries run from 5241 to 5330. The android_ ones come
         * first because "an" sorts before "b" (barrier...). The rest follow by name, with layout_
         * entries between flow_ and placeholder-type names.
         */
        public static final int ConstraintLayout_Layout_android_elevation = 5241;
        public static final int ConstraintLayout_Layout_android_maxHeight = 5242;
        public static final int ConstraintLayout_Layout_android_maxWidth = 5243;
        public static final int ConstraintLayout_Layout_android_minHeight = 5244;
        public static final int ConstraintLayout_Layout_android_minWidth = 5245;
        public static final int ConstraintLayout_Layout_android_orientation = 5246;
        public static final int ConstraintLayout_Layout_android_padding = 5247;
        public static final int ConstraintLayout_Layout_android_paddingBottom = 5248;
        public static final int ConstraintLayout_Layout_android_paddingEnd = 5249;
        public static final int ConstraintLayout_Layout_android_paddingLeft = 5250;
        public static final int ConstraintLayout_Layout_android_paddingRight = 5251;
        public static final int ConstraintLayout_Layout_android_paddingStart = 5252;
        public static final int ConstraintLayout_Layout_android_paddingTop = 5253;
        public static final int ConstraintLayout_Layout_android_visibility = 5254;
        public static final int ConstraintLayout_Layout_barrierAllowsGoneWidgets = 5255;
        public static final int ConstraintLayout_Layout_barrierDirection = 5256;
        public static final int ConstraintLayout_Layout_barrierMargin = 5257;
        public static final int ConstraintLayout_Layout_chainUseRtl = 5258;
        public static final int ConstraintLayout_Layout_constraintSet = 5259;
        public static final int ConstraintLayout_Layout_constraint_referenced_ids = 5260;
        public static final int ConstraintLayout_Layout_flow_firstHorizontalBias = 5261;
        public static final int ConstraintLayout_Layout_flow_firstHorizontalStyle = 5262;
        public static final int ConstraintLayout_Layout_flow_firstVerticalBias = 5263;
        public static final int ConstraintLayout_Layout_flow_firstVerticalStyle = 5264;
        public static final int ConstraintLayout_Layout_flow_horizontalAlign = 5265;
        public static final int ConstraintLayout_Layout_flow_horizontalBias = 5266;
        public static final int ConstraintLayout_Layout_flow_horizontalGap = 5267;
        public static final int ConstraintLayout_Layout_flow_horizontalStyle = 5268;
        public static final int ConstraintLayout_Layout_flow_lastHorizontalBias = 5269;
        public static final int ConstraintLayout_Layout_flow_lastHorizontalStyle = 5270;
        public static final int ConstraintLayout_Layout_flow_lastVerticalBias = 5271;
        public static final int ConstraintLayout_Layout_flow_lastVerticalStyle = 5272;
        public static final int ConstraintLayout_Layout_flow_maxElementsWrap = 5273;
        public static final int ConstraintLayout_Layout_flow_verticalAlign = 5274;
        public static final int ConstraintLayout_Layout_flow_verticalBias = 5275;
        public static final int ConstraintLayout_Layout_flow_verticalGap = 5276;
        public static final int ConstraintLayout_Layout_flow_verticalStyle = 5277;
        public static final int ConstraintLayout_Layout_flow_wrapMode = 5278;
        public static final int ConstraintLayout_Layout_layoutDescription = 5279;
        public static final int ConstraintLayout_Layout_layout_constrainedHeight = 5280;
        public static final int ConstraintLayout_Layout_layout_constrainedWidth = 5281;
        /**
         * The creator, to...Of and related attributes of each side interleave by spelling. For
         * example layout_constraintBaseline_creator is 5282 and ..._toBaselineOf is 5283, because
         * "c" sorts before "t".
         */
        public static final int ConstraintLayout_Layout_layout_constraintBaseline_creator = 5282;
        public static final int ConstraintLayout_Layout_layout_constraintBaseline_toBaselineOf = 5283;
        public static final int ConstraintLayout_Layout_layout_constraintBottom_creator = 5284;
        public static final int ConstraintLayout_Layout_layout_constraintBottom_toBottomOf = 5285;
        public static final int ConstraintLayout_Layout_layout_constraintBottom_toTopOf = 5286;
        public static final int ConstraintLayout_Layout_layout_constraintCircle = 5287;
        public static final int ConstraintLayout_Layout_layout_constraintCircleAngle = 5288;
        public static final int ConstraintLayout_Layout_layout_constraintCircleRadius = 5289;
        public static final int ConstraintLayout_Layout_layout_constraintDimensionRatio = 5290;
        public static final int ConstraintLayout_Layout_layout_constraintEnd_toEndOf = 5291;
        public static final int ConstraintLayout_Layout_layout_constraintEnd_toStartOf = 5292;
        public static final int ConstraintLayout_Layout_layout_constraintGuide_begin = 5293;
        public static final int ConstraintLayout_Layout_layout_constraintGuide_end = 5294;
        public static final int ConstraintLayout_Layout_layout_constraintGuide_percent = 5295;
        public static final int ConstraintLayout_Layout_layout_constraintHeight_default = 5296;
        public static final int ConstraintLayout_Layout_layout_constraintHeight_max = 5297;
        public static final int ConstraintLayout_Layout_layout_constraintHeight_min = 5298;
        public static final int ConstraintLayout_Layout_layout_constraintHeight_percent = 5299;
        public static final int ConstraintLayout_Layout_layout_constraintHorizontal_bias = 5300;
        public static final int ConstraintLayout_Layout_layout_constraintHorizontal_chainStyle = 5301;
        public static final int ConstraintLayout_Layout_layout_constraintHorizontal_weight = 5302;
        public static final int ConstraintLayout_Layout_layout_constraintLeft_creator = 5303;
        public static final int ConstraintLayout_Layout_layout_constraintLeft_toLeftOf = 5304;
        public static final int ConstraintLayout_Layout_layout_constraintLeft_toRightOf = 5305;
        public static final int ConstraintLayout_Layout_layout_constraintRight_creator = 5306;
        public static final int ConstraintLayout_Layout_layout_constraintRight_toLeftOf = 5307;
        public static final int ConstraintLayout_Layout_layout_constraintRight_toRightOf = 5308;
        public static final int ConstraintLayout_Layout_layout_constraintStart_toEndOf = 5309;
        public static final int ConstraintLayout_Layout_layout_constraintStart_toStartOf = 5310;
        public static final int ConstraintLayout_Layout_layout_constraintTag = 5311;
        public static final int ConstraintLayout_Layout_layout_constraintTop_creator = 5312;
        public static final int ConstraintLayout_Layout_layout_constraintTop_toBottomOf = 5313;
        public static final int ConstraintLayout_Layout_layout_constraintTop_toTopOf = 5314;
        public static final int ConstraintLayout_Layout_layout_constraintVertical_bias = 5315;
        public static final int ConstraintLayout_Layout_layout_constraintVertical_chainStyle = 5316;
        public static final int ConstraintLayout_Layout_layout_constraintVertical_weight = 5317;
        public static final int ConstraintLayout_Layout_layout_constraintWidth_default = 5318;
        public static final int ConstraintLayout_Layout_layout_constraintWidth_max = 5319;
        public static final int ConstraintLayout_Layout_layout_constraintWidth_min = 5320;
        public static final int ConstraintLayout_Layout_layout_constraintWidth_percent = 5321;
        public static final int ConstraintLayout_Layout_layout_editor_absoluteX = 5322;
        public static final int ConstraintLayout_Layout_layout_editor_absoluteY = 5323;
        public static final int ConstraintLayout_Layout_layout_goneMarginBottom = 5324;
        public static final int ConstraintLayout_Layout_layout_goneMarginEnd = 5325;
        public static final int ConstraintLayout_Layout_layout_goneMarginLeft = 5326;
        public static final int ConstraintLayout_Layout_layout_goneMarginRight = 5327;
        public static final int ConstraintLayout_Layout_layout_goneMarginStart = 5328;
        public static final int ConstraintLayout_Layout_layout_goneMarginTop = 5329;
        public static final int ConstraintLayout_Layout_layout_optimizationLevel = 5330;
        /**
         * These three entries (5331–5333) follow ConstraintLayout_Layout because uppercase "L"
         * sorts before lowercase "p".
         */
        public static final int ConstraintLayout_placeholder_content = 5331;
        public static final int ConstraintLayout_placeholder_emptyVisibility = 5332;
        public static final int ConstraintLayout_placeholder_placeholder_emptyVisibility = 5333;
        /**
         * The 65 ConstraintSet entries run from 5334 to 5398. Many suffixes repeat
         * ConstraintLayout_Layout ones with different numbers: barrierDirection is 5256 there and
         * 5365 here.
         */
        public static final int ConstraintSet_android_alpha = 5334;
        public static final int ConstraintSet_android_elevation = 5335;
        public static final int ConstraintSet_android_id = 5336;
        public static final int ConstraintSet_android_layout_height = 5337;
        public static final int ConstraintSet_android_layout_marginBottom = 5338;
        public static final int ConstraintSet_android_layout_marginEnd = 5339;
        public static final int ConstraintSet_android_layout_marginLeft = 5340;
        public static final int ConstraintSet_android_layout_marginRight = 5341;
        public static final int ConstraintSet_android_layout_marginStart = 5342;
        public static final int ConstraintSet_android_layout_marginTop = 5343;
        public static final int ConstraintSet_android_layout_width = 5344;
        public static final int ConstraintSet_android_maxHeight = 5345;
        public static final int ConstraintSet_android_maxWidth = 5346;
        public static final int ConstraintSet_android_minHeight = 5347;
        public static final int ConstraintSet_android_minWidth = 5348;
        public static final int ConstraintSet_android_orientation = 5349;
        public static final int ConstraintSet_android_pivotX = 5350;
        public static final int ConstraintSet_android_pivotY = 5351;
        public static final int ConstraintSet_android_rotation = 5352;
        public static final int ConstraintSet_android_rotationX = 5353;
        public static final int ConstraintSet_android_rotationY = 5354;
        public static final int ConstraintSet_android_scaleX = 5355;
        public static final int ConstraintSet_android_scaleY = 5356;
        public static final int ConstraintSet_android_transformPivotX = 5357;
        public static final int ConstraintSet_android_transformPivotY = 5358;
        public static final int ConstraintSet_android_translationX = 5359;
        public static final int ConstraintSet_android_translationY = 5360;
        public static final int ConstraintSet_android_translationZ = 5361;
        public static final int ConstraintSet_android_visibility = 5362;
        public static final int ConstraintSet_animate_relativeTo = 5363;
        public static final int ConstraintSet_barrierAllowsGoneWidgets = 5364;
        public static final int ConstraintSet_barrierDirection = 5365;
        public static final int ConstraintSet_barrierMargin = 5366;
        public static final int ConstraintSet_chainUseRtl = 5367;
        public static final int ConstraintSet_constraint_referenced_ids = 5368;
        public static final int ConstraintSet_deriveConstraintsFrom = 5369;
        public static final int ConstraintSet_drawPath = 5370;
        public static final int ConstraintSet_flow_firstHorizontalBias = 5371;
        public static final int ConstraintSet_flow_firstHorizontalStyle = 5372;
        public static final int ConstraintSet_flow_firstVerticalBias = 5373;
        public static final int ConstraintSet_flow_firstVerticalStyle = 5374;
        public static final int ConstraintSet_flow_horizontalAlign = 5375;
        public static final int ConstraintSet_flow_horizontalBias = 5376;
        public static final int ConstraintSet_flow_horizontalGap = 5377;
        public static final int ConstraintSet_flow_horizontalStyle = 5378;
        public static final int ConstraintSet_flow_lastHorizontalBias = 5379;
        public static final int ConstraintSet_flow_lastHorizontalStyle = 5380;
        public static final int ConstraintSet_flow_lastVerticalBias = 5381;
        public static final int ConstraintSet_flow_lastVerticalStyle = 5382;
        public static final int ConstraintSet_flow_maxElementsWrap = 5383;
        public static final int ConstraintSet_flow_verticalAlign = 5384;
        public static final int ConstraintSet_flow_verticalBias = 5385;
        public static final int ConstraintSet_flow_verticalGap = 5386;
        public static final int ConstraintSet_flow_verticalStyle = 5387;
        public static final int ConstraintSet_flow_wrapMode = 5388;
        public static final int ConstraintSet_layout_constrainedHeight = 5389;
        public static final int ConstraintSet_layout_constrainedWidth = 5390;
        public static final int ConstraintSet_layout_constraintBaseline_creator = 5391;
        public static final int ConstraintSet_layout_constraintBaseline_toBaselineOf = 5392;
        public static final int ConstraintSet_layout_constraintBottom_creator = 5393;
        public static final int ConstraintSet_layout_constraintBottom_toBottomOf = 5394;
        public static final int ConstraintSet_layout_constraintBottom_toTopOf = 5395;
        public static final int ConstraintSet_layout_constraintCircle = 5396;
        public static final int ConstraintSet_layout_constraintCircleAngle = 5397;
        public static final int ConstraintSet_layout_constraintCircleRadius = 5398;

    /**
     * Shallower indentation starts here, but these fields are still inside styleable, since its
     * closing brace comes after WaveSwipeHeader. The eight KeyCycle entries take 5625–5632.
     */
    public static final int KeyCycle_motionProgress = 5625;
    public static final int KeyCycle_motionTarget = 5626;
    public static final int KeyCycle_transitionEasing = 5627;
    public static final int KeyCycle_transitionPathRotate = 5628;
    public static final int KeyCycle_waveOffset = 5629;
    public static final int KeyCycle_wavePeriod = 5630;
    public static final int KeyCycle_waveShape = 5631;
    public static final int KeyCycle_waveVariesBy = 5632;
    /**
     * The 12 KeyPosition entries take 5633–5644, continuing straight from KeyCycle's 5632.
     */
    public static final int KeyPosition_curveFit = 5633;
    public static final int KeyPosition_drawPath = 5634;
    public static final int KeyPosition_framePosition = 5635;
    public static final int KeyPosition_keyPositionType = 5636;
    public static final int KeyPosition_motionTarget = 5637;
    public static final int KeyPosition_pathMotionArc = 5638;
    public static final int KeyPosition_percentHeight = 5639;
    public static final int KeyPosition_percentWidth = 5640;
    public static final int KeyPosition_percentX = 5641;
    public static final int KeyPosition_percentY = 5642;
    public static final int KeyPosition_sizePercent = 5643;
    public static final int KeyPosition_transitionEasing = 5644;
    /**
     * The 20 KeyTimeCycle entries take 5645–5664. The ten android_ entries come first and the
     * wave... entries last, by name.
     */
    public static final int KeyTimeCycle_android_alpha = 5645;
    public static final int KeyTimeCycle_android_elevation = 5646;
    public static final int KeyTimeCycle_android_rotation = 5647;
    public static final int KeyTimeCycle_android_rotationX = 5648;
    public static final int KeyTimeCycle_android_rotationY = 5649;
    public static final int KeyTimeCycle_android_scaleX = 5650;
    public static final int KeyTimeCycle_android_scaleY = 5651;
    public static final int KeyTimeCycle_android_translationX = 5652;
    public static final int KeyTimeCycle_android_translationY = 5653;
    public static final int KeyTimeCycle_android_translationZ = 5654;
    public static final int KeyTimeCycle_curveFit = 5655;
    public static final int KeyTimeCycle_framePosition = 5656;
    public static final int KeyTimeCycle_motionProgress = 5657;
    public static final int KeyTimeCycle_motionTarget = 5658;
    public static final int KeyTimeCycle_transitionEasing = 5659;
    public static final int KeyTimeCycle_transitionPathRotate = 5660;
    public static final int KeyTimeCycle_waveDecay = 5661;
    public static final int KeyTimeCycle_waveOffset = 5662;
    public static final int KeyTimeCycle_wavePeriod = 5663;
    public static final int KeyTimeCycle_waveShape = 5664;
    /**
     * The ten KeyTrigger entries take 5665–5674. motion_postLayoutCollision (5667) comes after
     * motionTarget (5666) because "T" (84) sorts before "_" (95).
     */
    public static final int KeyTrigger_framePosition = 5665;
    public static final int KeyTrigger_motionTarget = 5666;
    public static final int KeyTrigger_motion_postLayoutCollision = 5667;
    public static final int KeyTrigger_motion_triggerOnCollision = 5668;
    public static final int KeyTrigger_onCross = 5669;
    public static final int KeyTrigger_onNegativeCross = 5670;
    public static final int KeyTrigger_onPositiveCross = 5671;
    public static final int KeyTrigger_triggerId = 5672;
    public static final int KeyTrigger_triggerReceiver = 5673;
    public static final int KeyTrigger_triggerSlack = 5674;
    /**
     * The 67 Layout entries run from 5675 to 5741. The entries without a layout_ prefix, maxHeight
     * through minWidth, come last at 5738–5741, because "la" sorts before "ma" and "mi".
     */
    public static final int Layout_android_layout_height = 5675;
    public static final int Layout_android_layout_marginBottom = 5676;
    public static final int Layout_android_layout_marginEnd = 5677;
    public static final int Layout_android_layout_marginLeft = 5678;
    public static final int Layout_android_layout_marginRight = 5679;
    public static final int Layout_android_layout_marginStart = 5680;
    public static final int Layout_android_layout_marginTop = 5681;
    public static final int Layout_android_layout_width = 5682;
    public static final int Layout_android_orientation = 5683;
    public static final int Layout_barrierAllowsGoneWidgets = 5684;
    public static final int Layout_barrierDirection = 5685;
    public static final int Layout_barrierMargin = 5686;
    public static final int Layout_chainUseRtl = 5687;
    public static final int Layout_constraint_referenced_ids = 5688;
    public static final int Layout_layout_constrainedHeight = 5689;
    public static final int Layout_layout_constrainedWidth = 5690;
    public static final int Layout_layout_constraintBaseline_creator = 5691;
    public static final int Layout_layout_constraintBaseline_toBaselineOf = 5692;
    public static final int Layout_layout_constraintBottom_creator = 5693;
    public static final int Layout_layout_constraintBottom_toBottomOf = 5694;
    public static final int Layout_layout_constraintBottom_toTopOf = 5695;
    public static final int Layout_layout_constraintCircle = 5696;
    public static final int Layout_layout_constraintCircleAngle = 5697;
    public static final int Layout_layout_constraintCircleRadius = 5698;
    public static final int Layout_layout_constraintDimensionRatio = 5699;
    public static final int Layout_layout_constraintEnd_toEndOf = 5700;
    public static final int Layout_layout_constraintEnd_toStartOf = 5701;
    public static final int Layout_layout_constraintGuide_begin = 5702;
    public static final int Layout_layout_constraintGuide_end = 5703;
    public static final int Layout_layout_constraintGuide_percent = 5704;
    public static final int Layout_layout_constraintHeight_default = 5705;
    public static final int Layout_layout_constraintHeight_max = 5706;
    public static final int Layout_layout_constraintHeight_min = 5707;
    public static final int Layout_layout_constraintHeight_percent = 5708;
    public static final int Layout_layout_constraintHorizontal_bias = 5709;
    public static final int Layout_layout_constraintHorizontal_chainStyle = 5710;
    public static final int Layout_layout_constraintHorizontal_weight = 5711;
    public static final int Layout_layout_constraintLeft_creator = 5712;
    public static final int Layout_layout_constraintLeft_toLeftOf = 5713;
    public static final int Layout_layout_constraintLeft_toRightOf = 5714;
    public static final int Layout_layout_constraintRight_creator = 5715;
    public static final int Layout_layout_constraintRight_toLeftOf = 5716;
    public static final int Layout_layout_constraintRight_toRightOf = 5717;
    public static final int Layout_layout_constraintStart_toEndOf = 5718;
    public static final int Layout_layout_constraintStart_toStartOf = 5719;
    public static final int Layout_layout_constraintTop_creator = 5720;
    public static final int Layout_layout_constraintTop_toBottomOf = 5721;
    public static final int Layout_layout_constraintTop_toTopOf = 5722;
    public static final int Layout_layout_constraintVertical_bias = 5723;
    public static final int Layout_layout_constraintVertical_chainStyle = 5724;
    public static final int Layout_layout_constraintVertical_weight = 5725;
    public static final int Layout_layout_constraintWidth_default = 5726;
    public static final int Layout_layout_constraintWidth_max = 5727;
    public static final int Layout_layout_constraintWidth_min = 5728;
    public static final int Layout_layout_constraintWidth_percent = 5729;
    public static final int Layout_layout_editor_absoluteX = 5730;
    public static final int Layout_layout_editor_absoluteY = 5731;
    public static final int Layout_layout_goneMarginBottom = 5732;
    public static final int Layout_layout_goneMarginEnd = 5733;
    public static final int Layout_layout_goneMarginLeft = 5734;
    public static final int Layout_layout_goneMarginRight = 5735;
    public static final int Layout_layout_goneMarginStart = 5736;
    public static final int Layout_layout_goneMarginTop = 5737;
    public static final int Layout_maxHeight = 5738;
    public static final int Layout_maxWidth = 5739;
    public static final int Layout_minHeight = 5740;
    public static final int Layout_minWidth = 5741;
    /**
     * LikeView takes 5742–5743 and LinearConstraintLayout takes 5744. "k" sorts before "n".
     */
    public static final int LikeView_item_color = 5742;
    public static final int LikeView_item_selector_color = 5743;
    public static final int LinearConstraintLayout_android_orientation = 5744;
    /**
     * The nine LinearLayoutCompat entries take 5745–5753, and its _Layout group continues with
     * 5754–5757.
     */
    public static final int LinearLayoutCompat_android_baselineAligned = 5745;
    public static final int LinearLayoutCompat_android_baselineAlignedChildIndex = 5746;
    public static final int LinearLayoutCompat_android_gravity = 5747;
    public static final int LinearLayoutCompat_android_orientation = 5748;
    public static final int LinearLayoutCompat_android_weightSum = 5749;
    public static final int LinearLayoutCompat_divider = 5750;
    public static final int LinearLayoutCompat_dividerPadding = 5751;
    public static final int LinearLayoutCompat_measureWithLargestChild = 5752;
    public static final int LinearLayoutCompat_showDividers = 5753;
    public static final int LinearLayoutCompat_Layout_android_layout_gravity = 5754;
    public static final int LinearLayoutCompat_Layout_android_layout_height = 5755;
    public static final int LinearLayoutCompat_Layout_android_layout_weight = 5756;
    public static final int LinearLayoutCompat_Layout_android_layout_width = 5757;
    /**
     * The two ListPopupWindow entries take 5758 and 5759.
     */
    public static final int ListPopupWindow_android_dropDownHorizontalOffset = 5758;
    public static final int ListPopupWindow_android_dropDownVerticalOffset = 5759;
    /**
     * The four MaterialAlertDialog entries take 5760–5763, and MaterialAlertDialogTheme follows
     * with five entries at 5764–5768. The shorter group name sorts first.
     */
    public static final int MaterialAlertDialog_backgroundInsetBottom = 5760;
    public static final int MaterialAlertDialog_backgroundInsetEnd = 5761;
    public static final int MaterialAlertDialog_backgroundInsetStart = 5762;
    public static final int MaterialAlertDialog_backgroundInsetTop = 5763;
    public static final int MaterialAlertDialogTheme_materialAlertDialogBodyTextStyle = 5764;
    public static final int MaterialAlertDialogTheme_materialAlertDialogTheme = 5765;
    public static final int MaterialAlertDialogTheme_materialAlertDialogTitleIconStyle = 5766;
    public static final int MaterialAlertDialogTheme_materialAlertDialogTitlePanelStyle = 5767;
    public static final int MaterialAlertDialogTheme_materialAlertDialogTitleTextStyle = 5768;
    /**
     * The single MaterialAutoCompleteTextView entry takes 5769, and the 21 MaterialButton entries
     * follow at 5770–5790.
     */
    public static final int MaterialAutoCompleteTextView_android_inputType = 5769;
    public static final int MaterialButton_android_background = 5770;
    public static final int MaterialButton_android_checkable = 5771;
    public static final int MaterialButton_android_insetBottom = 5772;
    public static final int MaterialButton_android_insetLeft = 5773;
    public static final int MaterialButton_android_insetRight = 5774;
    public static final int MaterialButton_android_insetTop = 5775;
    public static final int MaterialButton_backgroundTint = 5776;
    public static final int MaterialButton_backgroundTintMode = 5777;
    public static final int MaterialButton_cornerRadius = 5778;
    public static final int MaterialButton_elevation = 5779;
    public static final int MaterialButton_icon = 5780;
    public static final int MaterialButton_iconGravity = 5781;
    public static final int MaterialButton_iconPadding = 5782;
    public static final int MaterialButton_iconSize = 5783;
    public static final int MaterialButton_iconTint = 5784;
    public static final int MaterialButton_iconTintMode = 5785;
    public static final int MaterialButton_rippleColor = 5786;
    public static final int MaterialButton_shapeAppearance = 5787;
    public static final int MaterialButton_shapeAppearanceOverlay = 5788;
    public static final int MaterialButton_strokeColor = 5789;
    public static final int MaterialButton_strokeWidth = 5790;
    /**
     * The three MaterialButtonToggleGroup entries take 5791–5793, after MaterialButton because the
     * shorter name is a prefix of this one.
     */
    public static final int MaterialButtonToggleGroup_checkedButton = 5791;
    public static final int MaterialButtonToggleGroup_selectionRequired = 5792;
    public static final int MaterialButtonToggleGroup_singleSelection = 5793;
    /**
     * The nine MaterialCalendar entries take 5794–5802, and MaterialCalendarItem follows with ten
     * entries at 5803–5812.
     */
    public static final int MaterialCalendar_android_windowFullscreen = 5794;
    public static final int MaterialCalendar_dayInvalidStyle = 5795;
    public static final int MaterialCalendar_daySelectedStyle = 5796;
    public static final int MaterialCalendar_dayStyle = 5797;
    public static final int MaterialCalendar_dayTodayStyle = 5798;
    public static final int MaterialCalendar_rangeFillColor = 5799;
    public static final int MaterialCalendar_yearSelectedStyle = 5800;
    public static final int MaterialCalendar_yearStyle = 5801;
    public static final int MaterialCalendar_yearTodayStyle = 5802;
    public static final int MaterialCalendarItem_android_insetBottom = 5803;
    public static final int MaterialCalendarItem_android_insetLeft = 5804;
    public static final int MaterialCalendarItem_android_insetRight = 5805;
    public static final int MaterialCalendarItem_android_insetTop = 5806;
    public static final int MaterialCalendarItem_itemFillColor = 5807;
    public static final int MaterialCalendarItem_itemShapeAppearance = 5808;
    public static final int MaterialCalendarItem_itemShapeAppearanceOverlay = 5809;
    public static final int MaterialCalendarItem_itemStrokeColor = 5810;
    public static final int MaterialCalendarItem_itemStrokeWidth = 5811;
    public static final int MaterialCalendarItem_itemTextColor = 5812;
    /**
     * The ten MaterialCardView entries take 5813–5822. checkedIcon here (5815) has no link to
     * Chip_checkedIcon (4987).
     */
    public static final int MaterialCardView_android_checkable = 5813;
    public static final int MaterialCardView_cardForegroundColor = 5814;
    public static final int MaterialCardView_checkedIcon = 5815;
    public static final int MaterialCardView_checkedIconTint = 5816;
    public static final int MaterialCardView_rippleColor = 5817;
    public static final int MaterialCardView_shapeAppearance = 5818;
    public static final int MaterialCardView_shapeAppearanceOverlay = 5819;
    public static final int MaterialCardView_state_dragged = 5820;
    public static final int MaterialCardView_strokeColor = 5821;
    public static final int MaterialCardView_strokeWidth = 5822;
    /**
     * These short Material groups run back to back: CheckBox 5823–5824, Header 5825–5829,
     * RadioButton 5830–5831, Shape 5832–5833, TextAppearance 5834–5835, TextView 5836–5838.
     * buttonTint appears twice under different numbers, 5823 and 5830.
     */
    public static final int MaterialCheckBox_buttonTint = 5823;
    public static final int MaterialCheckBox_useMaterialThemeColors = 5824;
    public static final int MaterialHeader_mhPrimaryColor = 5825;
    public static final int MaterialHeader_mhScrollableWhenRefreshing = 5826;
    public static final int MaterialHeader_mhShadowColor = 5827;
    public static final int MaterialHeader_mhShadowRadius = 5828;
    public static final int MaterialHeader_mhShowBezierWave = 5829;
    public static final int MaterialRadioButton_buttonTint = 5830;
    public static final int MaterialRadioButton_useMaterialThemeColors = 5831;
    public static final int MaterialShape_shapeAppearance = 5832;
    public static final int MaterialShape_shapeAppearanceOverlay = 5833;
    public static final int MaterialTextAppearance_android_lineHeight = 5834;
    public static final int MaterialTextAppearance_lineHeight = 5835;
    public static final int MaterialTextView_android_lineHeight = 5836;
    public static final int MaterialTextView_android_textAppearance = 5837;
    public static final int MaterialTextView_lineHeight = 5838;
    /**
     * MaxHeightRecyclerView takes 5839 and sorts before the Menu groups because "x" follows "t" in
     * Material and "a" precedes "e" in Menu, so Material < MaxHeight < Menu.
     */
    public static final int MaxHeightRecyclerView_maxHeight = 5839;
    /**
     * The six MenuGroup entries take 5840–5845, and the 23 MenuItem entries follow at 5846–5868.
     */
    public static final int MenuGroup_android_checkableBehavior = 5840;
    public static final int MenuGroup_android_enabled = 5841;
    public static final int MenuGroup_android_id = 5842;
    public static final int MenuGroup_android_menuCategory = 5843;
    public static final int MenuGroup_android_orderInCategory = 5844;
    public static final int MenuGroup_android_visible = 5845;
    public static final int MenuItem_actionLayout = 5846;
    public static final int MenuItem_actionProviderClass = 5847;
    public static final int MenuItem_actionViewClass = 5848;
    /**
     * alphabeticModifiers (5849) comes before android_alphabeticShortcut (5850), since "al" <
     * "an". The two similar names are not neighbours by meaning, only by spelling.
     */
    public static final int MenuItem_alphabeticModifiers = 5849;
    public static final int MenuItem_android_alphabeticShortcut = 5850;
    public static final int MenuItem_android_checkable = 5851;
    public static final int MenuItem_android_checked = 5852;
    public static final int MenuItem_android_enabled = 5853;
    public static final int MenuItem_android_icon = 5854;
    public static final int MenuItem_android_id = 5855;
    public static final int MenuItem_android_menuCategory = 5856;
    public static final int MenuItem_android_numericShortcut = 5857;
    public static final int MenuItem_android_onClick = 5858;
    public static final int MenuItem_android_orderInCategory = 5859;
    public static final int MenuItem_android_title = 5860;
    public static final int MenuItem_android_titleCondensed = 5861;
    public static final int MenuItem_android_visible = 5862;
    public static final int MenuItem_contentDescription = 5863;
    public static final int MenuItem_iconTint = 5864;
    public static final int MenuItem_iconTintMode = 5865;
    public static final int MenuItem_numericModifiers = 5866;
    public static final int MenuItem_showAsAction = 5867;
    public static final int MenuItem_tooltipText = 5868;
    /**
     * The nine MenuView entries take 5869–5877, and the six MockView entries follow at 5878–5883.
     */
    public static final int MenuView_android_headerBackground = 5869;
    public static final int MenuView_android_horizontalDivider = 5870;
    public static final int MenuView_android_itemBackground = 5871;
    public static final int MenuView_android_itemIconDisabledAlpha = 5872;
    public static final int MenuView_android_itemTextAppearance = 5873;
    public static final int MenuView_android_verticalDivider = 5874;
    public static final int MenuView_android_windowAnimationStyle = 5875;
    public static final int MenuView_preserveIconSpacing = 5876;
    public static final int MenuView_subMenuArrow = 5877;
    public static final int MockView_mock_diagonalsColor = 5878;
    public static final int MockView_mock_label = 5879;
    public static final int MockView_mock_labelBackgroundColor = 5880;
    public static final int MockView_mock_labelColor = 5881;
    public static final int MockView_mock_showDiagonals = 5882;
    public static final int MockView_mock_showLabel = 5883;
    /**
     * The Motion family runs from 5884 to 5902: Motion (6), MotionHelper (2), MotionLayout (6),
     * MotionScene (2), MotionTelltales (3). The shorter name Motion comes first.
     */
    public static final int Motion_animate_relativeTo = 5884;
    public static final int Motion_drawPath = 5885;
    public static final int Motion_motionPathRotate = 5886;
    public static final int Motion_motionStagger = 5887;
    public static final int Motion_pathMotionArc = 5888;
    public static final int Motion_transitionEasing = 5889;
    public static final int MotionHelper_onHide = 5890;
    public static final int MotionHelper_onShow = 5891;
    public static final int MotionLayout_applyMotionScene = 5892;
    public static final int MotionLayout_currentState = 5893;
    public static final int MotionLayout_layoutDescription = 5894;
    public static final int MotionLayout_motionDebug = 5895;
    public static final int MotionLayout_motionProgress = 5896;
    public static final int MotionLayout_showPaths = 5897;
    public static final int MotionScene_defaultDuration = 5898;
    public static final int MotionScene_layoutDuringTransition = 5899;
    public static final int MotionTelltales_telltales_tailColor = 5900;
    public static final int MotionTelltales_telltales_tailScale = 5901;
    public static final int MotionTelltales_telltales_velocityMode = 5902;
    /**
     * MountainSceneView (5903–5904), MsgView (5905–5910) and MultiStateView (5911–5914) follow by
     * spelling: "Mo" < "Ms" < "Mu".
     */
    public static final int MountainSceneView_msvPrimaryColor = 5903;
    public static final int MountainSceneView_msvViewportHeight = 5904;
    public static final int MsgView_mv_backgroundColor = 5905;
    public static final int MsgView_mv_cornerRadius = 5906;
    public static final int MsgView_mv_isRadiusHalfHeight = 5907;
    public static final int MsgView_mv_isWidthHeightEqual = 5908;
    public static final int MsgView_mv_strokeColor = 5909;
    public static final int MsgView_mv_strokeWidth = 5910;
    public static final int MultiStateView_msv_emptyView = 5911;
    public static final int MultiStateView_msv_errorView = 5912;
    public static final int MultiStateView_msv_loadingView = 5913;
    public static final int MultiStateView_msv_viewState = 5914;
    /**
     * The 21 NavigationView entries take 5915–5935. The three android_ attributes lead at
     * 5915–5917.
     */
    public static final int NavigationView_android_background = 5915;
    public static final int NavigationView_android_fitsSystemWindows = 5916;
    public static final int NavigationView_android_maxWidth = 5917;
    public static final int NavigationView_elevation = 5918;
    public static final int NavigationView_headerLayout = 5919;
    public static final int NavigationView_itemBackground = 5920;
    public static final int NavigationView_itemHorizontalPadding = 5921;
    public static final int NavigationView_itemIconPadding = 5922;
    public static final int NavigationView_itemIconSize = 5923;
    public static final int NavigationView_itemIconTint = 5924;
    public static final int NavigationView_itemMaxLines = 5925;
    public static final int NavigationView_itemShapeAppearance = 5926;
    public static final int NavigationView_itemShapeAppearanceOverlay = 5927;
    public static final int NavigationView_itemShapeFillColor = 5928;
    public static final int NavigationView_itemShapeInsetBottom = 5929;
    public static final int NavigationView_itemShapeInsetEnd = 5930;
    public static final int NavigationView_itemShapeInsetStart = 5931;
    public static final int NavigationView_itemShapeInsetTop = 5932;
    public static final int NavigationView_itemTextAppearance = 5933;
    public static final int NavigationView_itemTextColor = 5934;
    public static final int NavigationView_menu = 5935;
    /**
     * The four NineGridLayout entries take 5936–5939. The last attribute name is used exactly as
     * spelled, and any reference must match that spelling.
     */
    public static final int NineGridLayout_image_ratio = 5936;
    public static final int NineGridLayout_oneImageHeight = 5937;
    public static final int NineGridLayout_oneImageWidth = 5938;
    public static final int NineGridLayout_sapcing = 5939;
    /**
     * OnClick takes 5940–5941 and OnSwipe takes 5942–5952 (11 entries), since "C" sorts before
     * "S".
     */
    public static final int OnClick_clickAction = 5940;
    public static final int OnClick_targetId = 5941;
    public static final int OnSwipe_dragDirection = 5942;
    public static final int OnSwipe_dragScale = 5943;
    public static final int OnSwipe_limitBoundsTo = 5944;
    public static final int OnSwipe_maxAcceleration = 5945;
    public static final int OnSwipe_maxVelocity = 5946;
    public static final int OnSwipe_moveWhenScrollAtTop = 5947;
    public static final int OnSwipe_nestedScrollFlags = 5948;
    public static final int OnSwipe_onTouchUp = 5949;
    public static final int OnSwipe_touchAnchorId = 5950;
    public static final int OnSwipe_touchAnchorSide = 5951;
    public static final int OnSwipe_touchRegionId = 5952;
    /**
     * PhoenixHeader takes 5953–5954, PopupWindow 5955–5957 and PopupWindowBackgroundState 5958.
     */
    public static final int PhoenixHeader_phAccentColor = 5953;
    public static final int PhoenixHeader_phPrimaryColor = 5954;
    public static final int PopupWindow_android_popupAnimationStyle = 5955;
    public static final int PopupWindow_android_popupBackground = 5956;
    public static final int PopupWindow_overlapAnchor = 5957;
    public static final int PopupWindowBackgroundState_state_above_anchor = 5958;
    /**
     * The 13 ProgressIndicator entries take 5959–5971, starting with android_indeterminate.
     */
    public static final int ProgressIndicator_android_indeterminate = 5959;
    public static final int ProgressIndicator_circularInset = 5960;
    public static final int ProgressIndicator_circularRadius = 5961;
    public static final int ProgressIndicator_growMode = 5962;
    public static final int ProgressIndicator_indicatorColor = 5963;
    public static final int ProgressIndicator_indicatorColors = 5964;
    public static final int ProgressIndicator_indicatorCornerRadius = 5965;
    public static final int ProgressIndicator_indicatorType = 5966;
    public static final int ProgressIndicator_indicatorWidth = 5967;
    public static final int ProgressIndicator_inverse = 5968;
    public static final int ProgressIndicator_linearSeamless = 5969;
    public static final int ProgressIndicator_minHideDelay = 5970;
    public static final int ProgressIndicator_trackColor = 5971;
    /**
     * The five PropertySet entries take 5972–5976. The blank lines before the next entries do not
     * interrupt the run.
     */
    public static final int PropertySet_android_alpha = 5972;
    public static final int PropertySet_android_visibility = 5973;


    public static final int PropertySet_layout_constraintTag = 5974;

    public static final int PropertySet_motionProgress = 5975;

    public static final int PropertySet_visibilityMode = 5976;

    /**
     * The nine PuzzleView entries take 5977–5985, separated by blank lines that have no effect on
     * the values.
     */
    public static final int PuzzleView_animation_duration = 5977;

    public static final int PuzzleView_handle_bar_color = 5978;

    public static final int PuzzleView_line_color = 5979;

    public static final int PuzzleView_line_size = 5980;

    public static final int PuzzleView_need_draw_line = 5981;

    public static final int PuzzleView_need_draw_outer_line = 5982;

    public static final int PuzzleView_piece_padding = 5983;

    public static final int PuzzleView_radian = 5984;

    public static final int PuzzleView_selected_line_color = 5985;

    /**
     * Four small groups run back to back: RadialViewGroup 5986, RangeSlider 5987–5988,
     * RatioImageView 5989 and RecycleListView 5990–5991.
     */
    public static final int RadialViewGroup_materialCircleRadius = 5986;

    public static final int RangeSlider_minSeparation = 5987;

    public static final int RangeSlider_values = 5988;

    public static final int RatioImageView_ratio = 5989;

    public static final int RecycleListView_paddingBottomNoButtons = 5990;

    public static final int RecycleListView_paddingTopNoTitle = 5991;

    /**
     * The 12 RecyclerView entries take 5992–6003. RecycleListView comes before RecyclerView
     * because "L" (76) sorts before "r" (114).
     */
    public static final int RecyclerView_android_clipToPadding = 5992;

    public static final int RecyclerView_android_descendantFocusability = 5993;

    public static final int RecyclerView_android_orientation = 5994;

    public static final int RecyclerView_fastScrollEnabled = 5995;

    public static final int RecyclerView_fastScrollHorizontalThumbDrawable = 5996;

    public static final int RecyclerView_fastScrollHorizontalTrackDrawable = 5997;

    public static final int RecyclerView_fastScrollVerticalThumbDrawable = 5998;

    public static final int RecyclerView_fastScrollVerticalTrackDrawable = 5999;

    public static final int RecyclerView_layoutManager = 6000;

    public static final int RecyclerView_reverseLayout = 6001;

    public static final int RecyclerView_spanCount = 6002;

    public static final int RecyclerView_stackFromEnd = 6003;

    /**
     * ScrimInsetsFrameLayout takes 6004 and ScrollingViewBehavior_Layout takes 6005, since "i"
     * sorts before "o".
     */
    public static final int ScrimInsetsFrameLayout_insetForeground = 6004;

    public static final int ScrollingViewBehavior_Layout_behavior_overlapTop = 6005;

    /**
     * The 17 SearchView entries take 6006–6022, with the four android_ attributes first at
     * 6006–6009.
     */
    public static final int SearchView_android_focusable = 6006;

    public static final int SearchView_android_imeOptions = 6007;

    public static final int SearchView_android_inputType = 6008;

    public static final int SearchView_android_maxWidth = 6009;

    public static final int SearchView_closeIcon = 6010;

    public static final int SearchView_commitIcon = 6011;

    public static final int SearchView_defaultQueryHint = 6012;

    public static final int SearchView_goIcon = 6013;

    public static final int SearchView_iconifiedByDefault = 6014;

    public static final int SearchView_layout = 6015;

    public static final int SearchView_queryBackground = 6016;

    public static final int SearchView_queryHint = 6017;

    public static final int SearchView_searchHintIcon = 6018;

    public static final int SearchView_searchIcon = 6019;

    public static final int SearchView_submitBackground = 6020;

    public static final int SearchView_suggestionRowLayout = 6021;

    public static final int SearchView_voiceIcon = 6022;

    /**
     * The 24 SegmentTabLayout entries take 6023–6046, declared in number order, unlike
     * CommonTabLayout's. tl_indicator_color is 6032 here against 5105 there, so each tab-layout
     * group needs its own constants.
     */
    public static final int SegmentTabLayout_tl_bar_color = 6023;

    public static final int SegmentTabLayout_tl_bar_stroke_color = 6024;

    public static final int SegmentTabLayout_tl_bar_stroke_width = 6025;

    public static final int SegmentTabLayout_tl_divider_color = 6026;

    public static final int SegmentTabLayout_tl_divider_padding = 6027;

    public static final int SegmentTabLayout_tl_divider_width = 6028;

    public static final int SegmentTabLayout_tl_indicator_anim_duration = 6029;

    public static final int SegmentTabLayout_tl_indicator_anim_enable = 6030;

    public static final int SegmentTabLayout_tl_indicator_bounce_enable = 6031;

    public static final int SegmentTabLayout_tl_indicator_color = 6032;

    public static final int SegmentTabLayout_tl_indicator_corner_radius = 6033;

    public static final int SegmentTabLayout_tl_indicator_height = 6034;

    public static final int SegmentTabLayout_tl_indicator_margin_bottom = 6035;

    public static final int SegmentTabLayout_tl_indicator_margin_left = 6036;

    public static final int SegmentTabLayout_tl_indicator_margin_right = 6037;

    public static final int SegmentTabLayout_tl_indicator_margin_top = 6038;

    public static final int SegmentTabLayout_tl_tab_padding = 6039;

    public static final int SegmentTabLayout_tl_tab_space_equal = 6040;

    public static final int SegmentTabLayout_tl_tab_width = 6041;

    public static final int SegmentTabLayout_tl_textAllCaps = 6042;

    public static final int SegmentTabLayout_tl_textBold = 6043;

    public static final int SegmentTabLayout_tl_textSelectColor = 6044;

    public static final int SegmentTabLayout_tl_textUnselectColor = 6045;

    public static final int SegmentTabLayout_tl_textsize = 6046;

    /**
     * The ten ShapeAppearance entries take 6047–6056. The unqualified cornerFamily and cornerSize
     * come before their corner-specific forms, since a prefix sorts first.
     */
    public static final int ShapeAppearance_cornerFamily = 6047;

    public static final int ShapeAppearance_cornerFamilyBottomLeft = 6048;

    public static final int ShapeAppearance_cornerFamilyBottomRight = 6049;

    public static final int ShapeAppearance_cornerFamilyTopLeft = 6050;

    public static final int ShapeAppearance_cornerFamilyTopRight = 6051;

    public static final int ShapeAppearance_cornerSize = 6052;

    public static final int ShapeAppearance_cornerSizeBottomLeft = 6053;

    public static final int ShapeAppearance_cornerSizeBottomRight = 6054;

    public static final int ShapeAppearance_cornerSizeTopLeft = 6055;

    public static final int ShapeAppearance_cornerSizeTopRight = 6056;

    /**
     * The four ShapeableImageView entries take 6057–6060. "ShapeA" sorts before "Shapea" because
     * uppercase "A" precedes lowercase "a".
     */
    public static final int ShapeableImageView_shapeAppearance = 6057;

    public static final int ShapeableImageView_shapeAppearanceOverlay = 6058;

    public static final int ShapeableImageView_strokeColor = 6059;

    public static final int ShapeableImageView_strokeWidth = 6060;

    /**
     * The 18 Slider entries take 6061–6078. RangeSlider's two entries (5987–5988) are a separate
     * group.
     */
    public static final int Slider_android_stepSize = 6061;

    public static final int Slider_android_value = 6062;

    public static final int Slider_android_valueFrom = 6063;

    public static final int Slider_android_valueTo = 6064;

    public static final int Slider_haloColor = 6065;

    public static final int Slider_haloRadius = 6066;

    public static final int Slider_labelBehavior = 6067;

    public static final int Slider_labelStyle = 6068;

    public static final int Slider_thumbColor = 6069;

    public static final int Slider_thumbElevation = 6070;

    public static final int Slider_thumbRadius = 6071;

    public static final int Slider_tickColor = 6072;

    public static final int Slider_tickColorActive = 6073;

    public static final int Slider_tickColorInactive = 6074;

    public static final int Slider_trackColor = 6075;

    public static final int Slider_trackColorActive = 6076;

    public static final int Slider_trackColorInactive = 6077;

    public static final int Slider_trackHeight = 6078;

    /**
     * The 25 SlidingTabLayout entries take 6079–6103. This group has
     * tl_indicator_width_equal_title, which neither CommonTabLayout nor SegmentTabLayout declares.
     */
    public static final int SlidingTabLayout_tl_divider_color = 6079;

    public static final int SlidingTabLayout_tl_divider_padding = 6080;

    public static final int SlidingTabLayout_tl_divider_width = 6081;

    public static final int SlidingTabLayout_tl_indicator_color = 6082;

    public static final int SlidingTabLayout_tl_indicator_corner_radius = 6083;

    public static final int SlidingTabLayout_tl_indicator_gravity = 6084;

    public static final int SlidingTabLayout_tl_indicator_height = 6085;

    public static final int SlidingTabLayout_tl_indicator_margin_bottom = 6086;

    public static final int SlidingTabLayout_tl_indicator_margin_left = 6087;

    public static final int SlidingTabLayout_tl_indicator_margin_right = 6088;

    public static final int SlidingTabLayout_tl_indicator_margin_top = 6089;

    public static final int SlidingTabLayout_tl_indicator_style = 6090;

    public static final int SlidingTabLayout_tl_indicator_width = 6091;

    public static final int SlidingTabLayout_tl_indicator_width_equal_title = 6092;

    public static final int SlidingTabLayout_tl_tab_padding = 6093;

    public static final int SlidingTabLayout_tl_tab_space_equal = 6094;

    public static final int SlidingTabLayout_tl_tab_width = 6095;

    public static final int SlidingTabLayout_tl_textAllCaps = 6096;

    public static final int SlidingTabLayout_tl_textBold = 6097;

    public static final int SlidingTabLayout_tl_textSelectColor = 6098;

    public static final int SlidingTabLayout_tl_textUnselectColor = 6099;

    public static final int SlidingTabLayout_tl_textsize = 6100;

    public static final int SlidingTabLayout_tl_underline_color = 6101;

    public static final int SlidingTabLayout_tl_underline_gravity = 6102;

    public static final int SlidingTabLayout_tl_underline_height = 6103;

    /**
     * These two _Layout entries are declared first but hold 6141 and 6142, after all 37 plain
     * SmartRefreshLayout entries (6104–6140), because the shorter group name sorts first.
     */
    public static final int SmartRefreshLayout_Layout_layout_srlBackgroundColor = 6141;

    public static final int SmartRefreshLayout_Layout_layout_srlSpinnerStyle = 6142;

    /**
     * The 37 SmartRefreshLayout entries run from 6104 to 6140. The android_ ones lead, then the
     * srl... attributes in ASCII order.
     */
    public static final int SmartRefreshLayout_android_clipChildren = 6104;

    public static final int SmartRefreshLayout_android_clipToPadding = 6105;

    public static final int SmartRefreshLayout_srlAccentColor = 6106;

    public static final int SmartRefreshLayout_srlDisableContentWhenLoading = 6107;

    public static final int SmartRefreshLayout_srlDisableContentWhenRefresh = 6108;

    public static final int SmartRefreshLayout_srlDragRate = 6109;

    public static final int SmartRefreshLayout_srlEnableAutoLoadMore = 6110;

    public static final int SmartRefreshLayout_srlEnableClipFooterWhenFixedBehind = 6111;

    public static final int SmartRefreshLayout_srlEnableClipHeaderWhenFixedBehind = 6112;

    public static final int SmartRefreshLayout_srlEnableFooterFollowWhenLoadFinished = 6113;

    public static final int SmartRefreshLayout_srlEnableFooterFollowWhenNoMoreData = 6114;

    public static final int SmartRefreshLayout_srlEnableFooterTranslationContent = 6115;

    public static final int SmartRefreshLayout_srlEnableHeaderTranslationContent = 6116;

    public static final int SmartRefreshLayout_srlEnableLoadMore = 6117;

    public static final int SmartRefreshLayout_srlEnableLoadMoreWhenContentNotFull = 6118;

    public static final int SmartRefreshLayout_srlEnableNestedScrolling = 6119;

    public static final int SmartRefreshLayout_srlEnableOverScrollBounce = 6120;

    public static final int SmartRefreshLayout_srlEnableOverScrollDrag = 6121;

    public static final int SmartRefreshLayout_srlEnablePreviewInEditMode = 6122;

    public static final int SmartRefreshLayout_srlEnablePureScrollMode = 6123;

    public static final int SmartRefreshLayout_srlEnableRefresh = 6124;

    public static final int SmartRefreshLayout_srlEnableScrollContentWhenLoaded = 6125;

    public static final int SmartRefreshLayout_srlEnableScrollContentWhenRefreshed = 6126;

    public static final int SmartRefreshLayout_srlFixedFooterViewId = 6127;

    public static final int SmartRefreshLayout_srlFixedHeaderViewId = 6128;

    public static final int SmartRefreshLayout_srlFooterHeight = 6129;

    public static final int SmartRefreshLayout_srlFooterInsetStart = 6130;

    public static final int SmartRefreshLayout_srlFooterMaxDragRate = 6131;

    public static final int SmartRefreshLayout_srlFooterTranslationViewId = 6132;

    public static final int SmartRefreshLayout_srlFooterTriggerRate = 6133;

    public static final int SmartRefreshLayout_srlHeaderHeight = 6134;

    public static final int SmartRefreshLayout_srlHeaderInsetStart = 6135;

    public static final int SmartRefreshLayout_srlHeaderMaxDragRate = 6136;

    public static final int SmartRefreshLayout_srlHeaderTranslationViewId = 6137;

    public static final int SmartRefreshLayout_srlHeaderTriggerRate = 6138;

    public static final int SmartRefreshLayout_srlPrimaryColor = 6139;

    public static final int SmartRefreshLayout_srlReboundDuration = 6140;

    /**
     * Snackbar takes 6143–6145 and SnackbarLayout takes 6146–6153. maxActionInlineWidth (6153) is
     * the last.
     */
    public static final int Snackbar_snackbarButtonStyle = 6143;

    public static final int Snackbar_snackbarStyle = 6144;

    public static final int Snackbar_snackbarTextViewStyle = 6145;

    public static final int SnackbarLayout_actionTextColorAlpha = 6146;

    public static final int SnackbarLayout_android_maxWidth = 6147;

    public static final int SnackbarLayout_animationMode = 6148;

    public static final int SnackbarLayout_backgroundOverlayColorAlpha = 6149;

    public static final int SnackbarLayout_backgroundTint = 6150;

    public static final int SnackbarLayout_backgroundTintMode = 6151;

    public static final int SnackbarLayout_elevation = 6152;

    public static final int SnackbarLayout_maxActionInlineWidth = 6153;

    /**
     * The five Spinner entries take 6154–6158.
     */
    public static final int Spinner_android_dropDownWidth = 6154;

    public static final int Spinner_android_entries = 6155;

    public static final int Spinner_android_popupBackground = 6156;

    public static final int Spinner_android_prompt = 6157;

    public static final int Spinner_popupTheme = 6158;

    /**
     * State (6159–6160), StateListDrawable (6161–6166), StateListDrawableItem (6167) and StateSet
     * (6168) follow by spelling; "StateL" < "StateS".
     */
    public static final int State_android_id = 6159;

    public static final int State_constraints = 6160;

    public static final int StateListDrawable_android_constantSize = 6161;

    public static final int StateListDrawable_android_dither = 6162;

    public static final int StateListDrawable_android_enterFadeDuration = 6163;

    public static final int StateListDrawable_android_exitFadeDuration = 6164;

    public static final int StateListDrawable_android_variablePadding = 6165;

    public static final int StateListDrawable_android_visible = 6166;

    public static final int StateListDrawableItem_android_drawable = 6167;

    public static final int StateSet_defaultState = 6168;

    /**
     * The four StoreHouseHeader entries take 6169–6172, and the six SubsamplingScaleImageView
     * entries follow at 6173–6178.
     */
    public static final int StoreHouseHeader_shhDropHeight = 6169;

    public static final int StoreHouseHeader_shhEnableFadeAnimation = 6170;

    public static final int StoreHouseHeader_shhLineWidth = 6171;

    public static final int StoreHouseHeader_shhText = 6172;

    public static final int SubsamplingScaleImageView_assetName = 6173;

    public static final int SubsamplingScaleImageView_panEnabled = 6174;

    public static final int SubsamplingScaleImageView_quickScaleEnabled = 6175;

    public static final int SubsamplingScaleImageView_src = 6176;

    public static final int SubsamplingScaleImageView_tileBackgroundColor = 6177;

    public static final int SubsamplingScaleImageView_zoomEnabled = 6178;

    /**
     * The three SwipeMenuLayout entries take 6179–6181.
     */
    public static final int SwipeMenuLayout_contentViewId = 6179;

    public static final int SwipeMenuLayout_leftViewId = 6180;

    public static final int SwipeMenuLayout_rightViewId = 6181;

    /**
     * The 14 SwitchCompat entries take 6182–6195, and SwitchMaterial follows with 6196.
     */
    public static final int SwitchCompat_android_textOff = 6182;

    public static final int SwitchCompat_android_textOn = 6183;

    public static final int SwitchCompat_android_thumb = 6184;

    public static final int SwitchCompat_showText = 6185;

    public static final int SwitchCompat_splitTrack = 6186;

    public static final int SwitchCompat_switchMinWidth = 6187;

    public static final int SwitchCompat_switchPadding = 6188;

    public static final int SwitchCompat_switchTextAppearance = 6189;

    public static final int SwitchCompat_thumbTextPadding = 6190;

    public static final int SwitchCompat_thumbTint = 6191;

    public static final int SwitchCompat_thumbTintMode = 6192;

    public static final int SwitchCompat_track = 6193;

    public static final int SwitchCompat_trackTint = 6194;

    public static final int SwitchCompat_trackTintMode = 6195;

    public static final int SwitchMaterial_useMaterialThemeColors = 6196;

    /**
     * The three TabItem entries take 6197–6199, and the 25 TabLayout entries follow at 6200–6224.
     */
    public static final int TabItem_android_icon = 6197;

    public static final int TabItem_android_layout = 6198;

    public static final int TabItem_android_text = 6199;

    public static final int TabLayout_tabBackground = 6200;

    public static final int TabLayout_tabContentStart = 6201;

    public static final int TabLayout_tabGravity = 6202;

    public static final int TabLayout_tabIconTint = 6203;

    public static final int TabLayout_tabIconTintMode = 6204;

    public static final int TabLayout_tabIndicator = 6205;

    public static final int TabLayout_tabIndicatorAnimationDuration = 6206;

    public static final int TabLayout_tabIndicatorColor = 6207;

    public static final int TabLayout_tabIndicatorFullWidth = 6208;

    public static final int TabLayout_tabIndicatorGravity = 6209;

    public static final int TabLayout_tabIndicatorHeight = 6210;

    public static final int TabLayout_tabInlineLabel = 6211;

    public static final int TabLayout_tabMaxWidth = 6212;

    public static final int TabLayout_tabMinWidth = 6213;

    public static final int TabLayout_tabMode = 6214;

    public static final int TabLayout_tabPadding = 6215;

    public static final int TabLayout_tabPaddingBottom = 6216;

    public static final int TabLayout_tabPaddingEnd = 6217;

    public static final int TabLayout_tabPaddingStart = 6218;

    public static final int TabLayout_tabPaddingTop = 6219;

    public static final int TabLayout_tabRippleColor = 6220;

    public static final int TabLayout_tabSelectedTextColor = 6221;

    public static final int TabLayout_tabTextAppearance = 6222;

    public static final int TabLayout_tabTextColor = 6223;

    public static final int TabLayout_tabUnboundedRipple = 6224;

    /**
     * TaurusHeader takes 6225. The 16 TextAppearance entries then take 6226–6241, and
     * MaterialTextAppearance (5834–5835) is a separate group.
     */
    public static final int TaurusHeader_thPrimaryColor = 6225;

    public static final int TextAppearance_android_fontFamily = 6226;

    public static final int TextAppearance_android_shadowColor = 6227;

    public static final int TextAppearance_android_shadowDx = 6228;

    public static final int TextAppearance_android_shadowDy = 6229;

    public static final int TextAppearance_android_shadowRadius = 6230;

    public static final int TextAppearance_android_textColor = 6231;

    public static final int TextAppearance_android_textColorHint = 6232;

    public static final int TextAppearance_android_textColorLink = 6233;

    public static final int TextAppearance_android_textFontWeight = 6234;

    public static final int TextAppearance_android_textSize = 6235;

    public static final int TextAppearance_android_textStyle = 6236;

    public static final int TextAppearance_android_typeface = 6237;

    public static final int TextAppearance_fontFamily = 6238;

    public static final int TextAppearance_fontVariationSettings = 6239;

    public static final int TextAppearance_textAllCaps = 6240;

    public static final int TextAppearance_textLocale = 6241;

    /**
     * TextInputEditText takes 6242, and TextInputLayout follows, since "E" sorts before "L".
     */
    public static final int TextInputEditText_textInputLayoutFocusedRectEnabled = 6242;

    /**
     * The 62 TextInputLayout entries run from 6243 to 6304, the longest run after AppCompatTheme
     * and ConstraintLayout_Layout. 6304 − 6243 + 1 = 62 matches the declarations.
     */
    public static final int TextInputLayout_android_enabled = 6243;

    public static final int TextInputLayout_android_hint = 6244;

    public static final int TextInputLayout_android_textColorHint = 6245;

    public static final int TextInputLayout_boxBackgroundColor = 6246;

    public static final int TextInputLayout_boxBackgroundMode = 6247;

    public static final int TextInputLayout_boxCollapsedPaddingTop = 6248;

    public static final int TextInputLayout_boxCornerRadiusBottomEnd = 6249;

    public static final int TextInputLayout_boxCornerRadiusBottomStart = 6250;

    public static final int TextInputLayout_boxCornerRadiusTopEnd = 6251;

    public static final int TextInputLayout_boxCornerRadiusTopStart = 6252;

    public static final int TextInputLayout_boxStrokeColor = 6253;

    public static final int TextInputLayout_boxStrokeErrorColor = 6254;

    public static final int TextInputLayout_boxStrokeWidth = 6255;

    public static final int TextInputLayout_boxStrokeWidthFocused = 6256;

    public static final int TextInputLayout_counterEnabled = 6257;

    public static final int TextInputLayout_counterMaxLength = 6258;

    public static final int TextInputLayout_counterOverflowTextAppearance = 6259;

    public static final int TextInputLayout_counterOverflowTextColor = 6260;

    public static final int TextInputLayout_counterTextAppearance = 6261;

    public static final int TextInputLayout_counterTextColor = 6262;

    public static final int TextInputLayout_endIconCheckable = 6263;

    public static final int TextInputLayout_endIconContentDescription = 6264;

    public static final int TextInputLayout_endIconDrawable = 6265;

    public static final int TextInputLayout_endIconMode = 6266;

    public static final int TextInputLayout_endIconTint = 6267;

    public static final int TextInputLayout_endIconTintMode = 6268;

    public static final int TextInputLayout_errorContentDescription = 6269;

    public static final int TextInputLayout_errorEnabled = 6270;

    public static final int TextInputLayout_errorIconDrawable = 6271;

    public static final int TextInputLayout_errorIconTint = 6272;

    public static final int TextInputLayout_errorIconTintMode = 6273;

    public static final int TextInputLayout_errorTextAppearance = 6274;

    public static final int TextInputLayout_errorTextColor = 6275;

    public static final int TextInputLayout_helperText = 6276;

    public static final int TextInputLayout_helperTextEnabled = 6277;

    public static final int TextInputLayout_helperTextTextAppearance = 6278;

    public static final int TextInputLayout_helperTextTextColor = 6279;

    public static final int TextInputLayout_hintAnimationEnabled = 6280;

    public static final int TextInputLayout_hintEnabled = 6281;

    public static final int TextInputLayout_hintTextAppearance = 6282;

    public static final int TextInputLayout_hintTextColor = 6283;

    public static final int TextInputLayout_passwordToggleContentDescription = 6284;

    public static final int TextInputLayout_passwordToggleDrawable = 6285;

    public static final int TextInputLayout_passwordToggleEnabled = 6286;

    public static final int TextInputLayout_passwordToggleTint = 6287;

    public static final int TextInputLayout_passwordToggleTintMode = 6288;

    public static final int TextInputLayout_placeholderText = 6289;

    public static final int TextInputLayout_placeholderTextAppearance = 6290;

    public static final int TextInputLayout_placeholderTextColor = 6291;

    public static final int TextInputLayout_prefixText = 6292;

    public static final int TextInputLayout_prefixTextAppearance = 6293;

    public static final int TextInputLayout_prefixTextColor = 6294;

    public static final int TextInputLayout_shapeAppearance = 6295;

    public static final int TextInputLayout_shapeAppearanceOverlay = 6296;

    public static final int TextInputLayout_startIconCheckable = 6297;

    public static final int TextInputLayout_startIconContentDescription = 6298;

    public static final int TextInputLayout_startIconDrawable = 6299;

    public static final int TextInputLayout_startIconTint = 6300;

    public static final int TextInputLayout_startIconTintMode = 6301;

    public static final int TextInputLayout_suffixText = 6302;

    public static final int TextInputLayout_suffixTextAppearance = 6303;

    public static final int TextInputLayout_suffixTextColor = 6304;

        /**
         * Indentation returns to the earlier depth, which has no effect on membership.
         * ThemeEnforcement takes 6305–6307.
         */
        public static final int ThemeEnforcement_android_textAppearance = 6305;
        public static final int ThemeEnforcement_enforceMaterialTheme = 6306;
        public static final int ThemeEnforcement_enforceTextAppearance = 6307;
        /**
         * The ten TitleView entries take 6308–6317. Their attribute parts are used as they stand.
         */
        public static final int TitleView_back_is_img = 6308;
        public static final int TitleView_left_icon = 6309;
        public static final int TitleView_right_icon = 6310;
        public static final int TitleView_right_text = 6311;
        public static final int TitleView_right_text_bg = 6312;
        public static final int TitleView_right_text_icon = 6313;
        public static final int TitleView_right_text_padding_horizontal = 6314;
        public static final int TitleView_show_left_icon = 6315;
        public static final int TitleView_title = 6316;
        public static final int TitleView_title_bar_bg = 6317;
        /**
         * The 30 Toolbar entries take 6318–6347. titleMargin (6340) comes before titleMarginBottom
         * (6341), and titleMargins (6345) comes after titleMarginTop (6344), all by spelling.
         */
        public static final int Toolbar_android_gravity = 6318;
        public static final int Toolbar_android_minHeight = 6319;
        public static final int Toolbar_buttonGravity = 6320;
        public static final int Toolbar_collapseContentDescription = 6321;
        public static final int Toolbar_collapseIcon = 6322;
        public static final int Toolbar_contentInsetEnd = 6323;
        public static final int Toolbar_contentInsetEndWithActions = 6324;
        public static final int Toolbar_contentInsetLeft = 6325;
        public static final int Toolbar_contentInsetRight = 6326;
        public static final int Toolbar_contentInsetStart = 6327;
        public static final int Toolbar_contentInsetStartWithNavigation = 6328;
        public static final int Toolbar_logo = 6329;
        public static final int Toolbar_logoDescription = 6330;
        public static final int Toolbar_maxButtonHeight = 6331;
        public static final int Toolbar_menu = 6332;
        public static final int Toolbar_navigationContentDescription = 6333;
        public static final int Toolbar_navigationIcon = 6334;
        public static final int Toolbar_popupTheme = 6335;
        public static final int Toolbar_subtitle = 6336;
        public static final int Toolbar_subtitleTextAppearance = 6337;
        public static final int Toolbar_subtitleTextColor = 6338;
        public static final int Toolbar_title = 6339;
        public static final int Toolbar_titleMargin = 6340;
        public static final int Toolbar_titleMarginBottom = 6341;
        public static final int Toolbar_titleMarginEnd = 6342;
        public static final int Toolbar_titleMarginStart = 6343;
        public static final int Toolbar_titleMarginTop = 6344;
        public static final int Toolbar_titleMargins = 6345;
        public static final int Toolbar_titleTextAppearance = 6346;
        public static final int Toolbar_titleTextColor = 6347;
        /**
         * The seven Tooltip entries take 6348–6354.
         */
        public static final int Tooltip_android_layout_margin = 6348;
        public static final int Tooltip_android_minHeight = 6349;
        public static final int Tooltip_android_minWidth = 6350;
        public static final int Tooltip_android_padding = 6351;
        public static final int Tooltip_android_text = 6352;
        public static final int Tooltip_android_textAppearance = 6353;
        public static final int Tooltip_backgroundTint = 6354;
        /**
         * The 14 Transform entries take 6355–6368. The plain pivotX and pivotY sort after the
         * android_ transformPivot ones because "an" < "pi".
         */
        public static final int Transform_android_elevation = 6355;
        public static final int Transform_android_rotation = 6356;
        public static final int Transform_android_rotationX = 6357;
        public static final int Transform_android_rotationY = 6358;
        public static final int Transform_android_scaleX = 6359;
        public static final int Transform_android_scaleY = 6360;
        public static final int Transform_android_transformPivotX = 6361;
        public static final int Transform_android_transformPivotY = 6362;
        public static final int Transform_android_translationX = 6363;
        public static final int Transform_android_translationY = 6364;
        public static final int Transform_android_translationZ = 6365;
        public static final int Transform_pivotAnchor = 6366;
        public static final int Transform_pivotX = 6367;
        public static final int Transform_pivotY = 6368;
        /**
         * The ten Transition entries take 6369–6378. The values are not shared with the same
         * suffixes in MotionScene (layoutDuringTransition is 5899 there, 6374 here).
         */
        public static final int Transition_android_id = 6369;
        public static final int Transition_autoTransition = 6370;
        public static final int Transition_constraintSetEnd = 6371;
        public static final int Transition_constraintSetStart = 6372;
        public static final int Transition_duration = 6373;
        public static final int Transition_layoutDuringTransition = 6374;
        public static final int Transition_motionInterpolator = 6375;
        public static final int Transition_pathMotionArc = 6376;
        public static final int Transition_staggered = 6377;
        public static final int Transition_transitionDisable = 6378;
        /**
         * The six TwoLevelHeader entries take 6379–6384, with names kept exactly as spelled.
         */
        public static final int TwoLevelHeader_srlEnablePullToCloseTwoLevel = 6379;
        public static final int TwoLevelHeader_srlEnableTwoLevel = 6380;
        public static final int TwoLevelHeader_srlFloorDuration = 6381;
        public static final int TwoLevelHeader_srlFloorRage = 6382;
        public static final int TwoLevelHeader_srlMaxRage = 6383;
        public static final int TwoLevelHeader_srlRefreshRage = 6384;
        /**
         * The ten UserGuideView entries take 6385–6394. The capitalised HighlightViewStyle and
         * MaskBlurStyle come first because ASCII puts uppercase letters before lowercase ones.
         */
        public static final int UserGuideView_HighlightViewStyle = 6385;
        public static final int UserGuideView_MaskBlurStyle = 6386;
        public static final int UserGuideView_indicator_arrow_down_center = 6387;
        public static final int UserGuideView_indicator_arrow_down_left = 6388;
        public static final int UserGuideView_indicator_arrow_down_right = 6389;
        public static final int UserGuideView_indicator_arrow_up_center = 6390;
        public static final int UserGuideView_indicator_arrow_up_left = 6391;
        public static final int UserGuideView_indicator_arrow_up_right = 6392;
        public static final int UserGuideView_maskColor = 6393;
        public static final int UserGuideView_tipView = 6394;
        /**
         * The five Variant entries take 6395–6399.
         */
        public static final int Variant_constraints = 6395;
        public static final int Variant_region_heightLessThan = 6396;
        public static final int Variant_region_heightMoreThan = 6397;
        public static final int Variant_region_widthLessThan = 6398;
        public static final int Variant_region_widthMoreThan = 6399;
        /**
         * VerticalSeekBar (6400), View (6401–6405), ViewBackgroundHelper (6406–6408), ViewPager2
         * (6409) and ViewStubCompat (6410–6412) follow by spelling. "Ve" < "Vi", and the bare View
         * sorts before its longer relatives.
         */
        public static final int VerticalSeekBar_seekBarRotation = 6400;
        public static final int View_android_focusable = 6401;
        public static final int View_android_theme = 6402;
        public static final int View_paddingEnd = 6403;
        public static final int View_paddingStart = 6404;
        public static final int View_theme = 6405;
        public static final int ViewBackgroundHelper_android_background = 6406;
        public static final int ViewBackgroundHelper_backgroundTint = 6407;
        public static final int ViewBackgroundHelper_backgroundTintMode = 6408;
        public static final int ViewPager2_android_orientation = 6409;
        public static final int ViewStubCompat_android_id = 6410;
        public static final int ViewStubCompat_android_inflatedId = 6411;
        public static final int ViewStubCompat_android_layout = 6412;
        /**
         * The four WaveSwipeHeader entries take 6413–6416, the highest numbers in styleable.
         */
        public static final int WaveSwipeHeader_wshAccentColor = 6413;
        public static final int WaveSwipeHeader_wshPrimaryColor = 6414;
        public static final int WaveSwipeHeader_wshShadowColor = 6415;
        public static final int WaveSwipeHeader_wshShadowRadius = 6416;
    }

    /**
     * Holds constants from 3900 to 4665 in three runs that all follow ASCII name order: decimals
     * 3900–4090, hex literals 0x110f–0x121f (4367–4639), then decimals 4640–4665. Hex and decimal
     * literals are both plain int, so 0x1118 and 4376 are the same value and compare equal.
     */
    public static final class style {
        /**
         * ActivityTranslucent takes 3900, one past the last string constant (3899). string and
         * style thus share one rising sequence that starts with plurals at 3515.
         */
        public static final int ActivityTranslucent = 3900;
        public static final int AlertDialogStyle = 3901;
        public static final int AlertDialog_AppCompat = 3902;
        public static final int AlertDialog_AppCompat_Light = 3903;
        public static final int AndroidThemeColorAccentYellow = 3904;
        public static final int Animation_AppCompat_Dialog = 3905;
        public static final int Animation_AppCompat_DropDownUp = 3906;
        public static final int Animation_AppCompat_Tooltip = 3907;
        public static final int Animation_Design_BottomSheetDialog = 3908;
        public static final int Animation_MaterialComponents_BottomSheetDialog = 3909;
        /**
         * The Base_ names begin at 3910. Base_AlertDialog_AppCompat (3910) and ..._Light (3911)
         * sit next to each other because the shorter name is a prefix of the longer.
         */
        public static final int Base_AlertDialog_AppCompat = 3910;
        public static final int Base_AlertDialog_AppCompat_Light = 3911;
        public static final int Base_Animation_AppCompat_Dialog = 3912;
        public static final int Base_Animation_AppCompat_DropDownUp = 3913;
        public static final int Base_Animation_AppCompat_Tooltip = 3914;
        public static final int Base_CardView = 3915;
        /**
         * Base_DialogWindowTitleBackground_AppCompat (3916) comes before
         * Base_DialogWindowTitle_AppCompat (3917) because "B" (66) sorts before "_" (95).
         */
        public static final int Base_DialogWindowTitleBackground_AppCompat = 3916;
        public static final int Base_DialogWindowTitle_AppCompat = 3917;
        public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Icon = 3918;
        public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Panel = 3919;
        public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Text = 3920;
        public static final int Base_TextAppearance_AppCompat = 3921;
        public static final int Base_TextAppearance_AppCompat_Body1 = 3922;
        public static final int Base_TextAppearance_AppCompat_Body2 = 3923;
        public static final int Base_TextAppearance_AppCompat_Button = 3924;
        public static final int Base_TextAppearance_AppCompat_Caption = 3925;
        public static final int Base_TextAppearance_AppCompat_Display1 = 3926;
        public static final int Base_TextAppearance_AppCompat_Display2 = 3927;
        public static final int Base_TextAppearance_AppCompat_Display3 = 3928;
        public static final int Base_TextAppearance_AppCompat_Display4 = 3929;
        public static final int Base_TextAppearance_AppCompat_Headline = 3930;
        public static final int Base_TextAppearance_AppCompat_Inverse = 3931;
        public static final int Base_TextAppearance_AppCompat_Large = 3932;
        public static final int Base_TextAppearance_AppCompat_Large_Inverse = 3933;
        public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 3934;
        public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 3935;
        public static final int Base_TextAppearance_AppCompat_Medium = 3936;
        public static final int Base_TextAppearance_AppCompat_Medium_Inverse = 3937;
        public static final int Base_TextAppearance_AppCompat_Menu = 3938;
        public static final int Base_TextAppearance_AppCompat_SearchResult = 3939;
        public static final int Base_TextAppearance_AppCompat_SearchResult_Subtitle = 3940;
        public static final int Base_TextAppearance_AppCompat_SearchResult_Title = 3941;
        public static final int Base_TextAppearance_AppCompat_Small = 3942;
        public static final int Base_TextAppearance_AppCompat_Small_Inverse = 3943;
        public static final int Base_TextAppearance_AppCompat_Subhead = 3944;
        public static final int Base_TextAppearance_AppCompat_Subhead_Inverse = 3945;
        public static final int Base_TextAppearance_AppCompat_Title = 3946;
        public static final int Base_TextAppearance_AppCompat_Title_Inverse = 3947;
        public static final int Base_TextAppearance_AppCompat_Tooltip = 3948;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Menu = 3949;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 3950;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 3951;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title = 3952;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 3953;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 3954;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Title = 3955;
        public static final int Base_TextAppearance_AppCompat_Widget_Button = 3956;
        public static final int Base_TextAppearance_AppCompat_Widget_Button_Borderless_Colored = 3957;
        public static final int Base_TextAppearance_AppCompat_Widget_Button_Colored = 3958;
        public static final int Base_TextAppearance_AppCompat_Widget_Button_Inverse = 3959;
        public static final int Base_TextAppearance_AppCompat_Widget_DropDownItem = 3960;
        public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Header = 3961;
        public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Large = 3962;
        public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Small = 3963;
        public static final int Base_TextAppearance_AppCompat_Widget_Switch = 3964;
        public static final int Base_TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 3965;
        public static final int Base_TextAppearance_MaterialComponents_Badge = 3966;
        public static final int Base_TextAppearance_MaterialComponents_Button = 3967;
        public static final int Base_TextAppearance_MaterialComponents_Headline6 = 3968;
        public static final int Base_TextAppearance_MaterialComponents_Subtitle2 = 3969;
        public static final int Base_TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 3970;
        public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 3971;
        public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Title = 3972;
        /**
         * The Base_ThemeOverlay entries (3973–3984) come before the Base_Theme_ entries (3985 on),
         * since "O" sorts before "_".
         */
        public static final int Base_ThemeOverlay_AppCompat = 3973;
        public static final int Base_ThemeOverlay_AppCompat_ActionBar = 3974;
        public static final int Base_ThemeOverlay_AppCompat_Dark = 3975;
        public static final int Base_ThemeOverlay_AppCompat_Dark_ActionBar = 3976;
        public static final int Base_ThemeOverlay_AppCompat_Dialog = 3977;
        public static final int Base_ThemeOverlay_AppCompat_Dialog_Alert = 3978;
        public static final int Base_ThemeOverlay_AppCompat_Light = 3979;
        public static final int Base_ThemeOverlay_MaterialComponents_Dialog = 3980;
        public static final int Base_ThemeOverlay_MaterialComponents_Dialog_Alert = 3981;
        public static final int Base_ThemeOverlay_MaterialComponents_Dialog_Alert_Framework = 3982;
        public static final int Base_ThemeOverlay_MaterialComponents_Light_Dialog_Alert_Framework = 3983;
        public static final int Base_ThemeOverlay_MaterialComponents_MaterialAlertDialog = 3984;
        public static final int Base_Theme_AppCompat = 3985;
        public static final int Base_Theme_AppCompat_CompactMenu = 3986;
        public static final int Base_Theme_AppCompat_Dialog = 3987;
        public static final int Base_Theme_AppCompat_DialogWhenLarge = 3988;
        public static final int Base_Theme_AppCompat_Dialog_Alert = 3989;
        public static final int Base_Theme_AppCompat_Dialog_FixedSize = 3990;
        public static final int Base_Theme_AppCompat_Dialog_MinWidth = 3991;
        public static final int Base_Theme_AppCompat_Light = 3992;
        public static final int Base_Theme_AppCompat_Light_DarkActionBar = 3993;
        public static final int Base_Theme_AppCompat_Light_Dialog = 3994;
        public static final int Base_Theme_AppCompat_Light_DialogWhenLarge = 3995;
        public static final int Base_Theme_AppCompat_Light_Dialog_Alert = 3996;
        public static final int Base_Theme_AppCompat_Light_Dialog_FixedSize = 3997;
        public static final int Base_Theme_AppCompat_Light_Dialog_MinWidth = 3998;
        public static final int Base_Theme_MaterialComponents = 3999;
        public static final int Base_Theme_MaterialComponents_Bridge = 4000;
        public static final int Base_Theme_MaterialComponents_CompactMenu = 4001;
        public static final int Base_Theme_MaterialComponents_Dialog = 4002;
        public static final int Base_Theme_MaterialComponents_DialogWhenLarge = 4003;
        public static final int Base_Theme_MaterialComponents_Dialog_Alert = 4004;
        public static final int Base_Theme_MaterialComponents_Dialog_Bridge = 4005;
        public static final int Base_Theme_MaterialComponents_Dialog_FixedSize = 4006;
        public static final int Base_Theme_MaterialComponents_Dialog_MinWidth = 4007;
        public static final int Base_Theme_MaterialComponents_Light = 4008;
        public static final int Base_Theme_MaterialComponents_Light_Bridge = 4009;
        public static final int Base_Theme_MaterialComponents_Light_DarkActionBar = 4010;
        public static final int Base_Theme_MaterialComponents_Light_DarkActionBar_Bridge = 4011;
        public static final int Base_Theme_MaterialComponents_Light_Dialog = 4012;
        public static final int Base_Theme_MaterialComponents_Light_DialogWhenLarge = 4013;
        public static final int Base_Theme_MaterialComponents_Light_Dialog_Alert = 4014;
        public static final int Base_Theme_MaterialComponents_Light_Dialog_Bridge = 4015;
        public static final int Base_Theme_MaterialComponents_Light_Dialog_FixedSize = 4016;
        public static final int Base_Theme_MaterialComponents_Light_Dialog_MinWidth = 4017;
        /**
         * The versioned names sort as text, not as numbers. Base_V11 through Base_V28 come first
         * (4018–4052), and Base_V7 follows at 4053–4057, because the character "7" sorts after
         * "2".
         */
        public static final int Base_V11_ThemeOverlay_AppCompat_Dialog = 4018;
        public static final int Base_V11_Theme_AppCompat_Dialog = 4019;
        public static final int Base_V11_Theme_AppCompat_Light_Dialog = 4020;
        public static final int Base_V12_Widget_AppCompat_AutoCompleteTextView = 4021;
        public static final int Base_V12_Widget_AppCompat_EditText = 4022;
        public static final int Base_V14_ThemeOverlay_MaterialComponents_Dialog = 4023;
        public static final int Base_V14_ThemeOverlay_MaterialComponents_Dialog_Alert = 4024;
        public static final int Base_V14_ThemeOverlay_MaterialComponents_MaterialAlertDialog = 4025;
        public static final int Base_V14_Theme_MaterialComponents = 4026;
        public static final int Base_V14_Theme_MaterialComponents_Bridge = 4027;
        public static final int Base_V14_Theme_MaterialComponents_Dialog = 4028;
        public static final int Base_V14_Theme_MaterialComponents_Dialog_Bridge = 4029;
        public static final int Base_V14_Theme_MaterialComponents_Light = 4030;
        public static final int Base_V14_Theme_MaterialComponents_Light_Bridge = 4031;
        public static final int Base_V14_Theme_MaterialComponents_Light_DarkActionBar_Bridge = 4032;
        public static final int Base_V14_Theme_MaterialComponents_Light_Dialog = 4033;
        public static final int Base_V14_Theme_MaterialComponents_Light_Dialog_Bridge = 4034;
        public static final int Base_V21_ThemeOverlay_AppCompat_Dialog = 4035;
        public static final int Base_V21_Theme_AppCompat = 4036;
        public static final int Base_V21_Theme_AppCompat_Dialog = 4037;
        public static final int Base_V21_Theme_AppCompat_Light = 4038;
        public static final int Base_V21_Theme_AppCompat_Light_Dialog = 4039;
        public static final int Base_V21_Theme_MaterialComponents = 4040;
        public static final int Base_V21_Theme_MaterialComponents_Dialog = 4041;
        public static final int Base_V21_Theme_MaterialComponents_Light = 4042;
        public static final int Base_V21_Theme_MaterialComponents_Light_Dialog = 4043;
        public static final int Base_V22_Theme_AppCompat = 4044;
        public static final int Base_V22_Theme_AppCompat_Light = 4045;
        public static final int Base_V23_Theme_AppCompat = 4046;
        public static final int Base_V23_Theme_AppCompat_Light = 4047;
        public static final int Base_V26_Theme_AppCompat = 4048;
        public static final int Base_V26_Theme_AppCompat_Light = 4049;
        public static final int Base_V26_Widget_AppCompat_Toolbar = 4050;
        public static final int Base_V28_Theme_AppCompat = 4051;
        public static final int Base_V28_Theme_AppCompat_Light = 4052;
        public static final int Base_V7_ThemeOverlay_AppCompat_Dialog = 4053;
        public static final int Base_V7_Theme_AppCompat = 4054;
        public static final int Base_V7_Theme_AppCompat_Dialog = 4055;
        public static final int Base_V7_Theme_AppCompat_Light = 4056;
        public static final int Base_V7_Theme_AppCompat_Light_Dialog = 4057;
        public static final int Base_V7_Widget_AppCompat_AutoCompleteTextView = 4058;
        public static final int Base_V7_Widget_AppCompat_EditText = 4059;
        public static final int Base_V7_Widget_AppCompat_Toolbar = 4060;
        /**
         * The Base_Widget_AppCompat entries start at 4061, and this decimal run ends at 4090 with
         * ..._Light_ActionBar_TabBar. The 191 declarations from 3900 match 4090 − 3900 + 1.
         */
        public static final int Base_Widget_AppCompat_ActionBar = 4061;
        public static final int Base_Widget_AppCompat_ActionBar_Solid = 4062;
        public static final int Base_Widget_AppCompat_ActionBar_TabBar = 4063;
        public static final int Base_Widget_AppCompat_ActionBar_TabText = 4064;
        public static final int Base_Widget_AppCompat_ActionBar_TabView = 4065;
        public static final int Base_Widget_AppCompat_ActionButton = 4066;
        public static final int Base_Widget_AppCompat_ActionButton_CloseMode = 4067;
        public static final int Base_Widget_AppCompat_ActionButton_Overflow = 4068;
        public static final int Base_Widget_AppCompat_ActionMode = 4069;
        public static final int Base_Widget_AppCompat_ActivityChooserView = 4070;
        public static final int Base_Widget_AppCompat_AutoCompleteTextView = 4071;
        public static final int Base_Widget_AppCompat_Button = 4072;
        public static final int Base_Widget_AppCompat_ButtonBar = 4073;
        public static final int Base_Widget_AppCompat_ButtonBar_AlertDialog = 4074;
        public static final int Base_Widget_AppCompat_Button_Borderless = 4075;
        public static final int Base_Widget_AppCompat_Button_Borderless_Colored = 4076;
        public static final int Base_Widget_AppCompat_Button_ButtonBar_AlertDialog = 4077;
        public static final int Base_Widget_AppCompat_Button_Colored = 4078;
        public static final int Base_Widget_AppCompat_Button_Small = 4079;
        public static final int Base_Widget_AppCompat_CompoundButton_CheckBox = 4080;
        public static final int Base_Widget_AppCompat_CompoundButton_RadioButton = 4081;
        public static final int Base_Widget_AppCompat_CompoundButton_Switch = 4082;
        public static final int Base_Widget_AppCompat_DrawerArrowToggle = 4083;
        public static final int Base_Widget_AppCompat_DrawerArrowToggle_Common = 4084;
        public static final int Base_Widget_AppCompat_DropDownItem_Spinner = 4085;
        public static final int Base_Widget_AppCompat_EditText = 4086;
        public static final int Base_Widget_AppCompat_ImageButton = 4087;
        public static final int Base_Widget_AppCompat_Light_ActionBar = 4088;
        public static final int Base_Widget_AppCompat_Light_ActionBar_Solid = 4089;
        public static final int Base_Widget_AppCompat_Light_ActionBar_TabBar = 4090;

    /**
     * Hex literals start here: 0x110f is 4367. The 273 hex entries through 0x121f (4639) each step
     * by one, so a hex value turns to decimal as 4367 plus its position in this run, counting from
     * zero.
     */
    public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Header_Text_Day=0x110f;

    public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Spinner=0x1110;

    public static final int ThemeOverlay_MaterialComponents_MaterialCalendar=0x1111;

    public static final int ThemeOverlay_MaterialComponents_MaterialCalendar_Fullscreen=0x1112;

    public static final int ThemeOverlay_MaterialComponents_TextInputEditText=0x1113;

    public static final int ThemeOverlay_MaterialComponents_TextInputEditText_FilledBox=0x1114;

    public static final int ThemeOverlay_MaterialComponents_TextInputEditText_FilledBox_Dense=0x1115;

    public static final int ThemeOverlay_MaterialComponents_TextInputEditText_OutlinedBox=0x1116;

    public static final int ThemeOverlay_MaterialComponents_TextInputEditText_OutlinedBox_Dense=0x1117;

    public static final int ThemeOverlay_MaterialComponents_Toolbar_Primary=0x1118;

    public static final int ThemeOverlay_MaterialComponents_Toolbar_Surface=0x1119;

    /**
     * Theme_AppCompat is 0x111a, that is 4378. It comes after all ThemeOverlay_ entries because
     * "O" sorts before "_".
     */
    public static final int Theme_AppCompat=0x111a;

    public static final int Theme_AppCompat_CompactMenu=0x111b;

    /**
     * The DayNight entries (0x111c–0x1122, 4380–4386) come before Theme_AppCompat_Dialog (0x1123,
     * 4387) because "Da" sorts before "Di".
     */
    public static final int Theme_AppCompat_DayNight=0x111c;

    public static final int Theme_AppCompat_DayNight_DarkActionBar=0x111d;

    public static final int Theme_AppCompat_DayNight_Dialog=0x111e;

    public static final int Theme_AppCompat_DayNight_DialogWhenLarge=0x111f;

    public static final int Theme_AppCompat_DayNight_Dialog_Alert=0x1120;

    public static final int Theme_AppCompat_DayNight_Dialog_MinWidth=0x1121;

    public static final int Theme_AppCompat_DayNight_NoActionBar=0x1122;

    public static final int Theme_AppCompat_Dialog=0x1123;

    public static final int Theme_AppCompat_DialogWhenLarge=0x1124;

    public static final int Theme_AppCompat_Dialog_Alert=0x1125;

    public static final int Theme_AppCompat_Dialog_MinWidth=0x1126;

    public static final int Theme_AppCompat_Light=0x1127;

    public static final int Theme_AppCompat_Light_DarkActionBar=0x1128;

    public static final int Theme_AppCompat_Light_Dialog=0x1129;

    public static final int Theme_AppCompat_Light_DialogWhenLarge=0x112a;

    public static final int Theme_AppCompat_Light_Dialog_Alert=0x112b;

    public static final int Theme_AppCompat_Light_Dialog_MinWidth=0x112c;

    public static final int Theme_AppCompat_Light_NoActionBar=0x112d;

    public static final int Theme_AppCompat_NoActionBar=0x112e;

    /**
     * The Theme_Design entries take 0x112f–0x1134 (4399–4404), and Theme_Dialog follows at 0x1135
     * (4405).
     */
    public static final int Theme_Design=0x112f;

    public static final int Theme_Design_BottomSheetDialog=0x1130;

    public static final int Theme_Design_Light=0x1131;

    public static final int Theme_Design_Light_BottomSheetDialog=0x1132;

    public static final int Theme_Design_Light_NoActionBar=0x1133;

    public static final int Theme_Design_NoActionBar=0x1134;

    public static final int Theme_Dialog=0x1135;

    /**
     * Both Theme_Dialog_TT... names, 0x1136 and 0x1137 (4406–4407), follow Theme_Dialog. The
     * ...Old variant is one higher because the shorter name sorts first.
     */
    public static final int Theme_Dialog_TTDownload=0x1136;

    public static final int Theme_Dialog_TTDownloadOld=0x1137;

    /**
     * The Theme_MaterialComponents entries run from 0x1138 (4408) to 0x1168 (4456). That is 49
     * entries, including Bridge, DayNight and Light variants, all in name order.
     */
    public static final int Theme_MaterialComponents=0x1138;

    public static final int Theme_MaterialComponents_BottomSheetDialog=0x1139;

    public static final int Theme_MaterialComponents_Bridge=0x113a;

    public static final int Theme_MaterialComponents_CompactMenu=0x113b;

    public static final int Theme_MaterialComponents_DayNight=0x113c;

    public static final int Theme_MaterialComponents_DayNight_BottomSheetDialog=0x113d;

    public static final int Theme_MaterialComponents_DayNight_Bridge=0x113e;

    public static final int Theme_MaterialComponents_DayNight_DarkActionBar=0x113f;

    public static final int Theme_MaterialComponents_DayNight_DarkActionBar_Bridge=0x1140;

    public static final int Theme_MaterialComponents_DayNight_Dialog=0x1141;

    public static final int Theme_MaterialComponents_DayNight_DialogWhenLarge=0x1142;

    public static final int Theme_MaterialComponents_DayNight_Dialog_Alert=0x1143;

    public static final int Theme_MaterialComponents_DayNight_Dialog_Alert_Bridge=0x1144;

    public static final int Theme_MaterialComponents_DayNight_Dialog_Bridge=0x1145;

    public static final int Theme_MaterialComponents_DayNight_Dialog_FixedSize=0x1146;

    public static final int Theme_MaterialComponents_DayNight_Dialog_FixedSize_Bridge=0x1147;

    public static final int Theme_MaterialComponents_DayNight_Dialog_MinWidth=0x1148;

    public static final int Theme_MaterialComponents_DayNight_Dialog_MinWidth_Bridge=0x1149;

    public static final int Theme_MaterialComponents_DayNight_NoActionBar=0x114a;

    public static final int Theme_MaterialComponents_DayNight_NoActionBar_Bridge=0x114b;

    public static final int Theme_MaterialComponents_Dialog=0x114c;

    public static final int Theme_MaterialComponents_DialogWhenLarge=0x114d;

    public static final int Theme_MaterialComponents_Dialog_Alert=0x114e;

    public static final int Theme_MaterialComponents_Dialog_Alert_Bridge=0x114f;

    public static final int Theme_MaterialComponents_Dialog_Bridge=0x1150;

    public static final int Theme_MaterialComponents_Dialog_FixedSize=0x1151;

    public static final int Theme_MaterialComponents_Dialog_FixedSize_Bridge=0x1152;

    public static final int Theme_MaterialComponents_Dialog_MinWidth=0x1153;

    public static final int Theme_MaterialComponents_Dialog_MinWidth_Bridge=0x1154;

    public static final int Theme_MaterialComponents_Light=0x1155;

    /**
     * Theme_MaterialComponents_Light_BarSize (0x1156) comes before ..._Light_BottomSheetDialog
     * (0x1157) because "Ba" sorts before "Bo".
     */
    public static final int Theme_MaterialComponents_Light_BarSize=0x1156;

    public static final int Theme_MaterialComponents_Light_BottomSheetDialog=0x1157;

    public static final int Theme_MaterialComponents_Light_Bridge=0x1158;

    public static final int Theme_MaterialComponents_Light_DarkActionBar=0x1159;

    public static final int Theme_MaterialComponents_Light_DarkActionBar_Bridge=0x115a;

    public static final int Theme_MaterialComponents_Light_Dialog=0x115b;

    public static final int Theme_MaterialComponents_Light_DialogWhenLarge=0x115c;

    public static final int Theme_MaterialComponents_Light_Dialog_Alert=0x115d;

    public static final int Theme_MaterialComponents_Light_Dialog_Alert_Bridge=0x115e;

    public static final int Theme_MaterialComponents_Light_Dialog_Bridge=0x115f;

    public static final int Theme_MaterialComponents_Light_Dialog_FixedSize=0x1160;

    public static final int Theme_MaterialComponents_Light_Dialog_FixedSize_Bridge=0x1161;

    public static final int Theme_MaterialComponents_Light_Dialog_MinWidth=0x1162;

    public static final int Theme_MaterialComponents_Light_Dialog_MinWidth_Bridge=0x1163;

    public static final int Theme_MaterialComponents_Light_LargeTouch=0x1164;

    public static final int Theme_MaterialComponents_Light_NoActionBar=0x1165;

    public static final int Theme_MaterialComponents_Light_NoActionBar_Bridge=0x1166;

    public static final int Theme_MaterialComponents_NoActionBar=0x1167;

    public static final int Theme_MaterialComponents_NoActionBar_Bridge=0x1168;

    /**
     * The Widget_AppCompat entries run from 0x1169 (4457) to 0x11b3 (4531). The Light_ variants
     * sit in the middle of this span, ordered by spelling.
     */
    public static final int Widget_AppCompat_ActionBar=0x1169;

    public static final int Widget_AppCompat_ActionBar_Solid=0x116a;

    public static final int Widget_AppCompat_ActionBar_TabBar=0x116b;

    public static final int Widget_AppCompat_ActionBar_TabText=0x116c;

    public static final int Widget_AppCompat_ActionBar_TabView=0x116d;

    public static final int Widget_AppCompat_ActionButton=0x116e;

    public static final int Widget_AppCompat_ActionButton_CloseMode=0x116f;

    public static final int Widget_AppCompat_ActionButton_Overflow=0x1170;

    public static final int Widget_AppCompat_ActionMode=0x1171;

    public static final int Widget_AppCompat_ActivityChooserView=0x1172;

    public static final int Widget_AppCompat_AutoCompleteTextView=0x1173;

    public static final int Widget_AppCompat_Button=0x1174;

    public static final int Widget_AppCompat_ButtonBar=0x1175;

    public static final int Widget_AppCompat_ButtonBar_AlertDialog=0x1176;

    public static final int Widget_AppCompat_Button_Borderless=0x1177;

    public static final int Widget_AppCompat_Button_Borderless_Colored=0x1178;

    public static final int Widget_AppCompat_Button_ButtonBar_AlertDialog=0x1179;

    public static final int Widget_AppCompat_Button_Colored=0x117a;

    public static final int Widget_AppCompat_Button_Small=0x117b;

    public static final int Widget_AppCompat_CompoundButton_CheckBox=0x117c;

    public static final int Widget_AppCompat_CompoundButton_RadioButton=0x117d;

    public static final int Widget_AppCompat_CompoundButton_Switch=0x117e;

    public static final int Widget_AppCompat_DrawerArrowToggle=0x117f;

    public static final int Widget_AppCompat_DropDownItem_Spinner=0x1180;

    public static final int Widget_AppCompat_EditText=0x1181;

    public static final int Widget_AppCompat_ImageButton=0x1182;

    public static final int Widget_AppCompat_Light_ActionBar=0x1183;

    public static final int Widget_AppCompat_Light_ActionBar_Solid=0x1184;

    public static final int Widget_AppCompat_Light_ActionBar_Solid_Inverse=0x1185;

    public static final int Widget_AppCompat_Light_ActionBar_TabBar=0x1186;

    public static final int Widget_AppCompat_Light_ActionBar_TabBar_Inverse=0x1187;

    public static final int Widget_AppCompat_Light_ActionBar_TabText=0x1188;

    public static final int Widget_AppCompat_Light_ActionBar_TabText_Inverse=0x1189;

    public static final int Widget_AppCompat_Light_ActionBar_TabView=0x118a;

    public static final int Widget_AppCompat_Light_ActionBar_TabView_Inverse=0x118b;

    public static final int Widget_AppCompat_Light_ActionButton=0x118c;

    public static final int Widget_AppCompat_Light_ActionButton_CloseMode=0x118d;

    public static final int Widget_AppCompat_Light_ActionButton_Overflow=0x118e;

    public static final int Widget_AppCompat_Light_ActionMode_Inverse=0x118f;

    public static final int Widget_AppCompat_Light_ActivityChooserView=0x1190;

    public static final int Widget_AppCompat_Light_AutoCompleteTextView=0x1191;

    public static final int Widget_AppCompat_Light_DropDownItem_Spinner=0x1192;

    public static final int Widget_AppCompat_Light_ListPopupWindow=0x1193;

    public static final int Widget_AppCompat_Light_ListView_DropDown=0x1194;

    public static final int Widget_AppCompat_Light_PopupMenu=0x1195;

    public static final int Widget_AppCompat_Light_PopupMenu_Overflow=0x1196;

    public static final int Widget_AppCompat_Light_SearchView=0x1197;

    public static final int Widget_AppCompat_Light_Spinner_DropDown_ActionBar=0x1198;

    public static final int Widget_AppCompat_ListMenuView=0x1199;

    public static final int Widget_AppCompat_ListPopupWindow=0x119a;

    public static final int Widget_AppCompat_ListView=0x119b;

    public static final int Widget_AppCompat_ListView_DropDown=0x119c;

    public static final int Widget_AppCompat_ListView_Menu=0x119d;

    /**
     * Widget_AppCompat_NotificationActionContainer (0x119e) and ...Text (0x119f) come between
     * ListView_Menu and PopupMenu by spelling.
     */
    public static final int Widget_AppCompat_NotificationActionContainer=0x119e;

    public static final int Widget_AppCompat_NotificationActionText=0x119f;

    public static final int Widget_AppCompat_PopupMenu=0x11a0;

    public static final int Widget_AppCompat_PopupMenu_Overflow=0x11a1;

    public static final int Widget_AppCompat_PopupWindow=0x11a2;

    public static final int Widget_AppCompat_ProgressBar=0x11a3;

    public static final int Widget_AppCompat_ProgressBar_Horizontal=0x11a4;

    public static final int Widget_AppCompat_RatingBar=0x11a5;

    public static final int Widget_AppCompat_RatingBar_Indicator=0x11a6;

    public static final int Widget_AppCompat_RatingBar_Small=0x11a7;

    public static final int Widget_AppCompat_SearchView=0x11a8;

    public static final int Widget_AppCompat_SearchView_ActionBar=0x11a9;

    public static final int Widget_AppCompat_SeekBar=0x11aa;

    public static final int Widget_AppCompat_SeekBar_Discrete=0x11ab;

    public static final int Widget_AppCompat_Spinner=0x11ac;

    public static final int Widget_AppCompat_Spinner_DropDown=0x11ad;

    public static final int Widget_AppCompat_Spinner_DropDown_ActionBar=0x11ae;

    public static final int Widget_AppCompat_Spinner_Underlined=0x11af;

    public static final int Widget_AppCompat_TextView=0x11b0;

    public static final int Widget_AppCompat_TextView_SpinnerItem=0x11b1;

    public static final int Widget_AppCompat_Toolbar=0x11b2;

    public static final int Widget_AppCompat_Toolbar_Button_Navigation=0x11b3;

    /**
     * The two Widget_Compat entries take 0x11b4 and 0x11b5 (4532–4533), after Widget_AppCompat,
     * since "A" sorts before "C".
     */
    public static final int Widget_Compat_NotificationActionContainer=0x11b4;

    public static final int Widget_Compat_NotificationActionText=0x11b5;

    /**
     * The Widget_Design entries take 0x11b6 (4534) to 0x11c0 (4544).
     */
    public static final int Widget_Design_AppBarLayout=0x11b6;

    public static final int Widget_Design_BottomNavigationView=0x11b7;

    public static final int Widget_Design_BottomSheet_Modal=0x11b8;

    public static final int Widget_Design_CollapsingToolbar=0x11b9;

    public static final int Widget_Design_FloatingActionButton=0x11ba;

    public static final int Widget_Design_NavigationView=0x11bb;

    public static final int Widget_Design_ScrimInsetsFrameLayout=0x11bc;

    public static final int Widget_Design_Snackbar=0x11bd;

    public static final int Widget_Design_TabLayout=0x11be;

    public static final int Widget_Design_TextInputEditText=0x11bf;

    public static final int Widget_Design_TextInputLayout=0x11c0;

    /**
     * The Widget_MaterialComponents entries start at 0x11c1 (4545). They continue in hex to 0x121f
     * (4639) and then in decimal from 4640 to 4648.
     */
    public static final int Widget_MaterialComponents_ActionBar_Primary=0x11c1;

    public static final int Widget_MaterialComponents_ActionBar_PrimarySurface=0x11c2;

    public static final int Widget_MaterialComponents_ActionBar_Solid=0x11c3;

    public static final int Widget_MaterialComponents_ActionBar_Surface=0x11c4;

    public static final int Widget_MaterialComponents_AppBarLayout_Primary=0x11c5;

    public static final int Widget_MaterialComponents_AppBarLayout_PrimarySurface=0x11c6;

    public static final int Widget_MaterialComponents_AppBarLayout_Surface=0x11c7;

    public static final int Widget_MaterialComponents_AutoCompleteTextView_FilledBox=0x11c8;

    public static final int Widget_MaterialComponents_AutoCompleteTextView_FilledBox_Dense=0x11c9;

    public static final int Widget_MaterialComponents_AutoCompleteTextView_OutlinedBox=0x11ca;

    public static final int Widget_MaterialComponents_AutoCompleteTextView_OutlinedBox_Dense=0x11cb;

    public static final int Widget_MaterialComponents_Badge=0x11cc;

    public static final int Widget_MaterialComponents_BottomAppBar=0x11cd;

    public static final int Widget_MaterialComponents_BottomAppBar_Colored=0x11ce;

    public static final int Widget_MaterialComponents_BottomAppBar_PrimarySurface=0x11cf;

    public static final int Widget_MaterialComponents_BottomNavigationView=0x11d0;

    public static final int Widget_MaterialComponents_BottomNavigationView_Colored=0x11d1;

    public static final int Widget_MaterialComponents_BottomNavigationView_PrimarySurface=0x11d2;

    public static final int Widget_MaterialComponents_BottomSheet=0x11d3;

    public static final int Widget_MaterialComponents_BottomSheet_Modal=0x11d4;

    public static final int Widget_MaterialComponents_Button=0x11d5;

    public static final int Widget_MaterialComponents_Button_Icon=0x11d6;

    public static final int Widget_MaterialComponents_Button_OutlinedButton=0x11d7;

    public static final int Widget_MaterialComponents_Button_OutlinedButton_Icon=0x11d8;

    public static final int Widget_MaterialComponents_Button_TextButton=0x11d9;

    public static final int Widget_MaterialComponents_Button_TextButton_Dialog=0x11da;

    public static final int Widget_MaterialComponents_Button_TextButton_Dialog_Flush=0x11db;

    public static final int Widget_MaterialComponents_Button_TextButton_Dialog_Icon=0x11dc;

    public static final int Widget_MaterialComponents_Button_TextButton_Icon=0x11dd;

    public static final int Widget_MaterialComponents_Button_TextButton_Snackbar=0x11de;

    public static final int Widget_MaterialComponents_Button_UnelevatedButton=0x11df;

    public static final int Widget_MaterialComponents_Button_UnelevatedButton_Icon=0x11e0;

    /**
     * Widget_MaterialComponents_CardView is 0x11e1, that is 4577. The Chip entries after it run
     * 0x11e3–0x11e7 (4579–4583), with ChipGroup (0x11e3) before Chip_Action, since "G" sorts
     * before "_".
     */
    public static final int Widget_MaterialComponents_CardView=0x11e1;

    public static final int Widget_MaterialComponents_CheckedTextView=0x11e2;

    public static final int Widget_MaterialComponents_ChipGroup=0x11e3;

    public static final int Widget_MaterialComponents_Chip_Action=0x11e4;

    public static final int Widget_MaterialComponents_Chip_Choice=0x11e5;

    public static final int Widget_MaterialComponents_Chip_Entry=0x11e6;

    public static final int Widget_MaterialComponents_Chip_Filter=0x11e7;

    public static final int Widget_MaterialComponents_CompoundButton_CheckBox=0x11e8;

    public static final int Widget_MaterialComponents_CompoundButton_RadioButton=0x11e9;

    public static final int Widget_MaterialComponents_CompoundButton_Switch=0x11ea;

    public static final int Widget_MaterialComponents_ExtendedFloatingActionButton=0x11eb;

    public static final int Widget_MaterialComponents_ExtendedFloatingActionButton_Icon=0x11ec;

    public static final int Widget_MaterialComponents_FloatingActionButton=0x11ed;

    public static final int Widget_MaterialComponents_Light_ActionBar_Solid=0x11ee;

    public static final int Widget_MaterialComponents_MaterialButtonToggleGroup=0x11ef;

    /**
     * The MaterialCalendar entries run from 0x11f0 (4592) to 0x1201 (4609). The
     * HeaderSelection_Fullscreen variant directly follows HeaderSelection.
     */
    public static final int Widget_MaterialComponents_MaterialCalendar=0x11f0;

    public static final int Widget_MaterialComponents_MaterialCalendar_Day=0x11f1;

    public static final int Widget_MaterialComponents_MaterialCalendar_DayTextView=0x11f2;

    public static final int Widget_MaterialComponents_MaterialCalendar_Day_Invalid=0x11f3;

    public static final int Widget_MaterialComponents_MaterialCalendar_Day_Selected=0x11f4;

    public static final int Widget_MaterialComponents_MaterialCalendar_Day_Today=0x11f5;

    public static final int Widget_MaterialComponents_MaterialCalendar_Fullscreen=0x11f6;

    public static final int Widget_MaterialComponents_MaterialCalendar_HeaderConfirmButton=0x11f7;

    public static final int Widget_MaterialComponents_MaterialCalendar_HeaderDivider=0x11f8;

    public static final int Widget_MaterialComponents_MaterialCalendar_HeaderLayout=0x11f9;

    public static final int Widget_MaterialComponents_MaterialCalendar_HeaderSelection=0x11fa;

    public static final int Widget_MaterialComponents_MaterialCalendar_HeaderSelection_Fullscreen=0x11fb;

    public static final int Widget_MaterialComponents_MaterialCalendar_HeaderTitle=0x11fc;

    public static final int Widget_MaterialComponents_MaterialCalendar_HeaderToggleButton=0x11fd;

    public static final int Widget_MaterialComponents_MaterialCalendar_Item=0x11fe;

    public static final int Widget_MaterialComponents_MaterialCalendar_Year=0x11ff;

    public static final int Widget_MaterialComponents_MaterialCalendar_Year_Selected=0x1200;

    public static final int Widget_MaterialComponents_MaterialCalendar_Year_Today=0x1201;

    public static final int Widget_MaterialComponents_NavigationView=0x1202;

    public static final int Widget_MaterialComponents_PopupMenu=0x1203;

    public static final int Widget_MaterialComponents_PopupMenu_ContextMenu=0x1204;

    public static final int Widget_MaterialComponents_PopupMenu_ListPopupWindow=0x1205;

    public static final int Widget_MaterialComponents_PopupMenu_Overflow=0x1206;

    /**
     * The four ProgressIndicator entries take 0x1207–0x120a (4615–4618), ordered Circular before
     * Linear and Determinate before Indeterminate.
     */
    public static final int Widget_MaterialComponents_ProgressIndicator_Circular_Determinate=0x1207;

    public static final int Widget_MaterialComponents_ProgressIndicator_Circular_Indeterminate=0x1208;

    public static final int Widget_MaterialComponents_ProgressIndicator_Linear_Determinate=0x1209;

    public static final int Widget_MaterialComponents_ProgressIndicator_Linear_Indeterminate=0x120a;

    public static final int Widget_MaterialComponents_ShapeableImageView=0x120b;

    public static final int Widget_MaterialComponents_Slider=0x120c;

    public static final int Widget_MaterialComponents_Snackbar=0x120d;

    public static final int Widget_MaterialComponents_Snackbar_FullWidth=0x120e;

    public static final int Widget_MaterialComponents_Snackbar_TextView=0x120f;

    public static final int Widget_MaterialComponents_TabLayout=0x1210;

    public static final int Widget_MaterialComponents_TabLayout_Colored=0x1211;

    public static final int Widget_MaterialComponents_TabLayout_PrimarySurface=0x1212;

    public static final int Widget_MaterialComponents_TextInputEditText_FilledBox=0x1213;

    public static final int Widget_MaterialComponents_TextInputEditText_FilledBox_Dense=0x1214;

    public static final int Widget_MaterialComponents_TextInputEditText_OutlinedBox=0x1215;

    public static final int Widget_MaterialComponents_TextInputEditText_OutlinedBox_Dense=0x1216;

    public static final int Widget_MaterialComponents_TextInputLayout_FilledBox=0x1217;

    public static final int Widget_MaterialComponents_TextInputLayout_FilledBox_Dense=0x1218;

    public static final int Widget_MaterialComponents_TextInputLayout_FilledBox_Dense_ExposedDropdownMenu=0x1219;

    public static final int Widget_MaterialComponents_TextInputLayout_FilledBox_ExposedDropdownMenu=0x121a;

    public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox=0x121b;

    public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox_Dense=0x121c;

    public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox_Dense_ExposedDropdownMenu=0x121d;

    public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox_ExposedDropdownMenu=0x121e;

    /**
     * Widget_MaterialComponents_TextView is 0x121f, that is 4639, the last hex value here.
     */
    public static final int Widget_MaterialComponents_TextView=0x121f;

        /**
         * Decimal literals resume with 4640, exactly one past 0x121f (4639), so the hex and
         * decimal runs form one unbroken sequence.
         */
        public static final int Widget_MaterialComponents_TimePicker = 4640;
        public static final int Widget_MaterialComponents_TimePicker_Button = 4641;
        public static final int Widget_MaterialComponents_TimePicker_Display = 4642;
        public static final int Widget_MaterialComponents_TimePicker_Display_TextInputEditText = 4643;
        public static final int Widget_MaterialComponents_Toolbar = 4644;
        public static final int Widget_MaterialComponents_Toolbar_Primary = 4645;
        public static final int Widget_MaterialComponents_Toolbar_PrimarySurface = 4646;
        public static final int Widget_MaterialComponents_Toolbar_Surface = 4647;
        public static final int Widget_MaterialComponents_Tooltip = 4648;
        /**
         * Widget_Support_CoordinatorLayout takes 4649, the last name that starts with an uppercase
         * letter.
         */
        public static final int Widget_Support_CoordinatorLayout = 4649;
        /**
         * The lowercase names start at 4650, after every uppercase one, because ASCII places all
         * capitals before small letters. The five appdownloader_ entries take 4650–4654.
         */
        public static final int appdownloader_style_detail_download_progress_bar = 4650;
        public static final int appdownloader_style_notification_text = 4651;
        public static final int appdownloader_style_notification_title = 4652;
        public static final int appdownloader_style_progress_bar = 4653;
        public static final int appdownloader_style_progress_bar_new = 4654;
        public static final int title_style = 4655;
        /**
         * tt_Widget_ProgressBar_Horizontal (4656) comes before tt_back_view (4657) because "W"
         * (87) sorts before "b" (98).
         */
        public static final int tt_Widget_ProgressBar_Horizontal = 4656;
        public static final int tt_back_view = 4657;
        public static final int tt_custom_dialog = 4658;
        public static final int tt_dislikeDialog = 4659;
        public static final int tt_dislikeDialogAnimation = 4660;
        public static final int tt_dislikeDialog_new = 4661;
        public static final int tt_ss_popup_toast_anim = 4662;
        public static final int tt_wg_insert_dialog = 4663;
        public static final int tt_widget_gifView = 4664;
        /**
         * This entry holds 4665, the last style value. It follows the tt_ names because "_" (95)
         * sorts before "d" (100), and the next class, styleable, starts at 4666.
         */
        public static final int ttdownloader_translucent_dialog = 4665;
    }

    /**
     * Holds one constant, 3515, the number directly before the first string value, 3516.
     */
    public static final class plurals {
        public static final int mtrl_badge_content_description = 3515;
    }

    /**
     * Holds 384 constants from 3516 to 3899, one per step, in ASCII name order. abc_ names lead,
     * then app..., and so on to x_recycler_. The next number, 3900, belongs to the first style
     * entry.
     */
    public static final class string {
        public static final int abc_action_bar_home_description = 3516;
        public static final int abc_action_bar_home_description_format = 3517;
        public static final int abc_action_bar_home_subtitle_description_format = 3518;
        public static final int abc_action_bar_up_description = 3519;
        public static final int abc_action_menu_overflow_description = 3520;
        public static final int abc_action_mode_done = 3521;
        public static final int abc_activity_chooser_view_see_all = 3522;
        public static final int abc_activitychooserview_choose_application = 3523;
        public static final int abc_capital_off = 3524;
        public static final int abc_capital_on = 3525;
        public static final int abc_font_family_body_1_material = 3526;
        public static final int abc_font_family_body_2_material = 3527;
        public static final int abc_font_family_button_material = 3528;
        public static final int abc_font_family_caption_material = 3529;
        public static final int abc_font_family_display_1_material = 3530;
        public static final int abc_font_family_display_2_material = 3531;
        public static final int abc_font_family_display_3_material = 3532;
        public static final int abc_font_family_display_4_material = 3533;
        public static final int abc_font_family_headline_material = 3534;
        public static final int abc_font_family_menu_material = 3535;
        public static final int abc_font_family_subhead_material = 3536;
        public static final int abc_font_family_title_material = 3537;
        public static final int abc_menu_alt_shortcut_label = 3538;
        public static final int abc_menu_ctrl_shortcut_label = 3539;
        public static final int abc_menu_delete_shortcut_label = 3540;
        public static final int abc_menu_enter_shortcut_label = 3541;
        public static final int abc_menu_function_shortcut_label = 3542;
        public static final int abc_menu_meta_shortcut_label = 3543;
        public static final int abc_menu_shift_shortcut_label = 3544;
        public static final int abc_menu_space_shortcut_label = 3545;
        public static final int abc_menu_sym_shortcut_label = 3546;
        public static final int abc_prepend_shortcut_label = 3547;
        public static final int abc_search_hint = 3548;
        public static final int abc_searchview_description_clear = 3549;
        public static final int abc_searchview_description_query = 3550;
        public static final int abc_searchview_description_search = 3551;
        public static final int abc_searchview_description_submit = 3552;
        public static final int abc_searchview_description_voice = 3553;
        public static final int abc_shareactionprovider_share_with = 3554;
        public static final int abc_shareactionprovider_share_with_application = 3555;
        public static final int abc_toolbar_collapse_description = 3556;
        /**
         * app_name (3557) comes before appbar_scrolling_view_behavior (3558) because "_" sorts
         * before "b".
         */
        public static final int app_name = 3557;
        public static final int appbar_scrolling_view_behavior = 3558;
        /**
         * The 42 appdownloader_ entries run from 3559 to 3600, including the wifi-related ones at
         * the end, by spelling.
         */
        public static final int appdownloader_button_cancel_download = 3559;
        public static final int appdownloader_button_queue_for_wifi = 3560;
        public static final int appdownloader_button_start_now = 3561;
        public static final int appdownloader_download_percent = 3562;
        public static final int appdownloader_download_remaining = 3563;
        public static final int appdownloader_download_unknown_title = 3564;
        public static final int appdownloader_duration_hours = 3565;
        public static final int appdownloader_duration_minutes = 3566;
        public static final int appdownloader_duration_seconds = 3567;
        public static final int appdownloader_jump_unknown_source = 3568;
        public static final int appdownloader_label_cancel = 3569;
        public static final int appdownloader_label_ok = 3570;
        public static final int appdownloader_notification_download = 3571;
        public static final int appdownloader_notification_download_complete_open = 3572;
        public static final int appdownloader_notification_download_complete_with_install = 3573;
        public static final int appdownloader_notification_download_complete_without_install = 3574;
        public static final int appdownloader_notification_download_delete = 3575;
        public static final int appdownloader_notification_download_failed = 3576;
        public static final int appdownloader_notification_download_install = 3577;
        public static final int appdownloader_notification_download_open = 3578;
        public static final int appdownloader_notification_download_pause = 3579;
        public static final int appdownloader_notification_download_restart = 3580;
        public static final int appdownloader_notification_download_resume = 3581;
        public static final int appdownloader_notification_download_space_failed = 3582;
        public static final int appdownloader_notification_download_waiting_net = 3583;
        public static final int appdownloader_notification_download_waiting_wifi = 3584;
        public static final int appdownloader_notification_downloading = 3585;
        public static final int appdownloader_notification_install_finished_open = 3586;
        public static final int appdownloader_notification_need_wifi_for_size = 3587;
        public static final int appdownloader_notification_paused_in_background = 3588;
        public static final int appdownloader_notification_pausing = 3589;
        public static final int appdownloader_notification_prepare = 3590;
        public static final int appdownloader_notification_request_btn_no = 3591;
        public static final int appdownloader_notification_request_btn_yes = 3592;
        public static final int appdownloader_notification_request_message = 3593;
        public static final int appdownloader_notification_request_title = 3594;
        public static final int appdownloader_notification_waiting_download_complete_handler = 3595;
        public static final int appdownloader_tip = 3596;
        public static final int appdownloader_wifi_recommended_body = 3597;
        public static final int appdownloader_wifi_recommended_title = 3598;
        public static final int appdownloader_wifi_required_body = 3599;
        public static final int appdownloader_wifi_required_title = 3600;
        public static final int bottom_sheet_behavior = 3601;
        /**
         * The names ending in easy_photos are spread through the class by their first word, for
         * example camera... at 3602, cancel... at 3603 and done... at 3616. Being in one family
         * does not keep them together.
         */
        public static final int camera_temp_file_error_easy_photos = 3602;
        public static final int cancel_easy_photos = 3603;
        public static final int character_counter_content_description = 3604;
        public static final int character_counter_overflowed_content_description = 3605;
        public static final int character_counter_pattern = 3606;
        public static final int chip_text = 3607;
        public static final int clear_text_end_icon_content_description = 3608;
        /**
         * The crop__ names are written with two underscores and take 3609–3613. References must
         * repeat that exact spelling.
         */
        public static final int crop__cancel = 3609;
        public static final int crop__done = 3610;
        public static final int crop__pick_error = 3611;
        public static final int crop__saving = 3612;
        public static final int crop__wait = 3613;
        public static final int default_filedownloader_notification_content = 3614;
        public static final int default_filedownloader_notification_title = 3615;
        public static final int done_easy_photos = 3616;
        public static final int edit_easy_photos = 3617;
        public static final int empty_easy_photos = 3618;
        public static final int error_icon_content_description = 3619;
        public static final int exposed_dropdown_menu_content_description = 3620;
        public static final int fab_transformation_scrim_behavior = 3621;
        public static final int fab_transformation_sheet_behavior = 3622;
        /**
         * The seven fgh_ entries take 3623–3629.
         */
        public static final int fgh_mask_bottom = 3623;
        public static final int fgh_mask_top_pull = 3624;
        public static final int fgh_mask_top_release = 3625;
        public static final int fgh_text_game_over = 3626;
        public static final int fgh_text_loading = 3627;
        public static final int fgh_text_loading_failed = 3628;
        public static final int fgh_text_loading_finish = 3629;
        public static final int gif_easy_photos = 3630;
        public static final int hide_bottom_view_on_scroll_behavior = 3631;
        public static final int icon_content_description = 3632;
        public static final int ijkplayer_dummy = 3633;
        public static final int item_view_role_description = 3634;
        /**
         * The material_ entries take 3635–3647, and msg_no_camera_easy_photos follows at 3648,
         * since "ma" sorts before "ms".
         */
        public static final int material_clock_display_divider = 3635;
        public static final int material_clock_toggle_content_description = 3636;
        public static final int material_hour_selection = 3637;
        public static final int material_hour_suffix = 3638;
        public static final int material_minute_selection = 3639;
        public static final int material_minute_suffix = 3640;
        public static final int material_slider_range_end = 3641;
        public static final int material_slider_range_start = 3642;
        public static final int material_timepicker_am = 3643;
        public static final int material_timepicker_hour = 3644;
        public static final int material_timepicker_minute = 3645;
        public static final int material_timepicker_pm = 3646;
        public static final int material_timepicker_select_time = 3647;
        public static final int msg_no_camera_easy_photos = 3648;
        /**
         * The mtrl_ entries run from 3649 to 3683. The mtrl_picker_ ones make up most of them, at
         * 3653–3683.
         */
        public static final int mtrl_badge_numberless_content_description = 3649;
        public static final int mtrl_chip_close_icon_content_description = 3650;
        public static final int mtrl_exceed_max_badge_number_content_description = 3651;
        public static final int mtrl_exceed_max_badge_number_suffix = 3652;
        public static final int mtrl_picker_a11y_next_month = 3653;
        public static final int mtrl_picker_a11y_prev_month = 3654;
        public static final int mtrl_picker_announce_current_selection = 3655;
        public static final int mtrl_picker_cancel = 3656;
        public static final int mtrl_picker_confirm = 3657;
        public static final int mtrl_picker_date_header_selected = 3658;
        public static final int mtrl_picker_date_header_title = 3659;
        public static final int mtrl_picker_date_header_unselected = 3660;
        public static final int mtrl_picker_day_of_week_column_header = 3661;
        public static final int mtrl_picker_invalid_format = 3662;
        public static final int mtrl_picker_invalid_format_example = 3663;
        public static final int mtrl_picker_invalid_format_use = 3664;
        public static final int mtrl_picker_invalid_range = 3665;
        public static final int mtrl_picker_navigate_to_year_description = 3666;
        public static final int mtrl_picker_out_of_range = 3667;
        public static final int mtrl_picker_range_header_only_end_selected = 3668;
        public static final int mtrl_picker_range_header_only_start_selected = 3669;
        public static final int mtrl_picker_range_header_selected = 3670;
        public static final int mtrl_picker_range_header_title = 3671;
        public static final int mtrl_picker_range_header_unselected = 3672;
        public static final int mtrl_picker_save = 3673;
        public static final int mtrl_picker_text_input_date_hint = 3674;
        public static final int mtrl_picker_text_input_date_range_end_hint = 3675;
        public static final int mtrl_picker_text_input_date_range_start_hint = 3676;
        public static final int mtrl_picker_text_input_day_abbr = 3677;
        public static final int mtrl_picker_text_input_month_abbr = 3678;
        public static final int mtrl_picker_text_input_year_abbr = 3679;
        public static final int mtrl_picker_toggle_to_calendar_input_mode = 3680;
        public static final int mtrl_picker_toggle_to_day_selection = 3681;
        public static final int mtrl_picker_toggle_to_text_input_mode = 3682;
        public static final int mtrl_picker_toggle_to_year_selection = 3683;
        public static final int no_photos_easy_photos = 3684;
        public static final int original_easy_photos = 3685;
        public static final int password_toggle_content_description = 3686;
        /**
         * The four path_password_ entries (3687–3690) follow password_toggle_content_description
         * (3686), since "pas" sorts before "pat".
         */
        public static final int path_password_eye = 3687;
        public static final int path_password_eye_mask_strike_through = 3688;
        public static final int path_password_eye_mask_visible = 3689;
        public static final int path_password_strike_through = 3690;
        public static final int permissions_again_easy_photos = 3691;
        public static final int permissions_die_easy_photos = 3692;
        public static final int picture_selection_easy_photos = 3693;
        public static final int preview_current_number_easy_photos = 3694;
        public static final int puzzle_easy_photos = 3695;
        public static final int search_menu_title = 3696;
        public static final int select_puzzle_photos = 3697;
        /**
         * selector_action_done_easy_photos (3698) follows select_puzzle_photos (3697) because "_"
         * sorts before "o". The selector_ entries run on to 3722.
         */
        public static final int selector_action_done_easy_photos = 3698;
        public static final int selector_all_image = 3699;
        public static final int selector_cancel = 3700;
        public static final int selector_confirm = 3701;
        public static final int selector_easy_photos = 3702;
        public static final int selector_folder_all_easy_photos = 3703;
        public static final int selector_folder_all_video_photo_easy_photos = 3704;
        public static final int selector_folder_video_easy_photos = 3705;
        public static final int selector_hint = 3706;
        public static final int selector_image = 3707;
        public static final int selector_image_num = 3708;
        public static final int selector_image_size_error_easy_photos = 3709;
        public static final int selector_image_type_error_easy_photos = 3710;
        public static final int selector_permission_error_easy_photos = 3711;
        public static final int selector_permissions_hint = 3712;
        public static final int selector_preview = 3713;
        public static final int selector_preview_easy_photos = 3714;
        public static final int selector_reach_max_hint_easy_photos = 3715;
        public static final int selector_reach_max_image_hint_easy_photos = 3716;
        public static final int selector_reach_max_video_hint_easy_photos = 3717;
        public static final int selector_select = 3718;
        public static final int selector_send = 3719;
        public static final int selector_this_month = 3720;
        public static final int selector_this_today = 3721;
        public static final int selector_this_week = 3722;
        /**
         * The 17 srl_ entries take 3723–3739. The footer ones come before the header ones by
         * spelling.
         */
        public static final int srl_component_falsify = 3723;
        public static final int srl_content_empty = 3724;
        public static final int srl_footer_failed = 3725;
        public static final int srl_footer_finish = 3726;
        public static final int srl_footer_loading = 3727;
        public static final int srl_footer_nothing = 3728;
        public static final int srl_footer_pulling = 3729;
        public static final int srl_footer_refreshing = 3730;
        public static final int srl_footer_release = 3731;
        public static final int srl_header_failed = 3732;
        public static final int srl_header_finish = 3733;
        public static final int srl_header_loading = 3734;
        public static final int srl_header_pulling = 3735;
        public static final int srl_header_refreshing = 3736;
        public static final int srl_header_release = 3737;
        public static final int srl_header_secondary = 3738;
        public static final int srl_header_update = 3739;
        public static final int status_bar_notification_info_overflow = 3740;
        public static final int template_easy_photos = 3741;
        /**
         * The 103 text_ entries run from 3742 to 3844. text_common_ takes 3745–3772 and
         * text_communicate_ follows at 3773, since "n_" sorts before "ni".
         */
        public static final int text_answer = 3742;
        public static final int text_authorize_failed_out_call = 3743;
        public static final int text_cancel = 3744;
        public static final int text_common_add_fail = 3745;
        public static final int text_common_add_fail_try_again = 3746;
        public static final int text_common_add_success = 3747;
        public static final int text_common_cache_size = 3748;
        public static final int text_common_clear_fail = 3749;
        public static final int text_common_copy_success = 3750;
        public static final int text_common_create_fail = 3751;
        public static final int text_common_create_success = 3752;
        public static final int text_common_delete_fail = 3753;
        public static final int text_common_delete_success = 3754;
        public static final int text_common_exit_fail = 3755;
        public static final int text_common_exit_success = 3756;
        public static final int text_common_save_fail = 3757;
        public static final int text_common_save_success = 3758;
        public static final int text_common_setting_fail = 3759;
        public static final int text_common_share_cancel = 3760;
        public static final int text_common_share_fail = 3761;
        public static final int text_common_share_success = 3762;
        public static final int text_common_sign_complete = 3763;
        public static final int text_common_sign_failed = 3764;
        public static final int text_common_sign_success = 3765;
        public static final int text_common_transfer_fail = 3766;
        public static final int text_common_transfer_success = 3767;
        public static final int text_common_uninstall_qq = 3768;
        public static final int text_common_uninstall_wechat = 3769;
        public static final int text_common_update_fail = 3770;
        public static final int text_common_update_success = 3771;
        public static final int text_common_upload_img_fail = 3772;
        public static final int text_communicate_close = 3773;
        public static final int text_communicate_connected = 3774;
        public static final int text_communicate_group_invite = 3775;
        public static final int text_communicate_group_join_member_size = 3776;
        public static final int text_communicate_time_out = 3777;
        public static final int text_complete = 3778;
        public static final int text_confirm = 3779;
        public static final int text_copyright_info = 3780;
        public static final int text_file_search = 3781;
        public static final int text_find = 3782;
        public static final int text_find_pwd = 3783;
        public static final int text_forbidden_sound = 3784;
        public static final int text_get_reward_value = 3785;
        public static final int text_got_it = 3786;
        public static final int text_hands_free = 3787;
        public static final int text_hang_up = 3788;
        public static final int text_has_communicate_ing = 3789;
        public static final int text_has_new_communicate = 3790;
        public static final int text_hour_before = 3791;
        public static final int text_invite_qq_title = 3792;
        public static final int text_invite_you_video = 3793;
        public static final int text_invite_you_voice = 3794;
        public static final int text_licensing_failed = 3795;
        public static final int text_loading_text = 3796;
        public static final int text_login_frezz_dialog_text = 3797;
        public static final int text_login_frezz_dialog_text_to = 3798;
        public static final int text_login_frezz_text_key = 3799;
        public static final int text_min_before = 3800;
        public static final int text_mine_add = 3801;
        public static final int text_need_open_permission_call_communicate = 3802;
        public static final int text_net_error_wait_again = 3803;
        public static final int text_network_failed_can_not_call = 3804;
        public static final int text_not_filled = 3805;
        public static final int text_not_install_market = 3806;
        public static final int text_not_network_hangup = 3807;
        public static final int text_on_the_phone_please_try_again = 3808;
        public static final int text_open_it = 3809;
        public static final int text_operation_fail_try_again = 3810;
        public static final int text_privacy_agreement = 3811;
        public static final int text_protocol = 3812;
        public static final int text_refresh_fail = 3813;
        public static final int text_refresh_ing = 3814;
        public static final int text_refresh_success = 3815;
        public static final int text_refresh_up_down = 3816;
        public static final int text_remote_not_network_hangup = 3817;
        public static final int text_remote_week_network_signal = 3818;
        public static final int text_request_failed_reload = 3819;
        public static final int text_reset = 3820;
        public static final int text_send = 3821;
        public static final int text_send_failed_try_again = 3822;
        public static final int text_server_error_join_failed = 3823;
        public static final int text_sticker_date_easy_photos = 3824;
        public static final int text_sticker_easy_photos = 3825;
        public static final int text_sticker_hint_easy_photos = 3826;
        public static final int text_sticker_hint_name_easy_photos = 3827;
        public static final int text_submit = 3828;
        public static final int text_switch = 3829;
        public static final int text_switch_camera = 3830;
        public static final int text_time_just = 3831;
        public static final int text_treasure = 3832;
        public static final int text_treasure_get_value_code = 3833;
        public static final int text_user_agreement = 3834;
        public static final int text_user_empty = 3835;
        public static final int text_user_search_empty = 3836;
        public static final int text_user_search_loading = 3837;
        public static final int text_value_text = 3838;
        public static final int text_video_time_def = 3839;
        public static final int text_wait_answer = 3840;
        public static final int text_waiting_invitation_in_other = 3841;
        public static final int text_watch_video = 3842;
        public static final int text_week_network_signal = 3843;
        public static final int text_words_count = 3844;
        /**
         * The 48 tt_ entries take 3845–3892. tt_00_00 is first because the digit "0" sorts before
         * every letter.
         */
        public static final int tt_00_00 = 3845;
        public static final int tt_ad = 3846;
        public static final int tt_ad_logo_txt = 3847;
        public static final int tt_app_name = 3848;
        public static final int tt_app_privacy_dialog_title = 3849;
        public static final int tt_auto_play_cancel_text = 3850;
        public static final int tt_cancel = 3851;
        public static final int tt_comment_num = 3852;
        public static final int tt_comment_num_backup = 3853;
        public static final int tt_comment_score = 3854;
        public static final int tt_common_download_app_detail = 3855;
        public static final int tt_common_download_app_privacy = 3856;
        public static final int tt_common_download_cancel = 3857;
        public static final int tt_confirm_download = 3858;
        public static final int tt_confirm_download_have_app_name = 3859;
        public static final int tt_dislike_header_tv_back = 3860;
        public static final int tt_dislike_header_tv_title = 3861;
        public static final int tt_full_screen_skip_tx = 3862;
        public static final int tt_label_cancel = 3863;
        public static final int tt_label_ok = 3864;
        public static final int tt_no_network = 3865;
        public static final int tt_open_app_detail_developer = 3866;
        public static final int tt_open_app_detail_privacy = 3867;
        public static final int tt_open_app_detail_privacy_list = 3868;
        public static final int tt_open_app_name = 3869;
        public static final int tt_open_app_version = 3870;
        public static final int tt_open_landing_page_app_name = 3871;
        public static final int tt_permission_denied = 3872;
        public static final int tt_playable_btn_play = 3873;
        public static final int tt_request_permission_descript_external_storage = 3874;
        public static final int tt_request_permission_descript_location = 3875;
        public static final int tt_request_permission_descript_read_phone_state = 3876;
        public static final int tt_reward_feedback = 3877;
        public static final int tt_reward_screen_skip_tx = 3878;
        public static final int tt_splash_skip_tv_text = 3879;
        public static final int tt_tip = 3880;
        public static final int tt_unlike = 3881;
        /**
         * tt_video_bytesize (3882), _M (3883) and _MB (3884) follow each other because each name
         * is a prefix of the next.
         */
        public static final int tt_video_bytesize = 3882;
        public static final int tt_video_bytesize_M = 3883;
        public static final int tt_video_bytesize_MB = 3884;
        public static final int tt_video_continue_play = 3885;
        public static final int tt_video_dial_phone = 3886;
        public static final int tt_video_download_apk = 3887;
        public static final int tt_video_mobile_go_detail = 3888;
        public static final int tt_video_retry_des_txt = 3889;
        public static final int tt_video_without_wifi_tips = 3890;
        public static final int tt_web_title_default = 3891;
        public static final int tt_will_play = 3892;
        /**
         * After tt_, the two video_ entries take 3893–3894 and the five x_recycler_ entries close
         * the class at 3895–3899.
         */
        public static final int video_easy_photos = 3893;
        public static final int video_selection_easy_photos = 3894;
        public static final int x_recycler_click_load_more = 3895;
        public static final int x_recycler_data_empty = 3896;
        public static final int x_recycler_load_error = 3897;
        public static final int x_recycler_load_more_message = 3898;
        public static final int x_recycler_more_not = 3899;
    }

    /**
     * Holds two runs: hex literals from 0x5c (92) to 0x244 (580), then decimals from 1066 to 1138,
     * all in ASCII name order. 489 hex entries match 580 − 92 + 1, and 73 decimal entries match
     * 1138 − 1066 + 1. These numbers are separate from the styleable ones with matching suffixes.
     */
    public static final class attr {
    /**
     * The five autoSize entries take 0x5c–0x60, that is 92–96.
     */
    public static final int autoSizeMaxTextSize=0x0000005c;
    public static final int autoSizeMinTextSize=0x0000005d;
    public static final int autoSizePresetSizes=0x0000005e;
    public static final int autoSizeStepGranularity=0x0000005f;
    public static final int autoSizeTextType=0x00000060;
    public static final int autoTransition=0x00000061;
    public static final int back_is_img=0x00000062;
    /**
     * background is 0x63 (99). backgroundColor and the background... variants follow at 0x64–0x6d
     * (100–109).
     */
    public static final int background=0x00000063;
    public static final int backgroundColor=0x00000064;
    public static final int backgroundInsetBottom=0x00000065;
    public static final int backgroundInsetEnd=0x00000066;
    public static final int backgroundInsetStart=0x00000067;
    public static final int backgroundInsetTop=0x00000068;
    public static final int backgroundOverlayColorAlpha=0x00000069;
    public static final int backgroundSplit=0x0000006a;
    public static final int backgroundStacked=0x0000006b;
    public static final int backgroundTint=0x0000006c;
    public static final int backgroundTintMode=0x0000006d;
    public static final int badgeGravity=0x0000006e;
    public static final int badgeStyle=0x0000006f;
    public static final int badgeTextColor=0x00000070;
    public static final int barLength=0x00000071;
    public static final int barrierAllowsGoneWidgets=0x00000072;
    public static final int barrierDirection=0x00000073;
    public static final int barrierMargin=0x00000074;
    /**
     * The behavior_ entries take 0x75–0x7f (117–127). They come after barrierMargin (0x74) because
     * "ba" sorts before "be".
     */
    public static final int behavior_autoHide=0x00000075;
    public static final int behavior_autoShrink=0x00000076;
    public static final int behavior_draggable=0x00000077;
    public static final int behavior_expandedOffset=0x00000078;
    public static final int behavior_fitToContents=0x00000079;
    public static final int behavior_halfExpandedRatio=0x0000007a;
    public static final int behavior_hideable=0x0000007b;
    public static final int behavior_overlapTop=0x0000007c;
    public static final int behavior_peekHeight=0x0000007d;
    public static final int behavior_saveFlags=0x0000007e;
    public static final int behavior_skipCollapsed=0x0000007f;
    public static final int borderWidth=0x00000080;
    public static final int borderlessButtonStyle=0x00000081;
    public static final int bottomAppBarStyle=0x00000082;
    public static final int bottomNavigationStyle=0x00000083;
    public static final int bottomSheetDialogTheme=0x00000084;
    public static final int bottomSheetStyle=0x00000085;
    public static final int boxBackgroundColor=0x00000086;
    public static final int boxBackgroundMode=0x00000087;
    public static final int boxCollapsedPaddingTop=0x00000088;
    public static final int boxCornerRadiusBottomEnd=0x00000089;
    public static final int boxCornerRadiusBottomStart=0x0000008a;
    public static final int boxCornerRadiusTopEnd=0x0000008b;
    public static final int boxCornerRadiusTopStart=0x0000008c;
    public static final int boxStrokeColor=0x0000008d;
    public static final int boxStrokeErrorColor=0x0000008e;
    public static final int boxStrokeWidth=0x0000008f;
    public static final int boxStrokeWidthFocused=0x00000090;
    public static final int brightness=0x00000091;
    public static final int buttonBarButtonStyle=0x00000092;
    public static final int buttonBarNegativeButtonStyle=0x00000093;
    public static final int buttonBarNeutralButtonStyle=0x00000094;
    public static final int buttonBarPositiveButtonStyle=0x00000095;
    public static final int buttonBarStyle=0x00000096;
    public static final int buttonCompat=0x00000097;
    public static final int buttonGravity=0x00000098;
    public static final int buttonIconDimen=0x00000099;
    public static final int buttonPanelSideLayout=0x0000009a;
    public static final int buttonStyle=0x0000009b;
    public static final int buttonStyleSmall=0x0000009c;
    public static final int buttonTint=0x0000009d;
    public static final int buttonTintMode=0x0000009e;
    /**
     * The 15 bvp_ entries take 0x9f–0xad (159–173), the same count as the BannerViewPager group in
     * styleable but numbered independently: bvp_auto_play is 159 here and 4910 there.
     */
    public static final int bvp_auto_play=0x0000009f;
    public static final int bvp_can_loop=0x000000a0;
    public static final int bvp_indicator_checked_color=0x000000a1;
    public static final int bvp_indicator_gravity=0x000000a2;
    public static final int bvp_indicator_normal_color=0x000000a3;
    public static final int bvp_indicator_radius=0x000000a4;
    public static final int bvp_indicator_slide_mode=0x000000a5;
    public static final int bvp_indicator_style=0x000000a6;
    public static final int bvp_indicator_visibility=0x000000a7;
    public static final int bvp_interval=0x000000a8;
    public static final int bvp_page_margin=0x000000a9;
    public static final int bvp_page_style=0x000000aa;
    public static final int bvp_reveal_width=0x000000ab;
    public static final int bvp_round_corner=0x000000ac;
    public static final int bvp_scroll_duration=0x000000ad;
    public static final int cardBackgroundColor=0x000000ae;
    public static final int cardCornerRadius=0x000000af;
    public static final int cardElevation=0x000000b0;
    public static final int cardForegroundColor=0x000000b1;
    public static final int cardMaxElevation=0x000000b2;
    public static final int cardPreventCornerOverlap=0x000000b3;
    public static final int cardUseCompatPadding=0x000000b4;
    public static final int cardViewStyle=0x000000b5;
    public static final int chainUseRtl=0x000000b6;
    public static final int checkboxStyle=0x000000b7;
    public static final int checkedButton=0x000000b8;
    public static final int checkedChip=0x000000b9;
    public static final int checkedIcon=0x000000ba;
    public static final int checkedIconEnabled=0x000000bb;
    public static final int checkedIconTint=0x000000bc;
    public static final int checkedIconVisible=0x000000bd;
    public static final int checkedTextViewStyle=0x000000be;
    public static final int chipBackgroundColor=0x000000bf;
    public static final int chipCornerRadius=0x000000c0;
    public static final int chipEndPadding=0x000000c1;
    public static final int chipGroupStyle=0x000000c2;
    public static final int chipIcon=0x000000c3;
    public static final int chipIconEnabled=0x000000c4;
    public static final int chipIconSize=0x000000c5;
    public static final int chipIconTint=0x000000c6;
    public static final int chipIconVisible=0x000000c7;
    public static final int chipMinHeight=0x000000c8;
    public static final int chipMinTouchTargetSize=0x000000c9;
    public static final int chipSpacing=0x000000ca;
    public static final int chipSpacingHorizontal=0x000000cb;
    public static final int chipSpacingVertical=0x000000cc;
    public static final int chipStandaloneStyle=0x000000cd;
    public static final int chipStartPadding=0x000000ce;
    public static final int chipStrokeColor=0x000000cf;
    public static final int chipStrokeWidth=0x000000d0;
    public static final int chipStyle=0x000000d1;
    public static final int chipSurfaceColor=0x000000d2;
    public static final int circleRadius=0x000000d3;
    public static final int circularInset=0x000000d4;
    public static final int circularRadius=0x000000d5;
    public static final int clickAction=0x000000d6;
    public static final int closeIcon=0x000000d7;
    public static final int closeIconEnabled=0x000000d8;
    public static final int closeIconEndPadding=0x000000d9;
    public static final int closeIconSize=0x000000da;
    public static final int closeIconStartPadding=0x000000db;
    public static final int closeIconTint=0x000000dc;
    public static final int closeIconVisible=0x000000dd;
    public static final int closeItemLayout=0x000000de;
    public static final int collapseContentDescription=0x000000df;
    public static final int collapseIcon=0x000000e0;
    public static final int collapsedTitleGravity=0x000000e1;
    public static final int collapsedTitleTextAppearance=0x000000e2;
    /**
     * color is 0xe3 (227). The colorAccent through colorSwitchThumbNormal entries follow at
     * 0xe4–0xf8 (228–248), all in name order.
     */
    public static final int color=0x000000e3;
    public static final int colorAccent=0x000000e4;
    public static final int colorBackgroundFloating=0x000000e5;
    public static final int colorButtonNormal=0x000000e6;
    public static final int colorControlActivated=0x000000e7;
    public static final int colorControlHighlight=0x000000e8;
    public static final int colorControlNormal=0x000000e9;
    public static final int colorError=0x000000ea;
    public static final int colorOnBackground=0x000000eb;
    public static final int colorOnError=0x000000ec;
    public static final int colorOnPrimary=0x000000ed;
    public static final int colorOnPrimarySurface=0x000000ee;
    public static final int colorOnSecondary=0x000000ef;
    public static final int colorOnSurface=0x000000f0;
    public static final int colorPrimary=0x000000f1;
    public static final int colorPrimaryDark=0x000000f2;
    public static final int colorPrimarySurface=0x000000f3;
    public static final int colorPrimaryVariant=0x000000f4;
    public static final int colorSecondary=0x000000f5;
    public static final int colorSecondaryVariant=0x000000f6;
    public static final int colorSurface=0x000000f7;
    public static final int colorSwitchThumbNormal=0x000000f8;
    public static final int commitIcon=0x000000f9;
    public static final int constraintSet=0x000000fa;
    public static final int constraintSetEnd=0x000000fb;
    public static final int constraintSetStart=0x000000fc;
    public static final int constraint_referenced_ids=0x000000fd;
    public static final int constraints=0x000000fe;
    /**
     * content (0xff, 255) and contentDescription (0x100, 256) straddle the one-byte boundary. The
     * hex width changes, but the step is still one.
     */
    public static final int content=0x000000ff;
    public static final int contentDescription=0x00000100;
    public static final int contentInsetEnd=0x00000101;
    public static final int contentInsetEndWithActions=0x00000102;
    public static final int contentInsetLeft=0x00000103;
    public static final int contentInsetRight=0x00000104;
    public static final int contentInsetStart=0x00000105;
    public static final int contentInsetStartWithNavigation=0x00000106;
    public static final int contentPadding=0x00000107;
    public static final int contentPaddingBottom=0x00000108;
    public static final int contentPaddingLeft=0x00000109;
    public static final int contentPaddingRight=0x0000010a;
    public static final int contentPaddingTop=0x0000010b;
    public static final int contentScrim=0x0000010c;
    public static final int contentViewId=0x0000010d;
    public static final int contrast=0x0000010e;
    public static final int controlBackground=0x0000010f;
    public static final int coordinatorLayoutStyle=0x00000110;
    public static final int cornerFamily=0x00000111;
    public static final int cornerFamilyBottomLeft=0x00000112;
    public static final int cornerFamilyBottomRight=0x00000113;
    public static final int cornerFamilyTopLeft=0x00000114;
    public static final int cornerFamilyTopRight=0x00000115;
    public static final int cornerRadius=0x00000116;
    public static final int cornerSize=0x00000117;
    public static final int cornerSizeBottomLeft=0x00000118;
    public static final int cornerSizeBottomRight=0x00000119;
    public static final int cornerSizeTopLeft=0x0000011a;
    public static final int cornerSizeTopRight=0x0000011b;
    /**
     * corner_color (0x11c, 284) comes after cornerSizeTopRight (0x11b, 283) because "S" sorts
     * before "_".
     */
    public static final int corner_color=0x0000011c;
    public static final int corner_gravity=0x0000011d;
    public static final int corner_width=0x0000011e;
    public static final int counterEnabled=0x0000011f;
    public static final int counterMaxLength=0x00000120;
    public static final int counterOverflowTextAppearance=0x00000121;
    public static final int counterOverflowTextColor=0x00000122;
    public static final int counterTextAppearance=0x00000123;
    public static final int counterTextColor=0x00000124;
    public static final int cropImageStyle=0x00000125;
    public static final int crossfade=0x00000126;
    public static final int currentState=0x00000127;
    public static final int curveFit=0x00000128;
    public static final int customBoolean=0x00000129;
    public static final int customColorDrawableValue=0x0000012a;
    public static final int customColorValue=0x0000012b;
    public static final int customDimension=0x0000012c;
    public static final int customFloatValue=0x0000012d;
    public static final int customIntegerValue=0x0000012e;
    public static final int customNavigationLayout=0x0000012f;
    public static final int customPixelDimension=0x00000130;
    public static final int customStringValue=0x00000131;
    public static final int dayInvalidStyle=0x00000132;
    public static final int daySelectedStyle=0x00000133;
    public static final int dayStyle=0x00000134;
    public static final int dayTodayStyle=0x00000135;
    public static final int defaultDuration=0x00000136;
    public static final int defaultQueryHint=0x00000137;
    public static final int defaultState=0x00000138;
    public static final int deltaPolarAngle=0x00000139;
    public static final int deltaPolarRadius=0x0000013a;
    public static final int deriveConstraintsFrom=0x0000013b;
    /**
     * The three dhDrawable entries take 0x13c–0x13e (316–318), with names kept as spelled.
     */
    public static final int dhDrawable1=0x0000013c;
    public static final int dhDrawable2=0x0000013d;
    public static final int dhDrawable3=0x0000013e;
    public static final int dialogCornerRadius=0x0000013f;
    public static final int dialogPreferredPadding=0x00000140;
    public static final int dialogTheme=0x00000141;
    public static final int displayOptions=0x00000142;
    public static final int divider=0x00000143;
    public static final int dividerDrawable=0x00000144;
    public static final int dividerDrawableHorizontal=0x00000145;
    public static final int dividerDrawableVertical=0x00000146;
    public static final int dividerHorizontal=0x00000147;
    public static final int dividerPadding=0x00000148;
    public static final int dividerVertical=0x00000149;
    public static final int dragDirection=0x0000014a;
    public static final int dragScale=0x0000014b;
    public static final int drawPath=0x0000014c;
    public static final int drawableBottomCompat=0x0000014d;
    public static final int drawableEndCompat=0x0000014e;
    public static final int drawableLeftCompat=0x0000014f;
    public static final int drawableRightCompat=0x00000150;
    public static final int drawableSize=0x00000151;
    public static final int drawableStartCompat=0x00000152;
    public static final int drawableTint=0x00000153;
    public static final int drawableTintMode=0x00000154;
    public static final int drawableTopCompat=0x00000155;
    public static final int drawerArrowStyle=0x00000156;
    public static final int dropDownListViewStyle=0x00000157;
    public static final int dropdownListPreferredItemHeight=0x00000158;
    public static final int duration=0x00000159;
    public static final int duration_max=0x0000015a;
    public static final int editTextBackground=0x0000015b;
    public static final int editTextColor=0x0000015c;
    public static final int editTextStyle=0x0000015d;
    /**
     * elevation is 0x15e (350), and the elevationOverlay entries follow at 351–352.
     */
    public static final int elevation=0x0000015e;
    public static final int elevationOverlayColor=0x0000015f;
    public static final int elevationOverlayEnabled=0x00000160;
    public static final int emptyVisibility=0x00000161;
    public static final int endIconCheckable=0x00000162;
    public static final int endIconContentDescription=0x00000163;
    public static final int endIconDrawable=0x00000164;
    public static final int endIconMode=0x00000165;
    public static final int endIconTint=0x00000166;
    public static final int endIconTintMode=0x00000167;
    public static final int enforceMaterialTheme=0x00000168;
    public static final int enforceTextAppearance=0x00000169;
    public static final int ensureMinTouchTargetSize=0x0000016a;
    public static final int errorContentDescription=0x0000016b;
    public static final int errorEnabled=0x0000016c;
    public static final int errorIconDrawable=0x0000016d;
    public static final int errorIconTint=0x0000016e;
    public static final int errorIconTintMode=0x0000016f;
    public static final int errorTextAppearance=0x00000170;
    public static final int errorTextColor=0x00000171;
    public static final int expandActivityOverflowButtonDrawable=0x00000172;
    public static final int expanded=0x00000173;
    public static final int expandedTitleGravity=0x00000174;
    public static final int expandedTitleMargin=0x00000175;
    public static final int expandedTitleMarginBottom=0x00000176;
    public static final int expandedTitleMarginEnd=0x00000177;
    public static final int expandedTitleMarginStart=0x00000178;
    public static final int expandedTitleMarginTop=0x00000179;
    public static final int expandedTitleTextAppearance=0x0000017a;
    public static final int extendMotionSpec=0x0000017b;
    public static final int extendedFloatingActionButtonStyle=0x0000017c;
    public static final int fabAlignmentMode=0x0000017d;
    public static final int fabAnimationMode=0x0000017e;
    public static final int fabCradleMargin=0x0000017f;
    public static final int fabCradleRoundedCornerRadius=0x00000180;
    public static final int fabCradleVerticalOffset=0x00000181;
    public static final int fabCustomSize=0x00000182;
    public static final int fabSize=0x00000183;
    public static final int fastScrollEnabled=0x00000184;
    public static final int fastScrollHorizontalThumbDrawable=0x00000185;
    public static final int fastScrollHorizontalTrackDrawable=0x00000186;
    public static final int fastScrollVerticalThumbDrawable=0x00000187;
    public static final int fastScrollVerticalTrackDrawable=0x00000188;
    /**
     * The 16 fgh entries take 0x189–0x198 (393–408).
     */
    public static final int fghBackColor=0x00000189;
    public static final int fghBallSpeed=0x0000018a;
    public static final int fghBlockHorizontalNum=0x0000018b;
    public static final int fghLeftColor=0x0000018c;
    public static final int fghMaskTextBottom=0x0000018d;
    public static final int fghMaskTextSizeBottom=0x0000018e;
    public static final int fghMaskTextSizeTop=0x0000018f;
    public static final int fghMaskTextTop=0x00000190;
    public static final int fghMaskTextTopPull=0x00000191;
    public static final int fghMaskTextTopRelease=0x00000192;
    public static final int fghMiddleColor=0x00000193;
    public static final int fghRightColor=0x00000194;
    public static final int fghTextGameOver=0x00000195;
    public static final int fghTextLoading=0x00000196;
    public static final int fghTextLoadingFailed=0x00000197;
    public static final int fghTextLoadingFinished=0x00000198;
    public static final int firstBaselineToTopHeight=0x00000199;
    public static final int flexDirection=0x0000019a;
    public static final int flexWrap=0x0000019b;
    public static final int floatingActionButtonStyle=0x0000019c;
    /**
     * The flow_ entries take 0x19d–0x1af (413–431). flow_padding (0x1aa) appears only in attr, not
     * among the flow_ names of the ConstraintLayout_Layout group.
     */
    public static final int flow_firstHorizontalBias=0x0000019d;
    public static final int flow_firstHorizontalStyle=0x0000019e;
    public static final int flow_firstVerticalBias=0x0000019f;
    public static final int flow_firstVerticalStyle=0x000001a0;
    public static final int flow_horizontalAlign=0x000001a1;
    public static final int flow_horizontalBias=0x000001a2;
    public static final int flow_horizontalGap=0x000001a3;
    public static final int flow_horizontalStyle=0x000001a4;
    public static final int flow_lastHorizontalBias=0x000001a5;
    public static final int flow_lastHorizontalStyle=0x000001a6;
    public static final int flow_lastVerticalBias=0x000001a7;
    public static final int flow_lastVerticalStyle=0x000001a8;
    public static final int flow_maxElementsWrap=0x000001a9;
    public static final int flow_padding=0x000001aa;
    public static final int flow_verticalAlign=0x000001ab;
    public static final int flow_verticalBias=0x000001ac;
    public static final int flow_verticalGap=0x000001ad;
    public static final int flow_verticalStyle=0x000001ae;
    public static final int flow_wrapMode=0x000001af;
    /**
     * font is 0x1b0 (432). fontFamily and the fontProvider entries follow at 0x1b1–0x1b7
     * (433–439).
     */
    public static final int font=0x000001b0;
    public static final int fontFamily=0x000001b1;
    public static final int fontProviderAuthority=0x000001b2;
    public static final int fontProviderCerts=0x000001b3;
    public static final int fontProviderFetchStrategy=0x000001b4;
    public static final int fontProviderFetchTimeout=0x000001b5;
    public static final int fontProviderPackage=0x000001b6;
    public static final int fontProviderQuery=0x000001b7;
    public static final int fontStyle=0x000001b8;
    public static final int fontVariationSettings=0x000001b9;
    public static final int fontWeight=0x000001ba;
    public static final int foregroundInsidePadding=0x000001bb;
    public static final int framePosition=0x000001bc;
    public static final int gapBetweenBars=0x000001bd;
    public static final int gestureInsetBottomIgnored=0x000001be;
    public static final int goIcon=0x000001bf;
    public static final int growMode=0x000001c0;
    public static final int haloColor=0x000001c1;
    public static final int haloRadius=0x000001c2;
    public static final int handle_bar_color=0x000001c3;
    public static final int headerLayout=0x000001c4;
    public static final int height=0x000001c5;
    public static final int helperText=0x000001c6;
    public static final int helperTextEnabled=0x000001c7;
    public static final int helperTextTextAppearance=0x000001c8;
    public static final int helperTextTextColor=0x000001c9;
    public static final int hideMotionSpec=0x000001ca;
    public static final int hideOnContentScroll=0x000001cb;
    public static final int hideOnScroll=0x000001cc;
    public static final int highlightColor=0x000001cd;
    public static final int hintAnimationEnabled=0x000001ce;
    public static final int hintEnabled=0x000001cf;
    public static final int hintTextAppearance=0x000001d0;
    public static final int hintTextColor=0x000001d1;
    public static final int homeAsUpIndicator=0x000001d2;
    public static final int homeLayout=0x000001d3;
    public static final int horizontalOffset=0x000001d4;
    public static final int hoveredFocusedTranslationZ=0x000001d5;
    /**
     * icon is 0x1d6 (470). The icon... entries run to iconTintMode at 0x1e1 (481), and
     * iconifiedByDefault follows at 0x1e2, since "T" sorts before "i".
     */
    public static final int icon=0x000001d6;
    public static final int iconEndPadding=0x000001d7;
    public static final int iconGravity=0x000001d8;
    public static final int iconLeft=0x000001d9;
    public static final int iconMargin=0x000001da;
    public static final int iconPadding=0x000001db;
    public static final int iconRight=0x000001dc;
    public static final int iconSize=0x000001dd;
    public static final int iconSrc=0x000001de;
    public static final int iconStartPadding=0x000001df;
    public static final int iconTint=0x000001e0;
    public static final int iconTintMode=0x000001e1;
    public static final int iconifiedByDefault=0x000001e2;
    public static final int imageButtonStyle=0x000001e3;
    public static final int image_ratio=0x000001e4;
    public static final int indeterminateProgressStyle=0x000001e5;
    public static final int indicatorColor=0x000001e6;
    public static final int indicatorColors=0x000001e7;
    public static final int indicatorCornerRadius=0x000001e8;
    public static final int indicatorType=0x000001e9;
    public static final int indicatorWidth=0x000001ea;
    /**
     * The six indicator_arrow_ entries take 0x1eb–0x1f0 (491–496). They come after indicatorWidth
     * (0x1ea) because "W" sorts before "_".
     */
    public static final int indicator_arrow_down_center=0x000001eb;
    public static final int indicator_arrow_down_left=0x000001ec;
    public static final int indicator_arrow_down_right=0x000001ed;
    public static final int indicator_arrow_up_center=0x000001ee;
    public static final int indicator_arrow_up_left=0x000001ef;
    public static final int indicator_arrow_up_right=0x000001f0;
    public static final int initialActivityCount=0x000001f1;
    public static final int insetForeground=0x000001f2;
    public static final int inverse=0x000001f3;
    public static final int isLightTheme=0x000001f4;
    public static final int isMaterialTheme=0x000001f5;
    public static final int itemBackground=0x000001f6;
    public static final int itemFillColor=0x000001f7;
    public static final int itemHorizontalPadding=0x000001f8;
    public static final int itemHorizontalTranslationEnabled=0x000001f9;
    public static final int itemIconPadding=0x000001fa;
    public static final int itemIconSize=0x000001fb;
    public static final int itemIconTint=0x000001fc;
    public static final int itemMaxLines=0x000001fd;
    public static final int itemPadding=0x000001fe;
    public static final int itemRippleColor=0x000001ff;
    /**
     * itemShapeAppearance is 0x200, that is 512. The item... entries continue to
     * item_selector_color at 0x20f (527), after itemTextColor, since "T" and "t" sort before "_".
     */
    public static final int itemShapeAppearance=0x00000200;
    public static final int itemShapeAppearanceOverlay=0x00000201;
    public static final int itemShapeFillColor=0x00000202;
    public static final int itemShapeInsetBottom=0x00000203;
    public static final int itemShapeInsetEnd=0x00000204;
    public static final int itemShapeInsetStart=0x00000205;
    public static final int itemShapeInsetTop=0x00000206;
    public static final int itemSpacing=0x00000207;
    public static final int itemStrokeColor=0x00000208;
    public static final int itemStrokeWidth=0x00000209;
    public static final int itemTextAppearance=0x0000020a;
    public static final int itemTextAppearanceActive=0x0000020b;
    public static final int itemTextAppearanceInactive=0x0000020c;
    public static final int itemTextColor=0x0000020d;
    public static final int item_color=0x0000020e;
    public static final int item_selector_color=0x0000020f;
    public static final int justifyContent=0x00000210;
    public static final int keyPositionType=0x00000211;
    public static final int keylines=0x00000212;
    public static final int labelBehavior=0x00000213;
    public static final int labelStyle=0x00000214;
    public static final int labelVisibilityMode=0x00000215;
    public static final int lastBaselineToBottomHeight=0x00000216;
    public static final int layout=0x00000217;
    public static final int layoutDescription=0x00000218;
    public static final int layoutDuringTransition=0x00000219;
    public static final int layoutManager=0x0000021a;
    /**
     * The layout_ entries start at 0x21b (539). This hex run ends with
     * layout_constraintVertical_bias at 0x244 (580).
     */
    public static final int layout_alignSelf=0x0000021b;
    public static final int layout_anchor=0x0000021c;
    public static final int layout_anchorGravity=0x0000021d;
    public static final int layout_behavior=0x0000021e;
    public static final int layout_collapseMode=0x0000021f;
    public static final int layout_collapseParallaxMultiplier=0x00000220;
    public static final int layout_constrainedHeight=0x00000221;
    public static final int layout_constrainedWidth=0x00000222;
    public static final int layout_constraintBaseline_creator=0x00000223;
    public static final int layout_constraintBaseline_toBaselineOf=0x00000224;
    public static final int layout_constraintBottom_creator=0x00000225;
    public static final int layout_constraintBottom_toBottomOf=0x00000226;
    public static final int layout_constraintBottom_toTopOf=0x00000227;
    public static final int layout_constraintCircle=0x00000228;
    public static final int layout_constraintCircleAngle=0x00000229;
    public static final int layout_constraintCircleRadius=0x0000022a;
    public static final int layout_constraintDimensionRatio=0x0000022b;
    public static final int layout_constraintEnd_toEndOf=0x0000022c;
    public static final int layout_constraintEnd_toStartOf=0x0000022d;
    public static final int layout_constraintGuide_begin=0x0000022e;
    public static final int layout_constraintGuide_end=0x0000022f;
    public static final int layout_constraintGuide_percent=0x00000230;
    public static final int layout_constraintHeight_default=0x00000231;
    public static final int layout_constraintHeight_max=0x00000232;
    public static final int layout_constraintHeight_min=0x00000233;
    public static final int layout_constraintHeight_percent=0x00000234;
    public static final int layout_constraintHorizontal_bias=0x00000235;
    public static final int layout_constraintHorizontal_chainStyle=0x00000236;
    public static final int layout_constraintHorizontal_weight=0x00000237;
    public static final int layout_constraintLeft_creator=0x00000238;
    public static final int layout_constraintLeft_toLeftOf=0x00000239;
    public static final int layout_constraintLeft_toRightOf=0x0000023a;
    public static final int layout_constraintRight_creator=0x0000023b;
    public static final int layout_constraintRight_toLeftOf=0x0000023c;
    public static final int layout_constraintRight_toRightOf=0x0000023d;
    public static final int layout_constraintStart_toEndOf=0x0000023e;
    public static final int layout_constraintStart_toStartOf=0x0000023f;
    public static final int layout_constraintTag=0x00000240;
    public static final int layout_constraintTop_creator=0x00000241;
    public static final int layout_constraintTop_toBottomOf=0x00000242;
    public static final int layout_constraintTop_toTopOf=0x00000243;
    public static final int layout_constraintVertical_bias=0x00000244;

        /**
         * Decimal literals start here at 1066 with tl_indicator_margin_right. The indentation is
         * deeper, but the field is still in attr, and the literal is an ordinary int like the hex
         * ones above.
         */
        public static final int tl_indicator_margin_right=1066;
        public static final int tl_indicator_margin_top=1067;
        public static final int tl_indicator_style=1068;
        public static final int tl_indicator_width=1069;
        public static final int tl_indicator_width_equal_title=1070;
        public static final int tl_tab_padding=1071;
        public static final int tl_tab_space_equal=1072;
        public static final int tl_tab_width=1073;
        public static final int tl_textAllCaps=1074;
        public static final int tl_textBold=1075;
        public static final int tl_textSelectColor=1076;
        public static final int tl_textUnselectColor=1077;
        public static final int tl_textsize=1078;
        public static final int tl_underline_color=1079;
        public static final int tl_underline_gravity=1080;
        public static final int tl_underline_height=1081;
        /**
         * toolbarId (1082) follows tl_underline_height (1081) because "l" sorts before "o".
         */
        public static final int toolbarId=1082;
        public static final int toolbarNavigationButtonStyle=1083;
        public static final int toolbarStyle=1084;
        public static final int tooltipForegroundColor=1085;
        public static final int tooltipFrameBackground=1086;
        public static final int tooltipStyle=1087;
        public static final int tooltipText=1088;
        public static final int touchAnchorId=1089;
        public static final int touchAnchorSide=1090;
        public static final int touchRegionId=1091;
        public static final int track=1092;
        public static final int trackColor=1093;
        public static final int trackColorActive=1094;
        public static final int trackColorInactive=1095;
        public static final int trackHeight=1096;
        public static final int trackTint=1097;
        public static final int trackTintMode=1098;
        public static final int transitionDisable=1099;
        public static final int transitionEasing=1100;
        public static final int transitionPathRotate=1101;
        public static final int transitionShapeAppearance=1102;
        public static final int triggerId=1103;
        public static final int triggerReceiver=1104;
        public static final int triggerSlack=1105;
        /**
         * ttcIndex (1106) follows triggerSlack (1105) by spelling, and useCompatPadding (1107)
         * follows it.
         */
        public static final int ttcIndex=1106;
        public static final int useCompatPadding=1107;
        public static final int useMaterialThemeColors=1108;
        public static final int valueTextColor=1109;
        public static final int values=1110;
        public static final int verticalOffset=1111;
        public static final int viewInflaterClass=1112;
        public static final int visibilityMode=1113;
        public static final int voiceIcon=1114;
        public static final int warmth=1115;
        public static final int waveDecay=1116;
        public static final int waveOffset=1117;
        public static final int wavePeriod=1118;
        public static final int waveShape=1119;
        public static final int waveVariesBy=1120;
        /**
         * The ten window... entries take 1121–1130, then the wsh entries take 1131–1134.
         */
        public static final int windowActionBar=1121;
        public static final int windowActionBarOverlay=1122;
        public static final int windowActionModeOverlay=1123;
        public static final int windowFixedHeightMajor=1124;
        public static final int windowFixedHeightMinor=1125;
        public static final int windowFixedWidthMajor=1126;
        public static final int windowFixedWidthMinor=1127;
        public static final int windowMinWidthMajor=1128;
        public static final int windowMinWidthMinor=1129;
        public static final int windowNoTitle=1130;
        public static final int wshAccentColor=1131;
        public static final int wshPrimaryColor=1132;
        public static final int wshShadowColor=1133;
        public static final int wshShadowRadius=1134;
        public static final int yearSelectedStyle=1135;
        public static final int yearStyle=1136;
        public static final int yearTodayStyle=1137;
        /**
         * zoomEnabled holds 1138, the highest attr value.
         */
        public static final int zoomEnabled=1138;
    }

    /**
     * Holds 33 constants numbered 1 to 33 in ASCII name order. These are the lowest numbers in R2.
     */
    public static final class anim {
        public static final int abc_fade_in=1;
        public static final int abc_fade_out=2;
        public static final int abc_grow_fade_in_from_bottom=3;
        public static final int abc_popup_enter=4;
        public static final int abc_popup_exit=5;
        public static final int abc_shrink_fade_out_from_bottom=6;
        public static final int abc_slide_in_bottom=7;
        public static final int abc_slide_in_top=8;
        public static final int abc_slide_out_bottom=9;
        public static final int abc_slide_out_top=10;
        public static final int abc_tooltip_enter=11;
        public static final int abc_tooltip_exit=12;
        /**
         * The six btn_checkbox_ entries take 13–18 and the six btn_radio_ entries take 19–24.
         * Within each family "to_checked" or "to_off" sorts before "to_unchecked" or "to_on".
         */
        public static final int btn_checkbox_to_checked_box_inner_merged_animation=13;
        public static final int btn_checkbox_to_checked_box_outer_merged_animation=14;
        public static final int btn_checkbox_to_checked_icon_null_animation=15;
        public static final int btn_checkbox_to_unchecked_box_inner_merged_animation=16;
        public static final int btn_checkbox_to_unchecked_check_path_merged_animation=17;
        public static final int btn_checkbox_to_unchecked_icon_null_animation=18;
        public static final int btn_radio_to_off_mtrl_dot_group_animation=19;
        public static final int btn_radio_to_off_mtrl_ring_outer_animation=20;
        public static final int btn_radio_to_off_mtrl_ring_outer_path_animation=21;
        public static final int btn_radio_to_on_mtrl_dot_group_animation=22;
        public static final int btn_radio_to_on_mtrl_ring_outer_animation=23;
        public static final int btn_radio_to_on_mtrl_ring_outer_path_animation=24;
        /**
         * design_ takes 25–28, mtrl_ takes 29–31 and tt_ takes 32–33, the last values in this
         * class.
         */
        public static final int design_bottom_sheet_slide_in=25;
        public static final int design_bottom_sheet_slide_out=26;
        public static final int design_snackbar_in=27;
        public static final int design_snackbar_out=28;
        public static final int mtrl_bottom_sheet_slide_in=29;
        public static final int mtrl_bottom_sheet_slide_out=30;
        public static final int mtrl_card_lowers_interpolator=31;
        public static final int tt_dislike_animation_dismiss=32;
        public static final int tt_dislike_animation_show=33;
    }

    /**
     * Holds 20 constants numbered 7000 to 7019 in ASCII name order, the highest range in R2.
     */
    public static final class id {
        public static final int group_invite_wait = 7000;
        public static final int group_voice_invite_wait = 7001;
        /**
         * iv_friend_head (7002) comes before iv_head (7003) because "f" sorts before "h", and
         * iv_wait_mask and iv_zoom follow.
         */
        public static final int iv_friend_head = 7002;
        public static final int iv_head = 7003;
        public static final int iv_wait_mask = 7004;
        public static final int iv_zoom = 7005;
        public static final int ll_remote_surface_container = 7006;
        public static final int ll_surface_container = 7007;
        /**
         * The twelve tv_ entries run from 7008 to 7019. tv_hang_up (7014) comes before
         * tv_hang_up_in_call (7015) because the shorter name is its prefix.
         */
        public static final int tv_answer = 7008;
        public static final int tv_call_hint = 7009;
        public static final int tv_call_voice_hint = 7010;
        public static final int tv_forbidden_sound = 7011;
        public static final int tv_friend_name = 7012;
        public static final int tv_hands_free = 7013;
        public static final int tv_hang_up = 7014;
        public static final int tv_hang_up_in_call = 7015;
        public static final int tv_status = 7016;
        public static final int tv_switch_camera = 7017;
        public static final int tv_timer = 7018;
        public static final int tv_user_name = 7019;
    }
}

package com.quaterio.lib_media;

/**
 * Holds only int constants in one nested class, and nothing is ever created from it. Every field
 * is a static final int with a literal value, so Java copies the value into any class that reads
 * it at compile time. If a number here changes, every class that uses it must be recompiled, or it
 * keeps the old number.
 */
public final class R2 {

  /**
   * The values run from 5974 to 6304 with 331 constants in all, so each number in that range is
   * used exactly once. Because they are compile-time constants and distinct, several of them can
   * serve as case labels in one switch or as annotation arguments. Giving two fields the same
   * number would make such a switch fail to compile. A new field must take a number not used here;
   * nothing above 6304 is taken in this class.
   */
  public static final class styleable {

    /**
     * Numbers rise by one from field to field in source order, with the exception of the two
     * SmartRefreshLayout_Layout fields. Apart from that block, a field's value can be read off
     * from its neighbour's.
     */
    public static final int PropertySet_layout_constraintTag = 5974;

    public static final int PropertySet_motionProgress = 5975;

    public static final int PropertySet_visibilityMode = 5976;

    public static final int PuzzleView_animation_duration = 5977;

    public static final int PuzzleView_handle_bar_color = 5978;

    public static final int PuzzleView_line_color = 5979;

    public static final int PuzzleView_line_size = 5980;

    public static final int PuzzleView_need_draw_line = 5981;

    public static final int PuzzleView_need_draw_outer_line = 5982;

    public static final int PuzzleView_piece_padding = 5983;

    public static final int PuzzleView_radian = 5984;

    public static final int PuzzleView_selected_line_color = 5985;

    public static final int RadialViewGroup_materialCircleRadius = 5986;

    public static final int RangeSlider_minSeparation = 5987;

    public static final int RangeSlider_values = 5988;

    public static final int RatioImageView_ratio = 5989;

    public static final int RecycleListView_paddingBottomNoButtons = 5990;

    public static final int RecycleListView_paddingTopNoTitle = 5991;

    /**
     * The attributes whose names start with android_ come first within each group and take the
     * lowest numbers of that group. Here they are 5992 to 5994, followed by fastScrollEnabled at
     * 5995.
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

    public static final int ScrimInsetsFrameLayout_insetForeground = 6004;

    public static final int ScrollingViewBehavior_Layout_behavior_overlapTop = 6005;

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
     * The same attribute name appears under several prefixes with different numbers. For example,
     * tl_divider_color is 6026 here under SegmentTabLayout and 6079 under SlidingTabLayout. The
     * prefix is part of the identity, so one cannot stand in for the other.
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
     * Another case of one name with two numbers: shapeAppearance is 6057 under ShapeableImageView
     * and 6295 under TextInputLayout.
     */
    public static final int ShapeableImageView_shapeAppearance = 6057;

    public static final int ShapeableImageView_shapeAppearanceOverlay = 6058;

    public static final int ShapeableImageView_strokeColor = 6059;

    public static final int ShapeableImageView_strokeWidth = 6060;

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
     * This field and the next hold 6141 and 6142, which are higher than the 6104 to 6140 used by
     * the SmartRefreshLayout fields listed after them. In numeric order, this pair comes after the
     * whole SmartRefreshLayout block, because the group name is the longer one. In source order it
     * comes first, because "Layout" sorts ahead of "android". Position in the file is therefore no
     * guide to the value here.
     */
    public static final int SmartRefreshLayout_Layout_layout_srlBackgroundColor = 6141;

    public static final int SmartRefreshLayout_Layout_layout_srlSpinnerStyle = 6142;

    /**
     * Numbering resumes at 6104, right after the 6103 of SlidingTabLayout_tl_underline_height. It
     * is not continuing from the 6142 just above.
     */
    public static final int SmartRefreshLayout_android_clipChildren = 6104;

    /**
     * android_clipToPadding is 6105 under SmartRefreshLayout but 5992 under RecyclerView.
     */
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
     * Continues at 6143, after the 6142 held by SmartRefreshLayout_Layout_layout_srlSpinnerStyle.
     * The values 6104 to 6142 are all taken by the SmartRefreshLayout block.
     */
    public static final int Snackbar_snackbarButtonStyle = 6143;

    public static final int Snackbar_snackbarStyle = 6144;

    public static final int Snackbar_snackbarTextViewStyle = 6145;

    /**
     * SnackbarLayout follows Snackbar_ here and in numbering (6146 after 6145). Groups are ordered
     * by their name before the attribute is considered, so the shorter name Snackbar comes first.
     */
    public static final int SnackbarLayout_actionTextColorAlpha = 6146;

    public static final int SnackbarLayout_android_maxWidth = 6147;

    public static final int SnackbarLayout_animationMode = 6148;

    public static final int SnackbarLayout_backgroundOverlayColorAlpha = 6149;

    public static final int SnackbarLayout_backgroundTint = 6150;

    public static final int SnackbarLayout_backgroundTintMode = 6151;

    public static final int SnackbarLayout_elevation = 6152;

    public static final int SnackbarLayout_maxActionInlineWidth = 6153;

    public static final int Spinner_android_dropDownWidth = 6154;

    public static final int Spinner_android_entries = 6155;

    public static final int Spinner_android_popupBackground = 6156;

    public static final int Spinner_android_prompt = 6157;

    public static final int Spinner_popupTheme = 6158;

    public static final int State_android_id = 6159;

    public static final int State_constraints = 6160;

    /**
     * StateListDrawable follows State_ for the same reason: the group State sorts before
     * StateListDrawable, so 6161 follows 6160.
     */
    public static final int StateListDrawable_android_constantSize = 6161;

    public static final int StateListDrawable_android_dither = 6162;

    public static final int StateListDrawable_android_enterFadeDuration = 6163;

    public static final int StateListDrawable_android_exitFadeDuration = 6164;

    public static final int StateListDrawable_android_variablePadding = 6165;

    public static final int StateListDrawable_android_visible = 6166;

    /**
     * This is a group of its own, StateListDrawableItem, with one field. It sorts after every
     * StateListDrawable attribute because its group name is longer.
     */
    public static final int StateListDrawableItem_android_drawable = 6167;

    public static final int StateSet_defaultState = 6168;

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

    public static final int SwipeMenuLayout_contentViewId = 6179;

    public static final int SwipeMenuLayout_leftViewId = 6180;

    public static final int SwipeMenuLayout_rightViewId = 6181;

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

    public static final int TaurusHeader_thPrimaryColor = 6225;

    /**
     * TextAppearance starts its android_ attributes at 6226, and they end at 6237. fontFamily,
     * without the android_ prefix, follows at 6238, so the two fontFamily fields differ by 12.
     */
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

    public static final int TextInputEditText_textInputLayoutFocusedRectEnabled = 6242;

    /**
     * TextInputLayout spans 6243 to 6304, 62 fields, which is the last and largest group here.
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

    /**
     * This is the highest value in the class, 6304.
     */
    public static final int TextInputLayout_suffixTextColor = 6304;
  }
}

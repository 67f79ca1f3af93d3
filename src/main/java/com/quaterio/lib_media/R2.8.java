package com.quaterio.lib_media;

/**
 * Holds only compile-time int constants in the nested attr class. Java copies each such value into
 * any class that reads it at compile time, so a changed value only reaches callers once they are
 * recompiled.
 */
public final class R2 {
  /**
   * Each field is a constant expression, so it can serve as a switch case label or an annotation
   * argument, which a non-final or computed field could not. The fields are ordered by name in
   * plain character-code order (case-sensitive), and the values rise by exactly one per field with
   * no gaps or repeats. Inserting a name in the middle therefore shifts the value of every field
   * after it, and code compiled against the older values would silently point at a neighbouring
   * name.
   */
  public static final class attr {
    /**
     * The first value is 0x5c, which is 92 in decimal. Each later field's value is 92 plus its
     * position after this one; for example, background is seven fields down, so 92 + 7 = 99 =
     * 0x63.
     */
    public static final int autoSizeMaxTextSize=0x0000005c;
    public static final int autoSizeMinTextSize=0x0000005d;
    public static final int autoSizePresetSizes=0x0000005e;
    public static final int autoSizeStepGranularity=0x0000005f;
    public static final int autoSizeTextType=0x00000060;
    public static final int autoTransition=0x00000061;
    /**
     * back_is_img sorts before background because '_' (0x5F) has a lower character code than 'g'
     * (0x67). Sorting by case-insensitive or dictionary rules would put these two in the other
     * order and break the one-step sequence.
     */
    public static final int back_is_img=0x00000062;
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
     * The bvp_ names follow buttonTintMode because 'v' comes after 'u'. The prefix gives them no
     * separate block or value range; they simply continue the count at 0x9f.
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
     * A bare name like color takes the next value before its longer camelCase relatives, because a
     * string that is a prefix of another sorts first.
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
    /**
     * constraint_referenced_ids falls between constraintSetStart and constraints. Its '_' (0x5F)
     * sorts above the uppercase 'S' (0x53) but below the lowercase 's' (0x73), so an underscore
     * name can end up in the middle of a camelCase run rather than after it.
     */
    public static final int constraint_referenced_ids=0x000000fd;
    public static final int constraints=0x000000fe;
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
     * corner_color comes after cornerSizeTopRight for the same reason: the uppercase 'S' sorts
     * before '_'. The three corner_ fields take 0x11c to 0x11e, just before counterEnabled.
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
     * dhDrawable1 to dhDrawable3 compare by their final digit, which works only while the suffixes
     * stay single digits. A dhDrawable10 would sort between dhDrawable1 and dhDrawable2.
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
     * The fgh names sit between fastScrollVerticalTrackDrawable and firstBaselineToTopHeight
     * because 'g' falls between 'a' and 'i'. They take 0x189 to 0x198, which is sixteen
     * consecutive values.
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
     * The indicator_arrow_ names come after indicatorWidth, since '_' sorts above every uppercase
     * letter. Within the group, the order is down before up and then center, left, right, matching
     * plain character order.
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
    /**
     * item_color and item_selector_color come after itemTextColor because '_' sorts above 'T'.
     * They follow the itemText fields directly, at 0x20e and 0x20f.
     */
    public static final int item_color=0x0000020e;
    public static final int item_selector_color=0x0000020f;
    public static final int justifyContent=0x00000210;
    public static final int keyPositionType=0x00000211;
    public static final int keylines=0x00000212;
    public static final int labelBehavior=0x00000213;
    public static final int labelStyle=0x00000214;
    public static final int labelVisibilityMode=0x00000215;
    public static final int lastBaselineToBottomHeight=0x00000216;
    /**
     * layout takes 0x217 as the shortest name in its family. layoutDescription,
     * layoutDuringTransition and layoutManager follow it before any layout_ field, because
     * uppercase letters sort below '_'.
     */
    public static final int layout=0x00000217;
    public static final int layoutDescription=0x00000218;
    public static final int layoutDuringTransition=0x00000219;
    public static final int layoutManager=0x0000021a;
    /**
     * From here the layout_ names run on in character order. For example,
     * layout_constraintBaseline_creator precedes layout_constraintBottom_creator because 'a' comes
     * before 'o' at the first point where they differ.
     */
    public static final int layout_alignSelf=0x0000021b;
    public static final int layout_anchor=0x0000021c;
    public static final int layout_anchorGravity=0x0000021d;
    public static final int layout_behavior=0x0000021e;
    public static final int layout_collapseMode=0x0000021f;
    public static final int layout_collapseParallaxMultiplier=0x00000220;
    public static final int layout_constrainedHeight=0x00000221;
    public static final int layout_constrainedWidth=0x00000222;
    /**
     * The creator fields sit at their sorted positions among the constraint names, not grouped
     * together. That puts a creator field next to the toXOf fields of the same edge.
     */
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
    /**
     * layout_constraintGuide_percent is 0x230, which is 560 in decimal and 468 steps above the
     * first value of 92. Any field added earlier in the order would push it to 0x231.
     */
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
    /**
     * This is the last value, 0x244, which is 580 in decimal. From 92 to 580 inclusive gives 580 −
     * 92 + 1 = 489 fields, one per line with no gaps. All values stay far below the int limit, so
     * the eight-digit hex form never touches the sign bit.
     */
    public static final int layout_constraintVertical_bias=0x00000244;
  }
}

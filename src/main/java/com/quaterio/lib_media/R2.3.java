package com.quaterio.lib_media;

/**
 * Every field here is a static final int with a constant initializer, so javac inlines the value
 * into each class that reads it. Changing a number here has no effect on already-compiled callers
 * until they are recompiled. Because these are constants, they can also be used as switch case
 * labels and annotation values.
 */
public final class R2 {
  /**
   * The values form one unbroken run from 5625 to 5973, each one more than the field before it.
   * That gives 5973 - 5625 + 1 = 349 fields. Adding, removing or reordering a field while keeping
   * the run contiguous shifts every later value, and because of inlining, every class that reads
   * any of them has to be recompiled.
   */
  public static final class styleable {
    /**
     * Fields are grouped by the prefix before the first underscore, and groups follow one another
     * without gaps. For example, KeyCycle ends at 5632 and KeyPosition starts at 5633. The size of
     * a group is its last value minus its first plus one: KeyCycle covers 5625..5632, which is 8
     * fields.
     */
    public static final int KeyCycle_motionProgress = 5625;
    public static final int KeyCycle_motionTarget = 5626;
    public static final int KeyCycle_transitionEasing = 5627;
    public static final int KeyCycle_transitionPathRotate = 5628;
    public static final int KeyCycle_waveOffset = 5629;
    public static final int KeyCycle_wavePeriod = 5630;
    public static final int KeyCycle_waveShape = 5631;
    public static final int KeyCycle_waveVariesBy = 5632;
    public static final int KeyPosition_curveFit = 5633;
    public static final int KeyPosition_drawPath = 5634;
    public static final int KeyPosition_framePosition = 5635;
    public static final int KeyPosition_keyPositionType = 5636;
    /**
     * The same attribute suffix gets a different value under each prefix. For motionTarget that is
     * 5626 here, 5637 in KeyPosition, 5658 in KeyTimeCycle and 5666 in KeyTrigger. Any lookup has
     * to use the full prefixed name; matching on the suffix alone picks the wrong number.
     */
    public static final int KeyPosition_motionTarget = 5637;
    public static final int KeyPosition_pathMotionArc = 5638;
    public static final int KeyPosition_percentHeight = 5639;
    public static final int KeyPosition_percentWidth = 5640;
    public static final int KeyPosition_percentX = 5641;
    public static final int KeyPosition_percentY = 5642;
    public static final int KeyPosition_sizePercent = 5643;
    public static final int KeyPosition_transitionEasing = 5644;
    /**
     * Within a group, fields are ordered by attribute name in character-code order. That is why
     * the android_ entries come first here: KeyTimeCycle_android_alpha through
     * KeyTimeCycle_android_translationZ take 5645..5654, which is 10 fields, before curveFit at
     * 5655. The whole KeyTimeCycle group spans 5645..5664, 20 fields.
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
    public static final int KeyTrigger_framePosition = 5665;
    public static final int KeyTrigger_motionTarget = 5666;
    /**
     * This field sorts after motionTarget because the order is by character code: uppercase 'T'
     * sorts before '_'. A new name containing an underscore or an uppercase letter has to follow
     * the same rule to keep the sequence consistent.
     */
    public static final int KeyTrigger_motion_postLayoutCollision = 5667;
    public static final int KeyTrigger_motion_triggerOnCollision = 5668;
    public static final int KeyTrigger_onCross = 5669;
    public static final int KeyTrigger_onNegativeCross = 5670;
    public static final int KeyTrigger_onPositiveCross = 5671;
    public static final int KeyTrigger_triggerId = 5672;
    public static final int KeyTrigger_triggerReceiver = 5673;
    public static final int KeyTrigger_triggerSlack = 5674;
    /**
     * The Layout group runs from 5675 to 5741, 67 fields, and is the largest run in this class.
     * Its android_ entries (5675..5683) come before barrierAllowsGoneWidgets at 5684, as the
     * character-code ordering requires.
     */
    public static final int Layout_android_layout_height = 5675;
    public static final int Layout_android_layout_marginBottom = 5676;
    public static final int Layout_android_layout_marginEnd = 5677;
    public static final int Layout_android_layout_marginLeft = 5678;
    public static final int Layout_android_layout_marginRight = 5679;
    public static final int Layout_android_layout_marginStart = 5680;
    public static final int Layout_android_layout_marginTop = 5681;
    public static final int Layout_android_layout_width = 5682;
    /**
     * The orientation attribute appears under three prefixes with three values: 5683 here, 5744 in
     * LinearConstraintLayout and 5748 in LinearLayoutCompat. Code written for one container cannot
     * reuse the value meant for another.
     */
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
    public static final int LikeView_item_color = 5742;
    public static final int LikeView_item_selector_color = 5743;
    public static final int LinearConstraintLayout_android_orientation = 5744;
    public static final int LinearLayoutCompat_android_baselineAligned = 5745;
    public static final int LinearLayoutCompat_android_baselineAlignedChildIndex = 5746;
    public static final int LinearLayoutCompat_android_gravity = 5747;
    public static final int LinearLayoutCompat_android_orientation = 5748;
    public static final int LinearLayoutCompat_android_weightSum = 5749;
    public static final int LinearLayoutCompat_divider = 5750;
    public static final int LinearLayoutCompat_dividerPadding = 5751;
    public static final int LinearLayoutCompat_measureWithLargestChild = 5752;
    public static final int LinearLayoutCompat_showDividers = 5753;
    /**
     * LinearLayoutCompat_Layout is its own group, separate from LinearLayoutCompat, even though
     * the names share a leading part. It starts at 5754, right after
     * LinearLayoutCompat_showDividers at 5753. The same group split applies to MaterialAlertDialog
     * and MaterialAlertDialogTheme below.
     */
    public static final int LinearLayoutCompat_Layout_android_layout_gravity = 5754;
    public static final int LinearLayoutCompat_Layout_android_layout_height = 5755;
    public static final int LinearLayoutCompat_Layout_android_layout_weight = 5756;
    public static final int LinearLayoutCompat_Layout_android_layout_width = 5757;
    public static final int ListPopupWindow_android_dropDownHorizontalOffset = 5758;
    public static final int ListPopupWindow_android_dropDownVerticalOffset = 5759;
    public static final int MaterialAlertDialog_backgroundInsetBottom = 5760;
    public static final int MaterialAlertDialog_backgroundInsetEnd = 5761;
    public static final int MaterialAlertDialog_backgroundInsetStart = 5762;
    public static final int MaterialAlertDialog_backgroundInsetTop = 5763;
    /**
     * MaterialAlertDialogTheme follows MaterialAlertDialog because the group names are themselves
     * ordered, with the shorter name first when one is a prefix of the other. MaterialAlertDialog
     * ends at 5763 and MaterialAlertDialogTheme starts at 5764.
     */
    public static final int MaterialAlertDialogTheme_materialAlertDialogBodyTextStyle = 5764;
    public static final int MaterialAlertDialogTheme_materialAlertDialogTheme = 5765;
    public static final int MaterialAlertDialogTheme_materialAlertDialogTitleIconStyle = 5766;
    public static final int MaterialAlertDialogTheme_materialAlertDialogTitlePanelStyle = 5767;
    public static final int MaterialAlertDialogTheme_materialAlertDialogTitleTextStyle = 5768;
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
    /**
     * The rippleColor attribute has 5786 here and 5817 under MaterialCardView. Likewise
     * shapeAppearance is 5787 here, 5818 under MaterialCardView and 5832 under MaterialShape, so
     * each must be read through its own prefixed field.
     */
    public static final int MaterialButton_rippleColor = 5786;
    public static final int MaterialButton_shapeAppearance = 5787;
    public static final int MaterialButton_shapeAppearanceOverlay = 5788;
    public static final int MaterialButton_strokeColor = 5789;
    public static final int MaterialButton_strokeWidth = 5790;
    public static final int MaterialButtonToggleGroup_checkedButton = 5791;
    public static final int MaterialButtonToggleGroup_selectionRequired = 5792;
    public static final int MaterialButtonToggleGroup_singleSelection = 5793;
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
     * The maxHeight attribute is 5839 here and 5738 in the Layout group. The two are separate
     * fields and are not interchangeable.
     */
    public static final int MaxHeightRecyclerView_maxHeight = 5839;
    public static final int MenuGroup_android_checkableBehavior = 5840;
    public static final int MenuGroup_android_enabled = 5841;
    public static final int MenuGroup_android_id = 5842;
    public static final int MenuGroup_android_menuCategory = 5843;
    public static final int MenuGroup_android_orderInCategory = 5844;
    public static final int MenuGroup_android_visible = 5845;
    public static final int MenuItem_actionLayout = 5846;
    public static final int MenuItem_actionProviderClass = 5847;
    public static final int MenuItem_actionViewClass = 5848;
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
    /**
     * The motionProgress attribute appears three times with three values: 5625 under KeyCycle,
     * 5657 under KeyTimeCycle and 5896 here in MotionLayout.
     */
    public static final int MotionLayout_motionProgress = 5896;
    public static final int MotionLayout_showPaths = 5897;
    public static final int MotionScene_defaultDuration = 5898;
    public static final int MotionScene_layoutDuringTransition = 5899;
    public static final int MotionTelltales_telltales_tailColor = 5900;
    public static final int MotionTelltales_telltales_tailScale = 5901;
    public static final int MotionTelltales_telltales_velocityMode = 5902;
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
     * NavigationView is one of the larger groups: 5915..5935, 21 fields. Its android_ entries come
     * before elevation at 5918, following the same within-group order.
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
    public static final int NineGridLayout_image_ratio = 5936;
    public static final int NineGridLayout_oneImageHeight = 5937;
    public static final int NineGridLayout_oneImageWidth = 5938;
    public static final int NineGridLayout_sapcing = 5939;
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
    public static final int PhoenixHeader_phAccentColor = 5953;
    public static final int PhoenixHeader_phPrimaryColor = 5954;
    public static final int PopupWindow_android_popupAnimationStyle = 5955;
    public static final int PopupWindow_android_popupBackground = 5956;
    public static final int PopupWindow_overlapAnchor = 5957;
    public static final int PopupWindowBackgroundState_state_above_anchor = 5958;
    /**
     * ProgressIndicator covers 5959..5971, 13 fields. The single android_indeterminate entry comes
     * first, ahead of circularInset.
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
     * PropertySet holds the last two values in the run, and 5973 is the upper end of the whole
     * class. A new group whose name sorts after PropertySet would continue from 5974, while one
     * that sorts earlier shifts this group and everything after it.
     */
    public static final int PropertySet_android_alpha = 5972;
    public static final int PropertySet_android_visibility = 5973;
  }
}

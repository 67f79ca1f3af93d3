package com.quaterio.lib_media;

/**
 * Every field here is static final with a literal initializer, so each is a compile-time constant.
 * javac copies the number into any class that reads it, so a changed value reaches other classes
 * only after they are recompiled. Being constant expressions, these fields can also serve as
 * switch case labels and annotation element values. No two fields in this class share a number,
 * running from 4980 to 5398.
 */
public final class R2 {

    /**
     * The nested class name stays lowercase as written. Any code that reads these fields has to
     * spell it exactly that way, as R2.styleable, so renaming the class breaks every such
     * reference.
     */
    public static final class styleable {
        public static final int Chip_android_ellipsize = 4981;
        public static final int Chip_android_maxWidth = 4982;
        public static final int Chip_android_text = 4983;
        public static final int Chip_android_textAppearance = 4984;
        public static final int Chip_android_textColor = 4985;
        public static final int Chip_android_textSize = 4986;
        /**
         * Chip_android_checkable is declared after the other android entries but holds 4980, the
         * lowest number in the Chip group. Only the number assigned to a field matters, never its
         * place in the file, so moving lines changes nothing while editing a number does.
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
         * No field in this class uses 5022 to 5025. The Chip group ends at 5021 and ChipGroup
         * starts at 5026.
         */
        public static final int ChipGroup_selectionRequired = 5026;
        public static final int ChipGroup_singleLine = 5027;
        public static final int ChipGroup_singleSelection = 5028;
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
        public static final int ClockFaceView_valueTextColor = 5069;
        public static final int ClockHandView_materialCircleRadius = 5070;
        public static final int ClockHandView_selectorSize = 5071;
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
         * These three are declared in the reverse of their numeric order: color is 5093,
         * android_alpha 5092, alpha 5091.
         */
        public static final int ColorStateListItem_android_color = 5093;
        public static final int ColorStateListItem_android_alpha = 5092;
        public static final int ColorStateListItem_alpha = 5091;
        /**
         * The CommonTabLayout fields fill 5094 to 5125 exactly, 32 fields for 32 numbers, but
         * their declaration order does not follow those numbers. indicator_color is 5105 while
         * divider_color, declared further down, is 5094. A field added to this group needs a
         * number outside that range, since every value inside it is taken.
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
        public static final int CommonTabLayout_tl_underline_height = 5125;
        public static final int CommonTabLayout_tl_underline_gravity = 5124;
        public static final int CommonTabLayout_tl_underline_color = 5123;
        public static final int CommonTabLayout_tl_divider_width = 5096;
        public static final int CommonTabLayout_tl_divider_color = 5094;
        public static final int CommonTabLayout_tl_divider_padding = 5095;
        public static final int CommonTabLayout_tl_textsize = 5122;
        public static final int CommonTabLayout_tl_textSelectColor = 5120;
        public static final int CommonTabLayout_tl_textUnselectColor = 5121;
        public static final int CommonTabLayout_tl_textBold = 5119;
        public static final int CommonTabLayout_tl_textAllCaps = 5118;
        public static final int CommonTabLayout_tl_tab_padding = 5115;
        public static final int CommonTabLayout_tl_tab_space_equal = 5116;
        public static final int CommonTabLayout_tl_tab_width = 5117;
        public static final int CommonTabLayout_tl_iconVisible = 5100;
        public static final int CommonTabLayout_tl_iconGravity = 5097;
        public static final int CommonTabLayout_tl_iconWidth = 5101;
        public static final int CommonTabLayout_tl_iconHeight = 5098;
        public static final int CommonTabLayout_tl_iconMargin = 5099;
        /**
         * CompoundButton ends at 5129, and the next field,
         * ConstraintLayout_Layout_android_elevation, starts at 5241. Nothing in this class uses
         * 5130 to 5240.
         */
        public static final int CompoundButton_android_button = 5126;
        public static final int CompoundButton_buttonCompat = 5127;
        public static final int CompoundButton_buttonTint = 5128;
        public static final int CompoundButton_buttonTintMode = 5129;
        /**
         * ConstraintLayout_Layout and ConstraintSet share many suffixes, such as the flow, barrier
         * and layout_constraint names, yet each field has its own number. flow_wrapMode is 5278
         * under ConstraintLayout_Layout and 5388 under ConstraintSet, so a field from one group
         * never carries the same value as its namesake in the other.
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
         * ConstraintLayout_placeholder_emptyVisibility (5332) and
         * ConstraintLayout_placeholder_placeholder_emptyVisibility (5333) differ only by the
         * repeated word and hold different numbers. Choose between them by exact name.
         */
        public static final int ConstraintLayout_placeholder_content = 5331;
        public static final int ConstraintLayout_placeholder_emptyVisibility = 5332;
        public static final int ConstraintLayout_placeholder_placeholder_emptyVisibility = 5333;
        /**
         * ConstraintSet follows straight after the placeholder entries. Its fields run from 5334
         * to 5398 in declaration order with no gaps or repeats.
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
    }
}

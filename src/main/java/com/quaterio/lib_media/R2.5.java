package com.quaterio.lib_media;

/**
 * Every field here is a static final int set by a constant expression, so Java copies the value
 * into each class that reads it when that class is compiled. Changing a number here has no effect
 * on already compiled users until they are rebuilt too.
 */
public final class R2 {
    /**
     * Field names here join a group name and an attribute name with an underscore, such as
     * TitleView_title. Values run in one unbroken sequence, from 6305 to 6416.
     */
    public static final class styleable {
        /**
         * An android_ segment after the group name marks an attribute from the platform's android
         * namespace. The plain ThemeEnforcement_enforceMaterialTheme just below it has no such
         * segment.
         */
        public static final int ThemeEnforcement_android_textAppearance = 6305;
        public static final int ThemeEnforcement_enforceMaterialTheme = 6306;
        public static final int ThemeEnforcement_enforceTextAppearance = 6307;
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
        public static final int Tooltip_android_layout_margin = 6348;
        public static final int Tooltip_android_minHeight = 6349;
        public static final int Tooltip_android_minWidth = 6350;
        public static final int Tooltip_android_padding = 6351;
        public static final int Tooltip_android_text = 6352;
        public static final int Tooltip_android_textAppearance = 6353;
        public static final int Tooltip_backgroundTint = 6354;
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
        public static final int TwoLevelHeader_srlEnablePullToCloseTwoLevel = 6379;
        public static final int TwoLevelHeader_srlEnableTwoLevel = 6380;
        public static final int TwoLevelHeader_srlFloorDuration = 6381;
        public static final int TwoLevelHeader_srlFloorRage = 6382;
        public static final int TwoLevelHeader_srlMaxRage = 6383;
        public static final int TwoLevelHeader_srlRefreshRage = 6384;
        /**
         * Within a group, capitalised attribute names sort before lowercase ones.
         * HighlightViewStyle and MaskBlurStyle come first here, ahead of
         * indicator_arrow_down_center.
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
        public static final int Variant_constraints = 6395;
        public static final int Variant_region_heightLessThan = 6396;
        public static final int Variant_region_heightMoreThan = 6397;
        public static final int Variant_region_widthLessThan = 6398;
        public static final int Variant_region_widthMoreThan = 6399;
        public static final int VerticalSeekBar_seekBarRotation = 6400;
        /**
         * View_theme (6405) sits right before ViewBackgroundHelper_android_background (6406). The
         * numbers follow the group order, not a plain character-by-character sort of the whole
         * field name.
         */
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
        public static final int WaveSwipeHeader_wshAccentColor = 6413;
        public static final int WaveSwipeHeader_wshPrimaryColor = 6414;
        public static final int WaveSwipeHeader_wshShadowColor = 6415;
        public static final int WaveSwipeHeader_wshShadowRadius = 6416;
    }

    /**
     * These values run from 3900 to 4090 without gaps. They do not overlap the 6305 to 6416 range
     * used in styleable.
     */
    public static final class style {
        public static final int ActivityTranslucent = 3900;
        public static final int AlertDialogStyle = 3901;
        /**
         * Java field names cannot contain dots, so each level of the style name is joined with an
         * underscore. Here that is AlertDialog_AppCompat and, below it,
         * AlertDialog_AppCompat_Light.
         */
        public static final int AlertDialog_AppCompat = 3902;
        public static final int AlertDialog_AppCompat_Light = 3903;
        public static final int AndroidThemeColorAccentYellow = 3904;
        public static final int Animation_AppCompat_Dialog = 3905;
        public static final int Animation_AppCompat_DropDownUp = 3906;
        public static final int Animation_AppCompat_Tooltip = 3907;
        public static final int Animation_Design_BottomSheetDialog = 3908;
        public static final int Animation_MaterialComponents_BottomSheetDialog = 3909;
        public static final int Base_AlertDialog_AppCompat = 3910;
        public static final int Base_AlertDialog_AppCompat_Light = 3911;
        public static final int Base_Animation_AppCompat_Dialog = 3912;
        public static final int Base_Animation_AppCompat_DropDownUp = 3913;
        public static final int Base_Animation_AppCompat_Tooltip = 3914;
        public static final int Base_CardView = 3915;
        /**
         * Base_DialogWindowTitleBackground_AppCompat (3916) comes before
         * Base_DialogWindowTitle_AppCompat (3917). The letter B sorts before the underscore.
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
         * All Base_ThemeOverlay_ names (3973 to 3984) come before the Base_Theme_ names starting
         * at 3985, because the letter O sorts before an underscore.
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
        /**
         * Base_Theme_AppCompat_DialogWhenLarge (3988) sits between Base_Theme_AppCompat_Dialog
         * (3987) and Base_Theme_AppCompat_Dialog_Alert (3989). This follows the same underscore
         * ordering.
         */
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
         * Version segments are compared as text, not as numbers. V11, V12, V14, V21, V22, V23, V26
         * and V28 therefore all come before V7, which starts at 4053.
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
         * From here the Base_Widget_AppCompat_ names follow the same character order. For example,
         * Base_Widget_AppCompat_ButtonBar (4073) comes before
         * Base_Widget_AppCompat_Button_Borderless (4075).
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
        /**
         * The Light variants of ActionBar sit after ImageButton, because the names are sorted by
         * the word that follows AppCompat_.
         */
        public static final int Base_Widget_AppCompat_Light_ActionBar = 4088;
        public static final int Base_Widget_AppCompat_Light_ActionBar_Solid = 4089;
        public static final int Base_Widget_AppCompat_Light_ActionBar_TabBar = 4090;
    }
}

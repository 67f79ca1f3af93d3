package com.quaterio.lib_media;

/**
 * Every field below is a static final int set from a literal, so Java treats it as a compile-time
 * constant and copies the number into each class that reads it. Changing a value here does not
 * reach code already compiled against the old number until that code is rebuilt.
 */
public final class R2 {
    /**
     * Values run from 1 to 33 with no gaps, assigned in name order. Inserting a name in the middle
     * would shift every later number. Any value already stored or inlined elsewhere would then
     * match a different name.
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
     * The same scheme continues here, from 1066 to 1138, consecutive and in name order. This range
     * does not overlap anim's 1 to 33, so no number in this group equals one in the other. New
     * entries should keep the two ranges apart if any caller tells groups apart by value.
     */
    public static final class attr {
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
         * Ordering is by character code, with uppercase before lowercase. That is why
         * valueTextColor comes before values and tl_textUnselectColor before tl_textsize.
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
        public static final int zoomEnabled=1138;
    }
}

package com.quaterio.lib_media;

/**
 * Holder for int constants only. Being final, it cannot be subclassed. It declares no instance
 * fields, so the constants are the whole of what it carries. Callers reach them through the nested
 * class, as R2.style.Theme_AppCompat.
 */
public final class R2 {
  /**
   * Static nested class, so its constants can be reached without any instance of R2. The lowercase
   * name is part of every qualified reference to these fields. Renaming it means changing every
   * use site.
   */
  public static final class style {
    /**
     * Each field is a static final int with a literal initializer, which makes it a compile-time
     * constant. Java copies such values into the classes that read them at compile time. If a
     * value here changes, any class compiled against the old value keeps the old number until it
     * is recompiled too. Because they are constant expressions, these fields can also be used as
     * switch case labels and annotation arguments.
     */
    public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Header_Text_Day=0x110f;

    /**
     * The values form one dense run, each exactly one above the one before. The run starts at
     * 0x110f (4367) and ends at 0x121f (4639), so it holds 0x121f - 0x110f + 1 = 273 fields.
     * Keeping the values distinct matters. If two names shared a number, they could not be told
     * apart at run time. A switch with both as case labels would also fail to compile with a
     * duplicate label.
     */
    public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Spinner=0x1110;

    /**
     * The fields are listed in ASCII order of their names, and the values climb in that same
     * order. Adding a name in the middle while keeping the run dense and ordered shifts every
     * later value up by one. For example, a name placed between the two fields above would take
     * 0x1110 and push this one to 0x1111. All users of the shifted fields would then need
     * recompiling.
     */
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
     * The Theme_ names start only after every ThemeOverlay name because the ordering is by
     * character code. The letter O (0x4F) sorts before the underscore (0x5F). So
     * ThemeOverlay_MaterialComponents_Toolbar_Surface ends at 0x1119, and Theme_AppCompat takes
     * the next value, 0x111a.
     */
    public static final int Theme_AppCompat=0x111a;

    public static final int Theme_AppCompat_CompactMenu=0x111b;

    public static final int Theme_AppCompat_DayNight=0x111c;

    public static final int Theme_AppCompat_DayNight_DarkActionBar=0x111d;

    public static final int Theme_AppCompat_DayNight_Dialog=0x111e;

    /**
     * DialogWhenLarge comes before Dialog_Alert for the same reason: W (0x57) is below the
     * underscore (0x5F). That gives Dialog at 0x111e, DialogWhenLarge at 0x111f and Dialog_Alert
     * at 0x1120.
     */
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

    public static final int Theme_Design=0x112f;

    public static final int Theme_Design_BottomSheetDialog=0x1130;

    public static final int Theme_Design_Light=0x1131;

    public static final int Theme_Design_Light_BottomSheetDialog=0x1132;

    public static final int Theme_Design_Light_NoActionBar=0x1133;

    public static final int Theme_Design_NoActionBar=0x1134;

    public static final int Theme_Dialog=0x1135;

    public static final int Theme_Dialog_TTDownload=0x1136;

    /**
     * When one name is a prefix of another, the shorter one comes first. Here that puts the name
     * ending in TTDownload at 0x1136 and this longer one at 0x1137.
     */
    public static final int Theme_Dialog_TTDownloadOld=0x1137;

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
     * The Widget_ names follow all Theme_ names, since W sorts after T. The last Theme_ field sits
     * at 0x1168, so the first Widget_ field takes 0x1169.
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

    /**
     * ButtonBar comes before Button_Borderless because B (0x42) is below the underscore. That is
     * why the ButtonBar pair holds 0x1175 and 0x1176, and Button_Borderless only starts at 0x1177.
     */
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
     * Widget_Compat follows every Widget_AppCompat field because C sorts after A. Its first field
     * takes 0x11b4, one past Widget_AppCompat_Toolbar_Button_Navigation at 0x11b3.
     */
    public static final int Widget_Compat_NotificationActionContainer=0x11b4;

    public static final int Widget_Compat_NotificationActionText=0x11b5;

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
     * This is the highest value in the run, 0x121f. A name that sorts after this one would take
     * 0x1220 if the run stays dense. All values stay well inside the positive int range, so adding
     * fields at the end cannot overflow.
     */
    public static final int Widget_MaterialComponents_TextView=0x121f;
  }
}

package com.quaterio.lib_media;

// Holds resource identifier constants for styles, strings and plurals.
public final class R2 {
    /**
     * Each nested class holds int constants only and is never instantiated. Callers name a value
     * as R2.plurals.x, R2.string.x or R2.style.x, so renaming or removing a field breaks every
     * reference to it.
     */
    public static final class plurals {
        /**
         * This value is one less than the first string constant, so plurals and strings together
         * form one unbroken run from 3515 to 3899. No value here repeats a value in another nested
         * class.
         */
        public static final int mtrl_badge_content_description = 3515;
    }
    /**
     * Every field is a static final int set from a literal, which makes it a compile-time
     * constant. A class that reads one has the literal copied into it when compiled. Changing a
     * number here does not reach already compiled callers until they are rebuilt. Being constants,
     * these fields can also serve as switch case labels and annotation arguments.
     */
    public static final class string {
        /**
         * The strings run from 3516 to 3899 in steps of one, which gives 3899 - 3516 + 1 = 384
         * entries. They are listed in ASCII name order, so a name sorts before any longer name it
         * is a prefix of. For example, the one ending in _description comes before the one ending
         * in _description_format.
         */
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
        public static final int app_name = 3557;
        public static final int appbar_scrolling_view_behavior = 3558;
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
        /**
         * ASCII order puts '_' (95) before 'i' (105), so every
         * appdownloader_notification_download_ name comes before this _downloading name.
         */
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
        public static final int camera_temp_file_error_easy_photos = 3602;
        public static final int cancel_easy_photos = 3603;
        public static final int character_counter_content_description = 3604;
        public static final int character_counter_overflowed_content_description = 3605;
        public static final int character_counter_pattern = 3606;
        public static final int chip_text = 3607;
        public static final int clear_text_end_icon_content_description = 3608;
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
        public static final int tt_video_bytesize = 3882;
        /**
         * These names differ only in the _M and _MB suffix, and Java identifiers are
         * case-sensitive. Both fields must be kept distinct, and each caller must use the exact
         * spelling.
         */
        public static final int tt_video_bytesize_M = 3883;
        /**
         * The shorter name sorts first, so _M has 3883 and _MB has 3884.
         */
        public static final int tt_video_bytesize_MB = 3884;
        public static final int tt_video_continue_play = 3885;
        public static final int tt_video_dial_phone = 3886;
        public static final int tt_video_download_apk = 3887;
        public static final int tt_video_mobile_go_detail = 3888;
        public static final int tt_video_retry_des_txt = 3889;
        public static final int tt_video_without_wifi_tips = 3890;
        public static final int tt_web_title_default = 3891;
        public static final int tt_will_play = 3892;
        public static final int video_easy_photos = 3893;
        public static final int video_selection_easy_photos = 3894;
        public static final int x_recycler_click_load_more = 3895;
        public static final int x_recycler_data_empty = 3896;
        public static final int x_recycler_load_error = 3897;
        public static final int x_recycler_load_more_message = 3898;
        /**
         * This is the highest string value, 3899. No field in this class uses the numbers 3900
         * through 4639, so the style block starting at 4640 never overlaps the strings.
         */
        public static final int x_recycler_more_not = 3899;
    }
    /**
     * The styles run from 4640 to 4665 in steps of one, which gives 4665 - 4640 + 1 = 26 entries.
     * They follow the same ASCII name order as the strings, so names starting with an uppercase
     * letter come before lowercase ones.
     */
    public static final class style {
        /**
         * Widget_ names come before appdownloader_ because 'W' (87) sorts ahead of every lowercase
         * letter.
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
         * This is the last name in the block that starts with an uppercase letter. Every later
         * style starts with a lowercase letter.
         */
        public static final int Widget_Support_CoordinatorLayout = 4649;
        public static final int appdownloader_style_detail_download_progress_bar = 4650;
        public static final int appdownloader_style_notification_text = 4651;
        public static final int appdownloader_style_notification_title = 4652;
        public static final int appdownloader_style_progress_bar = 4653;
        public static final int appdownloader_style_progress_bar_new = 4654;
        public static final int title_style = 4655;
        /**
         * Under ASCII order the uppercase 'W' comes right after tt_, so this entry precedes
         * tt_back_view even though 'b' would come first in a case-blind sort.
         */
        public static final int tt_Widget_ProgressBar_Horizontal = 4656;
        public static final int tt_back_view = 4657;
        public static final int tt_custom_dialog = 4658;
        /**
         * These three names share the tt_dislikeDialog prefix. The bare name sorts first at 4659.
         * Then comes the one continuing with 'A' (65) at 4660, and last the one continuing with
         * '_' (95) at 4661.
         */
        public static final int tt_dislikeDialog = 4659;
        public static final int tt_dislikeDialogAnimation = 4660;
        public static final int tt_dislikeDialog_new = 4661;
        public static final int tt_ss_popup_toast_anim = 4662;
        public static final int tt_wg_insert_dialog = 4663;
        public static final int tt_widget_gifView = 4664;
        /**
         * This is the highest style value, 4665. Together with the string run it shows that values
         * increase from plurals to strings to styles.
         */
        public static final int ttdownloader_translucent_dialog = 4665;
    }
}

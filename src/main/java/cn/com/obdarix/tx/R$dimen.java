/*
 * Holds identifiers for dimension resources as public static final int fields, with no methods and
 * no state. Each is a compile-time constant, so referencing classes carry a copy of the literal
 * and must be recompiled to see a changed value. All values share the high half 0x7f07. Numbering
 * is split into several blocks that do not follow the alphabetical listing, so the fields are
 * meant to be used only by name and compared only for equality.
 */
package cn.com.obdarix.tx;

/**
 * Declared final with only static members, so it serves purely as a namespace for the constants.
 * An instance would hold nothing.
 */
public final class R$dimen {
    /**
     * This is listed first but is not the lowest value: its low half is 0x002d = 45. The block
     * 0x002d through 0x0031 is spread across the listing, ending with abc_switch_padding at 0x0030
     * and activity_horizontal_margin at 0x0031.
     */
    public static final int abc_action_bar_content_inset_material=0x7f07002d;
    /**
     * This starts a block 0x0019 through 0x001d that holds this entry, the padding below, the
     * progress bar size and the two toolbar text sizes much further down.
     */
    public static final int abc_action_bar_default_height_material=0x7f070019;
    public static final int abc_action_bar_default_padding_material=0x7f07001a;
    /**
     * The long alphabetical run begins at 0x0032 here and continues, one per name, up to the last
     * field at 0x00a1. Entries from earlier blocks are interleaved along the way.
     */
    public static final int abc_action_bar_icon_vertical_padding_material=0x7f070032;
    public static final int abc_action_bar_navigation_padding_start_material=0x7f07002e;
    public static final int abc_action_bar_overflow_padding_end_material=0x7f07002f;
    public static final int abc_action_bar_overflow_padding_start_material=0x7f070033;
    public static final int abc_action_bar_progress_bar_size=0x7f07001b;
    public static final int abc_action_bar_stacked_max_height=0x7f070034;
    public static final int abc_action_bar_stacked_tab_max_width=0x7f070035;
    public static final int abc_action_bar_subtitle_bottom_margin_material=0x7f070036;
    public static final int abc_action_bar_subtitle_top_margin_material=0x7f070037;
    public static final int abc_action_button_min_height_material=0x7f070038;
    public static final int abc_action_button_min_width_material=0x7f070039;
    public static final int abc_action_button_min_width_overflow_material=0x7f07003a;
    /**
     * This holds the lowest value, 0x0000. Together with the ob_ entries further down, which take
     * 0x0001 through 0x0018 in their own name order, it forms a block numbered ahead of the
     * alphabetical run.
     */
    public static final int abc_alert_dialog_button_bar_height=0x7f070000;
    public static final int abc_button_inset_horizontal_material=0x7f07003b;
    public static final int abc_button_inset_vertical_material=0x7f07003c;
    public static final int abc_button_padding_horizontal_material=0x7f07003d;
    public static final int abc_button_padding_vertical_material=0x7f07003e;
    /**
     * This takes 0x001e, and abc_search_view_text_min_width takes 0x001f. The dialog_fixed_ group
     * follows at 0x0020 through 0x0023, so these small groups sit between the leading blocks and
     * the main run.
     */
    public static final int abc_config_prefDialogWidth=0x7f07001e;
    public static final int abc_control_corner_material=0x7f07003f;
    public static final int abc_control_inset_material=0x7f070040;
    public static final int abc_control_padding_material=0x7f070041;
    public static final int abc_dialog_list_padding_vertical_material=0x7f070042;
    public static final int abc_dialog_min_width_major=0x7f070043;
    public static final int abc_dialog_min_width_minor=0x7f070044;
    public static final int abc_dialog_padding_material=0x7f070045;
    public static final int abc_dialog_padding_top_material=0x7f070046;
    public static final int abc_disabled_alpha_material_dark=0x7f070047;
    public static final int abc_disabled_alpha_material_light=0x7f070048;
    public static final int abc_dropdownitem_icon_width=0x7f070049;
    public static final int abc_dropdownitem_text_padding_left=0x7f07004a;
    public static final int abc_dropdownitem_text_padding_right=0x7f07004b;
    public static final int abc_edit_text_inset_bottom_material=0x7f07004c;
    public static final int abc_edit_text_inset_horizontal_material=0x7f07004d;
    public static final int abc_edit_text_inset_top_material=0x7f07004e;
    public static final int abc_floating_window_z=0x7f07004f;
    public static final int abc_list_item_padding_horizontal_material=0x7f070050;
    public static final int abc_panel_menu_list_width=0x7f070051;
    public static final int abc_search_view_preferred_width=0x7f070052;
    public static final int abc_search_view_text_min_width=0x7f07001f;
    public static final int abc_switch_padding=0x7f070030;
    public static final int abc_text_size_body_1_material=0x7f070053;
    public static final int abc_text_size_body_2_material=0x7f070054;
    public static final int abc_text_size_button_material=0x7f070055;
    public static final int abc_text_size_caption_material=0x7f070056;
    public static final int abc_text_size_display_1_material=0x7f070057;
    public static final int abc_text_size_display_2_material=0x7f070058;
    public static final int abc_text_size_display_3_material=0x7f070059;
    public static final int abc_text_size_display_4_material=0x7f07005a;
    public static final int abc_text_size_headline_material=0x7f07005b;
    public static final int abc_text_size_large_material=0x7f07005c;
    public static final int abc_text_size_medium_material=0x7f07005d;
    public static final int abc_text_size_menu_material=0x7f07005e;
    public static final int abc_text_size_small_material=0x7f07005f;
    public static final int abc_text_size_subhead_material=0x7f070060;
    public static final int abc_text_size_subtitle_material_toolbar=0x7f07001c;
    public static final int abc_text_size_title_material=0x7f070061;
    public static final int abc_text_size_title_material_toolbar=0x7f07001d;
    public static final int activity_horizontal_margin=0x7f070031;
    /**
     * This sits at 0x0062, while its horizontal partner just above is 0x0031. Related names can
     * therefore be far apart numerically, and neither value can be derived from the other.
     */
    public static final int activity_vertical_margin=0x7f070062;
    public static final int bigtext=0x7f070063;
    public static final int bottom_input_width=0x7f070064;
    public static final int btn_padding=0x7f070065;
    public static final int chat_avatar=0x7f070066;
    public static final int ciricon_avatar=0x7f070067;
    public static final int ciricon_bigsize=0x7f070068;
    public static final int ciricon_size=0x7f070069;
    public static final int ciricon_smallsize=0x7f07006a;
    public static final int dialog_fixed_height_major=0x7f070020;
    public static final int dialog_fixed_height_minor=0x7f070021;
    public static final int dialog_fixed_width_major=0x7f070022;
    public static final int dialog_fixed_width_minor=0x7f070023;
    public static final int dialog_height=0x7f07006b;
    public static final int dialog_sign_height=0x7f07006c;
    public static final int dialog_width=0x7f07006d;
    public static final int disabled_alpha_material_dark=0x7f07006e;
    public static final int disabled_alpha_material_light=0x7f07006f;
    public static final int header_footer_left_right_padding=0x7f070070;
    public static final int header_footer_top_bottom_padding=0x7f070071;
    public static final int indicator_corner_radius=0x7f070072;
    public static final int indicator_internal_padding=0x7f070073;
    public static final int indicator_right_padding=0x7f070074;
    public static final int item_active_photo=0x7f070075;
    public static final int item_courier_head=0x7f070076;
    public static final int item_group_pic_width=0x7f070077;
    public static final int item_life_photo=0x7f070078;
    public static final int item_msghig=0x7f070079;
    public static final int item_pic_width=0x7f07007a;
    public static final int level_high=0x7f07007b;
    public static final int level_size=0x7f07007c;
    public static final int loading_size=0x7f07007d;
    public static final int notification_large_icon_height=0x7f07007e;
    public static final int notification_large_icon_width=0x7f07007f;
    public static final int notification_subtext_size=0x7f070080;
    /**
     * This opens the ob_ block at 0x0001. Each non-_large ob_ name below takes the next value up
     * to ob_pop_item_height at 0x0018, except ob_more_main_textSize, which is numbered 0x0024 with
     * the dialog group.
     */
    public static final int ob_about_margin_height=0x7f070001;
    public static final int ob_actionBar_height=0x7f070002;
    public static final int ob_ad_padding_top=0x7f070081;
    public static final int ob_course_video_item_height=0x7f070003;
    /**
     * The _large variants take 0x0025 through 0x002c, a contiguous block apart from their base
     * names. This one is 0x0025, while ob_course_video_item_height is 0x0003, a gap of 0x22.
     * ob_friend_grid_icon_large_height (0x0027) sits only 0x20 above its base (0x0007), so a base
     * and its _large partner differ by no fixed offset.
     */
    public static final int ob_course_video_item_height_large=0x7f070025;
    public static final int ob_course_video_item_play_marginbottom=0x7f070004;
    public static final int ob_course_video_item_play_marginbottom_large=0x7f070026;
    public static final int ob_dimen_width=0x7f070005;
    public static final int ob_friend_face_catgory_width=0x7f070006;
    public static final int ob_friend_grid_icon_height=0x7f070007;
    public static final int ob_friend_grid_icon_large_height=0x7f070027;
    public static final int ob_friend_grid_icon_large_width=0x7f070028;
    public static final int ob_friend_grid_icon_width=0x7f070008;
    public static final int ob_friend_grid_margin_top=0x7f070009;
    public static final int ob_friend_homepage_meun_height=0x7f07000a;
    public static final int ob_friend_list_userIcon_header_margin=0x7f07000b;
    public static final int ob_friend_list_userIcon_height=0x7f07000c;
    public static final int ob_friend_list_userIcon_width=0x7f07000d;
    public static final int ob_friend_userIcon_height=0x7f07000e;
    public static final int ob_friend_userIcon_width=0x7f07000f;
    public static final int ob_group_theme_attention_button_height=0x7f070010;
    public static final int ob_group_theme_attention_button_width=0x7f070011;
    public static final int ob_guideLine_btn_bottom=0x7f070012;
    public static final int ob_guideLine_btn_bottom_large=0x7f070029;
    public static final int ob_login_margin_height=0x7f070013;
    public static final int ob_more_child_padingBottom=0x7f070014;
    public static final int ob_more_child_padingBottom_large=0x7f07002a;
    public static final int ob_more_main_textSize=0x7f070024;
    public static final int ob_more_margin_height=0x7f070015;
    public static final int ob_more_padingBottom=0x7f070016;
    public static final int ob_more_padingBottom_large=0x7f07002b;
    public static final int ob_more_padingTop=0x7f070017;
    public static final int ob_more_padingTop_large=0x7f07002c;
    public static final int ob_pop_item_height=0x7f070018;
    public static final int pay_text_width=0x7f070082;
    public static final int pciture_view_pager_margin=0x7f070083;
    public static final int picture_action_bar_button_margin=0x7f070084;
    public static final int picture_action_bar_height=0x7f070085;
    public static final int picture_action_bar_page_index_text_size=0x7f070086;
    public static final int picture_album_column_margin=0x7f070087;
    public static final int picture_album_item_title_height=0x7f070088;
    public static final int picture_album_text_margin=0x7f070089;
    public static final int picture_album_title_text_size=0x7f07008a;
    public static final int picture_album_top_margin=0x7f07008b;
    public static final int picture_album_view_margin=0x7f07008c;
    public static final int picture_album_view_margin_bottom=0x7f07008d;
    public static final int picture_count_text_size=0x7f07008e;
    public static final int picture_loading_text_top_margin=0x7f07008f;
    public static final int picture_pull_to_refresh_footer_height=0x7f070090;
    public static final int picture_pull_to_refresh_last_update_time_text_size=0x7f070091;
    public static final int picture_pull_to_refresh_last_update_time_top_margin=0x7f070092;
    public static final int picture_pull_to_refresh_loading_text_size=0x7f070093;
    public static final int picture_reload_text_size=0x7f070094;
    public static final int picture_user_guide_margin=0x7f070095;
    public static final int see_more=0x7f070096;
    public static final int si_default_radius_max=0x7f070097;
    public static final int si_default_radius_min=0x7f070098;
    public static final int si_default_text_size=0x7f070099;
    public static final int tag_tophigh=0x7f07009a;
    public static final int text12fonts=0x7f07009b;
    public static final int textfonts=0x7f07009c;
    public static final int textfontstitle=0x7f07009d;
    public static final int textmenu=0x7f07009e;
    public static final int textsmallfonts=0x7f07009f;
    public static final int titlebar_tophigh=0x7f0700a0;
    /**
     * This is the highest value in the class, 0x00a1 = 161. The 162 fields cover 0x0000 through
     * 0x00a1 with each low half used once, so any added entry needs a value outside that span.
     */
    public static final int wheel_text_size=0x7f0700a1;
}

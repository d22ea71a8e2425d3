package com.tool;

/**
 * Holds the drawable resource IDs for this package as compile-time int constants. Because they are
 * static final ints, javac copies each value into every class that reads it. A changed ID
 * therefore only takes effect once those callers are recompiled as well. The values must agree
 * with the packaged resource table; a mismatch makes a lookup fail or return a different drawable.
 */
public final class R$drawable {
  /**
   * Each ID packs three fields as 0xPPTTEEEE: package byte 0x7f, type byte 0x07 shared by every
   * drawable here, and a 16-bit entry index. So 0x7f070006 is entry 6, and the last constant,
   * 0x7f07044d, is entry 0x044d = 1101.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 0x7f070006;
  public static final int abc_action_bar_item_background_material = 0x7f070007;
  public static final int abc_btn_borderless_material = 0x7f070008;
  public static final int abc_btn_check_material = 0x7f070009;
  public static final int abc_btn_check_material_anim = 0x7f07000a;
  /**
   * The numeric suffixes in these names are not reflected in the IDs: _000 and _015 sit on
   * adjacent entries 0x0b and 0x0c.
   */
  public static final int abc_btn_check_to_on_mtrl_000 = 0x7f07000b;
  public static final int abc_btn_check_to_on_mtrl_015 = 0x7f07000c;
  public static final int abc_btn_colored_material = 0x7f07000d;
  public static final int abc_btn_default_mtrl_shape = 0x7f07000e;
  public static final int abc_btn_radio_material = 0x7f07000f;
  public static final int abc_btn_radio_material_anim = 0x7f070010;
  public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f070011;
  public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f070012;
  public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f070013;
  public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f070014;
  public static final int abc_cab_background_internal_bg = 0x7f070015;
  public static final int abc_cab_background_top_material = 0x7f070016;
  public static final int abc_cab_background_top_mtrl_alpha = 0x7f070017;
  public static final int abc_control_background_material = 0x7f070018;
  public static final int abc_dialog_material_background = 0x7f070019;
  public static final int abc_edit_text_material = 0x7f07001a;
  public static final int abc_ic_ab_back_material = 0x7f07001b;
  public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f07001c;
  public static final int abc_ic_clear_material = 0x7f07001d;
  public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f07001e;
  public static final int abc_ic_go_search_api_material = 0x7f07001f;
  public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f070020;
  public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f070021;
  public static final int abc_ic_menu_overflow_material = 0x7f070022;
  public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f070023;
  public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f070024;
  public static final int abc_ic_menu_share_mtrl_alpha = 0x7f070025;
  public static final int abc_ic_search_api_material = 0x7f070026;
  public static final int abc_ic_star_black_16dp = 0x7f070027;
  public static final int abc_ic_star_black_36dp = 0x7f070028;
  public static final int abc_ic_star_black_48dp = 0x7f070029;
  public static final int abc_ic_star_half_black_16dp = 0x7f07002a;
  public static final int abc_ic_star_half_black_36dp = 0x7f07002b;
  public static final int abc_ic_star_half_black_48dp = 0x7f07002c;
  public static final int abc_ic_voice_search_api_material = 0x7f07002d;
  public static final int abc_item_background_holo_dark = 0x7f07002e;
  public static final int abc_item_background_holo_light = 0x7f07002f;
  public static final int abc_list_divider_material = 0x7f070030;
  public static final int abc_list_divider_mtrl_alpha = 0x7f070031;
  public static final int abc_list_focused_holo = 0x7f070032;
  public static final int abc_list_longpressed_holo = 0x7f070033;
  public static final int abc_list_pressed_holo_dark = 0x7f070034;
  public static final int abc_list_pressed_holo_light = 0x7f070035;
  public static final int abc_list_selector_background_transition_holo_dark = 0x7f070036;
  public static final int abc_list_selector_background_transition_holo_light = 0x7f070037;
  public static final int abc_list_selector_disabled_holo_dark = 0x7f070038;
  public static final int abc_list_selector_disabled_holo_light = 0x7f070039;
  public static final int abc_list_selector_holo_dark = 0x7f07003a;
  public static final int abc_list_selector_holo_light = 0x7f07003b;
  public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f07003c;
  public static final int abc_popup_background_mtrl_mult = 0x7f07003d;
  public static final int abc_ratingbar_indicator_material = 0x7f07003e;
  public static final int abc_ratingbar_material = 0x7f07003f;
  public static final int abc_ratingbar_small_material = 0x7f070040;
  public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f070041;
  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f070042;
  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f070043;
  public static final int abc_scrubber_primary_mtrl_alpha = 0x7f070044;
  public static final int abc_scrubber_track_mtrl_alpha = 0x7f070045;
  public static final int abc_seekbar_thumb_material = 0x7f070046;
  public static final int abc_seekbar_tick_mark_material = 0x7f070047;
  public static final int abc_seekbar_track_material = 0x7f070048;
  public static final int abc_spinner_mtrl_am_alpha = 0x7f070049;
  public static final int abc_spinner_textfield_background_material = 0x7f07004a;
  public static final int abc_switch_thumb_material = 0x7f07004b;
  public static final int abc_switch_track_mtrl_alpha = 0x7f07004c;
  public static final int abc_tab_indicator_material = 0x7f07004d;
  public static final int abc_tab_indicator_mtrl_alpha = 0x7f07004e;
  public static final int abc_text_cursor_material = 0x7f07004f;
  public static final int abc_text_select_handle_left_mtrl_dark = 0x7f070050;
  public static final int abc_text_select_handle_left_mtrl_light = 0x7f070051;
  public static final int abc_text_select_handle_middle_mtrl_dark = 0x7f070052;
  public static final int abc_text_select_handle_middle_mtrl_light = 0x7f070053;
  public static final int abc_text_select_handle_right_mtrl_dark = 0x7f070054;
  public static final int abc_text_select_handle_right_mtrl_light = 0x7f070055;
  public static final int abc_textfield_activated_mtrl_alpha = 0x7f070056;
  public static final int abc_textfield_default_mtrl_alpha = 0x7f070057;
  public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f070058;
  public static final int abc_textfield_search_default_mtrl_alpha = 0x7f070059;
  public static final int abc_textfield_search_material = 0x7f07005a;
  public static final int abc_vector_test = 0x7f07005b;
  /**
   * The entry index jumps here from 0x005b to 0x0100, and again at 0x010b to 0x03ac further down.
   * IDs are therefore not contiguous, and no ID can be derived from another by adding an offset.
   */
  public static final int btn_checkbox_checked_mtrl = 0x7f070100;
  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f070101;
  public static final int btn_checkbox_unchecked_mtrl = 0x7f070102;
  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f070103;
  public static final int btn_radio_off_mtrl = 0x7f070108;
  public static final int btn_radio_off_to_on_mtrl_animation = 0x7f070109;
  public static final int btn_radio_on_mtrl = 0x7f07010a;
  public static final int btn_radio_on_to_off_mtrl_animation = 0x7f07010b;
  public static final int notification_action_background = 0x7f0703ac;
  public static final int notification_bg = 0x7f0703ad;
  public static final int notification_bg_low = 0x7f0703ae;
  public static final int notification_bg_low_normal = 0x7f0703af;
  public static final int notification_bg_low_pressed = 0x7f0703b0;
  public static final int notification_bg_normal = 0x7f0703b1;
  public static final int notification_bg_normal_pressed = 0x7f0703b2;
  public static final int notification_icon_background = 0x7f0703b3;
  public static final int notification_template_icon_bg = 0x7f0703b4;
  public static final int notification_template_icon_low_bg = 0x7f0703b5;
  public static final int notification_tile_bg = 0x7f0703b6;
  public static final int notify_panel_notification_icon_bg = 0x7f0703b7;
  public static final int sdk_bg_ad_float = 0x7f0703d7;
  public static final int sdk_bg_ad_tip = 0x7f0703d8;
  public static final int sdk_bg_back = 0x7f0703d9;
  public static final int sdk_bg_black_circle = 0x7f0703da;
  public static final int sdk_bg_blue_button = 0x7f0703db;
  public static final int sdk_bg_gray_r16_shape = 0x7f0703dc;
  public static final int sdk_bg_white_button = 0x7f0703dd;
  public static final int sdk_bg_white_r12_shape = 0x7f0703de;
  public static final int sdk_bg_white_r13_shape = 0x7f0703df;
  public static final int sdk_bg_white_r36_shape = 0x7f0703e0;
  public static final int sdk_border_blue_button = 0x7f0703e1;
  public static final int sdk_charge_item_round = 0x7f0703e2;
  public static final int sdk_ic_ad_float = 0x7f0703e3;
  public static final int sdk_ic_ad_rewarded_close = 0x7f0703e4;
  public static final int sdk_ic_back_black = 0x7f0703e5;
  public static final int sdk_ic_btn_green_bg = 0x7f0703e6;
  public static final int sdk_ic_btn_red_bg = 0x7f0703e7;
  public static final int sdk_ic_charge_light = 0x7f0703e8;
  public static final int sdk_ic_charge_loading = 0x7f0703e9;
  public static final int sdk_ic_charge_tick = 0x7f0703ea;
  public static final int sdk_ic_charge_top_right = 0x7f0703eb;
  public static final int sdk_ic_clear = 0x7f0703ec;
  public static final int sdk_ic_clear_safe = 0x7f0703ed;
  public static final int sdk_ic_close_blue = 0x7f0703ee;
  public static final int sdk_ic_close_gray_bg = 0x7f0703ef;
  public static final int sdk_ic_close_white = 0x7f0703f0;
  public static final int sdk_ic_launcher = 0x7f0703f1;
  public static final int sdk_ic_lock_battery = 0x7f0703f2;
  public static final int sdk_ic_lock_boost = 0x7f0703f3;
  public static final int sdk_ic_lock_charging = 0x7f0703f4;
  public static final int sdk_ic_lock_garbage = 0x7f0703f5;
  public static final int sdk_ic_lock_power = 0x7f0703f6;
  public static final int sdk_ic_logo_ad = 0x7f0703f7;
  public static final int sdk_ic_logo_power = 0x7f0703f8;
  public static final int sdk_ic_logo_wifi = 0x7f0703f9;
  public static final int sdk_ic_speed_delay = 0x7f0703fa;
  public static final int sdk_ic_speed_download = 0x7f0703fb;
  public static final int sdk_ic_speed_test_clock = 0x7f0703fc;
  public static final int sdk_ic_speed_upload = 0x7f0703fd;
  public static final int sdk_ic_view_close = 0x7f0703fe;
  public static final int sdk_ic_view_close_gray = 0x7f0703ff;
  public static final int sdk_ic_wifi = 0x7f070400;
  /**
   * These six take consecutive entries 0x0401 to 0x0406, but nothing in this class guarantees
   * that. Refer to each by its own constant rather than as a base ID plus a frame number.
   */
  public static final int sdk_ic_wifi_boost_1 = 0x7f070401;
  public static final int sdk_ic_wifi_boost_2 = 0x7f070402;
  public static final int sdk_ic_wifi_boost_3 = 0x7f070403;
  public static final int sdk_ic_wifi_boost_4 = 0x7f070404;
  public static final int sdk_ic_wifi_boost_5 = 0x7f070405;
  public static final int sdk_ic_wifi_boost_6 = 0x7f070406;
  public static final int sdk_ic_wifi_btn_exception = 0x7f070407;
  public static final int sdk_ic_wifi_btn_safe = 0x7f070408;
  public static final int sdk_ic_wifi_near_banner = 0x7f070409;
  public static final int sdk_ic_wifi_spinner_green_16 = 0x7f07040a;
  public static final int sdk_ic_wifi_tick = 0x7f07040b;
  public static final int sdk_icon_loading = 0x7f07040c;
  public static final int sdk_progress_blue = 0x7f07040d;
  public static final int sdk_progress_loading = 0x7f07040e;
  public static final int sdk_view_clear = 0x7f07040f;
  public static final int sdk_white_r6_shape = 0x7f070410;
  public static final int sdk_wifi_item_progress_small = 0x7f070411;
  public static final int slide_to_unlock = 0x7f070428;
  public static final int tooltip_frame_dark = 0x7f07044c;
  public static final int tooltip_frame_light = 0x7f07044d;
}

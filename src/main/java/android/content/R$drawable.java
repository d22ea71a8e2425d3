/*
 * Holds named int constants for drawables, each a public static final field, so other code can
 * refer to a drawable by name rather than by a raw number. All but one are constant variables,
 * whose values Java copies into any class that reads them when that class is compiled; icon_top_0
 * alone gets its value from the static initializer when this class is initialized. There are no
 * methods and no other state, so no call order matters.
 */
package android.content;

/**
 * Being final and holding only static fields, the class serves as a namespace; with no declared
 * constructor Java supplies a public no-argument one, but an instance would carry nothing.
 */
public final class R$drawable {
    /**
     * From here through abc_vector_test the values form one unbroken run, each one more than the
     * last, from 2131165190 up to 2131165275, 86 fields in all. Because these are constant
     * variables, a reader gets the number copied in when it is compiled, so changing a value here
     * does not reach already-built callers until they are rebuilt.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131165190;
    public static final int abc_action_bar_item_background_material = 2131165191;
    public static final int abc_btn_borderless_material = 2131165192;
    public static final int abc_btn_check_material = 2131165193;
    public static final int abc_btn_check_material_anim = 2131165194;
    public static final int abc_btn_check_to_on_mtrl_000 = 2131165195;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131165196;
    public static final int abc_btn_colored_material = 2131165197;
    public static final int abc_btn_default_mtrl_shape = 2131165198;
    public static final int abc_btn_radio_material = 2131165199;
    public static final int abc_btn_radio_material_anim = 2131165200;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131165201;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131165202;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131165203;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131165204;
    public static final int abc_cab_background_internal_bg = 2131165205;
    public static final int abc_cab_background_top_material = 2131165206;
    public static final int abc_cab_background_top_mtrl_alpha = 2131165207;
    public static final int abc_control_background_material = 2131165208;
    public static final int abc_dialog_material_background = 2131165209;
    public static final int abc_edit_text_material = 2131165210;
    public static final int abc_ic_ab_back_material = 2131165211;
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131165212;
    public static final int abc_ic_clear_material = 2131165213;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131165214;
    public static final int abc_ic_go_search_api_material = 2131165215;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131165216;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2131165217;
    public static final int abc_ic_menu_overflow_material = 2131165218;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131165219;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131165220;
    public static final int abc_ic_menu_share_mtrl_alpha = 2131165221;
    public static final int abc_ic_search_api_material = 2131165222;
    public static final int abc_ic_star_black_16dp = 2131165223;
    public static final int abc_ic_star_black_36dp = 2131165224;
    public static final int abc_ic_star_black_48dp = 2131165225;
    public static final int abc_ic_star_half_black_16dp = 2131165226;
    public static final int abc_ic_star_half_black_36dp = 2131165227;
    public static final int abc_ic_star_half_black_48dp = 2131165228;
    public static final int abc_ic_voice_search_api_material = 2131165229;
    public static final int abc_item_background_holo_dark = 2131165230;
    public static final int abc_item_background_holo_light = 2131165231;
    public static final int abc_list_divider_material = 2131165232;
    public static final int abc_list_divider_mtrl_alpha = 2131165233;
    public static final int abc_list_focused_holo = 2131165234;
    public static final int abc_list_longpressed_holo = 2131165235;
    public static final int abc_list_pressed_holo_dark = 2131165236;
    public static final int abc_list_pressed_holo_light = 2131165237;
    public static final int abc_list_selector_background_transition_holo_dark = 2131165238;
    public static final int abc_list_selector_background_transition_holo_light = 2131165239;
    public static final int abc_list_selector_disabled_holo_dark = 2131165240;
    public static final int abc_list_selector_disabled_holo_light = 2131165241;
    public static final int abc_list_selector_holo_dark = 2131165242;
    public static final int abc_list_selector_holo_light = 2131165243;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131165244;
    public static final int abc_popup_background_mtrl_mult = 2131165245;
    public static final int abc_ratingbar_indicator_material = 2131165246;
    public static final int abc_ratingbar_material = 2131165247;
    public static final int abc_ratingbar_small_material = 2131165248;
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131165249;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131165250;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131165251;
    public static final int abc_scrubber_primary_mtrl_alpha = 2131165252;
    public static final int abc_scrubber_track_mtrl_alpha = 2131165253;
    public static final int abc_seekbar_thumb_material = 2131165254;
    public static final int abc_seekbar_tick_mark_material = 2131165255;
    public static final int abc_seekbar_track_material = 2131165256;
    public static final int abc_spinner_mtrl_am_alpha = 2131165257;
    public static final int abc_spinner_textfield_background_material = 2131165258;
    public static final int abc_switch_thumb_material = 2131165259;
    public static final int abc_switch_track_mtrl_alpha = 2131165260;
    public static final int abc_tab_indicator_material = 2131165261;
    public static final int abc_tab_indicator_mtrl_alpha = 2131165262;
    public static final int abc_text_cursor_material = 2131165263;
    public static final int abc_text_select_handle_left_mtrl_dark = 2131165264;
    public static final int abc_text_select_handle_left_mtrl_light = 2131165265;
    public static final int abc_text_select_handle_middle_mtrl_dark = 2131165266;
    public static final int abc_text_select_handle_middle_mtrl_light = 2131165267;
    public static final int abc_text_select_handle_right_mtrl_dark = 2131165268;
    public static final int abc_text_select_handle_right_mtrl_light = 2131165269;
    public static final int abc_textfield_activated_mtrl_alpha = 2131165270;
    public static final int abc_textfield_default_mtrl_alpha = 2131165271;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131165272;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131165273;
    public static final int abc_textfield_search_material = 2131165274;
    public static final int abc_vector_test = 2131165275;
    /**
     * The run breaks here: avd_hide_password and avd_show_password take 2131165282 and 2131165283,
     * seven above abc_vector_test, so no field in this class holds 2131165276 through 2131165281.
     */
    public static final int avd_hide_password = 2131165282;
    public static final int avd_show_password = 2131165283;
    /**
     * Values keep rising with source order but in short blocks: the four checkbox entries take
     * 2131165440 to 2131165443, and the radio block below starts at 2131165448, so no field here
     * holds 2131165444 to 2131165447.
     */
    public static final int btn_checkbox_checked_mtrl = 2131165440;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131165441;
    public static final int btn_checkbox_unchecked_mtrl = 2131165442;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131165443;
    public static final int btn_radio_off_mtrl = 2131165448;
    public static final int btn_radio_off_to_on_mtrl_animation = 2131165449;
    public static final int btn_radio_on_mtrl = 2131165450;
    public static final int btn_radio_on_to_off_mtrl_animation = 2131165451;
    /**
     * The six design_ fields are consecutive again, 2131165475 through 2131165480; any code that
     * walks adjacent values holds only within such a block, not across the gaps around it.
     */
    public static final int design_bottom_navigation_item_background = 2131165475;
    public static final int design_fab_background = 2131165476;
    public static final int design_ic_visibility = 2131165477;
    public static final int design_ic_visibility_off = 2131165478;
    public static final int design_password_eye = 2131165479;
    public static final int design_snackbar_background = 2131165480;
    // Set in the static initializer, so it is not a compile-time constant
    public static final int icon_top_0;
    /**
     * This field comes after icon_top_0 in the source but not in value: 2131165588 is lower than
     * icon_top_0's 2131165818, so value order follows source order everywhere except at that one
     * field.
     */
    public static final int ic_clock_black_24dp = 2131165588;
    public static final int ic_keyboard_black_24dp = 2131165626;
    /**
     * These four run from 2131165636 to 2131165639; icon_top_0's 2131165818 falls after this block
     * and before material_cursor_drawable's 2131165963, and no other field shares it, so every
     * value in the class is distinct.
     */
    public static final int ic_mtrl_checked_circle = 2131165636;
    public static final int ic_mtrl_chip_checked_black = 2131165637;
    public static final int ic_mtrl_chip_checked_circle = 2131165638;
    public static final int ic_mtrl_chip_close_circle = 2131165639;
    /**
     * The ten material_ entries are consecutive, 2131165963 through 2131165972, and like every
     * field assigned a literal they can serve as switch case labels, which icon_top_0 cannot.
     */
    public static final int material_cursor_drawable = 2131165963;
    public static final int material_ic_calendar_black_24dp = 2131165964;
    public static final int material_ic_clear_black_24dp = 2131165965;
    public static final int material_ic_edit_black_24dp = 2131165966;
    public static final int material_ic_keyboard_arrow_left_black_24dp = 2131165967;
    public static final int material_ic_keyboard_arrow_next_black_24dp = 2131165968;
    public static final int material_ic_keyboard_arrow_previous_black_24dp = 2131165969;
    public static final int material_ic_keyboard_arrow_right_black_24dp = 2131165970;
    public static final int material_ic_menu_arrow_down_black_24dp = 2131165971;
    public static final int material_ic_menu_arrow_up_black_24dp = 2131165972;
    /**
     * The mtrl_ block spans nine fields, 2131166111 to 2131166119; navigation_empty_icon then
     * skips one value to 2131166121.
     */
    public static final int mtrl_dialog_background = 2131166111;
    public static final int mtrl_dropdown_arrow = 2131166112;
    public static final int mtrl_ic_arrow_drop_down = 2131166113;
    public static final int mtrl_ic_arrow_drop_up = 2131166114;
    public static final int mtrl_ic_cancel = 2131166115;
    public static final int mtrl_ic_error = 2131166116;
    public static final int mtrl_popupmenu_background = 2131166117;
    public static final int mtrl_popupmenu_background_dark = 2131166118;
    public static final int mtrl_tabs_default_indicator = 2131166119;
    public static final int navigation_empty_icon = 2131166121;
    /**
     * These twelve notification fields, through notify_panel_notification_icon_bg, form the last
     * long run, 2131166124 to 2131166135.
     */
    public static final int notification_action_background = 2131166124;
    public static final int notification_bg = 2131166125;
    public static final int notification_bg_low = 2131166126;
    public static final int notification_bg_low_normal = 2131166127;
    public static final int notification_bg_low_pressed = 2131166128;
    public static final int notification_bg_normal = 2131166129;
    public static final int notification_bg_normal_pressed = 2131166130;
    public static final int notification_icon_background = 2131166131;
    public static final int notification_template_icon_bg = 2131166132;
    public static final int notification_template_icon_low_bg = 2131166133;
    public static final int notification_tile_bg = 2131166134;
    public static final int notify_panel_notification_icon_bg = 2131166135;
    /**
     * The last three fields sit well above the rest: test_custom_background at 2131166282, then
     * the two tooltip frames at 2131166284 and 2131166285, the largest values in the class.
     */
    public static final int test_custom_background = 2131166282;
    public static final int tooltip_frame_dark = 2131166284;
    public static final int tooltip_frame_light = 2131166285;

    static {
        // Runs once, when the class is initialized on its first active use, such as a read of
        // icon_top_0; reads of the literal fields are resolved when the reader is compiled and do
        // not trigger it. A blank final must be assigned exactly once by the end of the
        // initializer, so both removing this line and adding a second assignment fail to compile.
        icon_top_0 = 2131165818;
    }
}

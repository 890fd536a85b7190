/*
 * Maps names to fixed int values through public static final fields, with no methods and no
 * per-instance state; callers just read a field to get its number. Most fields are set in their
 * declarations, which makes them constant variables that javac copies into every class that
 * references them. Thirteen are blank finals assigned in the static block at the end, so reading
 * one of those first runs this class's initialization. Counting both kinds, the values rise
 * strictly in declaration order, so no two fields share a number.
 */
package app.res;

/**
 * Because the constant fields are inlined at their use sites, changing one of their values here
 * does not reach already-compiled callers until those callers are rebuilt; the thirteen
 * block-assigned fields are instead read from this class at run time.
 */
public final class DrawableIds {
    /**
     * The sequence starts at 2131230777, and the abc_ fields step by exactly one down to
     * abc_vector_test at 2131230855, which gives 855 − 777 + 1 = 79 consecutive values.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230777;

    public static final int abc_action_bar_item_background_material = 2131230778;

    public static final int abc_btn_borderless_material = 2131230779;

    public static final int abc_btn_check_material = 2131230780;

    public static final int abc_btn_check_material_anim = 2131230781;

    public static final int abc_btn_check_to_on_mtrl_000 = 2131230782;

    public static final int abc_btn_check_to_on_mtrl_015 = 2131230783;

    public static final int abc_btn_colored_material = 2131230784;

    public static final int abc_btn_default_mtrl_shape = 2131230785;

    public static final int abc_btn_radio_material = 2131230786;

    public static final int abc_btn_radio_material_anim = 2131230787;

    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230788;

    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230789;

    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230790;

    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230791;

    public static final int abc_cab_background_internal_bg = 2131230792;

    public static final int abc_cab_background_top_material = 2131230793;

    public static final int abc_cab_background_top_mtrl_alpha = 2131230794;

    public static final int abc_control_background_material = 2131230795;

    public static final int abc_dialog_material_background = 2131230796;

    public static final int abc_edit_text_material = 2131230797;

    public static final int abc_ic_ab_back_material = 2131230798;

    public static final int abc_ic_arrow_drop_right_black_24dp = 2131230799;

    public static final int abc_ic_clear_material = 2131230800;

    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230801;

    public static final int abc_ic_go_search_api_material = 2131230802;

    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230803;

    public static final int abc_ic_menu_cut_mtrl_alpha = 2131230804;

    public static final int abc_ic_menu_overflow_material = 2131230805;

    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230806;

    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230807;

    public static final int abc_ic_menu_share_mtrl_alpha = 2131230808;

    public static final int abc_ic_search_api_material = 2131230809;

    public static final int abc_ic_voice_search_api_material = 2131230810;

    public static final int abc_item_background_holo_dark = 2131230811;

    public static final int abc_item_background_holo_light = 2131230812;

    public static final int abc_list_divider_material = 2131230813;

    public static final int abc_list_divider_mtrl_alpha = 2131230814;

    public static final int abc_list_focused_holo = 2131230815;

    public static final int abc_list_longpressed_holo = 2131230816;

    public static final int abc_list_pressed_holo_dark = 2131230817;

    public static final int abc_list_pressed_holo_light = 2131230818;

    public static final int abc_list_selector_background_transition_holo_dark = 2131230819;

    public static final int abc_list_selector_background_transition_holo_light = 2131230820;

    public static final int abc_list_selector_disabled_holo_dark = 2131230821;

    public static final int abc_list_selector_disabled_holo_light = 2131230822;

    public static final int abc_list_selector_holo_dark = 2131230823;

    public static final int abc_list_selector_holo_light = 2131230824;

    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230825;

    public static final int abc_popup_background_mtrl_mult = 2131230826;

    public static final int abc_ratingbar_indicator_material = 2131230827;

    public static final int abc_ratingbar_material = 2131230828;

    public static final int abc_ratingbar_small_material = 2131230829;

    public static final int abc_scrubber_control_off_mtrl_alpha = 2131230830;

    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230831;

    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230832;

    public static final int abc_scrubber_primary_mtrl_alpha = 2131230833;

    public static final int abc_scrubber_track_mtrl_alpha = 2131230834;

    public static final int abc_seekbar_thumb_material = 2131230835;

    public static final int abc_seekbar_tick_mark_material = 2131230836;

    public static final int abc_seekbar_track_material = 2131230837;

    public static final int abc_spinner_mtrl_am_alpha = 2131230838;

    public static final int abc_spinner_textfield_background_material = 2131230839;

    public static final int abc_star_black_48dp = 2131230840;

    public static final int abc_star_half_black_48dp = 2131230841;

    public static final int abc_switch_thumb_material = 2131230842;

    public static final int abc_switch_track_mtrl_alpha = 2131230843;

    public static final int abc_tab_indicator_material = 2131230844;

    public static final int abc_tab_indicator_mtrl_alpha = 2131230845;

    public static final int abc_text_cursor_material = 2131230846;

    public static final int abc_text_select_handle_left_mtrl = 2131230847;

    public static final int abc_text_select_handle_middle_mtrl = 2131230848;

    public static final int abc_text_select_handle_right_mtrl = 2131230849;

    public static final int abc_textfield_activated_mtrl_alpha = 2131230850;

    public static final int abc_textfield_default_mtrl_alpha = 2131230851;

    public static final int abc_textfield_search_activated_mtrl_alpha = 2131230852;

    public static final int abc_textfield_search_default_mtrl_alpha = 2131230853;

    public static final int abc_textfield_search_material = 2131230854;

    public static final int abc_vector_test = 2131230855;

    /**
     * The values jump here from 2131230855 to 2131230860, leaving 856 to 859 unused by any field
     * in this class, so the numbering has holes rather than being dense.
     */
    public static final int avd_hide_password = 2131230860;

    public static final int avd_show_password = 2131230861;

    /**
     * The eight btn_ fields take the unbroken run 2131230872 through 2131230879.
     */
    public static final int btn_checkbox_checked_mtrl = 2131230872;

    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230873;

    public static final int btn_checkbox_unchecked_mtrl = 2131230874;

    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230875;

    public static final int btn_radio_off_mtrl = 2131230876;

    public static final int btn_radio_off_to_on_mtrl_animation = 2131230877;

    public static final int btn_radio_on_mtrl = 2131230878;

    public static final int btn_radio_on_to_off_mtrl_animation = 2131230879;

    /**
     * After btn_radio_on_to_off_mtrl_animation at 2131230879 the next value is 2131230934, a gap
     * of 55.
     */
    public static final int design_fab_background = 2131230934;

    public static final int design_ic_visibility = 2131230935;

    public static final int design_ic_visibility_off = 2131230936;

    /**
     * The static block assigns 2131230937, which sits between 936 above and 938 below, so the
     * ascending order holds across both ways of initializing. Unlike its neighbours, this is not a
     * constant expression, so it cannot serve as a switch case label.
     */
    public static final int design_password_eye;

    public static final int design_snackbar_background = 2131230938;

    /**
     * Assigned 2131231038 in the static block, one below ic_call_answer's 2131231039, after a jump
     * of 100 from design_snackbar_background's 2131230938.
     */
    public static final int ic_arrow_back_black_24;

    public static final int ic_call_answer = 2131231039;

    public static final int ic_call_answer_low = 2131231040;

    public static final int ic_call_answer_video = 2131231041;

    public static final int ic_call_answer_video_low = 2131231042;

    public static final int ic_call_decline = 2131231043;

    public static final int ic_call_decline_low = 2131231044;

    public static final int ic_clear_black_24 = 2131231045;

    public static final int ic_clock_black_24dp = 2131231046;

    /**
     * The value skips from 2131231046 to 2131231056, so nine numbers between them are unused here.
     */
    public static final int ic_keyboard_black_24dp = 2131231056;

    public static final int ic_m3_chip_check = 2131231064;

    public static final int ic_m3_chip_checked_circle = 2131231065;

    public static final int ic_m3_chip_close = 2131231066;

    public static final int ic_mtrl_checked_circle = 2131231067;

    public static final int ic_mtrl_chip_checked_black = 2131231068;

    public static final int ic_mtrl_chip_checked_circle = 2131231069;

    public static final int ic_mtrl_chip_close_circle = 2131231070;

    /**
     * Assigned 2131231073, which lands in the hole between ic_mtrl_chip_close_circle at 2131231070
     * and indeterminate_static.
     */
    public static final int ic_search_black_24;

    /**
     * Assigned 2131231091, two below m3_avd_hide_password at 2131231093, so 2131231092 belongs to
     * no field.
     */
    public static final int indeterminate_static;

    /**
     * The eleven m3_ fields run without a break from 2131231093 to 2131231103.
     */
    public static final int m3_avd_hide_password = 2131231093;

    public static final int m3_avd_show_password = 2131231094;

    public static final int m3_bottom_sheet_drag_handle = 2131231095;

    public static final int m3_password_eye = 2131231096;

    public static final int m3_popupmenu_background_overlay = 2131231097;

    public static final int m3_radiobutton_ripple = 2131231098;

    public static final int m3_selection_control_ripple = 2131231099;

    public static final int m3_tabs_background = 2131231100;

    public static final int m3_tabs_line_indicator = 2131231101;

    public static final int m3_tabs_rounded_line_indicator = 2131231102;

    public static final int m3_tabs_transparent_background = 2131231103;

    public static final int material_cursor_drawable = 2131231104;

    /**
     * Assigned 2131231105, which fills the slot between 2131231104 and 2131231106, so the run from
     * 1104 through 1113 is contiguous only when the block-assigned values are counted.
     */
    public static final int material_ic_calendar_black_24dp;

    public static final int material_ic_clear_black_24dp = 2131231106;

    /**
     * Assigned 2131231107, which again closes a one-value hole between its two neighbours.
     */
    public static final int material_ic_edit_black_24dp;

    public static final int material_ic_keyboard_arrow_left_black_24dp = 2131231108;

    public static final int material_ic_keyboard_arrow_next_black_24dp = 2131231109;

    public static final int material_ic_keyboard_arrow_previous_black_24dp = 2131231110;

    public static final int material_ic_keyboard_arrow_right_black_24dp = 2131231111;

    public static final int material_ic_menu_arrow_down_black_24dp = 2131231112;

    public static final int material_ic_menu_arrow_up_black_24dp = 2131231113;

    /**
     * The run that starts here at 2131231126 continues one by one through navigation_empty_icon at
     * 2131231163, mixing constant and block-assigned fields.
     */
    public static final int mtrl_bottomsheet_drag_handle = 2131231126;

    /**
     * This field and the next two get 2131231127, 2131231128 and 2131231129 in the static block,
     * just before the declared 2131231130 below.
     */
    public static final int mtrl_checkbox_button;

    public static final int mtrl_checkbox_button_checked_unchecked;

    public static final int mtrl_checkbox_button_icon;

    public static final int mtrl_checkbox_button_icon_checked_indeterminate = 2131231130;

    public static final int mtrl_checkbox_button_icon_checked_unchecked = 2131231131;

    public static final int mtrl_checkbox_button_icon_indeterminate_checked = 2131231132;

    public static final int mtrl_checkbox_button_icon_indeterminate_unchecked = 2131231133;

    public static final int mtrl_checkbox_button_icon_unchecked_checked = 2131231134;

    public static final int mtrl_checkbox_button_icon_unchecked_indeterminate = 2131231135;

    public static final int mtrl_checkbox_button_unchecked_checked = 2131231136;

    public static final int mtrl_dialog_background = 2131231137;

    /**
     * Assigned 2131231138, between 2131231137 above and 2131231139 below.
     */
    public static final int mtrl_dropdown_arrow;

    public static final int mtrl_ic_arrow_drop_down = 2131231139;

    public static final int mtrl_ic_arrow_drop_up = 2131231140;

    /**
     * Assigned 2131231141, between 2131231140 above and 2131231142 below.
     */
    public static final int mtrl_ic_cancel;

    public static final int mtrl_ic_check_mark = 2131231142;

    public static final int mtrl_ic_checkbox_checked = 2131231143;

    public static final int mtrl_ic_checkbox_unchecked = 2131231144;

    public static final int mtrl_ic_error = 2131231145;

    public static final int mtrl_ic_indeterminate = 2131231146;

    /**
     * Assigned 2131231147, between mtrl_ic_indeterminate at 2131231146 and
     * mtrl_popupmenu_background at 2131231148.
     */
    public static final int mtrl_navigation_bar_item_background;

    public static final int mtrl_popupmenu_background = 2131231148;

    public static final int mtrl_popupmenu_background_overlay = 2131231149;

    /**
     * The ten mtrl_switch_thumb fields use 2131231150 through 2131231159 in declaration order, and
     * the track fields continue at 1160 and 1161.
     */
    public static final int mtrl_switch_thumb = 2131231150;

    public static final int mtrl_switch_thumb_checked = 2131231151;

    public static final int mtrl_switch_thumb_checked_pressed = 2131231152;

    public static final int mtrl_switch_thumb_checked_unchecked = 2131231153;

    public static final int mtrl_switch_thumb_pressed = 2131231154;

    public static final int mtrl_switch_thumb_pressed_checked = 2131231155;

    public static final int mtrl_switch_thumb_pressed_unchecked = 2131231156;

    public static final int mtrl_switch_thumb_unchecked = 2131231157;

    public static final int mtrl_switch_thumb_unchecked_checked = 2131231158;

    public static final int mtrl_switch_thumb_unchecked_pressed = 2131231159;

    public static final int mtrl_switch_track = 2131231160;

    public static final int mtrl_switch_track_decoration = 2131231161;

    public static final int mtrl_tabs_default_indicator = 2131231162;

    /**
     * Assigned 2131231163, which ends the run that began at 2131231126 and sits just below
     * notification_action_background.
     */
    public static final int navigation_empty_icon;

    /**
     * The thirteen fields from here to notify_panel_notification_icon_bg take 2131231164 through
     * 2131231176 without a gap.
     */
    public static final int notification_action_background = 2131231164;

    public static final int notification_bg = 2131231165;

    public static final int notification_bg_low = 2131231166;

    public static final int notification_bg_low_normal = 2131231167;

    public static final int notification_bg_low_pressed = 2131231168;

    public static final int notification_bg_normal = 2131231169;

    public static final int notification_bg_normal_pressed = 2131231170;

    public static final int notification_icon_background = 2131231171;

    public static final int notification_oversize_large_icon_bg = 2131231172;

    public static final int notification_template_icon_bg = 2131231173;

    public static final int notification_template_icon_low_bg = 2131231174;

    public static final int notification_tile_bg = 2131231175;

    public static final int notify_panel_notification_icon_bg = 2131231176;

    /**
     * The sequence leaps from 2131231176 to 2131231285 here, so 108 numbers in between are not
     * used by this class.
     */
    public static final int test_level_drawable = 2131231285;

    /**
     * The two tooltip fields, 2131231290 and 2131231291, are the largest values in the class, four
     * above test_level_drawable.
     */
    public static final int tooltip_frame_dark = 2131231290;

    public static final int tooltip_frame_light = 2131231291;

    // Set at class initialization, so these are not compile-time constants.
    static {
        // The assignments run once, in textual order, when the class is initialized. Java's
        // definite-assignment rules require each blank final to be assigned exactly once here, so
        // deleting a line, or also giving the field an initializer in its declaration, makes the
        // class fail to compile.
        design_password_eye = 2131230937;
        ic_arrow_back_black_24 = 2131231038;
        ic_search_black_24 = 2131231073;
        indeterminate_static = 2131231091;
        material_ic_calendar_black_24dp = 2131231105;
        material_ic_edit_black_24dp = 2131231107;
        mtrl_checkbox_button = 2131231127;
        mtrl_checkbox_button_checked_unchecked = 2131231128;
        mtrl_checkbox_button_icon = 2131231129;
        // The three mtrl_ assignments 1138, 1141 and 1147 each fill a single-value hole among the
        // declared mtrl_ constants, so the declared constants alone would look gapped while the
        // full set is contiguous.
        mtrl_dropdown_arrow = 2131231138;
        mtrl_ic_cancel = 2131231141;
        mtrl_navigation_bar_item_background = 2131231147;
        // Keeping each assigned value between those of its declared neighbours keeps the whole
        // table in ascending order with no repeats, which these thirteen lines currently do.
        navigation_empty_icon = 2131231163;
    }
}

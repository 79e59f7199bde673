/*
 * Holds one public static final int per name and nothing else, so each value is a compile-time
 * constant that javac copies into every class that reads it. A changed number only reaches those
 * classes once they are recompiled. The 169 values cover 2131230720 to 2131230888 without gaps or
 * repeats. Nineteen names scattered through the list take the lowest numbers, 2131230720 to
 * 2131230738, in an order that does not follow the names, and every other field takes the next
 * number in alphabetical order. The whole range lies below ColorRes's lowest value, 2131427328, so
 * no value here equals one there.
 */
package com.galravio.app;

/**
 * Final, with no declared constructor, so Java supplies a public no-argument one. Every member is
 * static, so code reads the values through the class name and an instance would carry nothing.
 */
public final class DimenRes {
    /**
     * This field holds 2131230734, one of the nineteen low numbers, so the first field in the list
     * is not the smallest. The smallest, 2131230720, belongs to abc_alert_dialog_button_bar_height
     * further down. Mapping a number back to its name therefore needs a search by value, not a
     * count of lines.
     */
    public static final int abc_action_bar_content_inset_material = 2131230734;
    public static final int abc_action_bar_default_height_material = 2131230721;
    public static final int abc_action_bar_default_padding_end_material = 2131230735;
    public static final int abc_action_bar_default_padding_start_material = 2131230736;
    /**
     * From this field's 2131230739 onward, each field outside the low nineteen is one more than
     * the previous such field in name order, ending with text_size_xxlarge at 2131230888. The low
     * nineteen are skipped by that count: abc_action_bar_overflow_padding_end_material right below
     * holds 2131230740.
     */
    public static final int abc_action_bar_icon_vertical_padding_material = 2131230739;
    public static final int abc_action_bar_overflow_padding_end_material = 2131230740;
    public static final int abc_action_bar_overflow_padding_start_material = 2131230741;
    public static final int abc_action_bar_progress_bar_size = 2131230722;
    public static final int abc_action_bar_stacked_max_height = 2131230742;
    public static final int abc_action_bar_stacked_tab_max_width = 2131230743;
    public static final int abc_action_bar_subtitle_bottom_margin_material = 2131230744;
    public static final int abc_action_bar_subtitle_top_margin_material = 2131230745;
    public static final int abc_action_button_min_height_material = 2131230746;
    public static final int abc_action_button_min_width_material = 2131230747;
    public static final int abc_action_button_min_width_overflow_material = 2131230748;
    /**
     * The numbers just after this field's 2131230720 land out of name order. 2131230721 and
     * 2131230722 sit higher up at abc_action_bar_default_height_material and
     * abc_action_bar_progress_bar_size, and 2131230725 sits just below at
     * abc_config_prefDialogWidth.
     */
    public static final int abc_alert_dialog_button_bar_height = 2131230720;
    public static final int abc_button_inset_horizontal_material = 2131230749;
    public static final int abc_button_inset_vertical_material = 2131230750;
    public static final int abc_button_padding_horizontal_material = 2131230751;
    public static final int abc_button_padding_vertical_material = 2131230752;
    public static final int abc_config_prefDialogWidth = 2131230725;
    public static final int abc_control_corner_material = 2131230753;
    public static final int abc_control_inset_material = 2131230754;
    public static final int abc_control_padding_material = 2131230755;
    public static final int abc_dialog_fixed_height_major = 2131230726;
    public static final int abc_dialog_fixed_height_minor = 2131230727;
    public static final int abc_dialog_fixed_width_major = 2131230728;
    public static final int abc_dialog_fixed_width_minor = 2131230729;
    public static final int abc_dialog_list_padding_vertical_material = 2131230756;
    public static final int abc_dialog_min_width_major = 2131230730;
    public static final int abc_dialog_min_width_minor = 2131230731;
    public static final int abc_dialog_padding_material = 2131230757;
    public static final int abc_dialog_padding_top_material = 2131230758;
    /**
     * abc_disabled_alpha_material_dark and _light, at 2131230759 and 2131230760, are distinct from
     * disabled_alpha_material_dark and _light at 2131230800 and 2131230801 further down. The
     * unprefixed names in this pair are separate values, not aliases for the abc_ ones.
     */
    public static final int abc_disabled_alpha_material_dark = 2131230759;
    public static final int abc_disabled_alpha_material_light = 2131230760;
    public static final int abc_dropdownitem_icon_width = 2131230761;
    public static final int abc_dropdownitem_text_padding_left = 2131230762;
    public static final int abc_dropdownitem_text_padding_right = 2131230763;
    public static final int abc_edit_text_inset_bottom_material = 2131230764;
    public static final int abc_edit_text_inset_horizontal_material = 2131230765;
    public static final int abc_edit_text_inset_top_material = 2131230766;
    public static final int abc_floating_window_z = 2131230767;
    public static final int abc_list_item_padding_horizontal_material = 2131230768;
    public static final int abc_panel_menu_list_width = 2131230769;
    public static final int abc_search_view_preferred_width = 2131230770;
    public static final int abc_search_view_text_min_width = 2131230732;
    public static final int abc_seekbar_track_background_height_material = 2131230771;
    public static final int abc_seekbar_track_progress_height_material = 2131230772;
    public static final int abc_select_dialog_padding_start_material = 2131230773;
    public static final int abc_switch_padding = 2131230737;
    public static final int abc_text_size_body_1_material = 2131230774;
    public static final int abc_text_size_body_2_material = 2131230775;
    public static final int abc_text_size_button_material = 2131230776;
    public static final int abc_text_size_caption_material = 2131230777;
    public static final int abc_text_size_display_1_material = 2131230778;
    public static final int abc_text_size_display_2_material = 2131230779;
    public static final int abc_text_size_display_3_material = 2131230780;
    public static final int abc_text_size_display_4_material = 2131230781;
    public static final int abc_text_size_headline_material = 2131230782;
    public static final int abc_text_size_large_material = 2131230783;
    public static final int abc_text_size_medium_material = 2131230784;
    public static final int abc_text_size_menu_material = 2131230785;
    public static final int abc_text_size_small_material = 2131230786;
    public static final int abc_text_size_subhead_material = 2131230787;
    /**
     * The two _toolbar text sizes hold 2131230723 and 2131230724 from the low nineteen. They are
     * listed after abc_text_size_title_material at 2131230788, the last abc_ field that follows
     * name order.
     */
    public static final int abc_text_size_subtitle_material_toolbar = 2131230723;
    public static final int abc_text_size_title_material = 2131230788;
    public static final int abc_text_size_title_material_toolbar = 2131230724;
    /**
     * activity_horizontal_margin holds 2131230738, the top of the low nineteen, while its
     * neighbour activity_vertical_margin holds 2131230789. Neither margin can be reached from the
     * other by a fixed step.
     */
    public static final int activity_horizontal_margin = 2131230738;
    public static final int activity_vertical_margin = 2131230789;
    public static final int bottom_ellipsis_height = 2131230790;
    public static final int bottom_text_size = 2131230791;
    public static final int bt_main_radius = 2131230792;
    public static final int bt_match_margin = 2131230793;
    public static final int btn_corner = 2131230794;
    public static final int circular_progress_border = 2131230795;
    public static final int default_background_stroke_width = 2131230796;
    public static final int default_padding_bottom = 2131230797;
    public static final int default_padding_top = 2131230798;
    public static final int default_stroke_width = 2131230799;
    public static final int disabled_alpha_material_dark = 2131230800;
    public static final int disabled_alpha_material_light = 2131230801;
    public static final int divider_normal = 2131230802;
    public static final int divider_thin = 2131230803;
    public static final int et_height = 2131230804;
    public static final int fab_margin = 2131230805;
    public static final int floating_label_text_size = 2131230806;
    public static final int highlight_alpha_material_colored = 2131230807;
    public static final int highlight_alpha_material_dark = 2131230808;
    public static final int highlight_alpha_material_light = 2131230809;
    public static final int inner_components_spacing = 2131230810;
    public static final int inner_padding_left = 2131230811;
    public static final int inner_padding_right = 2131230812;
    public static final int item_bottom = 2131230813;
    public static final int item_left = 2131230814;
    public static final int item_right_has_next = 2131230815;
    public static final int item_right_no_next = 2131230816;
    public static final int item_span = 2131230817;
    public static final int item_top = 2131230818;
    public static final int item_touch_helper_max_drag_scroll_per_frame = 2131230819;
    public static final int item_touch_helper_swipe_escape_max_velocity = 2131230820;
    public static final int item_touch_helper_swipe_escape_velocity = 2131230821;
    public static final int keyboard_horizontal_space = 2131230822;
    public static final int keyboard_key_size = 2131230823;
    public static final int keyboard_number_bottom_padding = 2131230824;
    public static final int keyboard_number_size = 2131230825;
    public static final int keyboard_number_top_padding = 2131230826;
    public static final int keyboard_tip_padding = 2131230827;
    public static final int keyboard_top_tip_size = 2131230828;
    public static final int keyboard_vertical_space = 2131230829;
    public static final int ksw_md_thumb_ripple_size = 2131230830;
    public static final int ksw_md_thumb_shadow_inset = 2131230831;
    public static final int ksw_md_thumb_shadow_inset_bottom = 2131230832;
    public static final int ksw_md_thumb_shadow_inset_top = 2131230833;
    public static final int ksw_md_thumb_shadow_offset = 2131230834;
    public static final int ksw_md_thumb_shadow_size = 2131230835;
    public static final int ksw_md_thumb_solid_inset = 2131230836;
    public static final int ksw_md_thumb_solid_size = 2131230837;
    public static final int md_action_corner_radius = 2131230838;
    public static final int md_bg_corner_radius = 2131230839;
    public static final int md_button_frame_vertical_padding = 2131230840;
    public static final int md_button_height = 2131230841;
    public static final int md_button_inset_horizontal = 2131230842;
    public static final int md_button_inset_vertical = 2131230843;
    public static final int md_button_min_width = 2131230844;
    public static final int md_button_padding_frame_side = 2131230845;
    public static final int md_button_padding_horizontal = 2131230846;
    public static final int md_button_padding_horizontal_internalexternal = 2131230847;
    public static final int md_button_padding_vertical = 2131230848;
    public static final int md_button_textpadding_horizontal = 2131230849;
    public static final int md_button_textsize = 2131230850;
    public static final int md_colorchooser_circlesize = 2131230851;
    public static final int md_content_padding_bottom = 2131230852;
    public static final int md_content_padding_top = 2131230853;
    public static final int md_content_textsize = 2131230854;
    public static final int md_dialog_frame_margin = 2131230855;
    public static final int md_divider_height = 2131230856;
    public static final int md_icon_margin = 2131230857;
    public static final int md_icon_max_size = 2131230858;
    public static final int md_listitem_control_margin = 2131230859;
    public static final int md_listitem_height = 2131230860;
    public static final int md_listitem_margin_left = 2131230861;
    public static final int md_listitem_textsize = 2131230862;
    public static final int md_listitem_vertical_margin = 2131230863;
    public static final int md_listitem_vertical_margin_choice = 2131230864;
    public static final int md_neutral_button_margin = 2131230865;
    public static final int md_notitle_vertical_padding = 2131230866;
    /**
     * md_preference_content_inset, at 2131230733, is the only md_ field drawn from the low
     * nineteen. The other md_ fields run from 2131230838 to 2131230874 without it, so
     * md_notitle_vertical_padding at 2131230866 is followed directly by md_simpleitem_height at
     * 2131230867.
     */
    public static final int md_preference_content_inset = 2131230733;
    public static final int md_simpleitem_height = 2131230867;
    public static final int md_simplelist_icon = 2131230868;
    public static final int md_simplelist_icon_margin = 2131230869;
    public static final int md_simplelist_textsize = 2131230870;
    public static final int md_simplelistitem_padding_top = 2131230871;
    public static final int md_title_frame_margin_bottom = 2131230872;
    public static final int md_title_frame_margin_bottom_less = 2131230873;
    public static final int md_title_textsize = 2131230874;
    public static final int notification_large_icon_height = 2131230875;
    public static final int notification_large_icon_width = 2131230876;
    public static final int notification_subtext_size = 2131230877;
    public static final int radio_button_conner_radius = 2131230878;
    public static final int radio_button_stroke_border = 2131230879;
    public static final int swipe_progress_bar_height = 2131230880;
    public static final int table_row_height = 2131230881;
    public static final int table_row_subtitle = 2131230882;
    public static final int table_row_title = 2131230883;
    /**
     * The text_size_* fields take the last five numbers, 2131230884 to 2131230888, in alphabetical
     * order: large, normal, small, xlarge, xxlarge. This is not the order their names suggest, so
     * code needing them in that order must list them explicitly rather than loop over the numeric
     * range.
     */
    public static final int text_size_large = 2131230884;
    public static final int text_size_normal = 2131230885;
    public static final int text_size_small = 2131230886;
    public static final int text_size_xlarge = 2131230887;
    /**
     * text_size_xxlarge holds the top value, 2131230888, and every value fits in an int with room
     * to spare below Integer.MAX_VALUE, 2147483647. As constant variables, any of these fields can
     * be a case label, and two equal values in one switch would not compile.
     */
    public static final int text_size_xxlarge = 2131230888;
}

/*
 * Holds one public static final int per name and nothing else, so each value is a compile-time
 * constant that javac copies into every class that reads it. A changed number only reaches those
 * classes after they are recompiled. The 129 values cover 2131427328 to 2131427456 with no gaps
 * and no repeats. Most names take the next number in alphabetical order. Fourteen names instead
 * draw theirs from the top of that range, 2131427443 to 2131427456.
 */
package com.galravio.app;

/**
 * The class is final and declares no constructor, so Java supplies a public no-argument one. Every
 * member is static, so the values are read through the class name and an instance would carry
 * nothing.
 */
public final class ColorRes {
    /**
     * This field and the thirteen others valued from 2131427444 upward sit outside the
     * alphabetical numbering, so a value cannot be found by counting lines.
     * abc_background_cache_hint_selector_material_dark is the first field yet holds 2131427443,
     * while its numeric neighbour just below, 2131427442, belongs to white at the very end.
     */
    public static final int abc_background_cache_hint_selector_material_dark = 2131427443;
    public static final int abc_background_cache_hint_selector_material_light = 2131427444;
    public static final int abc_color_highlight_material = 2131427445;
    /**
     * The lowest value of the range, 2131427328, goes here. The three abc_search_url_text_* fields
     * below take 2131427329 to 2131427331, while abc_search_url_text itself, listed between them,
     * is one of the high fourteen at 2131427450.
     */
    public static final int abc_input_method_navigation_guard = 2131427328;
    public static final int abc_primary_text_disable_only_material_dark = 2131427446;
    public static final int abc_primary_text_disable_only_material_light = 2131427447;
    public static final int abc_primary_text_material_dark = 2131427448;
    public static final int abc_primary_text_material_light = 2131427449;
    public static final int abc_search_url_text = 2131427450;
    public static final int abc_search_url_text_normal = 2131427329;
    public static final int abc_search_url_text_pressed = 2131427330;
    public static final int abc_search_url_text_selected = 2131427331;
    public static final int abc_secondary_text_material_dark = 2131427451;
    public static final int abc_secondary_text_material_light = 2131427452;
    /**
     * From here down, the fields outside the high fourteen climb by one in name order, from
     * accent_material_dark at 2131427332 to white at 2131427442. Fitting a new name into the
     * middle of this stretch in order would mean renumbering every later field.
     */
    public static final int accent_material_dark = 2131427332;
    public static final int accent_material_light = 2131427333;
    public static final int account_amount = 2131427334;
    public static final int account_dongjie = 2131427335;
    public static final int app_dark_red = 2131427336;
    public static final int background = 2131427337;
    public static final int background_floating_material_dark = 2131427338;
    public static final int background_floating_material_light = 2131427339;
    public static final int background_material_dark = 2131427340;
    public static final int background_material_light = 2131427341;
    public static final int bg_diorigin = 2131427342;
    public static final int bg_disable = 2131427343;
    public static final int bg_group = 2131427344;
    public static final int black = 2131427345;
    public static final int bright_foreground_disabled_material_dark = 2131427346;
    public static final int bright_foreground_disabled_material_light = 2131427347;
    public static final int bright_foreground_inverse_material_dark = 2131427348;
    public static final int bright_foreground_inverse_material_light = 2131427349;
    public static final int bright_foreground_material_dark = 2131427350;
    public static final int bright_foreground_material_light = 2131427351;
    public static final int bt_orange_n = 2131427352;
    public static final int bt_orange_p = 2131427353;
    public static final int bt_purple_n = 2131427354;
    public static final int bt_purple_p = 2131427355;
    public static final int button_material_dark = 2131427356;
    public static final int button_material_light = 2131427357;
    public static final int colorAccent = 2131427358;
    public static final int colorBgInterest = 2131427359;
    public static final int colorBgInterestRate = 2131427360;
    public static final int colorKeyboardBackgroup = 2131427361;
    public static final int colorKeyboardBottomBackgroup = 2131427362;
    public static final int colorKeyboardFuncNormal = 2131427363;
    public static final int colorKeyboardNumPressed = 2131427364;
    public static final int colorKeyboardNumber = 2131427365;
    public static final int colorKeyboardSpace = 2131427366;
    public static final int colorKeyboardTip = 2131427367;
    public static final int colorKeyboardTopTipBackgroup = 2131427368;
    public static final int colorPrimary = 2131427369;
    public static final int colorPrimaryDark = 2131427370;
    public static final int colorTxtInterestRate = 2131427371;
    public static final int dim_foreground_disabled_material_dark = 2131427372;
    public static final int dim_foreground_disabled_material_light = 2131427373;
    public static final int dim_foreground_material_dark = 2131427374;
    public static final int dim_foreground_material_light = 2131427375;
    public static final int divider = 2131427376;
    public static final int foreground_material_dark = 2131427377;
    public static final int foreground_material_light = 2131427378;
    public static final int highlighted_text_material_dark = 2131427379;
    public static final int highlighted_text_material_light = 2131427380;
    public static final int hint_foreground_material_dark = 2131427381;
    public static final int hint_foreground_material_light = 2131427382;
    public static final int ksw_md_back_color = 2131427453;
    public static final int ksw_md_ripple_checked = 2131427383;
    public static final int ksw_md_ripple_normal = 2131427384;
    public static final int ksw_md_solid_checked = 2131427385;
    public static final int ksw_md_solid_checked_disable = 2131427386;
    public static final int ksw_md_solid_disable = 2131427387;
    public static final int ksw_md_solid_normal = 2131427388;
    public static final int ksw_md_solid_shadow = 2131427389;
    public static final int material_blue_grey_800 = 2131427390;
    public static final int material_blue_grey_900 = 2131427391;
    public static final int material_blue_grey_950 = 2131427392;
    public static final int material_deep_teal_200 = 2131427393;
    public static final int material_deep_teal_500 = 2131427394;
    public static final int material_grey_100 = 2131427395;
    public static final int material_grey_300 = 2131427396;
    public static final int material_grey_50 = 2131427397;
    public static final int material_grey_600 = 2131427398;
    public static final int material_grey_800 = 2131427399;
    public static final int material_grey_850 = 2131427400;
    public static final int material_grey_900 = 2131427401;
    public static final int md_btn_selected = 2131427402;
    public static final int md_btn_selected_dark = 2131427403;
    public static final int md_divider_black = 2131427404;
    public static final int md_divider_white = 2131427405;
    public static final int md_edittext_error = 2131427406;
    public static final int md_material_blue_600 = 2131427407;
    public static final int md_material_blue_800 = 2131427408;
    public static final int navigation_color = 2131427409;
    public static final int primary_dark_material_dark = 2131427410;
    public static final int primary_dark_material_light = 2131427411;
    public static final int primary_material_dark = 2131427412;
    public static final int primary_material_light = 2131427413;
    public static final int primary_text_default_material_dark = 2131427414;
    public static final int primary_text_default_material_light = 2131427415;
    public static final int primary_text_disabled_material_dark = 2131427416;
    public static final int primary_text_disabled_material_light = 2131427417;
    public static final int purple = 2131427418;
    public static final int radio_button_selected_color = 2131427419;
    public static final int radio_button_unselected_color = 2131427420;
    public static final int red = 2131427421;
    public static final int ripple_material_dark = 2131427422;
    public static final int ripple_material_light = 2131427423;
    public static final int secondary_text_default_material_dark = 2131427424;
    public static final int secondary_text_default_material_light = 2131427425;
    public static final int secondary_text_disabled_material_dark = 2131427426;
    public static final int secondary_text_disabled_material_light = 2131427427;
    public static final int selection = 2131427428;
    public static final int switch_thumb_disabled_material_dark = 2131427429;
    public static final int switch_thumb_disabled_material_light = 2131427430;
    /**
     * Values cannot be derived by arithmetic from a neighbour. switch_thumb_material_dark plus one
     * gives switch_thumb_material_light at 2131427455, but one more gives 2131427456, which is
     * text_silver_2_red. switch_thumb_normal_material_dark holds 2131427431, far from either. Each
     * _dark field and its _light twin are separate constants linked only by name.
     */
    public static final int switch_thumb_material_dark = 2131427454;
    public static final int switch_thumb_material_light = 2131427455;
    public static final int switch_thumb_normal_material_dark = 2131427431;
    public static final int switch_thumb_normal_material_light = 2131427432;
    public static final int tabs_background = 2131427433;
    public static final int text_black = 2131427434;
    public static final int text_gray = 2131427435;
    public static final int text_green = 2131427436;
    public static final int text_red = 2131427437;
    public static final int text_silver = 2131427438;
    /**
     * The highest value, 2131427456, sits here between text_silver and text_silver_dark, whose
     * values 2131427438 and 2131427439 stay adjacent. Because every field is a constant variable,
     * any of them can serve as a case label. Two fields sharing a number would make a switch that
     * uses both fail to compile.
     */
    public static final int text_silver_2_red = 2131427456;
    public static final int text_silver_dark = 2131427439;
    public static final int title_background = 2131427440;
    public static final int transparent = 2131427441;
    public static final int white = 2131427442;
}

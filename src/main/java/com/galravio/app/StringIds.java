/*
 * Gives 143 names each a fixed int id of the form 0x7f06 followed by four hex digits. The values
 * run without gaps or repeats from 0x7f060000 to 0x7f06008e, so no two names share an id. The
 * class declares no methods and keeps no state. Its public static final ints are compile-time
 * constants, so code that reads them keeps a copied value and must be rebuilt whenever one
 * changes.
 */
package com.galravio.app;

/**
 * Final, so the set of ids cannot be extended by subclassing; every member is static, so callers
 * reach each one through the class name.
 */
public final class StringIds {
	/**
	 * The abc_ block takes 0x7f060000 through 0x7f060012 in name order, 19 ids, and
	 * status_bar_notification_info_overflow follows directly at 0x7f060013.
	 */
	public static final int abc_action_bar_home_description = 0x7f060000;

	public static final int abc_action_bar_home_description_format = 0x7f060001;

	public static final int abc_action_bar_home_subtitle_description_format = 0x7f060002;

	public static final int abc_action_bar_up_description = 0x7f060003;

	public static final int abc_action_menu_overflow_description = 0x7f060004;

	public static final int abc_action_mode_done = 0x7f060005;

	public static final int abc_activity_chooser_view_see_all = 0x7f060006;

	public static final int abc_activitychooserview_choose_application = 0x7f060007;

	public static final int abc_capital_off = 0x7f060008;

	public static final int abc_capital_on = 0x7f060009;

	public static final int abc_search_hint = 0x7f06000a;

	public static final int abc_searchview_description_clear = 0x7f06000b;

	public static final int abc_searchview_description_query = 0x7f06000c;

	public static final int abc_searchview_description_search = 0x7f06000d;

	public static final int abc_searchview_description_submit = 0x7f06000e;

	public static final int abc_searchview_description_voice = 0x7f06000f;

	public static final int abc_shareactionprovider_share_with = 0x7f060010;

	public static final int abc_shareactionprovider_share_with_application = 0x7f060011;

	public static final int abc_toolbar_collapse_description = 0x7f060012;

	public static final int status_bar_notification_info_overflow = 0x7f060013;

	/**
	 * The cube_ptr_ ids are not in declaration order: sorted by name they run from
	 * cube_ptr_hours_ago at 0x7f060014 to cube_ptr_seconds_ago at 0x7f06001c, so read top to
	 * bottom their low bytes are 0x17, 0x18, 0x19, 0x1a, 0x1b, 0x15, 0x14, 0x16, 0x1c.
	 */
	public static final int cube_ptr_pull_down = 0x7f060017;

	public static final int cube_ptr_pull_down_to_refresh = 0x7f060018;

	public static final int cube_ptr_refresh_complete = 0x7f060019;

	public static final int cube_ptr_refreshing = 0x7f06001a;

	public static final int cube_ptr_release_to_refresh = 0x7f06001b;

	public static final int cube_ptr_last_update = 0x7f060015;

	public static final int cube_ptr_hours_ago = 0x7f060014;

	public static final int cube_ptr_minutes_ago = 0x7f060016;

	public static final int cube_ptr_seconds_ago = 0x7f06001c;

	/**
	 * From account_bankcard at 0x7f06001d up to title_take_cash at 0x7f06008e, the values rise in
	 * alphabetical order of the names, while the declarations follow a different order;
	 * title_repays, for example, is 0x7f060086 but is declared before title_record at 0x7f060084.
	 */
	public static final int title_repays = 0x7f060086;

	/**
	 * The title_ ids fill 0x7f06007c to 0x7f06008e, the top of the range, 19 in all.
	 */
	public static final int title_record = 0x7f060084;
	public static final int title_history = 0x7f060080;
	public static final int title_share = 0x7f06008d;
	public static final int title_regist = 0x7f060085;
	public static final int title_login = 0x7f060081;
	public static final int title_back_default = 0x7f06007c;
	public static final int title_find_pwd = 0x7f06007e;
	public static final int title_bank = 0x7f06007d;
	public static final int title_newbee_coupon = 0x7f060082;
	public static final int title_recharge = 0x7f060083;
	public static final int title_take_cash = 0x7f06008e;
	public static final int title_safe = 0x7f06008c;
	public static final int title_gift = 0x7f06007f;
	public static final int title_right_custid = 0x7f060088;
	public static final int title_right_account = 0x7f060087;
	public static final int title_right_jump = 0x7f060089;
	public static final int title_right_record = 0x7f06008a;
	public static final int title_right_reward_rule = 0x7f06008b;
	public static final int invest_detail = 0x7f060033;
	public static final int invest_history = 0x7f060035;
	public static final int invest_hint_buy = 0x7f060034;
	public static final int cmd_agress = 0x7f06002e;
	public static final int cmd_protocol = 0x7f06002f;
	public static final int cmd_regist = 0x7f060030;
	public static final int account_share = 0x7f060021;
	public static final int account_gift = 0x7f06001e;
	public static final int account_invest = 0x7f06001f;
	public static final int account_safe = 0x7f060020;
	public static final int account_bankcard = 0x7f06001d;
	/**
	 * test_code, test_pwd and test_user take three consecutive ids, 0x7f060074 to 0x7f060076, in
	 * name order, the reverse of their declaration order here.
	 */
	public static final int test_user = 0x7f060076;
	public static final int test_pwd = 0x7f060075;
	public static final int test_code = 0x7f060074;
	public static final int regist_success = 0x7f060063;
	public static final int app_name = 0x7f060024;
	public static final int hello_blank_fragment = 0x7f060031;
	public static final int hello_world = 0x7f060032;
	public static final int action_settings = 0x7f060022;
	public static final int login_hint_user = 0x7f06003f;
	public static final int login_hint_pwd = 0x7f06003e;
	public static final int login_no_user = 0x7f060040;
	public static final int login_register = 0x7f060041;
	public static final int login_forget_pwd = 0x7f06003d;
	public static final int regist_hint_phone = 0x7f060061;
	public static final int regist_hint_pwd = 0x7f060062;
	public static final int regist_hint_code = 0x7f06005f;
	public static final int regist_hint_invite = 0x7f060060;
	public static final int more_kefu = 0x7f060050;
	public static final int more_safe = 0x7f060052;
	public static final int more_question = 0x7f060051;
	public static final int more_weixin = 0x7f060053;
	public static final int more_about = 0x7f06004e;
	public static final int more_check_update = 0x7f06004f;
	public static final int recharge_tips = 0x7f06005a;
	public static final int recharge_tips_1 = 0x7f06005b;
	public static final int recharge_tips_2 = 0x7f06005c;
	public static final int recharge_tips_3 = 0x7f06005d;
	public static final int recharge_tips_4 = 0x7f06005e;
	public static final int recharge_specia = 0x7f060059;
	public static final int recharge_soon = 0x7f060058;
	public static final int recharge_input_number = 0x7f060057;
	/**
	 * The tip_ ids span 0x7f060077 to 0x7f06007b; tip_max_invest, the lowest of them, is declared
	 * last of all.
	 */
	public static final int tip_min_recharge = 0x7f06007a;
	public static final int tip_max_recharge = 0x7f060078;
	public static final int bank_add = 0x7f060025;
	public static final int cash_take = 0x7f060029;
	public static final int cash_tips = 0x7f06002a;
	public static final int cash_tips_1 = 0x7f06002b;
	public static final int cash_tips_2 = 0x7f06002c;
	public static final int cash_tips_3 = 0x7f06002d;
	public static final int cash_canuse = 0x7f060027;
	public static final int tip_min_take_crash = 0x7f06007b;
	public static final int tip_max_take_crash = 0x7f060079;
	public static final int cash_input_number = 0x7f060028;
	public static final int md_choose_label = 0x7f060048;
	public static final int md_custom_label = 0x7f060049;
	public static final int md_presets_label = 0x7f06004c;
	public static final int md_back_label = 0x7f060046;
	public static final int md_error_label = 0x7f06004b;
	public static final int md_cancel_label = 0x7f060047;
	public static final int md_done_label = 0x7f06004a;
	public static final int md_storage_perm_error = 0x7f06004d;
	public static final int share_success = 0x7f060071;
	public static final int share_error = 0x7f06006d;
	public static final int share = 0x7f06006c;
	public static final int share_sina = 0x7f060070;
	public static final int share_wechat_moment = 0x7f060073;
	public static final int share_wechat = 0x7f060072;
	public static final int share_qq = 0x7f06006e;
	public static final int share_qzone = 0x7f06006f;
	public static final int not_install_weixin = 0x7f060054;
	public static final int progress_title = 0x7f060055;
	public static final int progress_wait = 0x7f060056;
	/**
	 * The four main_tab_ ids are consecutive, 0x7f060042 to 0x7f060045, with main_tab_account
	 * lowest though declared third.
	 */
	public static final int main_tab_home = 0x7f060043;
	public static final int main_tab_invest = 0x7f060044;
	public static final int main_tab_account = 0x7f060042;
	public static final int main_tab_more = 0x7f060045;
	public static final int safe_pwd_lock = 0x7f060068;
	public static final int safe_pwd_invest = 0x7f060067;
	public static final int safe_pwd_login = 0x7f06006a;
	public static final int safe_account = 0x7f060064;
	public static final int safe_mobile = 0x7f060065;
	public static final int safe_owner = 0x7f060066;
	public static final int safe_staff = 0x7f06006b;
	public static final int safe_pwd_lock_set = 0x7f060069;
	public static final int app_company = 0x7f060023;
	public static final int lockpattern_old = 0x7f060037;
	public static final int lockpattern_error = 0x7f060036;
	public static final int lockpattern_recording_incorrect_too_short = 0x7f060038;
	public static final int lockscreen_access_pattern_cell_added = 0x7f060039;
	public static final int lockscreen_access_pattern_cleared = 0x7f06003a;
	public static final int lockscreen_access_pattern_detected = 0x7f06003b;
	public static final int lockscreen_access_pattern_start = 0x7f06003c;
	public static final int bt_send_sms = 0x7f060026;
	/**
	 * The last declaration but not the highest value; the highest is title_take_cash at
	 * 0x7f06008e, and 0x7f06008f is the first value above the range.
	 */
	public static final int tip_max_invest = 0x7f060077;
}

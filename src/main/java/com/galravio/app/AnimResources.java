/*
 * Holds animation resource identifiers as public int constants, so other code can name an
 * animation by a field instead of a literal number.
 */
package com.galravio.app;

public final class AnimResources
{
	/**
	 * Each field is a static final int set from a literal, so Java copies the value into every
	 * class that reads it, and a changed number reaches those classes only when they are compiled
	 * again. The values are all distinct and go up by one in declaration order.
	 */
	public static final int abc_fade_in = 2131034112;
	public static final int abc_fade_out = 2131034113;
	public static final int abc_grow_fade_in_from_bottom = 2131034114;
	public static final int abc_popup_enter = 2131034115;
	public static final int abc_popup_exit = 2131034116;
	public static final int abc_shrink_fade_out_from_bottom = 2131034117;
	public static final int abc_slide_in_bottom = 2131034118;
	public static final int abc_slide_in_top = 2131034119;
	public static final int abc_slide_out_bottom = 2131034120;
	public static final int abc_slide_out_top = 2131034121;
	public static final int activity_close_scale_in = 2131034122;
	public static final int activity_close_scale_out = 2131034123;
	public static final int activity_open_scale_in = 2131034124;
	public static final int activity_open_scale_out = 2131034125;
	public static final int address_dialog_hidden = 2131034126;
	public static final int address_dialog_show = 2131034127;
	public static final int cycle = 2131034128;
	public static final int decelerate_cubic = 2131034129;
	public static final int dialog_text_in = 2131034130;
	public static final int dialog_text_out = 2131034131;
	public static final int fling_in_left2right = 2131034132;
	public static final int fling_in_right2left = 2131034133;
	public static final int fling_out_left2right = 2131034134;
	public static final int fling_out_right2left = 2131034135;
	public static final int keyboard_in = 2131034136;
	public static final int keyboard_out = 2131034137;
	public static final int popup_enter = 2131034138;
	public static final int popup_exit = 2131034139;
	public static final int popup_in = 2131034140;
	public static final int popup_out = 2131034141;
	public static final int shake = 2131034142;
}

package com.belnotix.money;

/**
 * These are color resource IDs, not color values. 2131100017 is 0x7F060171: package byte 0x7F,
 * type byte 0x06, entry 0x171. Resolve them through Context.getColor or Resources before painting,
 * because the raw int read as ARGB gives an unrelated color.
 */
public final class R$color {
    /**
     * The 57 entries run without gaps from 0x171 to 0x1A9 in ascending name order. Renaming or
     * inserting a color therefore shifts every later ID on the next resource build.
     */
    public static final int mbridge_black = 2131100017;
    public static final int mbridge_black_66 = 2131100018;
    public static final int mbridge_black_alpha_50 = 2131100019;
    public static final int mbridge_cm_feedback_dialog_chice_bg_pressed = 2131100020;
    public static final int mbridge_cm_feedback_rb_text_color_color_list = 2131100021;
    /**
     * Hex digits inside a name are only part of the name. The color drawn comes from the packaged
     * resource table, not from these characters.
     */
    public static final int mbridge_color_999999 = 2131100022;
    public static final int mbridge_color_cc000000 = 2131100023;
    public static final int mbridge_common_white = 2131100024;
    public static final int mbridge_cpb_blue = 2131100025;
    public static final int mbridge_cpb_blue_dark = 2131100026;
    public static final int mbridge_cpb_green = 2131100027;
    public static final int mbridge_cpb_green_dark = 2131100028;
    public static final int mbridge_cpb_grey = 2131100029;
    public static final int mbridge_cpb_red = 2131100030;
    public static final int mbridge_cpb_red_dark = 2131100031;
    public static final int mbridge_cpb_white = 2131100032;
    public static final int mbridge_dd_grey = 2131100033;
    public static final int mbridge_ee_grey = 2131100034;
    public static final int mbridge_more_offer_list_bg = 2131100035;
    public static final int mbridge_nativex_cta_txt_nor = 2131100036;
    public static final int mbridge_nativex_cta_txt_pre = 2131100037;
    public static final int mbridge_nativex_land_cta_bg_nor = 2131100038;
    public static final int mbridge_nativex_por_cta_bg_nor = 2131100039;
    public static final int mbridge_nativex_por_cta_bg_pre = 2131100040;
    public static final int mbridge_nativex_sound_bg = 2131100041;
    public static final int mbridge_purple_200 = 2131100042;
    public static final int mbridge_purple_500 = 2131100043;
    public static final int mbridge_purple_700 = 2131100044;
    public static final int mbridge_reward_black = 2131100045;
    public static final int mbridge_reward_cta_bg = 2131100046;
    public static final int mbridge_reward_desc_textcolor = 2131100047;
    public static final int mbridge_reward_endcard_hor_bg = 2131100048;
    public static final int mbridge_reward_endcard_land_bg = 2131100049;
    public static final int mbridge_reward_endcard_line_bg = 2131100050;
    public static final int mbridge_reward_endcard_vast_bg = 2131100051;
    public static final int mbridge_reward_kiloo_background = 2131100052;
    public static final int mbridge_reward_layer_text_bg = 2131100053;
    public static final int mbridge_reward_minicard_bg = 2131100054;
    public static final int mbridge_reward_six_black_transparent = 2131100055;
    public static final int mbridge_reward_six_black_transparent1 = 2131100056;
    public static final int mbridge_reward_six_black_transparent2 = 2131100057;
    public static final int mbridge_reward_title_textcolor = 2131100058;
    public static final int mbridge_reward_white = 2131100059;
    public static final int mbridge_splash_count_time_skip_text_color = 2131100060;
    public static final int mbridge_teal_200 = 2131100061;
    public static final int mbridge_teal_700 = 2131100062;
    public static final int mbridge_video_common_alertview_bg = 2131100063;
    public static final int mbridge_video_common_alertview_cancel_button_bg_default = 2131100064;
    public static final int mbridge_video_common_alertview_cancel_button_bg_pressed = 2131100065;
    public static final int mbridge_video_common_alertview_cancel_button_textcolor = 2131100066;
    public static final int mbridge_video_common_alertview_confirm_button_bg_default = 2131100067;
    public static final int mbridge_video_common_alertview_confirm_button_bg_pressed = 2131100068;
    public static final int mbridge_video_common_alertview_confirm_button_textcolor = 2131100069;
    public static final int mbridge_video_common_alertview_content_textcolor = 2131100070;
    public static final int mbridge_video_common_alertview_feedback_rb_bg = 2131100071;
    public static final int mbridge_video_common_alertview_title_textcolor = 2131100072;
    /**
     * Each field is a static final int constant, so javac copies the value into every caller.
     * Changing it here leaves already compiled classes holding the old number.
     */
    public static final int mbridge_white = 2131100073;
}

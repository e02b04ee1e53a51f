package com.belnotix.money;

/**
 * ID resources. 2131362539 is 0x7F0A02EB: package 0x7F, type 0x0A, entry 0x2EB. The 175 entries
 * continue without gaps to 0x7F0A0399 (2131362713). findViewById matches only views inflated from
 * the same resource table these numbers came from; a stale value returns null.
 */
public final class R$id {
    /**
     * The three camelCase names come first because uppercase letters sort below "_". 'A' is 0x41
     * and '_' is 0x5F, so "mbridgeAttached" precedes "mbridge_animation_click_view" at the eighth
     * character.
     */
    public static final int mbridgeAttached = 2131362539;
    public static final int mbridgeClicked = 2131362540;
    public static final int mbridgeDetached = 2131362541;
    public static final int mbridge_animation_click_view = 2131362542;
    public static final int mbridge_bottom_finger_bg = 2131362543;
    public static final int mbridge_bottom_icon_iv = 2131362544;
    public static final int mbridge_bottom_item_rl = 2131362545;
    public static final int mbridge_bottom_iv = 2131362546;
    public static final int mbridge_bottom_play_bg = 2131362547;
    public static final int mbridge_bottom_ration = 2131362548;
    public static final int mbridge_bottom_title_tv = 2131362549;
    /**
     * The same name also appears in R$layout as 2131558636. The two values carry different type
     * bytes (0x0A here, 0x0D there), so they are not interchangeable.
     */
    public static final int mbridge_bt_container = 2131362550;
    public static final int mbridge_bt_container_root = 2131362551;
    public static final int mbridge_center_view = 2131362552;
    public static final int mbridge_choice_frl = 2131362553;
    public static final int mbridge_choice_one_countdown_tv = 2131362554;
    public static final int mbridge_cta_layout = 2131362555;
    public static final int mbridge_ec_layout_center = 2131362556;
    public static final int mbridge_ec_layout_top = 2131362557;
    public static final int mbridge_full_animation_content = 2131362558;
    public static final int mbridge_full_animation_player = 2131362559;
    public static final int mbridge_full_iv_close = 2131362560;
    public static final int mbridge_full_pb_loading = 2131362561;
    public static final int mbridge_full_player_parent = 2131362562;
    public static final int mbridge_full_rl_close = 2131362563;
    public static final int mbridge_full_rl_playcontainer = 2131362564;
    public static final int mbridge_full_tv_display_content = 2131362565;
    public static final int mbridge_full_tv_display_description = 2131362566;
    public static final int mbridge_full_tv_display_icon = 2131362567;
    public static final int mbridge_full_tv_display_title = 2131362568;
    public static final int mbridge_full_tv_feeds_star = 2131362569;
    public static final int mbridge_full_tv_install = 2131362570;
    public static final int mbridge_interstitial_pb = 2131362571;
    public static final int mbridge_iv_adbanner = 2131362572;
    public static final int mbridge_iv_adbanner_bg = 2131362573;
    public static final int mbridge_iv_appicon = 2131362574;
    public static final int mbridge_iv_close = 2131362575;
    public static final int mbridge_iv_flag = 2131362576;
    public static final int mbridge_iv_icon = 2131362577;
    public static final int mbridge_iv_iconbg = 2131362578;
    public static final int mbridge_iv_link = 2131362579;
    public static final int mbridge_iv_logo = 2131362580;
    public static final int mbridge_iv_pause = 2131362581;
    public static final int mbridge_iv_play = 2131362582;
    public static final int mbridge_iv_playend_pic = 2131362583;
    public static final int mbridge_iv_sound = 2131362584;
    public static final int mbridge_iv_sound_animation = 2131362585;
    public static final int mbridge_iv_vastclose = 2131362586;
    public static final int mbridge_iv_vastok = 2131362587;
    /**
     * The capital "L" inside this name does not move it. Comparison is already settled at the
     * lowercase "l" of "layout", which places it right after the mbridge_iv_ names.
     */
    public static final int mbridge_layout_bottomLayout = 2131362588;
    public static final int mbridge_ll_loading = 2131362589;
    public static final int mbridge_ll_playerview_container = 2131362590;
    public static final int mbridge_lv_desc_tv = 2131362591;
    public static final int mbridge_lv_icon_iv = 2131362592;
    public static final int mbridge_lv_item_rl = 2131362593;
    public static final int mbridge_lv_iv = 2131362594;
    public static final int mbridge_lv_iv_bg = 2131362595;
    public static final int mbridge_lv_iv_burl = 2131362596;
    public static final int mbridge_lv_iv_cover = 2131362597;
    public static final int mbridge_lv_sv_starlevel = 2131362598;
    public static final int mbridge_lv_title_tv = 2131362599;
    public static final int mbridge_lv_tv_install = 2131362600;
    public static final int mbridge_more_offer_ll_item = 2131362601;
    public static final int mbridge_moreoffer_hls = 2131362602;
    public static final int mbridge_my_big_img = 2131362603;
    public static final int mbridge_native_ec_controller = 2131362604;
    public static final int mbridge_native_ec_layer_layout = 2131362605;
    public static final int mbridge_native_ec_layout = 2131362606;
    public static final int mbridge_native_endcard_feed_btn = 2131362607;
    public static final int mbridge_native_order_camp_controller = 2131362608;
    public static final int mbridge_native_order_camp_feed_btn = 2131362609;
    public static final int mbridge_native_pb = 2131362610;
    public static final int mbridge_native_rl_root = 2131362611;
    public static final int mbridge_nativex_webview_layout = 2131362612;
    public static final int mbridge_nativex_webview_layout_webview = 2131362613;
    public static final int mbridge_order_view_h_lv = 2131362614;
    public static final int mbridge_order_view_iv_close = 2131362615;
    public static final int mbridge_order_view_lv = 2131362616;
    public static final int mbridge_order_viewed_tv = 2131362617;
    public static final int mbridge_playercommon_ll_loading = 2131362618;
    public static final int mbridge_playercommon_ll_sur_container = 2131362619;
    public static final int mbridge_playercommon_rl_root = 2131362620;
    public static final int mbridge_progress = 2131362621;
    /**
     * A name that is a prefix of another sorts first. So mbridge_progress, mbridge_progressBar and
     * mbridge_progressBar1 hold 2131362621, 2131362622 and 2131362623.
     */
    public static final int mbridge_progressBar = 2131362622;
    public static final int mbridge_progressBar1 = 2131362623;
    public static final int mbridge_reward_bottom_widget = 2131362624;
    public static final int mbridge_reward_choice_one_like_iv = 2131362625;
    public static final int mbridge_reward_click_tv = 2131362626;
    public static final int mbridge_reward_cta_layout = 2131362627;
    public static final int mbridge_reward_desc_tv = 2131362628;
    public static final int mbridge_reward_end_card_item_iv = 2131362629;
    public static final int mbridge_reward_end_card_item_title_tv = 2131362630;
    public static final int mbridge_reward_end_card_like_tv = 2131362631;
    public static final int mbridge_reward_end_card_more_offer_rl = 2131362632;
    public static final int mbridge_reward_end_card_offer_title_rl = 2131362633;
    public static final int mbridge_reward_icon_riv = 2131362634;
    public static final int mbridge_reward_logo_iv = 2131362635;
    public static final int mbridge_reward_popview = 2131362636;
    public static final int mbridge_reward_root_container = 2131362637;
    public static final int mbridge_reward_segment_progressbar = 2131362638;
    public static final int mbridge_reward_stars_mllv = 2131362639;
    public static final int mbridge_reward_title_tv = 2131362640;
    public static final int mbridge_rl_content = 2131362641;
    public static final int mbridge_rl_mediaview_root = 2131362642;
    public static final int mbridge_rl_playing_close = 2131362643;
    public static final int mbridge_sound_switch = 2131362644;
    public static final int mbridge_splash_feedback = 2131362645;
    public static final int mbridge_splash_iv_foregroundimage = 2131362646;
    public static final int mbridge_splash_iv_icon = 2131362647;
    public static final int mbridge_splash_iv_image = 2131362648;
    public static final int mbridge_splash_iv_image_bg = 2131362649;
    public static final int mbridge_splash_iv_link = 2131362650;
    public static final int mbridge_splash_landscape_foreground = 2131362651;
    public static final int mbridge_splash_layout_appinfo = 2131362652;
    public static final int mbridge_splash_layout_foreground = 2131362653;
    public static final int mbridge_splash_topcontroller = 2131362654;
    public static final int mbridge_splash_tv_adcircle = 2131362655;
    public static final int mbridge_splash_tv_adrect = 2131362656;
    public static final int mbridge_splash_tv_appinfo = 2131362657;
    public static final int mbridge_splash_tv_click = 2131362658;
    public static final int mbridge_splash_tv_permission = 2131362659;
    public static final int mbridge_splash_tv_privacy = 2131362660;
    public static final int mbridge_splash_tv_skip = 2131362661;
    public static final int mbridge_splash_tv_title = 2131362662;
    public static final int mbridge_sv_starlevel = 2131362663;
    public static final int mbridge_tag_icon = 2131362664;
    public static final int mbridge_tag_title = 2131362665;
    public static final int mbridge_temp_container = 2131362666;
    public static final int mbridge_textView = 2131362667;
    public static final int mbridge_text_layout = 2131362668;
    public static final int mbridge_textureview = 2131362669;
    public static final int mbridge_title_layout = 2131362670;
    public static final int mbridge_top_control = 2131362671;
    public static final int mbridge_top_finger_bg = 2131362672;
    public static final int mbridge_top_icon_iv = 2131362673;
    public static final int mbridge_top_item_rl = 2131362674;
    public static final int mbridge_top_iv = 2131362675;
    public static final int mbridge_top_play_bg = 2131362676;
    public static final int mbridge_top_ration = 2131362677;
    public static final int mbridge_top_title_tv = 2131362678;
    public static final int mbridge_tv_appdesc = 2131362679;
    public static final int mbridge_tv_apptitle = 2131362680;
    public static final int mbridge_tv_count = 2131362681;
    public static final int mbridge_tv_cta = 2131362682;
    public static final int mbridge_tv_desc = 2131362683;
    public static final int mbridge_tv_install = 2131362684;
    /**
     * The same prefix rule applies here: mbridge_tv_number (0x7F0A037D) sorts directly before
     * mbridge_tv_number_layout (0x7F0A037E).
     */
    public static final int mbridge_tv_number = 2131362685;
    public static final int mbridge_tv_number_layout = 2131362686;
    public static final int mbridge_tv_reward_status = 2131362687;
    public static final int mbridge_tv_title = 2131362688;
    public static final int mbridge_tv_vasttag = 2131362689;
    public static final int mbridge_tv_vasttitle = 2131362690;
    public static final int mbridge_vec_btn = 2131362691;
    public static final int mbridge_vec_iv_close = 2131362692;
    public static final int mbridge_vec_iv_icon = 2131362693;
    public static final int mbridge_vec_tv_desc = 2131362694;
    public static final int mbridge_vec_tv_title = 2131362695;
    public static final int mbridge_vfpv = 2131362696;
    public static final int mbridge_vfpv_fl = 2131362697;
    public static final int mbridge_video_common_alertview_cancel_button = 2131362698;
    public static final int mbridge_video_common_alertview_confirm_button = 2131362699;
    public static final int mbridge_video_common_alertview_contentview = 2131362700;
    public static final int mbridge_video_common_alertview_contentview_scrollview = 2131362701;
    public static final int mbridge_video_common_alertview_line = 2131362702;
    public static final int mbridge_video_common_alertview_titleview = 2131362703;
    public static final int mbridge_video_progress_bar = 2131362704;
    public static final int mbridge_video_templete_container = 2131362705;
    public static final int mbridge_video_templete_progressbar = 2131362706;
    public static final int mbridge_video_templete_videoview = 2131362707;
    public static final int mbridge_video_templete_webview_parent = 2131362708;
    public static final int mbridge_videoview_bg = 2131362709;
    public static final int mbridge_view_cover = 2131362710;
    public static final int mbridge_viewgroup_ctaroot = 2131362711;
    public static final int mbridge_windwv_close = 2131362712;
    /**
     * The last ID is 0x7F0A0399. Like every field here it is a constant inlined by javac, so
     * callers must be recompiled whenever these numbers change.
     */
    public static final int mbridge_windwv_content_rl = 2131362713;
}

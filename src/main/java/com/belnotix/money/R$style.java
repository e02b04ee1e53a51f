package com.belnotix.money;

/**
 * Four style IDs, 0x7F130397 through 0x7F13039A, usable with Activity.setTheme.
 */
public final class R$style {
    public static final int mbridge_common_activity_style = 2131952535;
    public static final int mbridge_reward_theme = 2131952536;
    public static final int mbridge_transparent_common_activity_style = 2131952537;
    public static final int mbridge_transparent_theme = 2131952538;
}

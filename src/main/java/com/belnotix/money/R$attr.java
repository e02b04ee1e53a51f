package com.belnotix.money;

/**
 * Six consecutive attribute IDs, 0x7F0402F6 to 0x7F0402FB, assigned in name order.
 */
public final class R$attr {
    public static final int mbridge_click = 2130969334;
    public static final int mbridge_data = 2130969335;
    public static final int mbridge_effect = 2130969336;
    public static final int mbridge_effect_strategy = 2130969337;
    public static final int mbridge_report = 2130969338;
    public static final int mbridge_strategy = 2130969339;
}

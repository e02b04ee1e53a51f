package com.belnotix.money;

/**
 * Both IDs share package byte 0x7F and type byte 0x01: 2130772010 is 0x7F01002A.
 */
public final class R$anim {
    public static final int mbridge_reward_activity_open = 2130772010;
    public static final int mbridge_reward_activity_stay = 2130772011;
}

package com.belnotix.money;

/**
 * Both values are attr-type IDs (0x7F040320, 0x7F040321); final still allows element writes.
 */
public final class R$styleable {
    public static final int[] attrIds = {2130969376, 2130969377};
}

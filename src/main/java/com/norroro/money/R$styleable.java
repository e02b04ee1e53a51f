package com.norroro.money;

public final class R$styleable {
    /**
     * Element order matters: reordering these arrays shifts each attribute's position-based index.
     */
    public static final int[] extraAttrIds = { 2130969048, 2130969049 };
    public static final int[] attrIds = { 2130968685, 2130968847, 2130968879 };
}

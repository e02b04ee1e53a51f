package com.belnotix.money;

/**
 * No plurals resource IDs exist in this class.
 */
public final class R$plurals {
}

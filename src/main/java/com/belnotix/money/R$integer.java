package com.belnotix.money;

/**
 * No integer resource IDs are declared in this class.
 */
public final class R$integer {
}

package com.belnotix.money;

/**
 * Holds no interpolator IDs; none can be referenced through it.
 */
public final class R$interpolator {
}

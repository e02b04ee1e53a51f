package com.norroro.money;

/**
 * Declares no members, so it holds no interpolator resource constants.
 */
public final class R$interpolator {
}

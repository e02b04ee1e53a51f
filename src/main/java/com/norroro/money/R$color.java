package com.norroro.money;

/**
 * Declares no members, so it holds no color resource constants.
 */
public final class R$color {
}

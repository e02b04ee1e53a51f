package com.norroro.money;

/**
 * Declares no members, so it holds no style resource constants.
 */
public final class R$style {
}

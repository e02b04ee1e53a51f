package com.norroro.money;

/**
 * Declares no members, so it holds no font resource constants.
 */
public final class R$font {
}

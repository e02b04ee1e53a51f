package com.norroro.money;

/**
 * Declares no members, so it holds no drawable resource constants.
 */
public final class R$drawable {
}

package com.norroro.money;

/**
 * Declares no members, so it holds no string resource constants.
 */
public final class R$string {
}

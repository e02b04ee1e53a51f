package com.norroro.money;

/**
 * Declares no members, so it holds no array resource constants.
 */
public final class R$array {
}

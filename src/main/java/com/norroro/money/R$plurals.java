package com.norroro.money;

/**
 * Declares no members, so it holds no plurals resource constants.
 */
public final class R$plurals {
}

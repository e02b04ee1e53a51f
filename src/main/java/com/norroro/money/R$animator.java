package com.norroro.money;

/**
 * Declares no members, so it holds no animator resource constants.
 */
public final class R$animator {
}

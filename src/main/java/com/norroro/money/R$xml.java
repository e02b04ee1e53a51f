package com.norroro.money;

/**
 * Declares no members, so it holds no xml resource constants.
 */
public final class R$xml {
}

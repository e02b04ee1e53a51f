package com.norroro.money;

/**
 * Declares no members, so it holds no dimen resource constants.
 */
public final class R$dimen {
}

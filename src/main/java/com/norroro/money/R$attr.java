package com.norroro.money;

/**
 * Declares no members, so it holds no attr resource constants.
 */
public final class R$attr {
}

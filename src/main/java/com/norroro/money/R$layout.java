package com.norroro.money;

/**
 * Declares no members, so it holds no layout resource constants.
 */
public final class R$layout {
}

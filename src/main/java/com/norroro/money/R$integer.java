package com.norroro.money;

/**
 * Declares no members, so it holds no integer resource constants.
 */
public final class R$integer {
}

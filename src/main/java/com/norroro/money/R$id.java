package com.norroro.money;

/**
 * Declares no members, so it holds no id resource constants.
 */
public final class R$id {
}

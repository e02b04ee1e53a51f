package com.norroro.money;

/**
 * Declares no members, so it holds no bool resource constants.
 */
public final class R$bool {
}

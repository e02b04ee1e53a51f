package com.norroro.money;

/**
 * Declares no members, so it holds no anim resource constants.
 */
public final class R$anim {
}

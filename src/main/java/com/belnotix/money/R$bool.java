package com.belnotix.money;

/**
 * Holds no boolean resource IDs; references to one would not compile.
 */
public final class R$bool {
}

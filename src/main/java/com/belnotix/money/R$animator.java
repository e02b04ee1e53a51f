package com.belnotix.money;

/**
 * Declares no IDs, so no animator resource is reachable by name here.
 */
public final class R$animator {
}

package com.belnotix.money;

/**
 * Declares no xml resource IDs, so nothing here is parseable by name.
 */
public final class R$xml {
}

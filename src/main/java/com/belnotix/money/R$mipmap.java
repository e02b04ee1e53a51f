package com.belnotix.money;

/**
 * Declares no mipmap IDs, so launcher-style icons are not listed here.
 */
public final class R$mipmap {
}

package com.belnotix.money;

/**
 * Holds no raw resource IDs; nothing here opens with openRawResource.
 */
public final class R$raw {
}

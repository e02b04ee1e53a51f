package com.belnotix.money;

/**
 * Empty: no array resource can be referenced through this class.
 */
public final class R$array {
}

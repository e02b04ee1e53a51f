package com.belnotix.money;

/**
 * Empty: no menu resource is reachable through this class.
 */
public final class R$menu {
}

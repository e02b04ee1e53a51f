package com.belnotix.money;

public final class R$font {
}

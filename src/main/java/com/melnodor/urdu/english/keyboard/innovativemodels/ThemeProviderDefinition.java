package com.melnodor.urdu.english.keyboard.innovativemodels;

import app.core.ThemeProvider;

import uc.a_2;

import va.p_2;

import wa.j_2;
import wa.k_2;

import wc.b_2;

/**
 * Returns the existing ThemeProvider.INSTANCE. Nothing is built here, so every resolution yields
 * that one object.
 */
final class ThemeProviderDefinition extends k_2<ThemeProvider> implements p_2<b_2, a_2, ThemeProvider> {
    public static final  ThemeProviderDefinition INSTANCE = new ThemeProviderDefinition();

    @Override
    public final ThemeProvider invoke(b_2 $this$single, a_2 it) {
        j_2.f($this$single, "$this$single");
        j_2.f(it, "it");
        return ThemeProvider.INSTANCE;
    }

    public ThemeProviderDefinition() {
        super(2);
    }

}

package com.melnodor.urdu.english.keyboard.innovativemodels;

import app.core.LanguageList;

import uc.a_2;

import va.p_2;

import wa.j_2;
import wa.k_2;

import wc.b_2;

/**
 * Returns the existing LanguageList.INSTANCE. Nothing is built here, so every resolution yields
 * that one object.
 */
final class LanguageListDefinition extends k_2<LanguageList> implements p_2<b_2, a_2, LanguageList> {
    public static final LanguageListDefinition INSTANCE = new LanguageListDefinition();

    @Override
    public final LanguageList invoke(b_2 $this$single, a_2 it) {
        j_2.f($this$single, "$this$single");
        j_2.f(it, "it");
        return LanguageList.INSTANCE;
    }


    public LanguageListDefinition() {
        super(2);
    }

}

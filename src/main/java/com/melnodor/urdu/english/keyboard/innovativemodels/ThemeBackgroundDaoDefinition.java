package com.melnodor.urdu.english.keyboard.innovativemodels;

import com.melnodor.urdu.english.keyboard.innovativedata.room.InnovativeMyDatabase;
import com.melnodor.urdu.english.keyboard.innovativedata.room.deo.ThemeBackgroundDAO;

import uc.a_2;

import va.p_2;

import wa.j_2;
import wa.k_2;
import wa.t_2;

import wc.b_2;

/**
 * Returns themeTblDao() of the InnovativeMyDatabase from this scope, so it depends on the database
 * entry being registered and buildable.
 */
final class ThemeBackgroundDaoDefinition extends k_2<ThemeBackgroundDAO> implements p_2<b_2, a_2, ThemeBackgroundDAO> {
    public static final ThemeBackgroundDaoDefinition INSTANCE = new ThemeBackgroundDaoDefinition();



    @Override
    public final ThemeBackgroundDAO invoke(b_2 $this$single, a_2 it) {
        j_2.f($this$single, "$this$single");
        j_2.f(it, "it");
        return ((InnovativeMyDatabase) $this$single.a(null, t_2.a(InnovativeMyDatabase.class), null)).themeTblDao();
    }


    public ThemeBackgroundDaoDefinition() {
        super(2);
    }
}

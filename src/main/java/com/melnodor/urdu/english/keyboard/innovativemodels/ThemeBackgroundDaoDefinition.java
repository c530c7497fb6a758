/*
 * Returns the theme-background DAO from the container's one InnovativeMyDatabase. Registered as a
 * single, it is built once per container, and the data repository receives this same DAO.
 */
package com.melnodor.urdu.english.keyboard.innovativemodels;

import com.melnodor.urdu.english.keyboard.innovativedata.room.InnovativeMyDatabase;
import com.melnodor.urdu.english.keyboard.innovativedata.room.deo.ThemeBackgroundDAO;

import org.koin.core.parameter.DefinitionParameters;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.scope.Scope;

final class ThemeBackgroundDaoDefinition extends Lambda<ThemeBackgroundDAO> implements Function2<Scope, DefinitionParameters, ThemeBackgroundDAO> {
    public static final ThemeBackgroundDaoDefinition INSTANCE = new ThemeBackgroundDaoDefinition();



    @Override
    public final ThemeBackgroundDAO invoke(Scope $this$single, DefinitionParameters it) {
        Intrinsics.checkNotNullParameter($this$single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        // Resolving the database may build it here on first use, so Context or open errors can
        // come out of this call.
        return ((InnovativeMyDatabase) $this$single.get(Reflection.getOrCreateKotlinClass(InnovativeMyDatabase.class), null, null)).themeTblDao();
    }


    public ThemeBackgroundDaoDefinition() {
        super(2);
    }
}

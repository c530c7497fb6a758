/*
 * Returns the favorite-table DAO from the container's one InnovativeMyDatabase. As a single entry
 * it is built once per container, so every user of this DAO shares the object made on the first
 * call.
 */
package com.melnodor.urdu.english.keyboard.innovativemodels;

import com.melnodor.urdu.english.keyboard.innovativedata.room.InnovativeMyDatabase;
import com.melnodor.urdu.english.keyboard.innovativedata.room.deo.InnovativeFavoriteTblDAO;

import org.koin.core.parameter.DefinitionParameters;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.scope.Scope;

final class FavoriteDaoDefinition extends Lambda<InnovativeFavoriteTblDAO> implements Function2<Scope, DefinitionParameters, InnovativeFavoriteTblDAO> {
    public static final FavoriteDaoDefinition  INSTANCE =new FavoriteDaoDefinition();

    @Override
    public final InnovativeFavoriteTblDAO invoke(Scope $this$single, DefinitionParameters it) {
        Intrinsics.checkNotNullParameter($this$single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        // Getting the database here builds it if no earlier resolve has done so. A Context or open
        // failure therefore appears at this point as well.
        return ((InnovativeMyDatabase) $this$single.get(Reflection.getOrCreateKotlinClass(InnovativeMyDatabase.class), null, null)).favoriteTblDao();
    }

    FavoriteDaoDefinition() {
        super(2);
    }

}

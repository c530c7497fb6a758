/*
 * Exposes the existing static LanguageList.INSTANCE through the container. Nothing is built, so
 * each resolve returns that same object.
 */
package com.melnodor.urdu.english.keyboard.innovativemodels;

import app.core.LanguageList;

import org.koin.core.parameter.DefinitionParameters;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.koin.core.scope.Scope;

final class LanguageListDefinition extends Lambda<LanguageList> implements Function2<Scope, DefinitionParameters, LanguageList> {
    public static final LanguageListDefinition INSTANCE = new LanguageListDefinition();

    @Override
    public final LanguageList invoke(Scope $this$single, DefinitionParameters it) {
        Intrinsics.checkNotNullParameter($this$single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        // The parameters are checked but unused, and the result never depends on the scope.
        return LanguageList.INSTANCE;
    }


    public LanguageListDefinition() {
        super(2);
    }

}

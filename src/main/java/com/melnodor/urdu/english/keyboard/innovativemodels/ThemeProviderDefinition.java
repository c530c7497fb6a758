/*
 * Exposes the existing static ThemeProvider.INSTANCE through the container. No object is created,
 * so every resolve gives that same provider.
 */
package com.melnodor.urdu.english.keyboard.innovativemodels;

import app.core.ThemeProvider;

import org.koin.core.parameter.DefinitionParameters;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.koin.core.scope.Scope;

final class ThemeProviderDefinition extends Lambda<ThemeProvider> implements Function2<Scope, DefinitionParameters, ThemeProvider> {
    public static final  ThemeProviderDefinition INSTANCE = new ThemeProviderDefinition();

    @Override
    public final ThemeProvider invoke(Scope $this$single, DefinitionParameters it) {
        Intrinsics.checkNotNullParameter($this$single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        // The scope and parameters are checked for null but not otherwise used.
        return ThemeProvider.INSTANCE;
    }

    public ThemeProviderDefinition() {
        super(2);
    }

}

/*
 * Makes a new LanguageViewModel every time the container resolves one, passing in the shared
 * InnovativeDataRepository. INSTANCE carries no fields, so one object serves the registration.
 */
package com.melnodor.urdu.english.keyboard.innovativemodels;

import com.melnodor.urdu.english.keyboard.innovativedata.InnovativeDataRepository;

import ui.viewmodel.LanguageViewModel;

import org.koin.core.parameter.DefinitionParameters;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.scope.Scope;

final class LanguageViewModelDefinition extends Lambda<LanguageViewModel> implements Function2<Scope, DefinitionParameters, LanguageViewModel> {
    public static final LanguageViewModelDefinition INSTANCE = new LanguageViewModelDefinition();

    @Override
    public final LanguageViewModel invoke(Scope $this$viewModel, DefinitionParameters it) {
        Intrinsics.checkNotNullParameter($this$viewModel, "$this$viewModel");
        Intrinsics.checkNotNullParameter(it, "it");
        // Parameters passed to the resolve call are null-checked and ignored. Only the repository
        // looked up here shapes the result.
        return new LanguageViewModel((InnovativeDataRepository) $this$viewModel.get(Reflection.getOrCreateKotlinClass(InnovativeDataRepository.class), null, null));
    }

    public LanguageViewModelDefinition() {
        super(2);
    }

}

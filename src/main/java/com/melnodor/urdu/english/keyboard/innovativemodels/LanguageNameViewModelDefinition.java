/*
 * Creates a LanguageNameViewModel per resolve, backed by the container's one
 * InnovativeDataRepository. ModuleDeclaration registers INSTANCE as a factory entry and marks it
 * as a view model.
 */
package com.melnodor.urdu.english.keyboard.innovativemodels;

import com.melnodor.urdu.english.keyboard.innovativedata.InnovativeDataRepository;

import ui.viewmodel.LanguageNameViewModel;

import org.koin.core.parameter.DefinitionParameters;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.scope.Scope;

final class LanguageNameViewModelDefinition extends Lambda<LanguageNameViewModel> implements Function2<Scope, DefinitionParameters, LanguageNameViewModel> {
    public static final LanguageNameViewModelDefinition INSTANCE = new LanguageNameViewModelDefinition();



    @Override
    public final LanguageNameViewModel invoke(Scope $this$viewModel, DefinitionParameters it) {
        Intrinsics.checkNotNullParameter($this$viewModel, "$this$viewModel");
        Intrinsics.checkNotNullParameter(it, "it");
        // Different LanguageNameViewModel objects built here all receive the same repository
        // instance, because that entry is a single.
        return new LanguageNameViewModel((InnovativeDataRepository) $this$viewModel.get(Reflection.getOrCreateKotlinClass(InnovativeDataRepository.class), null, null));
    }

    public LanguageNameViewModelDefinition() {
        super(2);
    }
}

/*
 * Builds a BackgroundViewModel each time the container resolves that type, giving it the
 * container's InnovativeDataRepository. ModuleDeclaration registers INSTANCE as a factory entry
 * marked as a view model, so every resolve makes a new view model around the same single
 * repository.
 */
package com.melnodor.urdu.english.keyboard.innovativemodels;

import com.melnodor.urdu.english.keyboard.innovativedata.InnovativeDataRepository;

import ui.viewmodel.BackgroundViewModel;

import org.koin.core.parameter.DefinitionParameters;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.scope.Scope;

final class BackgroundViewModelDefinition extends Lambda<BackgroundViewModel> implements Function2<Scope, DefinitionParameters, BackgroundViewModel> {
    public static final BackgroundViewModelDefinition INSTANCE = new BackgroundViewModelDefinition();



    @Override
    public final BackgroundViewModel invoke(Scope $this$viewModel, DefinitionParameters it) {
        Intrinsics.checkNotNullParameter($this$viewModel, "$this$viewModel");
        Intrinsics.checkNotNullParameter(it, "it");
        // A null qualifier and null parameters match the repository's unqualified single entry.
        // Resolution throws if the container holds no such entry.
        return new BackgroundViewModel((InnovativeDataRepository) $this$viewModel.get(Reflection.getOrCreateKotlinClass(InnovativeDataRepository.class), null, null));
    }


    public BackgroundViewModelDefinition() {
        super(2);
    }
}

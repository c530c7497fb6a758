/*
 * Builds a KeyboardViewModel from the container's single InnovativeDataRepository on every
 * resolve. The stateless INSTANCE is what ModuleDeclaration attaches to the factory view-model
 * entry.
 */
package com.melnodor.urdu.english.keyboard.innovativemodels;

import com.melnodor.urdu.english.keyboard.innovativedata.InnovativeDataRepository;

import ui.viewmodel.KeyboardViewModel;

import org.koin.core.parameter.DefinitionParameters;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.scope.Scope;

final class KeyboardViewModelDefinition extends Lambda<KeyboardViewModel> implements Function2<Scope, DefinitionParameters, KeyboardViewModel> {
    public static final KeyboardViewModelDefinition INSTANCE = new KeyboardViewModelDefinition();



    @Override
    public final KeyboardViewModel invoke(Scope $this$viewModel, DefinitionParameters it) {
        Intrinsics.checkNotNullParameter($this$viewModel, "$this$viewModel");
        Intrinsics.checkNotNullParameter(it, "it");
        // The scope lookup uses the class key alone. It fails if the repository entry is absent,
        // and no KeyboardViewModel is created in that case.
        return new KeyboardViewModel((InnovativeDataRepository) $this$viewModel.get(Reflection.getOrCreateKotlinClass(InnovativeDataRepository.class), null, null));
    }


    public KeyboardViewModelDefinition() {
        super(2);
    }

}

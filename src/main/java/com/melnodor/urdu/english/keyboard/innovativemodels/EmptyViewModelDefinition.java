/*
 * Creates an EmptyViewModel per resolve from the shared repository in the container. The single
 * INSTANCE is reused by ModuleDeclaration for its factory view-model entry.
 */
package com.melnodor.urdu.english.keyboard.innovativemodels;

import com.melnodor.urdu.english.keyboard.innovativedata.InnovativeDataRepository;

import ui.viewmodel.EmptyViewModel;

import org.koin.core.parameter.DefinitionParameters;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.scope.Scope;

final class EmptyViewModelDefinition extends Lambda<EmptyViewModel> implements Function2<Scope, DefinitionParameters, EmptyViewModel> {
    public static final EmptyViewModelDefinition INSTANCE = new EmptyViewModelDefinition();

     EmptyViewModelDefinition() {
        super(2);
    }

    @Override
    public final EmptyViewModel invoke(Scope $this$viewModel, DefinitionParameters it) {
        Intrinsics.checkNotNullParameter($this$viewModel, "$this$viewModel");
        Intrinsics.checkNotNullParameter(it, "it");
        // The DefinitionParameters argument only gets a null check. The result depends only on the
        // repository found in the scope.
        return new EmptyViewModel((InnovativeDataRepository) $this$viewModel.get(Reflection.getOrCreateKotlinClass(InnovativeDataRepository.class), null, null));
    }
}

/*
 * Builds a FlagViewModel around the shared InnovativeDataRepository each time one is resolved.
 * ModuleDeclaration registers INSTANCE as a factory entry flagged as a view model.
 */
package com.melnodor.urdu.english.keyboard.innovativemodels;

import com.melnodor.urdu.english.keyboard.innovativedata.InnovativeDataRepository;

import ui.viewmodel.FlagViewModel;

import org.koin.core.parameter.DefinitionParameters;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.scope.Scope;

final class FlagViewModelDefinition extends Lambda<FlagViewModel> implements Function2<Scope, DefinitionParameters, FlagViewModel> {
    public static final FlagViewModelDefinition INSTANCE = new FlagViewModelDefinition();



    @Override
    public final FlagViewModel invoke(Scope $this$viewModel, DefinitionParameters it) {
        Intrinsics.checkNotNullParameter($this$viewModel, "$this$viewModel");
        Intrinsics.checkNotNullParameter(it, "it");
        // Each call makes a new view model, but the repository cast here is always the container's
        // single instance.
        return new FlagViewModel((InnovativeDataRepository) $this$viewModel.get(Reflection.getOrCreateKotlinClass(InnovativeDataRepository.class), null, null));
    }

    public FlagViewModelDefinition() {
        super(2);
    }

}

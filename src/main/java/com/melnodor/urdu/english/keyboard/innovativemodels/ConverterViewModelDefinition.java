/*
 * Creates a ConverterViewModel on each resolve and hands it the single InnovativeDataRepository
 * held by the container. INSTANCE holds no state, so this one object serves the factory entry in
 * ModuleDeclaration.
 */
package com.melnodor.urdu.english.keyboard.innovativemodels;

import com.melnodor.urdu.english.keyboard.innovativedata.InnovativeDataRepository;

import ui.viewmodel.ConverterViewModel;

import org.koin.core.parameter.DefinitionParameters;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.scope.Scope;

final class ConverterViewModelDefinition extends Lambda<ConverterViewModel> implements Function2<Scope, DefinitionParameters, ConverterViewModel> {
    public static final ConverterViewModelDefinition INSTANCE = new ConverterViewModelDefinition();



    @Override
    public final ConverterViewModel invoke(Scope $this$viewModel, DefinitionParameters it) {
        Intrinsics.checkNotNullParameter($this$viewModel, "$this$viewModel");
        Intrinsics.checkNotNullParameter(it, "it");
        // The DefinitionParameters are checked for null but never read, so arguments passed at
        // resolve time have no effect on the view model.
        return new ConverterViewModel((InnovativeDataRepository) $this$viewModel.get(Reflection.getOrCreateKotlinClass(InnovativeDataRepository.class), null, null));
    }

    public ConverterViewModelDefinition() {
        super(2);
    }
}

/*
 * Creates a TasbihViewModel on each resolve, backed by the single InnovativeDataRepository from
 * the container. INSTANCE has no state and is shared by the factory entry in ModuleDeclaration.
 */
package com.melnodor.urdu.english.keyboard.innovativemodels;

import com.melnodor.urdu.english.keyboard.innovativedata.InnovativeDataRepository;

import ui.viewmodel.TasbihViewModel;

import org.koin.core.parameter.DefinitionParameters;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.scope.Scope;

final class TasbihViewModelDefinition extends Lambda<TasbihViewModel> implements Function2<Scope, DefinitionParameters, TasbihViewModel> {
    public static final TasbihViewModelDefinition INSTANCE = new TasbihViewModelDefinition();



    @Override
    public final TasbihViewModel invoke(Scope $this$viewModel, DefinitionParameters it) {
        Intrinsics.checkNotNullParameter($this$viewModel, "$this$viewModel");
        Intrinsics.checkNotNullParameter(it, "it");
        // The repository lookup throws if its entry is missing, so no TasbihViewModel is built
        // without one.
        return new TasbihViewModel((InnovativeDataRepository) $this$viewModel.get(Reflection.getOrCreateKotlinClass(InnovativeDataRepository.class), null, null));
    }


    public TasbihViewModelDefinition() {
        super(2);
    }

}

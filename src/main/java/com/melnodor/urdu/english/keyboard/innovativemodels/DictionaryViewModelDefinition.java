/*
 * Produces a new DictionaryViewModel whenever the container resolves one, wired to the container's
 * single InnovativeDataRepository. ModuleDeclaration pairs INSTANCE with a factory entry and marks
 * that entry as a view model.
 */
package com.melnodor.urdu.english.keyboard.innovativemodels;

import com.melnodor.urdu.english.keyboard.innovativedata.InnovativeDataRepository;

import ui.viewmodel.DictionaryViewModel;

import org.koin.core.parameter.DefinitionParameters;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.scope.Scope;

final class DictionaryViewModelDefinition extends Lambda<DictionaryViewModel> implements Function2<Scope, DefinitionParameters, DictionaryViewModel> {
    public static final DictionaryViewModelDefinition INSTANCE = new DictionaryViewModelDefinition();



    @Override
    public final DictionaryViewModel invoke(Scope $this$viewModel, DefinitionParameters it) {
        Intrinsics.checkNotNullParameter($this$viewModel, "$this$viewModel");
        Intrinsics.checkNotNullParameter(it, "it");
        // The lookup uses only the class key, with no qualifier and no parameters, matching how
        // the repository is registered.
        return new DictionaryViewModel((InnovativeDataRepository) $this$viewModel.get(Reflection.getOrCreateKotlinClass(InnovativeDataRepository.class), null, null));
    }

    public DictionaryViewModelDefinition() {
        super(2);
    }

}

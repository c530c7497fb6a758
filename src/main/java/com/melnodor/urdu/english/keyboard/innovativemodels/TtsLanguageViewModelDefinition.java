/*
 * Builds a TtsLanguageViewModel on each resolve and hands it the container's single
 * InnovativeDataRepository. ModuleDeclaration registers INSTANCE as a factory entry marked as a
 * view model.
 */
package com.melnodor.urdu.english.keyboard.innovativemodels;

import com.melnodor.urdu.english.keyboard.innovativedata.InnovativeDataRepository;

import ui.viewmodel.TtsLanguageViewModel;

import org.koin.core.parameter.DefinitionParameters;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.scope.Scope;

final class TtsLanguageViewModelDefinition extends Lambda<TtsLanguageViewModel> implements Function2<Scope, DefinitionParameters, TtsLanguageViewModel> {
    public static final TtsLanguageViewModelDefinition INSTANCE = new TtsLanguageViewModelDefinition();



    @Override
    public final TtsLanguageViewModel invoke(Scope $this$viewModel, DefinitionParameters it) {
        Intrinsics.checkNotNullParameter($this$viewModel, "$this$viewModel");
        Intrinsics.checkNotNullParameter(it, "it");
        // A new view model comes from each call, but the repository passed in is the same object
        // every time.
        return new TtsLanguageViewModel((InnovativeDataRepository) $this$viewModel.get(Reflection.getOrCreateKotlinClass(InnovativeDataRepository.class), null, null));
    }


    public TtsLanguageViewModelDefinition() {
        super(2);
    }

}

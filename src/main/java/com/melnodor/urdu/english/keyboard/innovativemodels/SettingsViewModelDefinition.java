/*
 * Builds a SettingsViewModel per resolve from the shared InnovativeDataRepository in the
 * container. ModuleDeclaration uses INSTANCE for the first of its factory view-model entries.
 */
package com.melnodor.urdu.english.keyboard.innovativemodels;

import com.melnodor.urdu.english.keyboard.innovativedata.InnovativeDataRepository;

import ui.viewmodel.SettingsViewModel;

import org.koin.core.parameter.DefinitionParameters;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.scope.Scope;

final class SettingsViewModelDefinition extends Lambda<SettingsViewModel> implements Function2<Scope, DefinitionParameters, SettingsViewModel> {
    public static final SettingsViewModelDefinition INSTANCE = new SettingsViewModelDefinition();

    @Override
    public final SettingsViewModel invoke(Scope $this$viewModel, DefinitionParameters it) {
        Intrinsics.checkNotNullParameter($this$viewModel, "$this$viewModel");
        Intrinsics.checkNotNullParameter(it, "it");
        // Several SettingsViewModel objects can exist at once, and all of them wrap the one
        // repository single.
        return new SettingsViewModel((InnovativeDataRepository) $this$viewModel.get(Reflection.getOrCreateKotlinClass(InnovativeDataRepository.class), null, null));
    }

    public SettingsViewModelDefinition() {
        super(2);
    }

}

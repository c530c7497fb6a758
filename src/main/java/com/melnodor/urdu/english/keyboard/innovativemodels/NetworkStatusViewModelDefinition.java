/*
 * Builds a NetworkStatusViewModel from the application object and the shared repository on every
 * resolve. Unlike the stateless definitions, ModuleDeclaration creates this one per module build
 * with the application it was given.
 */
package com.melnodor.urdu.english.keyboard.innovativemodels;

import com.melnodor.urdu.english.keyboard.ApplicationInnovativeClass;
import com.melnodor.urdu.english.keyboard.innovativedata.InnovativeDataRepository;

import ui.viewmodel.NetworkStatusViewModel;

import org.koin.core.parameter.DefinitionParameters;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.scope.Scope;

final class NetworkStatusViewModelDefinition extends Lambda<NetworkStatusViewModel> implements Function2<Scope, DefinitionParameters, NetworkStatusViewModel> {
    /**
     * The application object is fixed at construction and passed to every view model this
     * definition builds.
     */
    final  ApplicationInnovativeClass applicationInnovativeClass;

    @Override
    public final NetworkStatusViewModel invoke(Scope $this$viewModel, DefinitionParameters it) {
        Intrinsics.checkNotNullParameter($this$viewModel, "$this$viewModel");
        Intrinsics.checkNotNullParameter(it, "it");
        // Only the repository is looked up in the container; the application comes from the field,
        // so no Context entry is needed for this view model.
        return new NetworkStatusViewModel(this.applicationInnovativeClass, (InnovativeDataRepository) $this$viewModel.get(Reflection.getOrCreateKotlinClass(InnovativeDataRepository.class), null, null));
    }

    NetworkStatusViewModelDefinition(ApplicationInnovativeClass applicationInnovativeClass) {
        super(2);
        this.applicationInnovativeClass = applicationInnovativeClass;
    }
}

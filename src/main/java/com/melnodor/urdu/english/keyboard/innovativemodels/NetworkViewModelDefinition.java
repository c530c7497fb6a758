/*
 * Creates a NetworkViewModel on each resolve, combining the application object held in the field
 * with the container's single repository. ModuleDeclaration makes a new instance of this
 * definition for each module it fills.
 */
package com.melnodor.urdu.english.keyboard.innovativemodels;

import com.melnodor.urdu.english.keyboard.ApplicationInnovativeClass;
import com.melnodor.urdu.english.keyboard.innovativedata.InnovativeDataRepository;

import ui.viewmodel.NetworkViewModel;

import org.koin.core.parameter.DefinitionParameters;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.scope.Scope;

final class NetworkViewModelDefinition extends Lambda<NetworkViewModel> implements Function2<Scope, DefinitionParameters, NetworkViewModel> {
    /**
     * Set once by the constructor from the application that ModuleDeclaration holds. Every
     * NetworkViewModel built here receives this same object.
     */
    final  ApplicationInnovativeClass applicationInnovativeClass;

    @Override
    public final NetworkViewModel invoke(Scope $this$viewModel, DefinitionParameters it) {
        Intrinsics.checkNotNullParameter($this$viewModel, "$this$viewModel");
        Intrinsics.checkNotNullParameter(it, "it");
        // The application is passed first and the repository second. The repository comes from the
        // scope, the application does not.
        return new NetworkViewModel(this.applicationInnovativeClass, (InnovativeDataRepository) $this$viewModel.get(Reflection.getOrCreateKotlinClass(InnovativeDataRepository.class), null, null));
    }


    NetworkViewModelDefinition(ApplicationInnovativeClass applicationInnovativeClass) {
        super(2);
        this.applicationInnovativeClass = applicationInnovativeClass;
    }
}

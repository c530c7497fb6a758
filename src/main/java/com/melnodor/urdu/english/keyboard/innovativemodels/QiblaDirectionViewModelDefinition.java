/*
 * Produces a new QiblaDirectionViewModel for each resolve, giving it the container's single
 * InnovativeDataRepository. The stateless INSTANCE is registered by ModuleDeclaration as a factory
 * entry marked as a view model.
 */
package com.melnodor.urdu.english.keyboard.innovativemodels;

import com.melnodor.urdu.english.keyboard.innovativedata.InnovativeDataRepository;

import ui.viewmodel.QiblaDirectionViewModel;

import org.koin.core.parameter.DefinitionParameters;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.scope.Scope;

final class QiblaDirectionViewModelDefinition extends Lambda<QiblaDirectionViewModel> implements Function2<Scope, DefinitionParameters, QiblaDirectionViewModel> {
    public static final QiblaDirectionViewModelDefinition INSTANCE = new QiblaDirectionViewModelDefinition();



    @Override
    public final QiblaDirectionViewModel invoke(Scope $this$viewModel, DefinitionParameters it) {
        Intrinsics.checkNotNullParameter($this$viewModel, "$this$viewModel");
        Intrinsics.checkNotNullParameter(it, "it");
        // Only the repository is taken from the scope; the resolve-time parameters are
        // null-checked and ignored.
        return new QiblaDirectionViewModel((InnovativeDataRepository) $this$viewModel.get(Reflection.getOrCreateKotlinClass(InnovativeDataRepository.class), null, null));
    }


    public QiblaDirectionViewModelDefinition() {
        super(2);
    }

}

package com.melnodor.urdu.english.keyboard.innovativemodels;

import com.melnodor.urdu.english.keyboard.ApplicationInnovativeClass;
import com.melnodor.urdu.english.keyboard.innovativedata.InnovativeDataRepository;

import ui.viewmodel.NetworkStatusViewModel;

import uc.a_2;

import va.p_2;

import wa.j_2;
import wa.k_2;
import wa.t_2;

import wc.b_2;

/**
 * Passes applicationInnovativeClass, captured when ModuleDeclaration ran, plus the scope's
 * InnovativeDataRepository. The application object is not looked up, so every view model built
 * here gets the same one.
 */
final class NetworkStatusViewModelDefinition extends k_2<NetworkStatusViewModel> implements p_2<b_2, a_2, NetworkStatusViewModel> {
    final  ApplicationInnovativeClass applicationInnovativeClass;

    @Override
    public final NetworkStatusViewModel invoke(b_2 $this$viewModel, a_2 it) {
        j_2.f($this$viewModel, "$this$viewModel");
        j_2.f(it, "it");
        return new NetworkStatusViewModel(this.applicationInnovativeClass, (InnovativeDataRepository) $this$viewModel.a(null, t_2.a(InnovativeDataRepository.class), null));
    }

    NetworkStatusViewModelDefinition(ApplicationInnovativeClass applicationInnovativeClass) {
        super(2);
        this.applicationInnovativeClass = applicationInnovativeClass;
    }
}

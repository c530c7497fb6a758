package com.melnodor.urdu.english.keyboard.innovativemodels;

import com.melnodor.urdu.english.keyboard.ApplicationInnovativeClass;
import com.melnodor.urdu.english.keyboard.innovativedata.InnovativeDataRepository;

import ui.viewmodel.NetworkViewModel;

import uc.a_2;

import va.p_2;

import wa.j_2;
import wa.k_2;
import wa.t_2;

import wc.b_2;

/**
 * Passes applicationInnovativeClass, captured when ModuleDeclaration ran, plus the scope's
 * InnovativeDataRepository. The application object is not looked up, so each instance gets the
 * same one.
 */
final class NetworkViewModelDefinition extends k_2<NetworkViewModel> implements p_2<b_2, a_2, NetworkViewModel> {
    final  ApplicationInnovativeClass applicationInnovativeClass;

    @Override
    public final NetworkViewModel invoke(b_2 $this$viewModel, a_2 it) {
        j_2.f($this$viewModel, "$this$viewModel");
        j_2.f(it, "it");
        return new NetworkViewModel(this.applicationInnovativeClass, (InnovativeDataRepository) $this$viewModel.a(null, t_2.a(InnovativeDataRepository.class), null));
    }


    NetworkViewModelDefinition(ApplicationInnovativeClass applicationInnovativeClass) {
        super(2);
        this.applicationInnovativeClass = applicationInnovativeClass;
    }
}

package com.melnodor.urdu.english.keyboard.innovativemodels;

import com.melnodor.urdu.english.keyboard.innovativedata.InnovativeDataRepository;

import ui.viewmodel.EmptyViewModel;

import uc.a_2;

import va.p_2;

import wa.j_2;
import wa.k_2;
import wa.t_2;

import wc.b_2;

/**
 * Builds a new EmptyViewModel around the scope's InnovativeDataRepository. That entry and all nine
 * of its inputs must be registered.
 */
final class EmptyViewModelDefinition extends k_2<EmptyViewModel> implements p_2<b_2, a_2, EmptyViewModel> {
    public static final EmptyViewModelDefinition INSTANCE = new EmptyViewModelDefinition();

     EmptyViewModelDefinition() {
        super(2);
    }

    @Override
    public final EmptyViewModel invoke(b_2 $this$viewModel, a_2 it) {
        j_2.f($this$viewModel, "$this$viewModel");
        j_2.f(it, "it");
        return new EmptyViewModel((InnovativeDataRepository) $this$viewModel.a(null, t_2.a(InnovativeDataRepository.class), null));
    }
}

package com.melnodor.urdu.english.keyboard.innovativemodels;

import com.melnodor.urdu.english.keyboard.innovativedata.InnovativeDataRepository;

import ui.viewmodel.BackgroundViewModel;

import uc.a_2;

import va.p_2;

import wa.j_2;
import wa.k_2;
import wa.t_2;

import wc.b_2;

/**
 * Builds a new BackgroundViewModel around the InnovativeDataRepository from the scope. That entry
 * and all nine of its inputs must be registered.
 */
final class BackgroundViewModelDefinition extends k_2<BackgroundViewModel> implements p_2<b_2, a_2, BackgroundViewModel> {
    public static final BackgroundViewModelDefinition INSTANCE = new BackgroundViewModelDefinition();



    @Override
    public final BackgroundViewModel invoke(b_2 $this$viewModel, a_2 it) {
        j_2.f($this$viewModel, "$this$viewModel");
        j_2.f(it, "it");
        return new BackgroundViewModel((InnovativeDataRepository) $this$viewModel.a(null, t_2.a(InnovativeDataRepository.class), null));
    }


    public BackgroundViewModelDefinition() {
        super(2);
    }
}

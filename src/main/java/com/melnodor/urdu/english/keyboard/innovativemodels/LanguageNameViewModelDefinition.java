package com.melnodor.urdu.english.keyboard.innovativemodels;

import com.melnodor.urdu.english.keyboard.innovativedata.InnovativeDataRepository;

import ui.viewmodel.LanguageNameViewModel;

import uc.a_2;

import va.p_2;

import wa.j_2;
import wa.k_2;
import wa.t_2;

import wc.b_2;

/**
 * Builds a new LanguageNameViewModel around the InnovativeDataRepository from the scope. That
 * entry and all nine of its inputs must be registered.
 */
final class LanguageNameViewModelDefinition extends k_2<LanguageNameViewModel> implements p_2<b_2, a_2, LanguageNameViewModel> {
    public static final LanguageNameViewModelDefinition INSTANCE = new LanguageNameViewModelDefinition();



    @Override
    public final LanguageNameViewModel invoke(b_2 $this$viewModel, a_2 it) {
        j_2.f($this$viewModel, "$this$viewModel");
        j_2.f(it, "it");
        return new LanguageNameViewModel((InnovativeDataRepository) $this$viewModel.a(null, t_2.a(InnovativeDataRepository.class), null));
    }

    public LanguageNameViewModelDefinition() {
        super(2);
    }
}

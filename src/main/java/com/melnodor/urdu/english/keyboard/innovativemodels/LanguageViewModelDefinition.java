package com.melnodor.urdu.english.keyboard.innovativemodels;

import com.melnodor.urdu.english.keyboard.innovativedata.InnovativeDataRepository;

import ui.viewmodel.LanguageViewModel;

import uc.a_2;

import va.p_2;

import wa.j_2;
import wa.k_2;
import wa.t_2;

import wc.b_2;

/**
 * Builds a new LanguageViewModel around the scope's InnovativeDataRepository. That entry and all
 * nine of its inputs must be registered.
 */
final class LanguageViewModelDefinition extends k_2<LanguageViewModel> implements p_2<b_2, a_2, LanguageViewModel> {
    public static final LanguageViewModelDefinition INSTANCE = new LanguageViewModelDefinition();

    @Override
    public final LanguageViewModel invoke(b_2 $this$viewModel, a_2 it) {
        j_2.f($this$viewModel, "$this$viewModel");
        j_2.f(it, "it");
        return new LanguageViewModel((InnovativeDataRepository) $this$viewModel.a(null, t_2.a(InnovativeDataRepository.class), null));
    }

    public LanguageViewModelDefinition() {
        super(2);
    }

}

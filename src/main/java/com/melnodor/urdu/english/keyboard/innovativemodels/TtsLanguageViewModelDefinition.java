package com.melnodor.urdu.english.keyboard.innovativemodels;

import com.melnodor.urdu.english.keyboard.innovativedata.InnovativeDataRepository;

import ui.viewmodel.TtsLanguageViewModel;

import uc.a_2;

import va.p_2;

import wa.j_2;
import wa.k_2;
import wa.t_2;

import wc.b_2;

/**
 * Builds a new TtsLanguageViewModel around the InnovativeDataRepository from the scope. That entry
 * and all nine of its inputs must be registered.
 */
final class TtsLanguageViewModelDefinition extends k_2<TtsLanguageViewModel> implements p_2<b_2, a_2, TtsLanguageViewModel> {
    public static final TtsLanguageViewModelDefinition INSTANCE = new TtsLanguageViewModelDefinition();



    @Override
    public final TtsLanguageViewModel invoke(b_2 $this$viewModel, a_2 it) {
        j_2.f($this$viewModel, "$this$viewModel");
        j_2.f(it, "it");
        return new TtsLanguageViewModel((InnovativeDataRepository) $this$viewModel.a(null, t_2.a(InnovativeDataRepository.class), null));
    }


    public TtsLanguageViewModelDefinition() {
        super(2);
    }

}

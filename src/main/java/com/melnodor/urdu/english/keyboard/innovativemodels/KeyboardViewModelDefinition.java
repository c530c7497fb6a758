package com.melnodor.urdu.english.keyboard.innovativemodels;

import com.melnodor.urdu.english.keyboard.innovativedata.InnovativeDataRepository;

import ui.viewmodel.KeyboardViewModel;

import uc.a_2;

import va.p_2;

import wa.j_2;
import wa.k_2;
import wa.t_2;

import wc.b_2;

/**
 * Builds a new KeyboardViewModel around the InnovativeDataRepository from the scope. That entry
 * and all nine of its inputs must be registered.
 */
final class KeyboardViewModelDefinition extends k_2<KeyboardViewModel> implements p_2<b_2, a_2, KeyboardViewModel> {
    public static final KeyboardViewModelDefinition INSTANCE = new KeyboardViewModelDefinition();



    @Override
    public final KeyboardViewModel invoke(b_2 $this$viewModel, a_2 it) {
        j_2.f($this$viewModel, "$this$viewModel");
        j_2.f(it, "it");
        return new KeyboardViewModel((InnovativeDataRepository) $this$viewModel.a(null, t_2.a(InnovativeDataRepository.class), null));
    }


    public KeyboardViewModelDefinition() {
        super(2);
    }

}

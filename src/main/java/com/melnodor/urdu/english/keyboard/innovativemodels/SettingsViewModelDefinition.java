package com.melnodor.urdu.english.keyboard.innovativemodels;

import com.melnodor.urdu.english.keyboard.innovativedata.InnovativeDataRepository;

import ui.viewmodel.SettingsViewModel;

import uc.a_2;

import va.p_2;

import wa.j_2;
import wa.k_2;
import wa.t_2;

import wc.b_2;

/**
 * Builds a new SettingsViewModel around the InnovativeDataRepository from the scope. That entry
 * and all nine of its inputs must therefore be registered.
 */
final class SettingsViewModelDefinition extends k_2<SettingsViewModel> implements p_2<b_2, a_2, SettingsViewModel> {
    public static final SettingsViewModelDefinition INSTANCE = new SettingsViewModelDefinition();

    @Override
    public final SettingsViewModel invoke(b_2 $this$viewModel, a_2 it) {
        j_2.f($this$viewModel, "$this$viewModel");
        j_2.f(it, "it");
        return new SettingsViewModel((InnovativeDataRepository) $this$viewModel.a(null, t_2.a(InnovativeDataRepository.class), null));
    }

    public SettingsViewModelDefinition() {
        super(2);
    }

}

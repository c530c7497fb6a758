package com.melnodor.urdu.english.keyboard.innovativemodels;

import com.melnodor.urdu.english.keyboard.innovativedata.InnovativeDataRepository;

import ui.viewmodel.QiblaDirectionViewModel;

import uc.a_2;

import va.p_2;

import wa.j_2;
import wa.k_2;
import wa.t_2;

import wc.b_2;

/**
 * Builds a new QiblaDirectionViewModel around the scope's InnovativeDataRepository. That
 * repository entry and every input it looks up must be registered.
 */
final class QiblaDirectionViewModelDefinition extends k_2<QiblaDirectionViewModel> implements p_2<b_2, a_2, QiblaDirectionViewModel> {
    public static final QiblaDirectionViewModelDefinition INSTANCE = new QiblaDirectionViewModelDefinition();



    @Override
    public final QiblaDirectionViewModel invoke(b_2 $this$viewModel, a_2 it) {
        j_2.f($this$viewModel, "$this$viewModel");
        j_2.f(it, "it");
        return new QiblaDirectionViewModel((InnovativeDataRepository) $this$viewModel.a(null, t_2.a(InnovativeDataRepository.class), null));
    }


    public QiblaDirectionViewModelDefinition() {
        super(2);
    }

}

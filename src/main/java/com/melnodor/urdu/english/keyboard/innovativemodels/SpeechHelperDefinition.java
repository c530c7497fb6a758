package com.melnodor.urdu.english.keyboard.innovativemodels;

import android.content.Context;

import com.melnodor.urdu.english.keyboard.utils.InnovativeSpeechHelper;

import uc.a_2;

import va.p_2;

import wa.j_2;
import wa.k_2;
import wa.t_2;

import wc.b_2;

/**
 * Creates a new InnovativeSpeechHelper from the scope's Context on every call of this factory.
 */
final class SpeechHelperDefinition extends k_2<InnovativeSpeechHelper> implements p_2<b_2, a_2, InnovativeSpeechHelper> {
    public static final SpeechHelperDefinition INSTANCE = new SpeechHelperDefinition();

    @Override
    public final InnovativeSpeechHelper invoke(b_2 $this$single, a_2 it) {
        j_2.f($this$single, "$this$single");
        j_2.f(it, "it");
        return new InnovativeSpeechHelper((Context) $this$single.a(null, t_2.a(Context.class), null));
    }


    public SpeechHelperDefinition() {
        super(2);
    }

}

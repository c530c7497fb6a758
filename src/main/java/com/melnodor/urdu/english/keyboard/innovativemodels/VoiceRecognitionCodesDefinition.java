package com.melnodor.urdu.english.keyboard.innovativemodels;

import app.core.VoiceRecognitionCodes;

import uc.a_2;

import va.p_2;

import wa.j_2;
import wa.k_2;

import wc.b_2;

/**
 * Returns the existing VoiceRecognitionCodes.INSTANCE without building anything, so every
 * resolution yields that one object.
 */
final class VoiceRecognitionCodesDefinition extends k_2<VoiceRecognitionCodes> implements p_2<b_2, a_2, VoiceRecognitionCodes> {
    public static final VoiceRecognitionCodesDefinition INSTANCE =  new VoiceRecognitionCodesDefinition();



    @Override
    public final VoiceRecognitionCodes invoke(b_2 $this$single, a_2 it) {
        j_2.f($this$single, "$this$single");
        j_2.f(it, "it");
        return VoiceRecognitionCodes.INSTANCE;
    }

    public VoiceRecognitionCodesDefinition() {
        super(2);
    }

}

/*
 * Exposes the existing static VoiceRecognitionCodes.INSTANCE through the container. Nothing is
 * constructed, so the data repository and any other user receive that one object.
 */
package com.melnodor.urdu.english.keyboard.innovativemodels;

import app.core.VoiceRecognitionCodes;

import org.koin.core.parameter.DefinitionParameters;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.koin.core.scope.Scope;

final class VoiceRecognitionCodesDefinition extends Lambda<VoiceRecognitionCodes> implements Function2<Scope, DefinitionParameters, VoiceRecognitionCodes> {
    public static final VoiceRecognitionCodesDefinition INSTANCE =  new VoiceRecognitionCodesDefinition();



    @Override
    public final VoiceRecognitionCodes invoke(Scope $this$single, DefinitionParameters it) {
        Intrinsics.checkNotNullParameter($this$single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        // The parameters are only null-checked; the returned object never depends on the scope.
        return VoiceRecognitionCodes.INSTANCE;
    }

    public VoiceRecognitionCodesDefinition() {
        super(2);
    }

}

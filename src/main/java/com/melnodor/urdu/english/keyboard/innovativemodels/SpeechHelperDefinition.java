/*
 * Builds the speech helper from the container's Context. As a single it runs once per container,
 * so every user, the data repository included, shares one helper.
 */
package com.melnodor.urdu.english.keyboard.innovativemodels;

import android.content.Context;

import com.melnodor.urdu.english.keyboard.utils.InnovativeSpeechHelper;

import org.koin.core.parameter.DefinitionParameters;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.scope.Scope;

final class SpeechHelperDefinition extends Lambda<InnovativeSpeechHelper> implements Function2<Scope, DefinitionParameters, InnovativeSpeechHelper> {
    public static final SpeechHelperDefinition INSTANCE = new SpeechHelperDefinition();

    @Override
    public final InnovativeSpeechHelper invoke(Scope $this$single, DefinitionParameters it) {
        Intrinsics.checkNotNullParameter($this$single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        // Each invoke makes a new helper; reuse comes only from the single entry caching the first
        // result.
        return new InnovativeSpeechHelper((Context) $this$single.get(Reflection.getOrCreateKotlinClass(Context.class), null, null));
    }


    public SpeechHelperDefinition() {
        super(2);
    }

}

/*
 * Shared zero-argument callback that does nothing; the main activity passes INSTANCE as one of the
 * two callbacks of its notification permission request.
 */
package com.melnodor.urdu.english.keyboard.innovativeui.innovativeactivities;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NoOpAction extends Lambda<Unit> implements Function0<Unit> {
    public static final NoOpAction INSTANCE = new NoOpAction();

    @Override
    public final Unit invoke() {
        return Unit.INSTANCE;
    }

    public NoOpAction() {
        super(0);
    }
}

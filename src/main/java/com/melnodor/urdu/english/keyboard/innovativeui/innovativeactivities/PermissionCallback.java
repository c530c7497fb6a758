/*
 * Shared one-argument callback that checks its String is non-null and otherwise ignores it; the
 * main activity passes INSTANCE as the other callback of its notification permission request.
 */
package com.melnodor.urdu.english.keyboard.innovativeui.innovativeactivities;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PermissionCallback extends Lambda<Unit> implements Function1<String, Unit> {
    public static final PermissionCallback INSTANCE = new PermissionCallback();

    @Override
    public final Unit invoke(String value) {
        Intrinsics.checkNotNullParameter(value, "it");
        return Unit.INSTANCE;
    }

    public PermissionCallback() {
        super(1);
    }
}

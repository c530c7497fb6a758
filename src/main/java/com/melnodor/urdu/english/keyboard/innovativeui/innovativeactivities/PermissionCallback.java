package com.melnodor.urdu.english.keyboard.innovativeui.innovativeactivities;

import la.m_2;

import va.l_2;

import wa.j_2;
import wa.k_2;

/**
 * Shared callback for the notification request. It only checks that its String argument is not
 * null, then does nothing.
 */
public final class PermissionCallback extends k_2 implements l_2 {
    public static final PermissionCallback INSTANCE = new PermissionCallback();

    @Override
    public final Object invoke(Object value) {
        j_2.f((String)value, "it");
        return m_2.a;
    }

    public PermissionCallback() {
        super(1);
    }
}

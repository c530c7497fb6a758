package com.melnodor.urdu.english.keyboard.innovativeui.innovativeactivities;

import la.m_2;

import wa.k_2;

/**
 * Shared action that does nothing, passed with the notification permission request.
 */
public final class NoOpAction extends k_2 implements va.a_2 {
    public static final NoOpAction INSTANCE = new NoOpAction();

    @Override
    public final Object j() {
        return m_2.a;
    }

    public NoOpAction() {
        super(0);
    }
}

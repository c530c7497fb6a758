package com.melnodor.urdu.english.keyboard.innovativemodels;

import com.melnodor.urdu.english.keyboard.ApplicationInnovativeClass;

import app.ads.ConsentManager;

import uc.a_2;

import va.p_2;

import wa.j_2;
import wa.k_2;

import wc.b_2;

/**
 * Uses the application object captured when the module was filled, never the scope's Context.
 */
final class ConsentManagerDefinition extends k_2<ConsentManager> implements p_2<b_2, a_2, ConsentManager> {
    final  ApplicationInnovativeClass applicationInnovativeClass;


    @Override
    public final ConsentManager invoke(b_2 scope, a_2 it) {
        // The label stays "$this$single" even though the parameter is named scope.
        j_2.f(scope, "$this$single");
        j_2.f(it, "it");


        ConsentManager.ConsentLock companion = ConsentManager.lock;
        ApplicationInnovativeClass context = applicationInnovativeClass;
        j_2.f(context, "context");
        // ConsentManager.instance is read again inside the lock on ConsentManager.lock. A value
        // set by another thread in the meantime is therefore reused rather than replaced.
        ConsentManager consentManager = ConsentManager.instance;
        if (consentManager == null) {
            synchronized (companion) {
                consentManager = ConsentManager.instance;
                if (consentManager == null) {
                    consentManager = new ConsentManager(context);
                    ConsentManager.instance = consentManager;
                }
            }
        }
        return consentManager;
    }

    ConsentManagerDefinition(ApplicationInnovativeClass applicationInnovativeClass) {
        super(2);
        this.applicationInnovativeClass = applicationInnovativeClass;
    }
}

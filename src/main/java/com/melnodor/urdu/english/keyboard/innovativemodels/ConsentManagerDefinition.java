/*
 * Supplies the process-wide ConsentManager to the container. On first use it creates the manager
 * from the application object, and afterwards it returns the one stored in
 * ConsentManager.instance. Because that static field is shared, a manager set there by other code
 * is reused here as well.
 */
package com.melnodor.urdu.english.keyboard.innovativemodels;

import com.melnodor.urdu.english.keyboard.ApplicationInnovativeClass;

import app.ads.ConsentManager;

import org.koin.core.parameter.DefinitionParameters;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.koin.core.scope.Scope;

final class ConsentManagerDefinition extends Lambda<ConsentManager> implements Function2<Scope, DefinitionParameters, ConsentManager> {
    final  ApplicationInnovativeClass applicationInnovativeClass;


    @Override
    public final ConsentManager invoke(Scope scope, DefinitionParameters it) {
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");


        ConsentManager.ConsentLock companion = ConsentManager.lock;
        ApplicationInnovativeClass context = applicationInnovativeClass;
        // This check runs before the instance check, so a null application fails even when a
        // manager already exists.
        Intrinsics.checkNotNullParameter(context, "context");
        ConsentManager consentManager = ConsentManager.instance;
        if (consentManager == null) {
            // A second read inside the lock on ConsentManager.lock means only one thread builds
            // the manager when several threads pass the first, unlocked check together.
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

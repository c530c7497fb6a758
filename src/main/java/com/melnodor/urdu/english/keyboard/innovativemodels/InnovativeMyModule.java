package com.melnodor.urdu.english.keyboard.innovativemodels;

import com.melnodor.urdu.english.keyboard.ApplicationInnovativeClass;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import org.koin.core.module.Module;

public final class InnovativeMyModule {
    public static final InnovativeMyModule  INSTANCE = new InnovativeMyModule();

    /**
     * Each call builds a new Module and fills it through ModuleDeclaration. Nothing is cached on
     * INSTANCE, so repeated calls give separate modules.
     */
    public static Module getModule(ApplicationInnovativeClass applicationInnovativeClass) {
        Intrinsics.checkNotNullParameter(applicationInnovativeClass, "applicationInnovativeClass");
        Function1<Module, Unit> function1 = new ModuleDeclaration(applicationInnovativeClass);
        Module module =new Module(false, false);
        function1.invoke(module);
        return module;
    }

    private InnovativeMyModule() {
    }
}

package com.melnodor.urdu.english.keyboard.innovativemodels;

import com.melnodor.urdu.english.keyboard.ApplicationInnovativeClass;

import tc.a_2;

import va.l_2;

import wa.j_2;

public final class InnovativeMyModule {
    public static final InnovativeMyModule  INSTANCE = new InnovativeMyModule();

    /**
     * Each call builds a new a_2 and fills it through ModuleDeclaration. Nothing is cached on
     * INSTANCE, so repeated calls give separate modules.
     */
    public final a_2 getModule(ApplicationInnovativeClass applicationInnovativeClass) {
        j_2.f(applicationInnovativeClass, "applicationInnovativeClass");
        l_2 function1 = new ModuleDeclaration(applicationInnovativeClass);
        a_2 module =new a_2(false, false);
        function1.invoke(module);
        return module;
    }

    private InnovativeMyModule() {
    }
}

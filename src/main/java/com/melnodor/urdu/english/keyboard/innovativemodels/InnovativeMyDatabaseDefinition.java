package com.melnodor.urdu.english.keyboard.innovativemodels;

import android.content.Context;

import androidx.room.q_2;

import com.melnodor.urdu.english.keyboard.innovativedata.room.InnovativeMyDatabase;
import com.google.android.play.core.assetpacks.y0_2;

import uc.a_2;

import va.p_2;

import wa.j_2;
import wa.k_2;
import wa.t_2;

import wc.b_2;

/**
 * Every DAO definition reads this entry, so its builder settings apply to every table access.
 */
final class InnovativeMyDatabaseDefinition extends k_2<InnovativeMyDatabase> implements p_2<b_2, a_2, InnovativeMyDatabase> {
    public static final InnovativeMyDatabaseDefinition INSTANCE = new InnovativeMyDatabaseDefinition();



    @Override
    public final InnovativeMyDatabase invoke(b_2 $this$single, a_2 it) {
        j_2.f($this$single, "$this$single");
        j_2.f(it, "it");
        Context context;
        try {
            context = (Context) $this$single.a(null, t_2.a(Context.class), null);
        } catch (Exception e) {
            throw rethrow(new hc.a_2());
        }
        // The name "database" and the flag values false and true are fixed here for every call.
        q_2.a_2 databaseBuilder = y0_2.w(context, InnovativeMyDatabase.class, "database");
        databaseBuilder.l = false;
        databaseBuilder.m = true;
        return (InnovativeMyDatabase) databaseBuilder.b();


    }


    public InnovativeMyDatabaseDefinition() {
        super(2);
    }

    // Throws a checked exception that invoke does not declare
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

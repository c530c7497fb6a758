/*
 * Opens the app's Room database with the Context taken from the container. It is registered as a
 * single, so it runs once per container, and each DAO definition reads its DAO from the object
 * built here.
 */
package com.melnodor.urdu.english.keyboard.innovativemodels;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.melnodor.urdu.english.keyboard.innovativedata.room.InnovativeMyDatabase;
import org.koin.android.error.MissingAndroidContextException;

import org.koin.core.parameter.DefinitionParameters;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.scope.Scope;

final class InnovativeMyDatabaseDefinition extends Lambda<InnovativeMyDatabase> implements Function2<Scope, DefinitionParameters, InnovativeMyDatabase> {
    public static final InnovativeMyDatabaseDefinition INSTANCE = new InnovativeMyDatabaseDefinition();



    @Override
    public final InnovativeMyDatabase invoke(Scope $this$single, DefinitionParameters it) {
        Intrinsics.checkNotNullParameter($this$single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        Context context;
        try {
            context = (Context) $this$single.get(Reflection.getOrCreateKotlinClass(Context.class), null, null);
        } catch (Exception e) {
            // The throw in front of rethrow tells the compiler that the catch block never
            // completes, so context is definitely assigned after the try. The caught exception is
            // not attached to the new one.
            throw rethrow(new MissingAndroidContextException("Can't resolve Context instance. Please use androidContext() function in your KoinApplication configuration."));
        }
        // The name "database" and the destructive fallback are fixed here for every call.
        RoomDatabase.Builder<InnovativeMyDatabase> databaseBuilder = Room.databaseBuilder(context, InnovativeMyDatabase.class, "database");
        // When the stored schema version has no migration path, Room drops and recreates the
        // tables, so stored rows are lost rather than the open failing.
        databaseBuilder.fallbackToDestructiveMigration();
        return databaseBuilder.build();


    }


    public InnovativeMyDatabaseDefinition() {
        super(2);
    }

    // Throws a checked exception that invoke does not declare
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Erasure makes this cast a no-op, so the object is thrown unchanged with no runtime type
        // check.
        throw (T) thrown;
    }
}

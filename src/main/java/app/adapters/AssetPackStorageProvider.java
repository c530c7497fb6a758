/*
 * Builds an x0_2 rooted at a directory chosen from the app's external files directory. get
 * resolves the injected providers in field order, reads the Context through v1_2.a and wraps the
 * sixth provider with LazyValues.lazy. It then passes the directory, the second and fifth results,
 * the context and the lazy value to the x0_2 constructor.
 */
package app.adapters;

import android.content.Context;

import com.google.android.play.core.assetpacks.f1_2;
import com.google.android.play.core.assetpacks.k0_2;
import com.google.android.play.core.assetpacks.p_2;
import com.google.android.play.core.assetpacks.v1_2;
import com.google.android.play.core.assetpacks.x0_2;

import inject.LazyValue;
import inject.LazyValues;
import inject.Provider;

import java.io.File;

public final class AssetPackStorageProvider implements Provider {
    public final Object subdirectoryProvider;
    public final Object secondProvider;
    public final Object thirdProvider;
    public final Object contextProvider;
    public final Object fifthProvider;
    public final Object sixthProvider;

    public AssetPackStorageProvider(Object subdirectoryProvider, Object secondProvider, Object thirdProvider,
            Object contextProvider, Object fifthProvider, Object sixthProvider) {
        this.subdirectoryProvider = subdirectoryProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.contextProvider = contextProvider;
        this.fifthProvider = fifthProvider;
        this.sixthProvider = sixthProvider;
    }

    @Override
    public final Object get() {
        String subdirectory = (String) ((Provider) subdirectoryProvider).get();
        Object second = ((Provider) secondProvider).get();
        Object third = ((Provider) thirdProvider).get();
        Context context = ((v1_2) contextProvider).a();
        Object fifth = ((Provider) fifthProvider).get();
        LazyValue lazySixth = LazyValues.lazy((Provider) sixthProvider);
        Object staticState = x0_2.g;
        p_2 service = (p_2) second;
        k0_2 packComponent = (k0_2) third;
        f1_2 packHelper = (f1_2) fifth;
        File file;
        // A null subdirectory selects the external files directory itself. A non-null one names a
        // child of it, so "packs" gives <external files dir>/packs.
        if (subdirectory != null) {
            // getExternalFilesDir can return null when shared storage is unavailable. new File
            // with a null parent then yields just the relative path of subdirectory.
            File externalFilesDir = context.getExternalFilesDir(null);
            file = new File(externalFilesDir, subdirectory);
        } else {
            file = context.getExternalFilesDir(null);
        }
        return new x0_2(file, service, context, packHelper, lazySixth);
    }
}

/*
 * Kotlin Function0 callback that opens the themes screen from HomeFragment and returns
 * Unit.INSTANCE for its Kotlin callers.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import android.content.Intent;

import com.melnodor.urdu.english.keyboard.innovativeui.innovativeactivities.InnovativeThemesActivity;

/**
 * Starts InnovativeThemesActivity from the home fragment; the Intent's context is requireContext().
 */
public final class OpenThemesAction extends Lambda implements Function0 {
    public final HomeFragment fragment;

    public OpenThemesAction(HomeFragment homeFragment) {
        // Arity 0, as invoke takes no arguments.
        super(0);
        this.fragment = homeFragment;
    }

    @Override
    public final Object invoke() {
        // requireContext() throws IllegalStateException when the fragment is not attached, so
        // nothing is started.
        this.fragment.startActivity(new Intent(this.fragment.requireContext(), InnovativeThemesActivity.class));
        return Unit.INSTANCE;
    }
}

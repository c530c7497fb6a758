package app.ui;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.r_2;
import androidx.lifecycle.i0_2;

import callbacks.AdCallback;
import owner.ViewModelOwner;
import runtime.KotlinIntrinsics;
import runtime.KotlinLambda;

/**
 * Supplies the owner for the fragment's view model. The store is taken from the object the
 * fragment's U returns, not from the fragment itself. A null store fails the check.
 */
public final class HistoryStoreProvider extends KotlinLambda implements AdCallback {
    public final Fragment fragment;

    public HistoryStoreProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override // callbacks.AdCallback
    public final Object invoke() {
        Fragment fragment = this.fragment;
        ComponentActivity activity = fragment.U();
        r_2 fragmentActivity = fragment.U();
        i0_2 viewModelStore = activity.n();
        KotlinIntrinsics.checkNotNullExpression(viewModelStore, "storeOwner.viewModelStore");
        return new ViewModelOwner(viewModelStore, fragmentActivity);
    }
}

/*
 * Shows the saved translation history as a list and lets the user favourite, delete, view and
 * share entries. onAttach keeps the host activity. onCreateView builds the binding, the adapter
 * with HistoryItemClickHandler and the RecyclerView, then observes the repository's full
 * translation list through HistoryListObserver, which switches between the list and the
 * empty-state layout and turns the options menu on or off. The view model comes lazily from Koin,
 * held in the activity's ViewModelStore, so getViewModel needs the fragment to be attached.
 */
package app.ui;

import android.content.Context;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melnodor.urdu.english.keyboard.R;
import com.melnodor.urdu.english.keyboard.innovativedata.room.entity.InnovativeTranslationTable;
import com.melnodor.urdu.english.keyboard.innovativeui.innovativeactivities.InnovativeTranslationActivity;
import androidx.viewbinding.ViewBindings;

import app.adapters2.TranslationHistoryAdapter;
import app.adapters.FragmentinnohistoryBinding;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import app.core.AppLogger;
import kotlin.jvm.internal.Intrinsics;
import ui.viewmodel.LanguageNameViewModel;

public final class HistoryFragment extends Fragment {
    /**
     * Created in onCreateView; toggleFavorite and HistoryListObserver throw
     * UninitializedPropertyAccessException if they run before that.
     */
    public TranslationHistoryAdapter adapter;
    /**
     * Set in onAttach by casting the context, so any host other than InnovativeTranslationActivity
     * fails there with a ClassCastException.
     */
    public InnovativeTranslationActivity activity;
    public FragmentinnohistoryBinding binding;
    /**
     * Resolved on the first getViewModel with no locking (LazyThreadSafetyMode.NONE); its store
     * provider calls requireActivity, so a first access before attach throws
     * IllegalStateException.
     */
    public final Lazy viewModel;
    public static final int defaultIndex = 0;

    public HistoryFragment() {
        HistoryStoreProvider storeProvider = new HistoryStoreProvider(this);
        this.viewModel = LazyKt.lazy(LazyThreadSafetyMode.NONE, new HistoryViewModelFactory(this, storeProvider));
    }

    /**
     * Flips the entry's favourite flag, writes the entry through the repository, redraws the list
     * and shows a toast naming the new state. For example, an entry with isFavorite true becomes
     * false and the toast reads "Remove from Favourite". It is static and takes the fragment
     * explicitly; HistoryItemClickHandler calls it for FavClick.
     */
    public static final void toggleFavorite(HistoryFragment historyFragment, InnovativeTranslationTable table) {
        historyFragment.getClass();
        FragmentActivity fragmentActivity;
        String message;
        if (table.isFavorite()) {
            table.setFavorite(false);
            LanguageNameViewModel viewModel = historyFragment.getViewModel();
            viewModel.getClass();
            viewModel.repository.updateFavTranslation(table);
            RecyclerView.Adapter historyAdapter = historyFragment.adapter;
            if (historyAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                throw null;
            }
            // notifyDataSetChanged rebinds every row, since this method has no position for the
            // changed item.
            historyAdapter.notifyDataSetChanged();
            fragmentActivity = historyFragment.requireActivity();
            message = "Remove from Favourite";
        } else {
            table.setFavorite(true);
            LanguageNameViewModel viewModel = historyFragment.getViewModel();
            viewModel.getClass();
            viewModel.repository.updateFavTranslation(table);
            RecyclerView.Adapter historyAdapter = historyFragment.adapter;
            if (historyAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                throw null;
            }
            historyAdapter.notifyDataSetChanged();
            fragmentActivity = historyFragment.requireActivity();
            message = "Add to Favourite";
        }
        // A duration of 0 is Toast.LENGTH_SHORT.
        Toast.makeText(fragmentActivity, message, 0).show();
    }

    public final LanguageNameViewModel getViewModel() {
        return (LanguageNameViewModel) this.viewModel.getValue();
    }

    /**
     * Throws UninitializedPropertyAccessException, reported as "myActivity", until onAttach has
     * stored the host.
     */
    public final InnovativeTranslationActivity getMyActivity() {
        InnovativeTranslationActivity innovativeTranslationActivity = this.activity;
        if (innovativeTranslationActivity != null) {
            return innovativeTranslationActivity;
        }
        Intrinsics.throwUninitializedPropertyAccessException("myActivity");
        throw null;
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        this.activity = (InnovativeTranslationActivity) context;
    }

    @Override // androidx.fragment.app.Fragment
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        BaseBundle bundle2 = getArguments();
        if (bundle2 != null) {
            bundle2.getString("param1");
            bundle2.getString("param2");
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // Inflated without attaching to the parent; the returned root is what the fragment shows.
        View inflate = layoutInflater.inflate(R.layout.fragmentinnohistory, viewGroup, false);
        // i holds the id being looked up, so the exception after the nested checks names the first
        // child not found. For example, if rcvHistory is absent, i is R.id.rcvHistory when the
        // code falls through.
        int i = R.id.clNoHistory;
        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.clNoHistory);
        if (constraintLayout != null) {
            i = R.id.imgNoHistory;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.imgNoHistory);
            if (imageView != null) {
                i = R.id.rcvHistory;
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.rcvHistory);
                if (recyclerView != null) {
                    // The binding is set before the adapter and observer are built, because
                    // HistoryListObserver reads it on every emission.
                    this.binding = new FragmentinnohistoryBinding((ConstraintLayout) inflate, constraintLayout, imageView, recyclerView);
                    HistoryItemClickHandler historyItemClickHandler = new HistoryItemClickHandler(this);
                    this.adapter = new TranslationHistoryAdapter(historyItemClickHandler);
                    FragmentinnohistoryBinding environment2 = this.binding;
                    if (environment2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    RecyclerView recyclerView1 = environment2.rcvHistory;
                    // Throws early if onAttach has not stored the activity; the next line uses it
                    // as the layout manager's context.
                    getMyActivity();
                    recyclerView1.setLayoutManager(new LinearLayoutManager(getMyActivity()));
                    FragmentinnohistoryBinding environment22 = this.binding;
                    if (environment22 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    RecyclerView recyclerView2 = environment22.rcvHistory;
                    TranslationHistoryAdapter translationHistoryAdapter = this.adapter;
                    if (translationHistoryAdapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("adapter");
                        throw null;
                    }
                    recyclerView2.setAdapter(translationHistoryAdapter);
                    // Usually the first getViewModel call, so the view model is created through
                    // Koin here.
                    LiveData allTranslations = getViewModel().repository.getAllTranslations();
                    // The observer gets this fragment so it can reach the adapter and binding,
                    // both of which are set by this point.
                    HistoryListObserver historyListObserver = new HistoryListObserver(this);
                    // The view is the lifecycle owner, so this observer lives as long as this
                    // view rather than the activity.
                    allTranslations.observe(getViewLifecycleOwner(), new LambdaObserver2(1, historyListObserver));
                    // setHasOptionsMenu(false) matches the empty-list path of HistoryListObserver,
                    // so the screen starts in that state until data arrives.
                    setHasOptionsMenu(false);
                    AppLogger.EventLogger eventLogger = AppLogger.instance;
                    eventLogger.tag("history_fragment_create");
                    eventLogger.log("History Fragment created");
                    FragmentinnohistoryBinding environment23 = this.binding;
                    if (environment23 != null) {
                        ConstraintLayout root = environment23.getRoot();
                        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
                        return root;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
        }
        // getResourceName turns the id into its full resource name for the exception message.
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override // androidx.fragment.app.Fragment
    public final void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        Intrinsics.checkNotNullParameter(menu, "menu");
        Intrinsics.checkNotNullParameter(menuInflater, "inflater");
        // Called only after setHasOptionsMenu(true), which HistoryListObserver sets for a
        // non-empty list, so the delete item appears only while history is listed.
        menuInflater.inflate(R.menu.translation_delete_his, menu);
        // The listener is attached to the item found by menu_delete_his in the
        // translation_delete_his menu just inflated.
        menu.findItem(R.id.menu_delete_his).setOnMenuItemClickListener(new DeleteHistoryMenuListener(this));
    }

    // Builds the text shared for a translation: source language, input, target language, output
    public final String buildShareText(String str, String str2, String str3, String str4) {
        // The arguments are input, output, source language and target language, in that order.
        // ("hello", "salam", "English", "Urdu") yields "Translate From :
        // English\nhello\nTranslated To : Urdu \nsalam\n", with a space after the target name and
        // a trailing newline.
        String fromLine = "Translate From : ".concat(str3);
        String toLine = "Translated To : " + str4 + " ";
        String shareText = fromLine + "\n" + str + "\n" + toLine + "\n" + str2 + "\n";
        Intrinsics.checkNotNullExpressionValue(shareText, "mBuilder.toString()");
        return shareText;
    }
}

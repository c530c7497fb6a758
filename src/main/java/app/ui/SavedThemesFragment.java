/*
 * Shows the user's saved theme backgrounds in a two-column grid and applies a theme when it is
 * tapped. onAttach stores the host LiveThemeActivity, then onCreateView builds the binding,
 * adapter and grid layout and starts observing the repository's background list. ThemeListObserver
 * refills the adapter from each emission and switches between the grid and the empty placeholder.
 * A tap saves the theme's uri through the view model, then shows an interstitial ad and hands off
 * to ThemeSelectedHandler. The view model is resolved through Koin on first use.
 */
package app.ui;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.InterstitialAdManager;
import app.adapters2.ThemeBackgroundAdapter;
import app.core.AppLogger;
import app.databinding.CountryItemBinding;
import app.items.ThemeListItem;
import com.melnodor.urdu.english.keyboard.R;
import com.melnodor.urdu.english.keyboard.innovativedata.room.entity.ThemeBackgroundTable;
import com.melnodor.urdu.english.keyboard.innovativeui.innovativeactivities.LiveThemeActivity;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import ui.viewmodel.NetworkStatusViewModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import androidx.viewbinding.ViewBindings;

public final class SavedThemesFragment extends Fragment {
    public static final int DEFAULT_INDEX = 0;
    /**
     * Set in onCreateView and read by ThemeListObserver, which runs only while the view lifecycle
     * is active.
     */
    public CountryItemBinding binding;
    /**
     * Resolved on first getValue through ViewModelLazy; LazyThreadSafetyMode.NONE does no locking,
     * so the value must be read from one thread, the main thread here.
     */
    public final Lazy viewModel;
    public ThemeBackgroundAdapter themesAdapter;
    /**
     * Cast in onAttach; onCreateView needs it for the layout manager, and the fragment lifecycle
     * calls onAttach first.
     */
    public LiveThemeActivity myActivity;

    public SavedThemesFragment() {
        viewModel = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelLazy(this, new ViewModelStoreFactory(this)));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle data = getArguments();
        if (data != null) {
            String param1 = data.getString("param1");
            String param2 = data.getString("param2");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {

        AppLogger.Companion logger = AppLogger.Companion;
        logger.logEvent("svd_creat_frgmt");
        logger.logMessage("SavedFragment created");
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        View rootView = inflater.inflate(R.layout.fragment_saved, container, false);
        // Tracks which required view is being looked up, so the exception at the end names the
        // first one that was not found.
        int missingViewId = R.id.imgNoTheme;
        ImageView imgNoTheme = (ImageView) ViewBindings.findChildViewById(rootView, R.id.imgNoTheme);
        if (imgNoTheme != null) {

            missingViewId = R.id.rcvImportedThemes;
            RecyclerView rcvImportedThemes = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.rcvImportedThemes);
            if (rcvImportedThemes != null) {


                missingViewId = R.id.tvNoTheme;
                ConstraintLayout tvNoTheme = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.tvNoTheme);
                if (tvNoTheme != null) {

                    // Built only after all three required views have been found.
                    binding = new CountryItemBinding((ConstraintLayout) rootView, imgNoTheme, rcvImportedThemes, tvNoTheme);
                    ThemeClickListener onClick = new ThemeClickListener();
                    themesAdapter = new ThemeBackgroundAdapter(onClick);
                    // Two spans per row; getSpanSize below decides how many spans each item takes.
                    GridLayoutManager manager = new GridLayoutManager(myActivity, 2);
                    manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {

                        @Override
                        public int getSpanSize(int position) {
                            // View type 0 takes the full row, everything else one column
                            int type = themesAdapter.getItemViewType(position);
                            // Type 2 gets one span, the same as the fallback for any other type.
                            if (type == 2) {
                                return 1;
                            } else if (type == 0) {
                                return 2;
                            }

                            return 1;
                        }
                    });
                    // Observed with the view as lifecycle owner, so a recreated view does not add a
                    // second observer.
                    LiveData backgeoundImageList = ((NetworkStatusViewModel) viewModel.getValue()).repository.getBackgeoundImage();
                    // The kind 0 passed to FunctionObserver has no effect; each emitted list goes
                    // to ThemeListObserver.
                    backgeoundImageList.observe(getViewLifecycleOwner(), new FunctionObserver(0, new ThemeListObserver()));
                    ((RecyclerView) binding.rcvImportedThemes).setLayoutManager(manager);

                    ((RecyclerView) binding.rcvImportedThemes).setAdapter(themesAdapter);
                    ConstraintLayout linearLayout = binding.getRoot();
                    return linearLayout;
                }
            }
        }
        // Reached when any lookup returns null; for example, if imgNoTheme is found but the grid
        // is not, the message names rcvImportedThemes.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingViewId)));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the fragment is hosted by any other kind of activity.
        myActivity = (LiveThemeActivity) context;

    }

    /**
     * Adapter click callback; the adapter passes it the tapped ThemeBackgroundTable.
     */
    final class ThemeClickListener extends Lambda implements Function1 {
        ThemeClickListener() {
            super(1);
        }

        @Override
        public Object invoke(Object o) {
            ThemeBackgroundTable item = (ThemeBackgroundTable) o;
            Log.d("item_tag", "click clicked: id =" + item.getId() + "  image uri =" + item.getUri());

            NetworkStatusViewModel model = (NetworkStatusViewModel) viewModel.getValue();
            String uri = item.getUri();
            // The uri is stored before the ad is shown, so the choice is saved whatever happens
            // with the ad.
            model.repository.saveImageThemeUri(uri);

            // The host activity and a ThemeSelectedHandler for this fragment go to the
            // interstitial ad manager, which continues the flow.
            InterstitialAdManager.showAd(myActivity, new ThemeSelectedHandler(SavedThemesFragment.this));
            return Unit.INSTANCE;
        }
    }

    /**
     * LiveData callback that receives the full stored theme list on each emission.
     */
    final class ThemeListObserver extends Lambda implements Function1 {
        private ThemeListObserver() {
            super(1);
        }

        @Override
        public Object invoke(Object o) {
            List<ThemeBackgroundTable> list = (List<ThemeBackgroundTable>) o;
            // The adapter's own list is refilled in place. Collections.reverse below reorders a
            // copy, so the emitted list keeps its order for the next delivery.
            List<ThemeListItem> items = themesAdapter.getItems();
            items.clear();
            // The adapter shows the stored themes in reverse order
            list = new ArrayList<>(list);
            Collections.reverse(list);
            if (list != null) {
                // index is used only for the overflow check, which throws if the count passes
                // Integer.MAX_VALUE.
                int index = 0;
                for (Object order : list) {
                    int next = index + 1;
                    if (index < 0) {
                        CollectionsKt.throwIndexOverflow();
                    }

                    ThemeBackgroundTable item = (ThemeBackgroundTable) order;
                    // Each row is wrapped as a ThemeItem; for example, an emission [A, B, C]
                    // becomes adapter items [C, B, A].
                    items.add(new ThemeBackgroundAdapter.ThemeItem(item));
                    index = next;
                }
            }

            // A full refresh, because the whole item list was replaced.
            themesAdapter.notifyDataSetChanged();
            // An empty emission hides the grid and shows the tvNoTheme placeholder; a non-empty
            // one does the reverse.
            if (list.isEmpty()) {
                ((RecyclerView) binding.rcvImportedThemes).setVisibility(View.GONE);
                ((ConstraintLayout) binding.tvNoTheme).setVisibility(View.VISIBLE);
            } else {
                ((RecyclerView) binding.rcvImportedThemes).setVisibility(View.VISIBLE);
                ((ConstraintLayout) binding.tvNoTheme).setVisibility(View.GONE);
            }

            return Unit.INSTANCE;
        }
    }
}

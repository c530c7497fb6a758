/*
 * Shows the themes from the shared view model's repository in a two-column grid and opens a
 * preview screen when one is tapped. onAttach stores the host activity, which onCreateView needs
 * for the grid's layout manager, so the host must be an InnovativeThemesActivity. onCreateView
 * binds the layout, registers the preview launcher, builds the adapter whose tap callback uses
 * that launcher, sets span sizes, observes the shared flag and checks connectivity once. A preview
 * that finishes with RESULT_OK sets the flag, and the observer then redraws the grid.
 */
package app.ui

import app.adapters2.NativeThemeAdapter
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import com.melnodor.urdu.english.keyboard.R
import com.melnodor.urdu.english.keyboard.databinding.FragmentThemeSolidBinding
import com.melnodor.urdu.english.keyboard.innovativeui.innovativeactivities.InnovativeThemesActivity
import com.melnodor.urdu.english.keyboard.innovativeui.innovativeactivities.PreviewThemeActivity
import app.core.AppLogger
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import ui.viewmodel.FlagViewModel

class ThemeSolidFragment : Fragment() {

    private lateinit var binding: FragmentThemeSolidBinding
   /**
    * Assigned in onCreateView before the adapter is created, so every tap callback finds it ready.
    */
   private lateinit var rcSolidLauchTheme: ActivityResultLauncher<Intent>

    private val themeViewModel by sharedViewModel<FlagViewModel>()

    lateinit var themesAdapter: NativeThemeAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            it.getString("param1")
            it.getString("param2")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val view = inflater.inflate(R.layout.fragment_theme_solid, container, false)
        binding = FragmentThemeSolidBinding.bind(
            view)
        AppLogger.instance.logEvent("solid_creat_frgmt")
        AppLogger.instance.log("ThemeSolidFragment created")

        // Registration must happen before the fragment reaches STARTED, which onCreateView
        // satisfies. A preview that returns RESULT_OK sets the shared flag, which refreshes the
        // selected tick in every theme grid.
        rcSolidLauchTheme = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
            if (it.resultCode == Activity.RESULT_OK) themeViewModel.flag.value = true
        }

        // Each tap puts the theme and its two flags into the intent as extras and starts the
        // preview through the launcher, so the preview's result comes back to the flag update
        // above.
        themesAdapter = NativeThemeAdapter { theme, isSelected,isRewarded ->
            val intent = Intent(requireActivity(), PreviewThemeActivity::class.java).apply {
                putExtra("InnovativeThemeModel", theme)
                putExtra("isSelected", isSelected)
                putExtra("isRewarded",isRewarded)
                }
                rcSolidLauchTheme.launch(intent)
        }
        // myActivity is set in onAttach, which runs before onCreateView, so it is initialised
        // here; two spans make two columns.
        val gridLayoutManager = GridLayoutManager(myActivity, 2)
        gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // Only view type 0 fills the whole row
                return when (themesAdapter.getItemViewType(position)) {
                    // With two spans, type 2 and unknown types take one span, so two of them share
                    // a row, while type 0 takes both spans.
                    2 -> {
                        1
                    }

                    0 -> {
                        2
                    }

                    else -> {
                        1
                    }
                }
            }
        }

        // The view model is shared with the host activity, so a flag set by any tab refreshes this
        // list too, for as long as the view lives.
        themeViewModel.flag.observe(viewLifecycleOwner, Observer {
            // notifyDataSetChanged rebinds every item, because the flag does not say which theme
            // changed.
            themesAdapter.notifyDataSetChanged()

        })

        // Online when the active network uses Wi-Fi, cellular or ethernet
        var isConnected = false
        val connectivityManager =
            requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork: Network? = connectivityManager.activeNetwork
        if (activeNetwork != null) {
            val networkCapabilities: NetworkCapabilities? =
                connectivityManager.getNetworkCapabilities(activeNetwork)
            if (networkCapabilities != null && (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                        || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                        || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))
            ) {
                isConnected = true
            }
        }

        // Connectivity is read only once, when the view is created. A later change reaches the
        // adapter only when the view is built again.
        themesAdapter.updateThemes(isConnected, themeViewModel.repository.getThemeList())
        binding.rcvThemes.layoutManager = gridLayoutManager
        binding.rcvThemes.adapter = themesAdapter

        return binding.root
    }

    lateinit var myActivity: InnovativeThemesActivity
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws ClassCastException if the fragment is attached to any other activity.
        myActivity = context as InnovativeThemesActivity
    }

    companion object {
        const val DEFAULT_POSITION: Int = 0
    }
}

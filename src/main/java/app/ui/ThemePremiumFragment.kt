/*
 * Shows the premium themes in a two-column grid through NativeThemeAdapter and opens
 * PreviewThemeActivity when a theme is tapped. The activity-scoped FlagViewModel links the
 * fragments: a RESULT_OK from the preview sets its flag, and this fragment's observer then rebinds
 * the whole grid. onAttach stores the host as an InnovativeThemesActivity before onCreateView
 * builds the grid with it. onCreateView sets up the launcher, adapter, observer and span lookup,
 * then loads the repository's premium list together with the current connectivity state.
 */
package app.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import app.adapters2.NativeThemeAdapter
import app.bindings.FragmentThemePremiumBinding
import app.core.AppLogger
import com.melnodor.urdu.english.keyboard.innovativeui.innovativeactivities.InnovativeThemesActivity
import com.melnodor.urdu.english.keyboard.innovativeui.innovativeactivities.PreviewThemeActivity
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import ui.viewmodel.FlagViewModel

/**
 * A simple [Fragment] subclass.
 */
class ThemePremiumFragment : Fragment() {

    /**
     * The field is assigned in onCreateView, and any use before that throws because it is
     * lateinit.
     */
    private lateinit var themesAdapter: NativeThemeAdapter
    private var param1: String? = null
    private var param2: String? = null
    private lateinit var myActivity: InnovativeThemesActivity
    private lateinit var binding: FragmentThemePremiumBinding
    private lateinit var rcPremiumLauchTheme: ActivityResultLauncher<Intent>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When arguments are absent, param1 and param2 remain null.
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Registration happens before the fragment is started, as the result API requires. A
        // preview that returns RESULT_OK sets the shared flag, which refreshes every theme grid.
        rcPremiumLauchTheme = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == Activity.RESULT_OK) viewModel.flag.value = true
        }


        // Both calls run again each time the view is recreated.
        AppLogger.eventLogger.logEvent("grdint_creat_frgmt")
        AppLogger.eventLogger.logMessage("ThemeGradientFragment created")

        binding = FragmentThemePremiumBinding.inflate(inflater, container, false);
        // Each tap sends the theme, its selected state and its rewarded state to the preview as
        // extras, then launches through the registered launcher.
        themesAdapter = NativeThemeAdapter { theme, isSelected, isRewarded ->
            Intent(requireActivity(), PreviewThemeActivity::class.java).apply {
                putExtra("InnovativeThemeModel", theme)
                putExtra("isSelected", isSelected)
                putExtra("isRewarded", isRewarded)
                rcPremiumLauchTheme.launch(this@apply)
            }
        }
        // The shared flag refreshes the adapter on every change, for as long as the view lives.
        viewModel.flag.observe(viewLifecycleOwner) {
            // Any flag change redraws all rows without diffing, and only while the view lifecycle
            // is active.
            getThemesAdapter().notifyDataSetChanged()
        }
        // The grid has two columns.
        val linearLayoutManager = GridLayoutManager(myActivity, 2).apply {
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {

                override fun getSpanSize(position: Int): Int {

                    // Type 0 spans both columns and type 2 fills one. For example, types 2, 2, 0
                    // give one row of two cells and then one full-width row.
                    return when (getThemesAdapter().getItemViewType(position)) {

                        0 -> 2

                        2 -> 1

                        else -> 1

                    }

                }

            }
        }

        // The first argument is true only for an active network with Wi-Fi, cellular or Ethernet
        // transport. Having no active network, or no capabilities for it, yields false.
        getThemesAdapter().updateThemes(
            ((requireContext().getSystemService(
                Context.CONNECTIVITY_SERVICE
            ) as ConnectivityManager).let {
                it.activeNetwork?.let { activeNetwork ->
                    it.getNetworkCapabilities(activeNetwork)?.run {
                        hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) || hasTransport(
                            NetworkCapabilities.TRANSPORT_ETHERNET
                        )
                    }
                } ?: false
            }),
            viewModel.repository.getPremiumList()
        )
        binding.rcvThemes.layoutManager = linearLayoutManager
        // The span lookup reads item types from this adapter once layout starts.
        binding.rcvThemes.adapter = getThemesAdapter()
        return binding.root
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host of any other type throws ClassCastException here.
        this.myActivity = context as InnovativeThemesActivity
    }

    /**
     * Koin scopes this model to the activity, so the flag is shared with the other theme
     * fragments.
     */
    private val viewModel: FlagViewModel by sharedViewModel()

    /**
     * The span lookup and the observer get the adapter through this method.
     */
    fun getThemesAdapter() = this.themesAdapter

    companion object {

        /**
         * onCreate reads the params from the arguments under these keys.
         */
        private const val ARG_PARAM1 = "param1"
        private const val ARG_PARAM2 = "param2"
    }
}

/*
 * Shows a horizontal strip of wallpaper categories above a two-column grid of image results
 * fetched through the shared view model's repository, and turns a picked image into a cached PNG
 * that is handed to the cropping screen. A search can start from a category tap, a submitted menu
 * query, the first category at startup, or a reconnection reported by the network status flow.
 * performSearch sets the isSearching flag and the loading layout, and its Retrofit callbacks fill
 * the grid or switch to the empty or offline layout. A pick sets isSaving, loads the large image
 * as a bitmap with Glide and passes it to saveBitmapAndCrop, which clears the flag. onAttach must
 * run before onViewCreated, since later steps read the host activity stored there.
 */
package app.ui

import android.app.SearchManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Toast
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapters.FragmentLiveThemeBinding
import app.adapters2.CategoryAdapter
import app.adapters2.PixabayAdapter
import com.melnodor.urdu.english.keyboard.R
import com.melnodor.urdu.english.keyboard.innovativemodels.PixabayImage
import com.melnodor.urdu.english.keyboard.innovativemodels.PixabayResponse
import com.melnodor.urdu.english.keyboard.innovativeui.innovativeactivities.CroopingActivity
import com.melnodor.urdu.english.keyboard.innovativeui.innovativeactivities.LiveThemeActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import app.core.AppLogger
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import ui.viewmodel.NetworkStatusViewModel
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"
class LiveThemeFragment : Fragment() {

    lateinit var adapter: PixabayAdapter
    private lateinit var horizentalAdapter: CategoryAdapter
    lateinit var binding : FragmentLiveThemeBinding
    /**
     * Set in onAttach and used as the context for layout managers, system services, toasts and the
     * cropping intent.
     */
    private lateinit var myActivity: LiveThemeActivity
    /**
     * True from the start of performSearch until one of its callbacks runs; while it is set,
     * further searches are dropped, not queued.
     */
    private var isSearching: Boolean = false
    /**
     * Holds the last requested query. It is set before the request completes, so a reconnection
     * retries it even when that search failed; empty means no search has run yet.
     */
    @JvmField var searchQuery: String = ""
  /**
   * True from an image pick until the bitmap is saved or fails to load or save; while it is set,
   * reconnection events do not reload the grid.
   */
  @JvmField var isSaving: Boolean = false

    /**
     * The first entry is the default search at startup, and after a reconnection when no query has
     * been made yet.
     */
    @JvmField val categories = listOf(
        "Nature", "Wallpaper", "Trending",  "Abstract", "Animals", "Fantasy",
        "Music", "Sports", "Background", "Flowers", "Sky", "Water", "Dog", "Food", "Car", "Vegetables","Love",
    )
    /**
     * Obtained through Koin from the host activity's scope, so the activity and this fragment
     * observe the same network status.
     */
    val viewModel: NetworkStatusViewModel by sharedViewModel()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            it.getString(ARG_PARAM1)
            it.getString(ARG_PARAM2)
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        AppLogger.tag("liv_thm_creat_frgmt");
        AppLogger.e("LiveThemeFragment created")
        val view = inflater.inflate(R.layout.fragment_live_theme, container, false)
        binding = FragmentLiveThemeBinding.bind(view)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without this the fragment is not asked to build its options menu, so the search action
        // would not appear.
        setHasOptionsMenu(true)

        // Categories List
        horizentalAdapter = CategoryAdapter { category -> performSearch(category) }
        binding.rcvCatagories.layoutManager = LinearLayoutManager(myActivity, RecyclerView.HORIZONTAL, false)
        binding.rcvCatagories.adapter = horizentalAdapter

        // Only connected emissions that arrive while no save is running are acted on. They restore
        // the data layout hidden by the offline branches and repeat the last query: an empty
        // searchQuery falls back to Nature, and an earlier Sky search repeats Sky. Disconnected
        // emissions change nothing here, because the offline layout is shown by the search
        // callbacks.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.networkStatus.collect { isConnected ->
                if (isConnected && !isSaving) {
                    binding.noInternetLayout.visibility = View.GONE
                    binding.dataLayout.visibility = View.VISIBLE
                    performSearch(searchQuery.ifEmpty { categories[0] })
                }
            }
        }

        // Placeholder image for empty results
        Glide.with(this).load(R.drawable.no_data_found).into(binding.noDataFoundImg);

        // Wallpaper List
        adapter = PixabayAdapter { selectedImageUrl ->
            isSaving = true
            binding.progressBar.visibility = View.VISIBLE
            // Downloads the image at largeImageURL as a bitmap tied to this fragment's lifecycle;
            // a successful load goes to saveBitmapAndCrop, which clears the progress view and
            // isSaving.
            Glide.with(this).asBitmap().load(selectedImageUrl.largeImageURL).into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    saveBitmapAndCrop(resource)
                }

                // A failed download clears the progress and the saving flag, so later picks and
                // reloads are not blocked.
                override fun onLoadFailed(errorDrawable: Drawable?) {
                    isSaving = false
                    binding.progressBar.visibility = View.GONE
                }

                // The bitmap is not kept past onResourceReady, so there is nothing to release when
                // Glide clears the target.
                override fun onLoadCleared(placeholder: Drawable?) {}
            })
        }

        val connectivityManager = myActivity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = connectivityManager.activeNetwork
        val networkCapabilities = activeNetwork?.let { connectivityManager.getNetworkCapabilities(it) }

        // Counts as connected only when an active network exists and reports Wi-Fi, cellular or
        // Ethernet transport; missing capabilities or any other transport count as offline. Both
        // search callbacks repeat this test.
        val isConnected = activeNetwork != null &&
                networkCapabilities != null &&
                (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                        networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                        networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))

        // When offline at startup, no search runs here; the status collector starts one once a
        // connection is reported.
        if (isConnected) {
            // Load default category
            performSearch(categories[0])
        }

        // Wallpaper grid
        val gridLayoutManager = GridLayoutManager(myActivity, 2)
        // A slot spans both columns when its view type is 0 or its image has more than 10000
        // views. For example, an image with 25000 views fills a row alone, while images with 800
        // and 9000 views share one. The size check guards the items lookup for any position
        // outside the list.
        gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                val viewType = adapter.getItemViewType(position)
                return if (viewType == 0 ||
                    (position < adapter.items.size &&
                            adapter.items[position] is PixabayAdapter.PixabayItem &&
                            (adapter.items[position] as PixabayAdapter.PixabayItem).image.views > 10000)
                )
                    2 else 1
            }
        }
        binding.rcvWallpapers.layoutManager = gridLayoutManager
        binding.rcvWallpapers.adapter = adapter
    }


    /**
     * Records the query, marks it in the category strip, shows the progress view and hides the
     * grid, then requests wallpapers asynchronously. A call made while a request is pending
     * returns at once, so that query is lost.
     */
    fun performSearch(query: String) {
        if (isSearching) return

        binding.noDataFound.visibility = LinearLayout.GONE
        searchQuery = query
        AppLogger.tag("search_liv_thm_frgmt");
        AppLogger.e("In Live Theme Activity User Search qurey = $query")
        isSearching = true
        binding.progressBar.visibility = LinearLayout.VISIBLE
        binding.rcvWallpapers.visibility = View.GONE

        horizentalAdapter.updateData(query,categories)

        viewModel.repository.getWallpapersList(
            query,object : Callback<PixabayResponse> {
                override fun onResponse(call: Call<PixabayResponse>, response: Response<PixabayResponse>) {
                    isSearching = false

                    // A successful response with hits replaces the whole grid; a successful
                    // response with no hits shows the empty-results view. Any other response is
                    // judged by connectivity at the moment it arrives.
                    if (response.isSuccessful && response.body() != null) {
                        val data = response.body()
                        val images: List<PixabayImage> = data?.hits ?: emptyList()
                        Log.d("responce","onResponse: "+images.size)

                        if (images.isNotEmpty()) {
                            // The list is cleared and refilled in place, so the whole data set is
                            // reported as changed to redraw every slot.
                            adapter.items.clear()
                            adapter.items.addAll(images.map { PixabayAdapter.PixabayItem(it) })
                            adapter.notifyDataSetChanged()

                            binding.progressBar.visibility = LinearLayout.GONE
                            binding.rcvWallpapers.visibility = RecyclerView.VISIBLE
                        } else {
                            binding.progressBar.visibility = View.GONE
                            binding.rcvWallpapers.visibility = View.GONE
                            binding.noDataFound.visibility = LinearLayout.VISIBLE
                        }
                    } else {

                        // An error status while offline switches to the offline layout; while
                        // online it is shown as no data together with a toast.
                        val connectivityManager = myActivity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                        val activeNetwork = connectivityManager.activeNetwork
                        val networkCapabilities = activeNetwork?.let { connectivityManager.getNetworkCapabilities(it) }

                        val isConnected = activeNetwork != null &&
                                networkCapabilities != null &&
                                (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                                        networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                                        networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))

                        if (!isConnected) {
                            binding.dataLayout.visibility = LinearLayout.GONE
                            binding.noInternetLayout.visibility = LinearLayout.VISIBLE
                        } else {
                            Toast.makeText(myActivity, "No Data Found", Toast.LENGTH_SHORT).show()
                            binding.progressBar.visibility = View.GONE
                            binding.rcvWallpapers.visibility = View.GONE
                            binding.noDataFound.visibility = LinearLayout.VISIBLE
                        }
                    }
                }
                // Reached when the request itself fails rather than returning a status. The error
                // message is toasted only if a usable network is still present.
                override fun onFailure(call: Call<PixabayResponse>, t: Throwable) {

                    val connectivityManager = myActivity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                    val activeNetwork = connectivityManager.activeNetwork
                    val isConnected = activeNetwork != null && connectivityManager.getNetworkCapabilities(activeNetwork)?.let {
                        it.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                                it.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                                it.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
                    } == true

                    // While offline, the data layout is swapped for the offline layout. The status
                    // collector in onViewCreated swaps it back and searches again once a
                    // connection is reported, so the search is released either way.
                    isSearching = false
                    if (isConnected) {
                        binding.progressBar.visibility = LinearLayout.GONE
                        binding.rcvWallpapers.visibility = RecyclerView.GONE
                        binding.noDataFound.visibility = LinearLayout.VISIBLE
                        Toast.makeText(myActivity, "Error ${t.message}", Toast.LENGTH_SHORT).show()
                    } else {
                        // No internet
                        binding.dataLayout.visibility = LinearLayout.GONE
                        binding.noInternetLayout.visibility = LinearLayout.VISIBLE
                    }
                }


            })

    }

    // Writes the bitmap to the cache and opens the cropping screen
    fun saveBitmapAndCrop(bitmap: Bitmap) {
        // Files go under SelectThemeImages in the app's external cache directory; mkdir creates
        // only that one directory level.
        val externalCacheDir = myActivity.externalCacheDir
        val directory = File(externalCacheDir, "SelectThemeImages")
        val locale = Locale.getDefault()
        // The name holds the current time to the second, as year, month and day, then an
        // underscore, then hours, minutes and seconds.
        val fileName = "CroppedTheme_" + SimpleDateFormat("yyyyMMdd_HHmmss", locale).format(Date()) + ".png"
        if (!directory.exists()) {
            directory.mkdir()
        }
        val file = File(directory, fileName)
        try {
            val stream = FileOutputStream(file)
            // use closes the stream even if compress throws. PNG is lossless, so the quality
            // argument of 100 has no effect.
            stream.use {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
                stream.flush()
            }
        } catch (e: IOException) {
            isSaving = false
            binding.progressBar.visibility = View.GONE
            return
        }
        // The cropping screen receives the file URI as a string under the imageUri extra. Progress
        // and isSaving are cleared before it starts, so a later reconnection can reload the grid.
        val uri = Uri.fromFile(file)
        val intent = Intent(myActivity, CroopingActivity::class.java)
        intent.putExtra("imageUri", uri.toString())
        binding.progressBar.visibility = View.GONE
        binding.noDataFound.visibility = View.GONE
        isSaving = false
        startActivity(intent)
    }




    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException if the fragment is hosted by any other activity type.
        myActivity = context as LiveThemeActivity

    }

    override fun onDestroy() {
        // The view's lifecycle owner is only available while the view exists
        if (view != null) {
            viewLifecycleOwner.lifecycleScope.cancel()
        }
        super.onDestroy()
    }






    /**
     * Adds the search action and sets up its SearchView. If the action view is missing or of
     * another type, the cast throws and the rest of this setup is skipped.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.languagesinomenu, menu)

        try {

            val searchItem = menu.findItem(R.id.action_search)
            val searchView = searchItem?.actionView as SearchView
            searchView.queryHint = "Search here"

            val closeIcon = searchView.findViewById<ImageView>(R.id.search_close_btn)
            closeIcon?.setImageResource(R.drawable.icinosearchviewinocancelinowhite)

            val searchManager = myActivity.getSystemService(Context.SEARCH_SERVICE) as SearchManager
            // Connects the SearchView to the searchable configuration of the host activity's
            // component.
            val searchableInfo = searchManager.getSearchableInfo(myActivity.componentName)
            searchView.setSearchableInfo(searchableInfo)

            searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                // A non-empty submit runs the search, drops focus and hides the keyboard, then
                // returns true to mark the event handled. An empty or null query returns false,
                // leaving the default handling.
                override fun onQueryTextSubmit(query: String?): Boolean {
                    if (!query.isNullOrEmpty()) {
                    var position = 0
                        performSearch(query)
                        searchView.clearFocus()

                        val imm = myActivity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                        imm.hideSoftInputFromWindow(searchView.windowToken, 0)
                        return true
                    }
                    return false
                }

                // Each keystroke is consumed without searching, so results change only when a
                // query is submitted.
                override fun onQueryTextChange(newText: String?): Boolean = true
            })

        } catch (e: Exception) {
            // Search setup failures are ignored
        }
    }



    companion object {
        const val INITIAL_POSITION = 0
    }
}

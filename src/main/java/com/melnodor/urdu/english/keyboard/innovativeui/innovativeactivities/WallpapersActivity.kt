/*
 * Fetches Pixabay hits for the fixed QUERY and shows them in a two-column grid; a tap opens
 * WallpaperView. The adapter is built and attached before the request starts, so the callback can
 * fill it directly. A progress bar shows while waiting, and showResult settles the final state on
 * both success and failure.
 */
package com.melnodor.urdu.english.keyboard.innovativeui.innovativeactivities

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import app.adapters.ActivityWallpapersBinding
import app.adapters2.WallpaperAdapter
import app.conversation.listeners.ActionClickListener
import app.core.AppLogger
import com.melnodor.urdu.english.keyboard.innovativemodels.PixabayResponse
import org.koin.androidx.viewmodel.ext.android.viewModel
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import ui.viewmodel.BackgroundViewModel

/**
 * Wallpaper grid from the Pixabay search (WallpaperAdapter, two columns); a tap opens the image in
 * WallpaperView, which sets it as wallpaper or saves it.
 */
class WallpapersActivity : AppCompatActivity() {

    val binding by lazy { ActivityWallpapersBinding.inflate(layoutInflater) }

    val viewModel: BackgroundViewModel by viewModel()

    lateinit var adapter: WallpaperAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        AppLogger.eventLogger.logEvent("wallpaper_act_create")
        binding.toolbar.setNavigationOnClickListener(ActionClickListener(4, this))

        // Each tap passes the hit's largeImageURL under WallpaperView.EXTRA_IMAGE.
        adapter = WallpaperAdapter { image ->
            startActivity(
                Intent(this, WallpaperView::class.java)
                    .putExtra(WallpaperView.EXTRA_IMAGE, image.largeImageURL)
            )
        }
        binding.rcvWallpapers.layoutManager = GridLayoutManager(this, 2)
        binding.rcvWallpapers.adapter = adapter

        binding.progressBar.visibility = View.VISIBLE
        viewModel.repository.getWallpapersList(QUERY, object : Callback<PixabayResponse> {
            override fun onResponse(call: Call<PixabayResponse>, response: Response<PixabayResponse>) {
                // Retrofit calls onResponse for HTTP error codes too. In that case body() is null,
                // so orEmpty yields an empty list and the no-data text shows.
                val images = response.body()?.hits.orEmpty()
                // Clearing first keeps a repeated response from appending duplicate items.
                adapter.items.clear()
                adapter.items.addAll(images.map { WallpaperAdapter.WallpaperItem(it) })
                adapter.notifyDataSetChanged()
                showResult(images.isNotEmpty())
            }

            // A network or conversion failure ends in the same screen as an empty result.
            override fun onFailure(call: Call<PixabayResponse>, t: Throwable) {
                showResult(false)
            }
        })
    }

    /**
     * Exactly one of the grid and the no-data text stays visible. For example, 0 hits gives found
     * = false, so rcvWallpapers is GONE and tvNoData is VISIBLE.
     */
    private fun showResult(found: Boolean) {
        binding.progressBar.visibility = View.GONE
        binding.rcvWallpapers.visibility = if (found) View.VISIBLE else View.GONE
        binding.tvNoData.visibility = if (found) View.GONE else View.VISIBLE
    }

    companion object {
        const val QUERY = "wallpaper"
    }
}

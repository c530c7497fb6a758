/*
 * Feeds a RecyclerView with a mix of background image tiles and native ad slots, all held in one
 * items list of ThemeListItem. Each item reports a view type, getItemViewType folds it to 2 or 0,
 * and onCreateViewHolder builds a tile holder or an ad holder to match. onBindViewHolder first
 * lets adMap replace an ad item's ad for that position, then hands the holder to the item's own
 * bind. Tiles read the selected URI and fragment from the hosting BackgroundActivity's view model,
 * so the adapter can only bind inside that activity.
 */
package app.adapters2

import android.util.Log
import android.util.SparseBooleanArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.adapters.IteminnonativeinnoadviewBinding
import app.adapters.NativeAdViewBinding
import app.adapters.SelectableItemBinding
import com.melnodor.urdu.english.keyboard.R
import com.melnodor.urdu.english.keyboard.innovativedata.room.entity.ThemeBackgroundTable
import com.melnodor.urdu.english.keyboard.innovativeui.innovativeactivities.BackgroundActivity
import com.bumptech.glide.Glide
import com.google.android.gms.ads.nativead.NativeAd
import app.items.ThemeListItem
import ui.viewmodel.ThemeViewHolder as BackgroundViewHolder
import viewholders.ClickActionListener
import app.viewholders.NativeAdViewHolder

class BackgroundAdapter(
    private val onBackgroundClick: (ThemeBackgroundTable) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val items = ArrayList<ThemeListItem>()
    private val selectedPositions = SparseBooleanArray() // Track selected items
    /**
     * Values are typed Any? to match AdItem.ad. An entry is only used when it is stored under the
     * exact adapter position of its AdItem.
     */
    @JvmField
    val adMap = HashMap<Int, Any?>()
    @JvmField
    var nativeAd: NativeAd? = null

    override fun getItemCount() = items.size

    /**
     * Only type 2 stays 2. Every other value, such as an AdItem's 0 or any other number like 5,
     * becomes 0 and so gets the ad holder.
     */
    override fun getItemViewType(position: Int) = when (items[position].getViewType()) {
        2 -> {
            2
        }
        else -> 0
    }

    /**
     * Type 2 gets a tile holder wired to onBackgroundClick. The else branch inflates two layouts
     * for each ad holder, the slot and the large native ad view, and also passes the ad unit
     * string and a callback built on this adapter.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            2 ->
                BackgroundViewHolder(
                    SelectableItemBinding.bind(
                        LayoutInflater.from(parent.context)
                            .inflate(R.layout.item_theme_view_new_background, parent, false)),
                    this.onBackgroundClick)

            else ->
                NativeAdViewHolder(
                    IteminnonativeinnoadviewBinding.bind(
                        LayoutInflater.from(parent.context)
                            .inflate(R.layout.iteminnonativeinnoadview, parent, false)),
                    NativeAdViewBinding.bind(
                        LayoutInflater.from(parent.context)
                            .inflate(R.layout.native_ad_admob_layout_large_normal, parent, false)),
                    parent.context.getString(R.string.admob_native_Background_theme),
                    NativeAdInsertCallback(this)
                )
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]

        // The ad is looked up by adapter position. A position with no entry in adMap keeps the
        // ad the item was made with.
        if (item is AdItem) {
            // Assign loaded ad to the item before binding
            item.ad = adMap[position] ?: item.ad
        }

        item.bind(holder, position)

        if (item is BackgroundItem) {
            val isSelected = selectedPositions[position, false]
        }
    }

    /**
     * Wraps one background tile. When the background is null, bind does nothing, so a reused
     * holder keeps the image, listener and icon from its last item.
     */
    class BackgroundItem(private val background: ThemeBackgroundTable?) : ThemeListItem() {


        override fun bind(holder: RecyclerView.ViewHolder, position: Int) {
            val viewHolder = holder as BackgroundViewHolder

            if (background != null) {
                Log.d("item_tag", "check:" + background.uri)
                Glide.with(viewHolder.itemView.context)
                    .load(background.uri)
                    .into(viewHolder.binding.layout)

                // Apply click listener
                viewHolder.binding.root
                    .setOnClickListener(ClickActionListener( background, 0, viewHolder))

                // The root view's context is cast to BackgroundActivity; in any other host this
                // throws ClassCastException.
                val viewModel = (viewHolder.binding.root.context as BackgroundActivity).viewModel
                var selectedUri = viewModel.repository.selectedUriPref

                selectedUri = selectedUri ?: ""
                val viewModelSelectd = (viewHolder.binding.root.context as BackgroundActivity).viewModel
                var SelectedFragment = viewModelSelectd.repository.selectedFragmentPref

                // With no stored fragment choice, the default "Solid_Theme" applies, which keeps
                // the icon hidden below.
                SelectedFragment = SelectedFragment ?: "Solid_Theme"
                val selected = background.uri == selectedUri
                // The icon shows only when both conditions hold. For example, a matching URI with
                // fragment "Solid_Theme" still gives GONE. The else branch is needed because
                // holders are reused and would otherwise keep a tick from an earlier tile.
                if (selected && SelectedFragment == "Image_Theme") {
                    viewHolder.binding.selectedIcon.visibility = View.VISIBLE
                } else {
                    viewHolder.binding.selectedIcon.visibility = View.GONE
                }
            }
        }

        /**
         * Must stay 2 so that getItemViewType and onCreateViewHolder route this item to the tile
         * holder.
         */
        override fun getViewType() = 2

    }

    /**
     * Holds the ad as Any? so that onBindViewHolder can swap in whatever adMap stores for this
     * position.
     */
    class AdItem(ad: NativeAd?) : ThemeListItem() {

        var ad: Any? = ad

        override fun bind(holder: RecyclerView.ViewHolder, position: Int) {
            val viewHolder = holder as NativeAdViewHolder
            // The ad can still be null here if neither the constructor nor adMap supplied one; how
            // that is shown is left to bindNativeAd.
            viewHolder.bindNativeAd(position, ad)
        }

        override fun getViewType() = 0
    }
}

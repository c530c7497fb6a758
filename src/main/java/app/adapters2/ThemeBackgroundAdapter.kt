/*
 * Shows theme background images as a RecyclerView list held in the public items list, and each
 * ThemeListItem binds its own row. onBindViewHolder hands the holder to the item's bind.
 * onCreateViewHolder always builds a ThemeViewHolder that carries onThemeSelected, whatever the
 * view type. ThemeItem loads its image with Glide, passes clicks to the holder's callback and
 * marks the saved choice. It reads that choice from preferences through the view model of the
 * hosting LiveThemeActivity, so any other host context fails the cast.
 */
package app.adapters2

import android.util.Log
import android.util.SparseBooleanArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.adapters.SelectableItemBinding
import app.items.ThemeListItem
import com.melnodor.urdu.english.keyboard.R
import com.melnodor.urdu.english.keyboard.innovativedata.room.entity.ThemeBackgroundTable
import com.melnodor.urdu.english.keyboard.innovativeui.innovativeactivities.LiveThemeActivity
import com.bumptech.glide.Glide
import ui.viewmodel.ThemeViewHolder

class ThemeBackgroundAdapter(
    private val onThemeSelected: (ThemeBackgroundTable) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Callers fill this list directly, and the adapter calls no notify method itself, so changes
     * show only after the caller notifies it.
     */
    val items = mutableListOf<ThemeListItem>()
    private val checkedStates = SparseBooleanArray()

    override fun getItemCount(): Int = items.size

    /**
     * A view type of 2 is passed through and any other value becomes 0, so an item reporting 5 is
     * typed 0.
     */
    override fun getItemViewType(position: Int): Int {
        val item = items[position]
        return when (item.getViewType()) {
            2 -> 2
            else -> 0
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]

        // The holder always comes from onCreateViewHolder as a ThemeViewHolder, so the cast inside
        // ThemeItem.bind holds.
        item.bind(holder, position)

        when (item) {
            is ThemeItem -> {
                checkedStates.get(position, false)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The parent is given with attachToRoot false, so its layout params apply and RecyclerView
        // attaches the view itself.
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_theme_view_new_background, parent, false)
        val binding = SelectableItemBinding.bind(view)
        return ThemeViewHolder(binding, onThemeSelected)
    }

    class ThemeItem(val theme: ThemeBackgroundTable?) : ThemeListItem() {
        override fun bind(holder: RecyclerView.ViewHolder, position: Int) {
            val vh = holder as ThemeViewHolder
            // With a null theme nothing is set, so a recycled row keeps the image, listener and
            // icon of its previous item.
            theme?.let { theme ->
                Log.d("item_tag", "check:" + theme.uri)

                Glide.with(vh.itemView.context).load(theme.uri)
                    .into(vh.binding.layout)

                vh.binding.root.setOnClickListener {
                    vh.onClick.invoke(theme)
                }

                // The icon shows only when this image is the saved background of the image theme
                val uri = (vh.binding.root.context as LiveThemeActivity).viewModel
                    .repository.selectedUriPref ?: ""
                // Missing preferences fall back to an empty URI and "Solid_Theme", so with nothing
                // saved no row is marked.
                val fragment = (vh.binding.root.context as LiveThemeActivity).viewModel
                    .repository.selectedFragmentPref ?: "Solid_Theme"
                // For example, a saved URI that equals theme.uri with fragment "Solid_Theme" still
                // gives false.
                val isSelected = theme.uri == uri && fragment == "Image_Theme"
                // Both branches set visibility because recycled rows may still show the icon from
                // an earlier bind.
                vh.binding.selectedIcon.visibility = if (isSelected) View.VISIBLE else View.GONE
            }
        }

        override fun getViewType(): Int {
            // Returning 2 keeps the item at type 2 in getItemViewType.
            return 2
        }
    }
}

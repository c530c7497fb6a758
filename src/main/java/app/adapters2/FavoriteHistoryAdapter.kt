package app.adapters2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.adapters.NativeBannerBinding
import app.listeners.formatLanguageName
import app.listeners.formatText
import com.melnodor.urdu.english.keyboard.R
import com.melnodor.urdu.english.keyboard.innovativedata.room.entity.InnovativeFavoriteTable
import com.melnodor.urdu.english.keyboard.innovativeui.innovativeactivities.InnovativeTranslationActivity
import com.google.android.play.core.assetpacks.e1_2
import items.ThemeListItem
import providers.AssetPackProvider
import viewholders.ClickActionListener
import viewholders.FavoriteViewHolder
import viewholders.IconClickListener

/**
 * Every favorite row is view type 2 and uses the history/favorite layout that
 * TranslationHistoryAdapter also uses.
 */
class FavoriteHistoryAdapter(
    private val listener: (InnovativeFavoriteTable, String) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), AssetPackProvider {
    private val items = ArrayList<ThemeListItem>()

    override fun getItemCount(): Int {
        return this.items.size
    }

    override fun getItemViewType(position: Int): Int {
        return this.items[position].getViewType()
    }

    class FavoriteItem(val favorite: InnovativeFavoriteTable?) : ThemeListItem() {
        override fun bind(
            holder: RecyclerView.ViewHolder,
            position: Int
        ) {
            val viewHolder = holder as FavoriteViewHolder
            val binding = viewHolder.binding
            try {
                val outputString = favorite?.outputString
                // A null output or input string throws here. The catch prints it, and the language
                // names are then not set for that bind.
                binding.outputText.text = "(" + formatText(outputString!!) + ")"
                binding.inputText.text = "(" + formatText(favorite!!.inputString!!) + ")"
                // The container's context must be InnovativeTranslationActivity, or the cast
                // throws and is caught below.
                val sourceName = (binding.container.context as InnovativeTranslationActivity)
                    .getLanguageName(favorite.sourceLanCode.toString())
                val destName = (binding.container.context as InnovativeTranslationActivity)
                    .getLanguageName(favorite.destLanCode.toString())
                binding.sourceLanguageText.text = formatLanguageName(formatText(sourceName))
                binding.destLanguageText.text = formatLanguageName(formatText(destName))
            } catch (e: Exception) {
                e.printStackTrace()
            }

            // This dereference is outside the try, so favorite must be non-null.
            if (favorite!!.isFavorite) {
                binding.favoriteIcon.setImageResource(R.drawable.icinoselectedinofav)
            } else {
                binding.favoriteIcon.setImageResource(R.drawable.icinounselectedinofav)
            }
            binding.container.setOnClickListener(ClickActionListener(viewHolder, 1, favorite))
            // The extra action icon is not shown for favorites
            binding.actionIcon.visibility = View.GONE
            binding.favoriteIcon.setOnClickListener(IconClickListener(viewHolder, 0, favorite))
        }

        override fun getViewType(): Int {
            return 2
        }
    }

    override fun getAssetPacks():e1_2 {
        return super.getAssetPacks()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        this.items[position].bind(holder, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return FavoriteViewHolder(
            NativeBannerBinding.bind(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.historyinnoandinnofavoriteinnoiteminnoview, parent, false)),
                this.listener)
    }

    /**
     * Replaces the whole list. A null list gives an empty adapter, and null entries are still
     * added as items.
     */
    fun setItems(bundles: List<InnovativeFavoriteTable?>?) {
        this.items.clear()

        if (bundles != null) {
            var i = 0
            for (item in bundles) {
                i++
                try {
                    this.items.add(FavoriteItem(item))
                } catch (ex: Exception) {
                }
            }
        }

        this.notifyDataSetChanged()
    }
}

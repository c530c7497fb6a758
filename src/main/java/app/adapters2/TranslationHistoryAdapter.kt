package app.adapters2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.adapters.NativeBannerBinding
import app.listeners.formatLanguageName
import app.listeners.formatText
import callbacks.IndexedClickListener
import com.melnodor.urdu.english.keyboard.R
import com.melnodor.urdu.english.keyboard.innovativedata.room.entity.InnovativeTranslationTable
import com.melnodor.urdu.english.keyboard.innovativeui.innovativeactivities.InnovativeTranslationActivity
import com.google.android.play.core.assetpacks.e1_2
import items.ThemeListItem
import providers.AssetPackProvider
import viewholders.ActionIconClickListener
import viewholders.RowClickListener
import viewholders.TranslationViewHolder

/**
 * Every translation row is view type 2 and uses the history/favorite layout that
 * FavoriteHistoryAdapter also uses.
 */
class TranslationHistoryAdapter(
    private val listener: (InnovativeTranslationTable, String) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), AssetPackProvider {
    private val items = ArrayList<ThemeListItem>()

    override fun getItemCount(): Int {
        return this.items.size
    }

    override fun getItemViewType(position: Int): Int {
        return this.items[position].getViewType()
    }


    class TranslationItem(val translation: InnovativeTranslationTable?) : ThemeListItem() {
        override fun bind(
            holder: RecyclerView.ViewHolder,
            position: Int
        ) {
            val viewHolder = holder as TranslationViewHolder
            val binding = viewHolder.binding
            try {
                val outputString = translation?.outputString
                // A null output or input string throws here. The catch prints it, and the language
                // names are then not set for that bind.
                binding.outputText.text = "(" + formatText(outputString!!) + ")"
                binding.inputText.text = "(" + formatText(translation!!.inputString!!) + ")"
                // The container's context must be InnovativeTranslationActivity, or the cast
                // throws and is caught below.
                val sourceName = (binding.container.context as InnovativeTranslationActivity)
                    .getLanguageName(translation.sourceLanCode.toString())
                val destName = (binding.container.context as InnovativeTranslationActivity)
                    .getLanguageName(translation.destLanCode.toString())
                binding.sourceLanguageText.text = formatLanguageName(formatText(sourceName))
                binding.destLanguageText.text = formatLanguageName(formatText(destName))
            } catch (e: Exception) {
                e.printStackTrace()
            }

            // This dereference is outside the try, so translation must be non-null.
            if (translation!!.isFavorite) {
                binding.favoriteIcon.setImageResource(R.drawable.icinoselectedinofav)
            } else {
                binding.favoriteIcon.setImageResource(R.drawable.icinounselectedinofav)
            }
            // Set on every bind because the favorites list hides this icon in the same layout.
            binding.actionIcon.visibility = View.VISIBLE
            binding.container.setOnClickListener(RowClickListener(viewHolder, 0, translation))
            binding.actionIcon.setOnClickListener(ActionIconClickListener(viewHolder, translation, 0))
            binding.favoriteIcon.setOnClickListener(IndexedClickListener(viewHolder, 3, translation))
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
        return TranslationViewHolder(
            NativeBannerBinding.bind(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.historyinnoandinnofavoriteinnoiteminnoview, parent, false)), this.listener)
    }

    /**
     * Replaces the whole list and rebinds everything. A null list gives an empty adapter, and null
     * entries are still added as TranslationItems.
     */
    fun setItems(bundles: List<InnovativeTranslationTable?>?) {
        this.items.clear()

        if (bundles != null) {
            var i = 0
            for (item in bundles) {
                i++
                try {
                    this.items.add(TranslationItem(item))
                } catch (ex: Exception) {
                }
            }
        }

        this.notifyDataSetChanged()
    }
}

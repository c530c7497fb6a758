/*
 * Lists favorite translations, one row per InnovativeFavoriteTable, all in the shared
 * history-and-favorite row layout. setItems rebuilds the whole list and redraws it. Each
 * FavoriteItem then fills its row through the holder's NativeBannerBinding, whose fields are cast
 * to TextView, ImageView or View before use. Language names come from the hosting
 * InnovativeTranslationActivity, so rows can only bind inside that activity. The heart icon
 * reflects isFavorite, and the row and the icon get click listeners built on the holder, which was
 * created with the adapter's listener.
 */
package app.adapters2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.adapters.NativeBannerBinding
import app.listeners.capitalize
import app.listeners.substringBeforeParen
import com.melnodor.urdu.english.keyboard.R
import com.melnodor.urdu.english.keyboard.innovativedata.room.entity.InnovativeFavoriteTable
import com.melnodor.urdu.english.keyboard.innovativeui.innovativeactivities.InnovativeTranslationActivity
import org.koin.core.Koin
import app.items.ThemeListItem
import org.koin.core.component.KoinComponent
import viewholders.ClickActionListener
import viewholders.FavoriteViewHolder
import viewholders.IconClickListener

class FavoriteHistoryAdapter(
    private val listener: (InnovativeFavoriteTable, String) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), KoinComponent {
    private val items = ArrayList<ThemeListItem>()

    override fun getItemCount(): Int {
        return this.items.size
    }

    override fun getItemViewType(position: Int): Int {
        return this.items[position].getViewType()
    }

    /**
     * The entry may be null; such a row shows empty texts and has no click actions.
     */
    class FavoriteItem(val favorite: InnovativeFavoriteTable?) : ThemeListItem() {
        override fun bind(
            holder: RecyclerView.ViewHolder,
            position: Int
        ) {
            val viewHolder = holder as FavoriteViewHolder
            val binding = viewHolder.binding
            try {
                // Headline and body show the output and input text wrapped in brackets.
                val outputString = favorite?.outputString
                // A null output or input string throws here. The catch prints it and clears the
                // row's texts for that bind.
                (binding.headlineView as TextView).text = "(" + outputString!!.capitalize() + ")"
                (binding.bodyView as TextView).text = "(" + favorite!!.inputString!!.capitalize() + ")"
                // The row's context must be InnovativeTranslationActivity, or the cast throws and
                // the catch blanks the row. Language codes go through toString, so a null code is
                // passed on as the text "null".
                val sourceName = ((binding.buttonContainer as View).context as InnovativeTranslationActivity)
                    .getLanguageName(favorite.sourceLanCode.toString())
                val destName = ((binding.buttonContainer as View).context as InnovativeTranslationActivity)
                    .getLanguageName(favorite.destLanCode.toString())
                (binding.innerBody as TextView).text = sourceName.capitalize().substringBeforeParen()
                (binding.attributionView as TextView).text = destName.capitalize().substringBeforeParen()
            } catch (e: Exception) {
                e.printStackTrace()
                (binding.headlineView as TextView).text = ""
                (binding.bodyView as TextView).text = ""
                (binding.innerBody as TextView).text = ""
                (binding.attributionView as TextView).text = ""
            }

            // This dereference is outside the try, so a null favorite leaves the row without actions.
            if (favorite == null) {
                (binding.buttonContainer as View).setOnClickListener(null)
                (binding.rootView as ImageView).setOnClickListener(null)
                return
            }
            // Picks the filled or empty heart drawable on every bind, so a reused row never keeps
            // the previous entry's icon.
            if (favorite.isFavorite) {
                (binding.rootView as ImageView).setImageResource(R.drawable.icinoselectedinofav)
            } else {
                (binding.rootView as ImageView).setImageResource(R.drawable.icinounselectedinofav)
            }
            (binding.buttonContainer as View).setOnClickListener(ClickActionListener(viewHolder, 1, favorite))
            // The extra action icon is not shown for favorites
            (binding.callToActionButton as ImageView).visibility = View.GONE
            (binding.rootView as ImageView).setOnClickListener(IconClickListener(viewHolder, 0, favorite))
        }

        override fun getViewType(): Int {
            return 2
        }
    }

    /**
     * Only delegates to the KoinComponent default.
     */
    override fun getKoin(): Koin {
        return super.getKoin()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        this.items[position].bind(holder, position)
    }

    /**
     * viewType is ignored; every row uses the same layout and a FavoriteViewHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return FavoriteViewHolder(
            NativeBannerBinding.bind(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.historyinnoandinnofavoriteinnoiteminnoview, parent, false)),
                this.listener)
    }

    /**
     * A null list leaves the adapter empty. Null entries are kept as rows rather than skipped, so
     * positions match the input list one to one.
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

        // Redraws every row, since the whole list was replaced.
        this.notifyDataSetChanged()
    }
}

/*
 * Lists saved translations, one row per InnovativeTranslationTable, using the same row layout and
 * binding as the favorites list. setItems rebuilds the list and redraws it. Each TranslationItem
 * fills the headline and body with the output and input text in brackets, and fills the other two
 * texts with language names looked up through the hosting InnovativeTranslationActivity. A
 * non-null row also shows the action icon and gets three click targets: the row, the action icon
 * and the heart icon, all built on the holder, which carries the adapter's listener. A null entry
 * shows blank texts and has every listener cleared.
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
import app.conversation.listeners.TaskClickListener
import com.melnodor.urdu.english.keyboard.R
import com.melnodor.urdu.english.keyboard.innovativedata.room.entity.InnovativeTranslationTable
import com.melnodor.urdu.english.keyboard.innovativeui.innovativeactivities.InnovativeTranslationActivity
import org.koin.core.Koin
import app.items.ThemeListItem
import org.koin.core.component.KoinComponent
import viewholders.ActionIconClickListener
import viewholders.RowClickListener
import viewholders.TranslationViewHolder

class TranslationHistoryAdapter(
    private val listener: (InnovativeTranslationTable, String) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), KoinComponent {
    private val items = ArrayList<ThemeListItem>()

    override fun getItemCount(): Int {
        return this.items.size
    }

    override fun getItemViewType(position: Int): Int {
        return this.items[position].getViewType()
    }


    /**
     * Every row reports type 2, and a null translation is allowed.
     */
    class TranslationItem(val translation: InnovativeTranslationTable?) : ThemeListItem() {
        override fun bind(
            holder: RecyclerView.ViewHolder,
            position: Int
        ) {
            val viewHolder = holder as TranslationViewHolder
            val binding = viewHolder.binding
            try {
                val outputString = translation?.outputString
                // A null output or input string throws here. The catch prints it and clears the
                // row's texts for that bind.
                (binding.headlineView as TextView).text = "(" + outputString!!.capitalize() + ")"
                (binding.bodyView as TextView).text = "(" + translation!!.inputString!!.capitalize() + ")"
                // The cast to InnovativeTranslationActivity throws in any other host, and the
                // catch then blanks all four texts. A null language code reaches getLanguageName
                // as the text "null" through toString.
                val sourceName = ((binding.buttonContainer as View).context as InnovativeTranslationActivity)
                    .getLanguageName(translation.sourceLanCode.toString())
                val destName = ((binding.buttonContainer as View).context as InnovativeTranslationActivity)
                    .getLanguageName(translation.destLanCode.toString())
                (binding.innerBody as TextView).text = sourceName.capitalize().substringBeforeParen()
                (binding.attributionView as TextView).text = destName.capitalize().substringBeforeParen()
            } catch (e: Exception) {
                e.printStackTrace()
                (binding.headlineView as TextView).text = ""
                (binding.bodyView as TextView).text = ""
                (binding.innerBody as TextView).text = ""
                (binding.attributionView as TextView).text = ""
            }

            // A null entry gets no click handlers, so a recycled row cannot act on an old item.
            if (translation == null) {
                (binding.buttonContainer as View).setOnClickListener(null)
                (binding.callToActionButton as ImageView).setOnClickListener(null)
                (binding.rootView as ImageView).setOnClickListener(null)
                return
            }
            // The heart drawable is set on every bind, so a reused row shows this entry's state.
            // The action icon is then made visible and given its own listener, unlike in the
            // favorites list, which hides this view.
            if (translation.isFavorite) {
                (binding.rootView as ImageView).setImageResource(R.drawable.icinoselectedinofav)
            } else {
                (binding.rootView as ImageView).setImageResource(R.drawable.icinounselectedinofav)
            }
            (binding.callToActionButton as ImageView).visibility = View.VISIBLE
            (binding.buttonContainer as View).setOnClickListener(RowClickListener(viewHolder, 0, translation))
            (binding.callToActionButton as ImageView).setOnClickListener(ActionIconClickListener(viewHolder, translation, 0))
            (binding.rootView as ImageView).setOnClickListener(TaskClickListener(viewHolder, 3, translation))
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
     * viewType is ignored; every row uses the same layout and a TranslationViewHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return TranslationViewHolder(
            NativeBannerBinding.bind(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.historyinnoandinnofavoriteinnoiteminnoview, parent, false)), this.listener)
    }

    /**
     * A null list leaves the adapter empty. Null entries are kept as rows rather than skipped, so
     * positions match the input list one to one.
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

        // Redraws every row, since the whole list was replaced.
        this.notifyDataSetChanged()
    }
}

/*
 * Shows a chat of translated messages and lets the user pick several rows at once. Entries whose
 * isMe is true use one row layout and the rest use another. Selection state lives in three shared
 * fields: selectionMode, the positions in selectedPositions, and the matching tables in
 * selectedTables. startSelection turns the mode on with a first row or wipes it off,
 * toggleSelection adds or drops rows while the mode is on, and both redraw every row.
 * onBindViewHolder copies each position's selected flag into its ChatItem before binding, which is
 * what paints the highlight. When the context is an InnovativeConversationActivity, its loading
 * state is shown as rows are selected and hidden when the mode ends.
 */
package app.adapters2

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.util.Log
import android.util.SparseBooleanArray
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.melnodor.urdu.english.keyboard.R
import com.melnodor.urdu.english.keyboard.innovativedata.room.entity.InnovativeConversationTable
import com.melnodor.urdu.english.keyboard.innovativeui.innovativeactivities.InnovativeConversationActivity
import app.items.ThemeListItem
import viewholders.ChatClickListener
import viewholders.ChatLongClickListener
import viewholders.ConversationViewHolder
import viewholders.SpeakClickListener

class ConversationAdapter(
    private val context: Context,
    private val listener: (InnovativeConversationTable, Int, String) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    @JvmField
    val items = ArrayList<ThemeListItem>()

    /**
     * Gates toggleSelection, which changes nothing while this is false. startSelection is the only
     * place that sets it to true.
     */
    @JvmField
    var selectionMode = false
    /**
     * Kept in step with selectedPositions. Removal goes through ArrayList.remove, so it relies on
     * the table's equals to find the entry.
     */
    @JvmField
    val selectedTables = ArrayList<InnovativeConversationTable>() // Selected tables store karne ke liye
    /**
     * Holds only true values. Deselecting deletes the key, so size() counts the selected rows.
     */
    @JvmField
    val selectedPositions = SparseBooleanArray() // Selected positions track karne ke liye

    override fun getItemCount(): Int = items.size

    /**
     * ChatItem returns 0 when isMe is true and 1 otherwise. onCreateViewHolder turns 1 into the
     * right layout and anything else into the left one.
     */
    override fun getItemViewType(position: Int): Int {
        return items[position].getViewType()
    }

    /**
     * Binds one message row. Its selected flag is set by onBindViewHolder right before each bind.
     */
    class ChatItem(val chatTable: InnovativeConversationTable) : ThemeListItem() {

        var selected: Boolean = false //check whether this conversation multiselected conversation

        override fun bind(
            holder: RecyclerView.ViewHolder,
            position: Int
        ) {
            val viewHolder = holder as ConversationViewHolder
            val ctChatTable = chatTable
            val view = viewHolder.view

            // Both row layouts must contain txtMessage, targetTrans, speak and content, because
            // each lookup is forced with !! and throws if the view is absent.
            val txtMessage = view.findViewById<TextView>(R.id.txtMessage)
            val targetTrans = view.findViewById<TextView>(R.id.targetTrans)

            txtMessage!!.text = ctChatTable.inputString
            targetTrans!!.text = ctChatTable.outputString

            Log.d("item_tag", "check:" + selected)

            // Set click listener to speak icon
            view.findViewById<ImageView>(R.id.speak)!!.setOnClickListener( SpeakClickListener(viewHolder,ctChatTable,position))

            // Set click listener for onetime single click
            view.setOnClickListener( ChatClickListener(viewHolder, ctChatTable, position))

            // Set long click listener
            view.setOnLongClickListener(ChatLongClickListener(viewHolder, ctChatTable, position))


            // Setting TRANSPARENT for unselected rows clears any highlight a reused view carries
            // from an earlier selected row.
            view.findViewById<ConstraintLayout>(R.id.content)!!.setBackgroundColor(
                if (selected) ContextCompat.getColor(view.context, R.color.selectedinocolor)
                else Color.TRANSPARENT)
        }

        /**
         * Only 0 or 1 can come out, so the log reads "Left" for entries with isMe true and "right"
         * for the others.
         */
        override fun getViewType(): Int {
            val itemType = when (chatTable.isMe) {
                true -> 0
                false -> 1
            }

            Log.d("item_tag", "itemType: " + when (itemType) {
                0 -> "Left"
                1 -> "right"
                else -> throw NoWhenBranchMatchedException()
            })

            return itemType
        }
    }

    /**
     * Both layouts get the same listener; only the inflated layout differs.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val listener = this.listener

        return when (viewType) {
            1 ->
                ConversationViewHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.iteminnorightinnoconversation, parent, false),
                    listener)

            else ->
                ConversationViewHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.iteminnoleftinnoconversation, parent, false),
                    listener)
        }
    }


    /**
     * A call made while in selection mode ends that mode, whatever position is passed: both stores
     * are cleared and the loading state is hidden. Otherwise the call starts the mode with this
     * one row. Any exception, such as a null table when starting, lands in the empty catch after
     * the position and mode are already set, and the refresh is skipped.
     */
    @SuppressLint("SuspiciousIndentation")
    fun startSelection(position: Int, table: InnovativeConversationTable?) {

        try {

            // Agar selection mode hai
            if (selectionMode) {
                selectedPositions.clear() // Clear previously selected items
                selectedTables.clear() // Agar tables bhi track ho rahe hain toh unhe clear karein

                if (context is InnovativeConversationActivity) {
                    context.hideLoadingState()
                }
                selectionMode = false // Set selection mode to false
            } else {
                // New selection start karein
                selectedPositions.put(position, true)
                selectionMode = true

                // Track the table in selectedTables list
                selectedTables.add(table!!)

                if (context is InnovativeConversationActivity) {
                    context.showLoadingState()
                }
            }

            // Update adapter to reflect changes
            notifyDataSetChanged()
        }catch (ex:Exception){

        }
    }

    // Clicked item ko select ya deselect karein
    @SuppressLint("SuspiciousIndentation")
    fun toggleSelection(position: Int, table: InnovativeConversationTable?) {

        // Outside selection mode this only refreshes. Example: with rows 2 and 5 selected,
        // toggling 5 deletes it and leaves one selection, so the mode stays on. Toggling 2 then
        // empties the set, clears both stores, ends the mode and hides the loading state. Toggling
        // an unselected row adds it and shows the loading state again.
        try {
            if (selectionMode) {
                val isSelected = selectedPositions[position, false]

                if (isSelected) {
                    // Deselect the clicked item
                    selectedPositions.delete(position)
                    selectedTables.remove(table)

                    // Agar koi items selected nahi bachay, toh selection mode off karein
                    if (selectedPositions.size() == 0) {
                        selectedPositions.clear()
                        selectedTables.clear()
                        selectionMode = false

                        if (context is InnovativeConversationActivity) {
                            context.hideLoadingState()
                        }
                        }
                        } else {
                            // Select the clicked item
                            selectedPositions.put(position, true)
                            selectedTables.add(table!!)

                            if (context is InnovativeConversationActivity) {
                                context.showLoadingState()
                            }
                        }
            }

            notifyDataSetChanged()
        }catch (ex:Exception){}
    }

    /**
     * Every entry is cast to ChatItem, so items must hold nothing else. The flag is recomputed
     * from selectedPositions on each bind, which is why a full notifyDataSetChanged is enough to
     * repaint the selections.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int,) {
        val Item = this.items[position] as ChatItem
        Item.selected = selectedPositions[position, false]
        Item.bind(holder, position)
    }
}

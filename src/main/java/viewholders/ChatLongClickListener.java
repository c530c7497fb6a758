/*
 * Sends a long press on a chat bubble through the holder's shared listener as (row, position,
 * "LongClick").
 */
package viewholders;

import android.view.View;

import com.melnodor.urdu.english.keyboard.innovativedata.room.entity.InnovativeConversationTable;

/**
 * Long press on a chat bubble ("LongClick"); it consumes the press.
 */
public final class ChatLongClickListener implements View.OnLongClickListener {
    public final ConversationViewHolder holder;
    public final InnovativeConversationTable table;
    public final int position;

    public ChatLongClickListener(ConversationViewHolder holder, InnovativeConversationTable table, int position) {
        this.holder = holder;
        this.table = table;
        this.position = position;
    }

    @Override
    public boolean onLongClick(View view) {
        holder.listener.invoke(table, position, "LongClick");
        // Returning true marks the long press as handled, so Android fires no ordinary click on
        // release and ChatClickListener does not also send "SingleClick".
        return true;
    }
}

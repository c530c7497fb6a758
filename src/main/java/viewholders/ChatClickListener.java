/*
 * Passes a chat-bubble tap to the holder's listener as the captured row, its position and
 * "SingleClick", the tag that sets it apart from "LongClick" and "SpeakerClick" sent through the
 * same callback.
 */
package viewholders;

import android.view.View;

import com.melnodor.urdu.english.keyboard.innovativedata.room.entity.InnovativeConversationTable;

/**
 * Click on a chat bubble ("SingleClick").
 */
public final class ChatClickListener implements View.OnClickListener {
    public final ConversationViewHolder holder;
    public final InnovativeConversationTable table;
    public final int position;

    public ChatClickListener(ConversationViewHolder holder, InnovativeConversationTable table, int position) {
        this.holder = holder;
        this.table = table;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        holder.listener.invoke(table, position, "SingleClick");
    }
}

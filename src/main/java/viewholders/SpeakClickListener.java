/*
 * Forwards a tap on a bubble's speaker icon through the holder's shared listener as (row,
 * position, "SpeakerClick"). The row and position are the ones captured when the listener was
 * created, not read from the view at tap time.
 */
package viewholders;

import android.view.View;

import com.melnodor.urdu.english.keyboard.innovativedata.room.entity.InnovativeConversationTable;

/**
 * Speaker icon of a chat bubble ("SpeakerClick").
 */
public final class SpeakClickListener implements View.OnClickListener {
    public final ConversationViewHolder holder;
    public final InnovativeConversationTable table;
    public final int position;

    public SpeakClickListener(ConversationViewHolder holder, InnovativeConversationTable table, int position) {
        this.holder = holder;
        this.table = table;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        holder.listener.invoke(table, position, "SpeakerClick");
    }
}

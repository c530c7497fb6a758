/*
 * Keeps a chat bubble's view and the screen's callback. The bubble's click, long-press and speaker
 * listeners all invoke this callback in the same (row, position, action) shape, so one callback
 * handles every bubble action.
 */
package viewholders;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.melnodor.urdu.english.keyboard.innovativedata.room.entity.InnovativeConversationTable;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * Holder of a chat bubble; clicks reach the screen as (row, position, action).
 */
public final class ConversationViewHolder extends RecyclerView.ViewHolder {
    public final View view;
    public final Function3<? super InnovativeConversationTable, ? super Integer, ? super String, Unit> listener;

    public ConversationViewHolder(View view, Function3<? super InnovativeConversationTable, ? super Integer, ? super String, Unit> listener) {
        super(view);
        this.view = view;
        this.listener = listener;
    }
}

/*
 * Forwards a tap on a history row's delete icon to the holder's onItemClick with the translation
 * captured when the listener was made, tagged "DelClick" to set it apart from the row's other
 * clicks.
 */
package viewholders;

import android.view.View;

import com.melnodor.urdu.english.keyboard.innovativedata.room.entity.InnovativeTranslationTable;

/**
 * Delete icon of a history row ("DelClick").
 */
public final class ActionIconClickListener implements View.OnClickListener {
    public final TranslationViewHolder holder;
    public final InnovativeTranslationTable translation;
    public final int kind;

    public ActionIconClickListener(TranslationViewHolder holder, InnovativeTranslationTable translation, int kind) {
        this.holder = holder;
        this.translation = translation;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        holder.onItemClick.invoke(translation, "DelClick");
    }
}

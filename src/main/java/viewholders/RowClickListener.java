/*
 * Sends a tap on a history row to the holder's onItemClick with its translation and "ViewClick";
 * ActionIconClickListener uses the same callback with "DelClick", so the receiver tells the two
 * apart only by this string.
 */
package viewholders;

import android.view.View;

import com.melnodor.urdu.english.keyboard.innovativedata.room.entity.InnovativeTranslationTable;

/**
 * Click on a history row ("ViewClick").
 */
public final class RowClickListener implements View.OnClickListener {
    public final TranslationViewHolder holder;
    public final int kind;
    public final InnovativeTranslationTable translation;

    public RowClickListener(TranslationViewHolder holder, int kind, InnovativeTranslationTable translation) {
        this.holder = holder;
        this.kind = kind;
        this.translation = translation;
    }

    @Override
    public void onClick(View view) {
        holder.onItemClick.invoke(translation, "ViewClick");
    }
}

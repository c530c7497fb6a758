package app.viewholders;

import android.view.View;

import com.melnodor.urdu.english.keyboard.innovativemodels.InnovativeThemeModel;

/**
 * Card click: hands the theme, whether it is the selected one and whether it is still locked to
 * the holder's callback.
 */
public final class ThemeSelectClickListener implements View.OnClickListener {
    public final ThemeViewHolder holder;
    public final InnovativeThemeModel model;
    public final boolean isSelected;
    public final boolean isRewarded;

    public ThemeSelectClickListener(ThemeViewHolder holder, InnovativeThemeModel model, boolean isSelected, boolean isRewarded) {
        this.holder = holder;
        this.model = model;
        this.isSelected = isSelected;
        this.isRewarded = isRewarded;
    }

    @Override
    public void onClick(View view) {
        holder.onThemeClick.invoke(model, isSelected, isRewarded);
    }
}

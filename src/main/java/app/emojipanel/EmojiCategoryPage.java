/*
 * Builds one emoji page as a GridView whose adapter draws each EmojiItem's emoji as centred 26sp
 * text in cells at least 44dp tall. The constructor wires the grid's item clicks: a tap goes first
 * to the popup's listener and then to the recents callback, each only if it is set. rootView is
 * the grid itself, and adapter stays public so RecentEmojiPage can call notifyDataSetChanged after
 * its list changes.
 */
package app.emojipanel;

import emoji.EmojiItem;
import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.TextView;

import java.util.List;

/**
 * One page of the emoji panel: a grid of emojis. A tap hands the emoji to the popup's listener,
 * which types it, and to recents, which records it.
 */
public class EmojiCategoryPage {

    /** Receives the panel's backspace presses. */
    public interface EmojiPanelMarker {
        void onEmojiBackspace(View view);
    }

    /** Receives the emoji tapped on a page. */
    public interface OnEmojiClickListener {
        void onSuggestionSelected(EmojiItem item);
    }

    public final View rootView;
    public final EmojiPopupWindow popup;
    public final EmojiPanelCallback recents;
    public final ArrayAdapter<EmojiItem> adapter;

    public EmojiCategoryPage(Context context, List<EmojiItem> items, EmojiPanelCallback recents, EmojiPopupWindow popup) {
        this.popup = popup;
        this.recents = recents;
        // 44dp converted to pixels for this display, e.g. 88px at density 2.0; the same value is
        // each cell's minimum height and the grid's column width.
        final int cellSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 44,
                context.getResources().getDisplayMetrics());
        adapter = new ArrayAdapter<EmojiItem>(context, 0, items) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // A recycled cell is reused only when it is a TextView, otherwise a new one is
                // made; every property is set again below because a reused cell still holds the
                // previous emoji's settings.
                TextView cell = convertView instanceof TextView ? (TextView) convertView : new TextView(parent.getContext());
                cell.setGravity(Gravity.CENTER);
                cell.setMinHeight(cellSize);
                cell.setTextSize(TypedValue.COMPLEX_UNIT_SP, 26);
                cell.setText(getItem(position).emoji);
                return cell;
            }
        };
        GridView grid = new GridView(context);
        grid.setColumnWidth(cellSize);
        // AUTO_FIT makes the column count follow the grid's width, e.g. a 360px wide grid with
        // 88px columns and no spacing gets 4 columns.
        grid.setNumColumns(GridView.AUTO_FIT);
        grid.setAdapter(adapter);
        grid.setOnItemClickListener((parent, view, position, id) -> {
            EmojiItem item = adapter.getItem(position);
            if (popup.listener != null) {
                popup.listener.onSuggestionSelected(item);
            }
            // The recents page passes null here, so picking a recent emoji does not reorder the
            // list.
            if (this.recents != null) {
                this.recents.onEmojiSelected(view.getContext(), item);
            }
        });
        rootView = grid;
    }
}

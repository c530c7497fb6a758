/*
 * Shows a list of category strings in a RecyclerView and highlights the row whose text matches a
 * selected string. updateData() rebuilds the items list with one CategoryItem per string, all
 * sharing the same selected value, and then calls notifyDataSetChanged() so every visible row is
 * rebound. onCreateViewHolder() inflates one row layout and wraps it in a CategoryViewHolder that
 * carries the click callback. onBindViewHolder() passes the holder to the item at that position,
 * and CategoryItem.bind() sets the text, picks the selected or unselected look, and installs a
 * click listener.
 */
package app.adapters2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.collections.CollectionsKt;
import android.view.ViewGroup;

import app.adapters.ItemCatagoriesBinding;
import app.conversation.listeners.TaskClickListener;
import app.holders.CategoryViewHolder;
import app.items.ThemeListItem;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.melnodor.urdu.english.keyboard.R;
import androidx.viewbinding.ViewBindings;

import java.util.ArrayList;
import java.util.List;

public final class CategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Passed unchanged into each CategoryViewHolder this adapter creates.
     */
    public final Function1<? super String, Unit> onCategoryClick;
    /**
     * Backing list for getItemCount(), getItemViewType() and onBindViewHolder(). Change it only
     * through updateData(), which follows each rebuild with notifyDataSetChanged().
     */
    public final ArrayList<ThemeListItem> items;

    public CategoryAdapter(Function1<? super String, Unit> onCategoryClick) {
        this.onCategoryClick = onCategoryClick;
        this.items = new ArrayList<>();
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final int getItemViewType(int position) {
        // Any view type other than 2 becomes 0. CategoryItem always reports 2, and
        // onCreateViewHolder() ignores viewType, so both values give the same row.
        return items.get(position).getViewType() != 2 ? 0 : 2;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because RecyclerView adds the row itself; the parent only supplies
        // layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_catagories, parent, false);
        // The only required child is looked up by the id text. The layout's view must carry that id.
        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.text);
        if (textView != null) {
            // Assumes the layout's root is a ConstraintLayout; any other root type throws
            // ClassCastException here.
            ConstraintLayout constraintLayout = (ConstraintLayout) view;
            ItemCatagoriesBinding binding = new ItemCatagoriesBinding(
                    constraintLayout, textView);
            return new CategoryViewHolder(binding, onCategoryClick);
        }
        // Reached only when the text child is absent, and the message names that resource id.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.text)));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        items.get(position).bind(holder, position);
    }

    /**
     * Replaces the list rather than appending to it: a call with [a, b] followed by a call with
     * [c] leaves one row. Each element is cast to String, so a non-String element throws
     * ClassCastException after the earlier elements are already added.
     */
    public final void updateData(String selectedData, List dataList) {
        Intrinsics.checkNotNullParameter(dataList, "dataList");
        Intrinsics.checkNotNullParameter(selectedData, "selectedData");
        items.clear();
        int index = 0;
        for (Object obj : dataList) {
            int nextIndex = index + 1;
            // index only counts elements. The check throws once the count wraps past
            // Integer.MAX_VALUE; otherwise the value is not used.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            items.add(new CategoryItem((String) obj, selectedData));
            index = nextIndex;
        }
        // Full refresh: every row is rebound and no per-item animation runs.
        notifyDataSetChanged();
    }

    public static final class CategoryItem extends ThemeListItem {
        public final String text;
        public final String selectedData;

        public CategoryItem(String text, String selectedData) {
            this.text = text;
            this.selectedData = selectedData;
        }

        @Override
        public final int getViewType() {
            return 2;
        }

        @Override
        public final void bind(RecyclerView.ViewHolder holder, int position) {
            Intrinsics.checkNotNullParameter(holder, "holder");
            CategoryViewHolder categoryHolder = (CategoryViewHolder) holder;
            String item = text;
            Intrinsics.checkNotNull(item);
            String part1 = item.substring(0, 1);
            Intrinsics.checkNotNullExpressionValue(part1, "this as java.lang.String…ing(startIndex, endIndex)");
            String upper = part1.toUpperCase();
            Intrinsics.checkNotNullExpressionValue(upper, "this as java.lang.String).toUpperCase()");
            String part2 = item.substring(1);
            Intrinsics.checkNotNullExpressionValue(part2, "this as java.lang.String).substring(startIndex)");
            String lower = part2.toLowerCase();
            Intrinsics.checkNotNullExpressionValue(lower, "this as java.lang.String).toLowerCase()");
            String normalizedItem = upper + lower;

            String selectedItem = selectedData;
            Intrinsics.checkNotNull(selectedItem);
            String part3 = selectedItem.substring(0, 1);
            Intrinsics.checkNotNullExpressionValue(part3, "this as java.lang.String…ing(startIndex, endIndex)");
            String upperSelected = part3.toUpperCase();
            Intrinsics.checkNotNullExpressionValue(upperSelected, "this as java.lang.String).toUpperCase()");
            String part4 = selectedItem.substring(1);
            Intrinsics.checkNotNullExpressionValue(part4, "this as java.lang.String).substring(startIndex)");
            String lowerSelected = part4.toLowerCase();
            Intrinsics.checkNotNullExpressionValue(lowerSelected, "this as java.lang.String).toLowerCase()");
            String normalizedSelectedItem = upperSelected + lowerSelected;

            // With spaces removed, "Nature art" and a selected "NATURE ART" both become
            // "Natureart" and count as a match.
            String compareItem = normalizedItem.contains(" ") ? normalizedItem.replace(" ", "") : normalizedItem;
            String compareSelectedItem = normalizedSelectedItem.contains(" ") ? normalizedSelectedItem.replace(" ", "") : normalizedSelectedItem;

            final ItemCatagoriesBinding binding = categoryHolder.binding;
            // The row shows the raw text, not the normalized form used for matching.
            binding.text.setText(item);

            // Both branches set the background and the text color, so a recycled holder never
            // keeps the previous row's highlight.
            if (Intrinsics.areEqual(compareItem, compareSelectedItem)) {
                ConstraintLayout root = binding.root;
                binding.text.setBackground(root.getContext().getDrawable(R.drawable.selected_wallpaper_catagories));
                TextView textView = binding.text;
                Intrinsics.checkNotNullExpressionValue(textView, "view.text");
                textView.setTextColor(root.getContext().getColor(R.color.white));
            } else {
                ConstraintLayout root = binding.root;
                binding.text.setBackground(root.getContext().getDrawable(R.drawable.un_selected_wallpaper_catagories));
                TextView textView = binding.text;
                Intrinsics.checkNotNullExpressionValue(textView, "view.text");
                textView.setTextColor(root.getContext().getColor(R.color.colorinoprimary));
            }

            // A new listener is built on every bind. It captures this holder, the constant 4 as
            // given, and the raw text of the row.
            binding.root.setOnClickListener(new TaskClickListener(
                    categoryHolder, 4, item));
        }
    }
}

package app.adapters2;

import app.adapters.CallbackAdapter;
import app.conversation.listeners.TaskClickListener;
import app.holders.CategoryViewHolder;
import app.items.ThemeListItem;
import db.h_2;
import db.k_2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.melnodor.urdu.english.keyboard.R;
import com.google.android.play.core.assetpacks.y0_2;

import java.util.ArrayList;
import java.util.List;

/**
 * Category labels. The row whose normalised text equals the normalised selectedData is drawn as
 * selected.
 */
public final class CategoryAdapter extends RecyclerView.d_2<RecyclerView.z_2> {

    public final va.l_2<? super String, la.m_2> onCategoryClick;
    public final ArrayList<ThemeListItem> items;

    public CategoryAdapter(va.l_2<? super String, la.m_2> onCategoryClick) {
        this.onCategoryClick = onCategoryClick;
        this.items = new ArrayList<>();
    }

    @Override
    public final int c() {
        return items.size();
    }

    @Override
    public final int e(int position) {
        return items.get(position).getViewType() != 2 ? 0 : 2;
    }

    @Override
    public final RecyclerView.z_2 i(RecyclerView parent, int viewType) {
        wa.j_2.f(parent, "parent");
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_catagories, parent, false);
        // The only required child is looked up by the id text, taken from the Crashlytics R class.
        // The layout's view must carry that id.
        TextView textView = (TextView) y0_2.x(view, com.google.firebase.crashlytics.R.id.text);
        if (textView != null) {
            ConstraintLayout constraintLayout = (ConstraintLayout) view;
            CallbackAdapter binding = new CallbackAdapter(
                    constraintLayout, textView);
            return new CategoryViewHolder(binding, onCategoryClick);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(com.google.firebase.crashlytics.R.id.text)));
    }

    @Override
    public final void h(RecyclerView.z_2 holder, int position) {
        items.get(position).bind(holder, position);
    }

    /**
     * Rebuilds every item with the same selectedData. Both arguments must be non-null, and each
     * element must be a String or the cast fails.
     */
    public final void updateData(String selectedData, List dataList) {
        wa.j_2.f(dataList, "dataList");
        wa.j_2.f(selectedData, "selectedData");
        items.clear();
        int index = 0;
        for (Object obj : dataList) {
            int nextIndex = index + 1;
            if (index < 0) {
                j9.a_2.G();
                throw null;
            }
            items.add(new CategoryItem((String) obj, selectedData));
            index = nextIndex;
        }
        // Called once after the list is rebuilt, not per item.
        f();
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
        public final void bind(RecyclerView.z_2 holder, int position) {
            wa.j_2.f(holder, "holder");
            CategoryViewHolder categoryHolder = (CategoryViewHolder) holder;
            String item = text;
            // text and selectedData must be non-null and non-empty, because substring(0, 1) throws
            // on an empty string.
            wa.j_2.c(item);
            String part1 = item.substring(0, 1);
            wa.j_2.e(part1, "this as java.lang.String…ing(startIndex, endIndex)");
            // No locale is given, so the device's default locale applies, and case mapping can
            // differ by locale.
            String upper = part1.toUpperCase();
            wa.j_2.e(upper, "this as java.lang.String).toUpperCase()");
            String part2 = item.substring(1);
            wa.j_2.e(part2, "this as java.lang.String).substring(startIndex)");
            String lower = part2.toLowerCase();
            wa.j_2.e(lower, "this as java.lang.String).toLowerCase()");
            // Case is normalised only for comparing. For example, "nATURE" becomes "Nature", while
            // the label shown keeps the raw text.
            String normalizedItem = upper + lower;

            String selectedItem = selectedData;
            wa.j_2.c(selectedItem);
            String part3 = selectedItem.substring(0, 1);
            wa.j_2.e(part3, "this as java.lang.String…ing(startIndex, endIndex)");
            String upperSelected = part3.toUpperCase();
            wa.j_2.e(upperSelected, "this as java.lang.String).toUpperCase()");
            String part4 = selectedItem.substring(1);
            wa.j_2.e(part4, "this as java.lang.String).substring(startIndex)");
            String lowerSelected = part4.toLowerCase();
            wa.j_2.e(lowerSelected, "this as java.lang.String).toLowerCase()");
            String normalizedSelectedItem = upperSelected + lowerSelected;

            // Both sides go through the same space check and transform, so comparing them stays
            // symmetric.
            String compareItem = h_2.z(normalizedItem, " ") ? k_2.L(normalizedItem) : normalizedItem;
            String compareSelectedItem = h_2.z(normalizedSelectedItem, " ") ? k_2.L(normalizedSelectedItem) : normalizedSelectedItem;

            final CallbackAdapter binding = categoryHolder.binding;
            ((TextView) binding.delegate).setText(item);

            // A selected label gets white text on the selected background. Others get the primary
            // colour on the unselected one.
            if (wa.j_2.a(compareItem, compareSelectedItem)) {
                ConstraintLayout root = (ConstraintLayout) binding.target;
                ((TextView) binding.delegate).setBackground(root.getContext().getDrawable(R.drawable.selected_wallpaper_catagories));
                TextView textView = (TextView) binding.delegate;
                wa.j_2.e(textView, "view.text");
                textView.setTextColor(root.getContext().getColor(R.color.white));
            } else {
                ConstraintLayout root = (ConstraintLayout) binding.target;
                ((TextView) binding.delegate).setBackground(root.getContext().getDrawable(R.drawable.un_selected_wallpaper_catagories));
                TextView textView = (TextView) binding.delegate;
                wa.j_2.e(textView, "view.text");
                textView.setTextColor(root.getContext().getColor(R.color.colorinoprimary));
            }

            ((ConstraintLayout) binding.target).setOnClickListener(new TaskClickListener(
                    categoryHolder, 4, item));
        }
    }
}

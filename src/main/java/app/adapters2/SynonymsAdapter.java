/*
 * Shows a list of synonym strings, one text row each. onCreateViewHolder inflates a row whose
 * holder finds its TextView once, and onBindViewHolder sets the string at that position.
 */
package app.adapters2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melnodor.urdu.english.keyboard.R;

import java.util.ArrayList;
import java.util.List;

public final class SynonymsAdapter
                                  extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    public final class SynonymViewHolder extends RecyclerView.ViewHolder {
        public final TextView synonymText;

        public SynonymViewHolder(View view) {
            super(view);
            // Looked up once per holder, so binds never search the view tree.
            View findViewById = view.findViewById(R.id.tv_synonyms_item);
            this.synonymText = (TextView) findViewById;
        }
    }


    /**
     * Callers may replace or change this list, but must then notify the adapter, because
     * getItemCount reads its size directly.
     */
    public List<String> synonyms = new ArrayList<>();

    @Override
    public int getItemCount() {
        return this.synonyms.size();
    }

    @Override

    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {


        String str = this.synonyms.get(i);
        ((SynonymViewHolder) viewHolder).synonymText.setText(str);
    }

    @Override

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.liinnosynonyms, viewGroup, false);
        return new SynonymViewHolder(inflate);
    }
}

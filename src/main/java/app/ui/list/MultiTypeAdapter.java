package app.ui.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import app.gameui.callbacks.ItemClickListener;
import model.CountryItem;
import model.ItemMoveListener;
import model.LevelRecord;
import oz.earth.countries_list.R;

/**
 * Two lists in one class. The no-argument form is the row of a home section: data holds its
 * entries, items the tap animation and context the section adapter, which a tap is handed to. The
 * list form shows the levels of a category: items holds the levels, data the category and context
 * the activity; a tap opens the level.
 */
public final class MultiTypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Object items;
    public Object data;
    public Object context;
    public final int mode;

    /**
     * Row form: data, items and context must be set before the list is attached, since counting
     * casts data to a List.
     */
    public MultiTypeAdapter() {
        this.mode = 0;
    }

    /**
     * mode must not be 0 here; mode 0 would read data, the category string, as the entry list.
     */
    public MultiTypeAdapter(ArrayList levels, Context activity, String category, int mode) {
        this.items = levels;
        this.context = activity;
        this.data = category;
        this.mode = mode;
    }

    @Override
    public int getItemCount() {
        // Mode 0 counts the entries in data; any other mode counts the levels in items.
        return ((List) (mode == 0 ? data : items)).size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(mode == 0 ? R.layout.l_country_entry : R.layout.l_level_row, parent, false);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        View view = holder.itemView;
        if (mode == 0) {
            CountryItem entry = (CountryItem) ((List) data).get(position);
            ((TextView) view.findViewById(R.id.entry_name)).setText(entry.text);
            // state is passed to Picasso as a resource id.
            Picasso.get().load(entry.state).into((ImageView) view.findViewById(R.id.entry_image));
            // items must hold an Animation in this form. The position is read at tap time, not at
            // bind, so it follows moved rows.
            view.setOnClickListener(v -> {
                v.startAnimation((Animation) items);
                ((ItemMoveListener) context).onItemMove(holder.getBindingAdapterPosition(), entry.used);
            });
        } else {
            LevelRecord level = (LevelRecord) ((List) items).get(position);
            ((TextView) view.findViewById(R.id.level_title)).setText(level.title);
            ((TextView) view.findViewById(R.id.level_progress)).setText(level.solved + " / " + level.total);
            ProgressBar bar = view.findViewById(R.id.level_bar);
            // Max is set before progress, so the progress is not clamped to the bar's previous
            // max.
            bar.setMax(level.total);
            bar.setProgress(level.solved);
            // The level's title goes with the tap.
            view.setOnClickListener(new ItemClickListener(this, position, level.title));
        }
    }
}

/*
 * Binds the LevelRecord items of one level to flag tiles loaded from the app's assets. Each tile
 * shows a tick when solved and gets a click handler that carries its position.
 */
package app.ui.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import app.gameui.callbacks.ClickHandler;
import model.LevelRecord;
import oz.earth.countries_list.R;

/**
 * The items of one level as a grid of flags, one third of the screen width each; solved items are
 * ticked, and a tap opens the word game for the item.
 */
public final class ImageListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Held by reference, and every element must be a LevelRecord, or binding throws
     * ClassCastException.
     */
    public final ArrayList levels;
    public final Context context;
    public final int screenWidth;
    public final String categories;
    public final String levelName;

    public ImageListAdapter(ArrayList levels, Context context, int screenWidth, String categories, String levelName) {
        this.levels = levels;
        this.context = context;
        this.screenWidth = screenWidth;
        this.categories = categories;
        this.levelName = levelName;
    }

    @Override
    public int getItemCount() {
        return levels.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.l_image_item, parent, false);
        // The tile height is a third of the given width; for example, a screenWidth of 1080 gives
        // tiles 360 tall.
        view.getLayoutParams().height = screenWidth / 3;
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        LevelRecord item = (LevelRecord) levels.get(position);
        // The asset file is named after the item's id, so id 12 loads flags/12.png.
        Picasso.get().load("file:///android_asset/flags/" + item.id + ".png")
                .into((ImageView) holder.itemView.findViewById(R.id.item_flag));
        // Only solved == 1 shows the tick; any other value sets GONE, which also clears the tick
        // left on a recycled view.
        holder.itemView.findViewById(R.id.item_solved).setVisibility(item.solved == 1 ? View.VISIBLE : View.GONE);
        // A new handler is set on every bind so that a recycled view carries the position it now
        // shows.
        holder.itemView.setOnClickListener(new ClickHandler(this, position, 1));
    }
}

package app.ui.list;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A section of the home screen: its title, its icon and its horizontal list of entries.
 */
public final class SectionViewHolder extends RecyclerView.ViewHolder {
    public TextView title;
    public ImageView icon;
    public RecyclerView list;

    /**
     * The three views are left null here; whoever creates the holder must assign them before it is
     * bound.
     */
    public SectionViewHolder(View itemView) {
        super(itemView);
    }
}

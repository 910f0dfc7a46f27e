/*
 * Holds the label, icon and container of one answer tile, and makes the inner layTxt layout a
 * square one tenth of the host's screenWidth wide.
 */
package app.gameui.callbacks;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import oz.earth.countries_list.R;
import oz.earth.countries_list.activity.ActivityPlay;

public final class TileViewHolder extends RecyclerView.ViewHolder {

    public final TextView label;
    public final ImageView icon;
    public final RelativeLayout container;

    public TileViewHolder(SectionAdapter s, View c) {
        super(c);
        this.label = c.findViewById(R.id.txt);
        this.icon = c.findViewById(R.id.img);
        this.container = c.findViewById(R.id.layLevelSquare);
        LinearLayout ins = c.findViewById(R.id.layTxt);
        // Integer division: a screenWidth of 1080 gives 108 px per side. s.host must be an
        // ActivityPlay. requestLayout applies the new size, and only layTxt is resized, not the
        // container.
        ins.getLayoutParams().width = ((ActivityPlay) s.host).screenWidth / 10;
        ins.getLayoutParams().height = ((ActivityPlay) s.host).screenWidth / 10;
        ins.requestLayout();
    }
}

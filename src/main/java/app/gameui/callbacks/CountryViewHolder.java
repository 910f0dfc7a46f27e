/*
 * Holds the views of one CountryItem cell (name text, container and overlay) and makes its
 * container a square one eighth of the host's screenWidth wide.
 */
package app.gameui.callbacks;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import oz.earth.countries_list.R;
import oz.earth.countries_list.activity.ActivityPlay;

public final class CountryViewHolder extends RecyclerView.ViewHolder {

    public final TextView nameText;
    public final LinearLayout container;
    public final View overlayView;

    public CountryViewHolder(SectionAdapter s, View c) {
        super(c);
        this.nameText = c.findViewById(R.id.name_text);
        this.container = c.findViewById(R.id.name_container);
        this.overlayView = c.findViewById(R.id.name_overlay);
        // Integer division: a screenWidth of 1080 gives 135 px per side. s.host must be an
        // ActivityPlay, or this cast fails. requestLayout applies the changed size.
        this.container.getLayoutParams().width = ((ActivityPlay) s.host).screenWidth / 8;
        this.container.getLayoutParams().height = ((ActivityPlay) s.host).screenWidth / 8;
        this.container.requestLayout();
    }

}

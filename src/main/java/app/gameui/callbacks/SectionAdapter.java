/*
 * Serves three list layouts from one adapter class, chosen by the type fixed at construction. Type
 * 0 shows CountryItem cells, type 1 shows LevelItem answer tiles, and any other type shows
 * RegionGroup sections, each with a nested horizontal MultiTypeAdapter. Types 0 and 1 require host
 * to be an ActivityPlay and items an ArrayList. Their binding reads the host's gameState and
 * attaches ClickHandler or ItemClickListener instances, which change the host's shared lists. Item
 * moves are passed to the host.
 */
package app.gameui.callbacks;

import android.graphics.drawable.AnimatedVectorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import model.CountryItem;
import model.ItemMoveListener;
import model.LevelItem;
import model.RegionGroup;
import app.ui.list.MultiTypeAdapter;
import app.ui.list.SectionViewHolder;
import oz.earth.countries_list.R;
import oz.earth.countries_list.activity.ActivityPlay;

public final class SectionAdapter extends RecyclerView.Adapter implements ItemMoveListener {

    /**
     * Holds CountryItem values for type 0, LevelItem values for type 1 and RegionGroup values
     * otherwise. The no-argument constructor leaves items and host null, so both must be set
     * before binding.
     */
    public List items;
    public final int type;
    public Object host;

    public SectionAdapter() {
        // Type 2 falls to the default branches, which bind RegionGroup sections.
        this.type = 2;
    }

    public SectionAdapter(ActivityPlay h, ArrayList items, int t) {
        this.type = t;
        this.host = h;
        this.items = items;
    }

    // Forwards item moves to the host listener
    @Override
    public void onItemMove(int f, int t) {
        // The host must implement ItemMoveListener, or this cast throws; both positions are passed
        // on unchanged.
        ItemMoveListener host = (ItemMoveListener) this.host;
        host.onItemMove(f, t);
    }

    @Override
    public final int getItemCount() {
        // Types 0 and 1 assume items is non-null, while other types report 0 rows for a null list.
        return switch (type) {
            case 0 -> ((ArrayList) items).size();
            case 1 -> ((ArrayList) items).size();
            default -> (items != null ? items.size() : 0);
        };
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup p, int vewType) {
        return switch (type) {
            case 0 -> {
                View f = LayoutInflater.from(p.getContext())
                        .inflate(R.layout.l_countries, p, false);
                yield new CountryViewHolder(this, f);
            }
            case 1 -> {
                View f = LayoutInflater.from(p.getContext())
                        .inflate(R.layout.l_word_tiles, p, false);
                yield new TileViewHolder(this, f);
            }
            default -> {
                View f = LayoutInflater.from(p.getContext())
                        .inflate(R.layout.l_level, p, false);
                // SectionViewHolder's views are assigned here after construction, not in its
                // constructor.
                final SectionViewHolder h = new SectionViewHolder(f);
                h.title = f.findViewById(R.id.section_title);
                h.icon = f.findViewById(R.id.section_icon);
                h.list = f.findViewById(R.id.section_list);
                yield h;
            }
        };
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder h, int i) {
        switch (type) {
            case 0 -> {
                CountryViewHolder v = (CountryViewHolder) h;
                // State 1 hides the cell with INVISIBLE, so it keeps its grid slot. State 2 shows
                // it with the scale_from_zero animation and a SwitchAnimationListener. Any other
                // state just shows it.
                int s = ((CountryItem) ((ArrayList) items).get(i)).state;
                if (s == 1) v.container.setVisibility(View.INVISIBLE);
                else if (s == 2) {
                    Animation animation = AnimationUtils.loadAnimation((ActivityPlay) host, R.anim.scale_from_zero);
                    v.container.setVisibility(View.VISIBLE);
                    v.container.startAnimation(animation);
                    animation.setAnimationListener(new SwitchAnimationListener(1, v));
                } else {
                    v.container.setVisibility(View.VISIBLE);
                }
                v.nameText.setText(((CountryItem) ((ArrayList) items).get(i)).text);
                // Each bind attaches a new ClickHandler carrying this row's position, replacing
                // the one a recycled holder had.
                v.nameText.setOnClickListener(new ClickHandler(this, i, 0));
            }
            case 1 -> {
                TileViewHolder v = (TileViewHolder) h;
                // The label starts as the placed letter. cha, the expected answer, goes to the
                // click listener, which needs it in gameState 4.
                String lie = ((LevelItem) ((ArrayList) items).get(i)).letter;
                String cha = ((LevelItem) ((ArrayList) items).get(i)).answer;
                v.label.setText(lie);
                int st = ((LevelItem) ((ArrayList) items).get(i)).state;
                // gameState sets the base look: 1 gives the success colour, 2 gives the cheat
                // colour with the answer shown, and 4 marks empty tiles with an animated icon. Any
                // other state gives the plain tile colour.
                if (((ActivityPlay) host).gameState == 1) {
                    v.container.setBackgroundColor(((ActivityPlay) host).getResources().getColor(R.color.line_tile_success_bg));
                    v.icon.setVisibility(View.GONE);
                } else if (((ActivityPlay) host).gameState == 2) {
                    v.container.setBackgroundColor(((ActivityPlay) host).getResources().getColor(R.color.line_tile_cheat_bg));
                    v.label.setText(((LevelItem) ((ArrayList) items).get(i)).answer);
                    v.icon.setVisibility(View.GONE);
                } else if (((ActivityPlay) host).gameState == 4) {
                    // Only tiles whose label is empty show and start the icon animation. This cast
                    // requires the icon's drawable to be an AnimatedVectorDrawable.
                    if (v.label.getText().toString().equals("")) {
                        v.container.setBackgroundColor(((ActivityPlay) host).getResources().getColor(R.color.game_letters_tile_bg));
                        v.icon.setVisibility(View.VISIBLE);
                        //Animate AVD !!
                        AnimatedVectorDrawable avd = (AnimatedVectorDrawable) v.icon.getDrawable();
                        avd.start();
                    } else v.icon.setVisibility(View.GONE);
                } else {
                    v.container.setBackgroundColor(((ActivityPlay) host).getResources().getColor(R.color.line_tile_bg));
                    v.icon.setVisibility(View.GONE);
                }
                // The tile's own state then overrides the base look. A revealed tile (state 2)
                // gets the correct colour, or the cheat colour and its answer in gameState 2.
                // State 3 shows "-" on a plain label background.
                if (st == 2) {
                    if (((ActivityPlay) host).gameState == 2) {
                        v.container.setBackgroundColor(((ActivityPlay) host).getResources().getColor(R.color.line_tile_cheat_bg));
                        v.label.setText(((LevelItem) ((ArrayList) items).get(i)).answer);
                    } else
                        v.container.setBackgroundColor(((ActivityPlay) host).getResources().getColor(R.color.line_tile_correct));
                } else if (st == 3) {
                    v.label.setText("-");
                    v.label.setBackgroundResource(R.color.line_tile_bg);
                }
                // Uses ItemClickListener's mode 0 constructor; the answer is passed as the tap
                // text.
                v.label.setOnClickListener(new ItemClickListener(this, cha, i));
            }
            default -> {
                SectionViewHolder vh = (SectionViewHolder) h;
                RegionGroup s = (RegionGroup) items.get(i);
                vh.title.setText(s.title);
                // Picasso loads s.image into the section icon asynchronously, after
                // onBindViewHolder returns.
                Picasso.get().load(s.image).into(vh.icon);
                // Every bind builds a new layout manager and nested adapter, so a recycled section
                // row does not keep the previous section's content.
                vh.list.setHasFixedSize(true);
                vh.list.setLayoutManager(new LinearLayoutManager(vh.itemView.getContext(), LinearLayoutManager.HORIZONTAL, false));
                MultiTypeAdapter c = new MultiTypeAdapter();
                AlphaAnimation animation = new AlphaAnimation(1f, .8f);
                // The nested adapter receives a fade from full to 0.8 alpha through its items
                // field, and the level list through data.
                c.items = animation;
                List levels = s.levels;
                c.data = levels;
                // Removes every null entry from s.levels itself, which is the same list just
                // handed to the nested adapter, before that adapter is attached.
                levels.removeAll(Collections.singleton(null));
                // The nested adapter's context is this SectionAdapter, not an Android Context.
                c.context = this;
                vh.list.setAdapter(c);
                c.notifyDataSetChanged();
            }
        }

    }
}

/*
 * Handles taps in two adapters: mode 0 moves a tapped pool letter into the first free answer slot
 * of ActivityPlay and then checks the answer, while any other mode opens ActivityPlay for the
 * tapped level of an ImageListAdapter.
 */
package app.gameui.callbacks;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import java.util.ArrayList;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.list.ImageListAdapter;
import model.CountryItem;
import model.LevelItem;
import model.LevelRecord;
import oz.earth.countries_list.activity.ActivityPlay;

public final class ClickHandler implements View.OnClickListener {
    public final int mode;
    public final RecyclerView.Adapter owner;
    /**
     * Adapter position captured when the listener was bound; onClick uses it as the index into the
     * adapter's items or levels.
     */
    public final int position;

    public ClickHandler(RecyclerView.Adapter owner, int position, int mode) {
        this.mode=mode;
        this.owner=owner;
        this.position=position;
    }

    @Override
    public final void onClick(View view) {
        int position = this.position;
        RecyclerView.Adapter owner = this.owner;
        switch (mode) {
            case 0: {
                SectionAdapter holder = (SectionAdapter) owner;
                ActivityPlay activity = (ActivityPlay) holder.host;
                activity.playSoundEvent(4);
                int i = 0;
                // Moves the tapped letter into the first empty answer cell
                while (i < activity.answerSpaces.size()) {
                    // A nonzero answerSpaces entry marks a taken slot; for example [1,1,0,0] fills
                    // slot 2, and with no free slot nothing changes, though the tap sound has
                    // already played.
                    if (activity.answerSpaces.get(i) != 0) {
                        i++;
                        continue;
                    }
                    ArrayList items = (ArrayList) holder.items;
                    // The answer cell records position as its letterIndex, which
                    // CallbackDispatcher later matches to clear it.
                    activity.answerCells.set(i,
                            new LevelItem(1, ((CountryItem) items.get(position)).text, position, activity.answerCells.get(i).answer));
                    activity.letterCells.set(position, new CountryItem(((CountryItem) items.get(position)).text, 0, 1));
                    activity.answerSpaces.set(i, 1);
                    activity.filledCount++;
                    activity.letterAdapter.notifyItemChanged(position);
                    activity.answerView.setAdapter(activity.answerAdapter);
                    // checkAnswer runs after each placement, and the break stops at the first free
                    // slot.
                    ActivityPlay.checkAnswer(activity);
                    break;
                }
                break;
            }
            default: {
                ImageListAdapter adapter = (ImageListAdapter) owner;
                Context context = adapter.context;
                Intent intent = new Intent(context, ActivityPlay.class);
                // Passes the level's id together with the adapter's categories and level name as
                // extras.
                intent.putExtra("mID", ((LevelRecord) adapter.levels.get(position)).id);
                intent.putExtra("mCategories", adapter.categories);
                intent.putExtra("mLevelName", adapter.levelName);
                context.startActivity(intent);
                break;
            }
        }
    }
}

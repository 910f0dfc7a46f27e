/*
 * Handles taps for two adapters; the mode, set by which constructor is used, decides the
 * behaviour. Mode 0 serves SectionAdapter answer tiles and changes ActivityPlay's shared lists
 * (letterChars, letterCells, answerCells, answerSpaces) and filledCount. In gameState 4 it fills a
 * tile with its correct letter; otherwise it sends a placed letter back to its letter cell. Mode 1
 * serves MultiTypeAdapter rows and opens ActivityLevel for the tapped level.
 */
package app.gameui.callbacks;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import model.CountryItem;
import model.LevelItem;
import app.ui.list.MultiTypeAdapter;
import oz.earth.countries_list.activity.ActivityLevel;
import oz.earth.countries_list.activity.ActivityPlay;

public final class ItemClickListener implements View.OnClickListener {

    public final RecyclerView.Adapter target;
    public final int mode;
    /**
     * Adapter position of the tapped tile in mode 0, or the level index sent as mLVL in mode 1.
     */
    public final int position;
    /**
     * In mode 0 this is the tile's expected answer letter, since SectionAdapter passes the answer
     * here. In mode 1 it is the level name.
     */
    public final String text;


    /**
     * The two constructors differ only in argument order and adapter type, and each fixes its own
     * mode.
     */
    public ItemClickListener(SectionAdapter ad, String txt, int pos) {
        this.mode = 0;
        this.target = ad;
        this.text = txt;
        this.position = pos;
    }

    public ItemClickListener(MultiTypeAdapter ad, int pos, String txt) {
        this.mode = 1;
        this.target = ad;
        this.position = pos;
        this.text = txt;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0:
                SectionAdapter a = (SectionAdapter) target;
                // In gameState 4, SectionAdapter marks empty tiles with an animated icon, and a
                // tap on one fills it with its correct letter.
                if (((ActivityPlay) a.host).gameState == 4) {
                    // letterChars holds the pool letters still unused. A used entry is set to ""
                    // below, so indexOf skips it next time.
                    int pos = ((ActivityPlay) a.host).letterChars.indexOf(text);
                    LevelItem placed = ((ActivityPlay) a.host).answerCells.get(position);
                    // indexOf finds the first unused matching letter; -1 means none is left, and
                    // the tap is ignored, as is a tap on a tile already revealed.
                    if (pos != -1 && placed.state != 2) {
                        // A letter placed in this tile goes back to its letter cell first, so it
                        // is neither lost nor counted twice.
                        if (placed.state == 1) {
                            ((ActivityPlay) a.host).letterCells.set(placed.letterIndex, new CountryItem(placed.letter, 0, 0));
                            ((ActivityPlay) a.host).filledCount--;
                            ((ActivityPlay) a.host).letterAdapter.notifyItemChanged(placed.letterIndex);
                        }
                        ((ActivityPlay) a.host).letterChars.set(pos, "");
                        ((ActivityPlay) a.host).answerCells.set(position, new LevelItem(2, text, pos, text));
                        ((ActivityPlay) a.host).letterCells.set(pos, new CountryItem(text, 1, 1));
                        ((ActivityPlay) a.host).answerSpaces.set(position, 1);
                        ((ActivityPlay) a.host).filledCount++;
                        ((ActivityPlay) a.host).gameState = ActivityPlay.INITIAL_STATE;
                        ((ActivityPlay) a.host).letterAdapter.notifyItemChanged(pos);
                        ((ActivityPlay) a.host).answerView.setAdapter(((ActivityPlay) a.host).answerAdapter);
                        // Runs after every list and counter update, so the check sees the tile as
                        // filled. setAdapter rebinds every answer tile, while only the changed
                        // letter cell is notified.
                        ActivityPlay.checkAnswer((ActivityPlay) a.host);
                    }
                } else {
                    // Outside gameState 4, only a tile in state 1 (a letter the player placed)
                    // responds. Revealed and empty tiles ignore the tap.
                    if (((LevelItem) ((ArrayList) a.items).get(position)).state == 1) {
                        ((ActivityPlay) a.host).playSoundEvent(5);
                        if (!((LevelItem) ((ArrayList) a.items).get(position)).letter.equals("")) {
                            // letterIndex records which letter cell the letter came from. The
                            // letter goes back to that cell as visible (state 0), and the tile
                            // resets to empty with its answer kept.
                            int pos = ((LevelItem) ((ArrayList) a.items).get(position)).letterIndex;
                            ((ActivityPlay) a.host).letterCells.set(pos, new CountryItem(((LevelItem) ((ArrayList) a.items).get(position)).letter, 0, 0));
                            ((ActivityPlay) a.host).answerCells.set(position, new LevelItem(0, "", 0, ((LevelItem) ((ArrayList) a.items).get(position)).answer));
                            ((ActivityPlay) a.host).answerSpaces.set(position, 0);
                            ((ActivityPlay) a.host).filledCount--;
                            ((ActivityPlay) a.host).letterAdapter.notifyItemChanged(pos);
                            ((ActivityPlay) a.host).answerView.setAdapter(((ActivityPlay) a.host).answerAdapter);
                        }
                    }
                }
                break;

            case 1:
                MultiTypeAdapter m = (MultiTypeAdapter) target;
                // m.context is cast to Context and m.data to String, so the adapter must carry
                // those types when a row is tapped.
                Context context = (Context) m.context;
                Intent intent = new Intent(context, ActivityLevel.class);
                intent.putExtra("mLVL", position);
                intent.putExtra("mCategories", (String) m.data);
                intent.putExtra("mLevelName", text);
                context.startActivity(intent);
                break;
        }
    }
}

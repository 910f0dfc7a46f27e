/*
 * Handles the hint buttons on the play screen. Both modes check unusedHints on the ActivityPlay
 * they hold. With a hint left, they spend it, record the new count through saveHintStats and
 * change the lists the letter and answer adapters draw from. With none left, they set the two
 * request flags to say which hint was pressed and open the hint dialog. The elimination mode keeps
 * letterCells, letterChars, fillerChars, answerCells and answerSpaces in step with one another.
 */
package app.gameui.callbacks;

import android.view.View;

import java.util.Random;

import model.CountryItem;
import model.LevelItem;
import oz.earth.countries_list.activity.ActivityPlay;

public final class HintClickListener implements View.OnClickListener {
    // Mode 0 spends a hint on revealing a letter; other modes spend one on taking letters out of play.
    // Without hints left, the hint dialog is shown instead.
    public final int mode;
    public final ActivityPlay activity;

    public HintClickListener(ActivityPlay activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                ActivityPlay activity = this.activity;
                int count = activity.unusedHints;
                if (count >= 1) {
                    // Switches to state 4 before the redraw and the hint sound so the revealed
                    // letter is handled.
                    activity.gameState = 4;
                    // The decrement happens inside the call, so saveHintStats receives the lowered
                    // count: 3 hints become 2, and 2 is saved.
                    activity.saveHintStats(activity.unusedHints = count - 1, 1, 0);
                    activity.answerView.setAdapter(activity.answerAdapter);
                    activity.playSoundEvent(1);
                } else {
                    activity.revealHintRequested = true;
                    activity.eliminateHintRequested = false;
                    activity.showHintDialog();
                }
                return;
            }
            default: {
                ActivityPlay activity = this.activity;
                if (activity.unusedHints >= 1) {
                    // A hint is only charged when something is left to remove; with an empty
                    // fillerChars the loop does nothing and the count stays the same.
                    if (activity.fillerChars.size() > 0) {
                        activity.saveHintStats(--activity.unusedHints, 1, 0);
                    }
                    // Take up to 12 random letters from the removable list out of play
                    for (int i = 0; i < 12 && activity.fillerChars.size() > 0; i++) {
                        // A pick whose letter matches no tile in state 0 stays in fillerChars but
                        // still uses up one of the 12 rounds, so fewer letters may go.
                        int pick = new Random().nextInt(activity.fillerChars.size());
                        String picked = activity.fillerChars.get(pick);
                        for (int tile = 0; tile < activity.letterCells.size(); tile++) {
                            String letter = activity.letterCells.get(tile).text;
                            if (picked.equals(letter)) {
                                int state = activity.letterCells.get(tile).state;
                                int placement = activity.letterCells.get(tile).used;
                                if (state == 0) {
                                    // Blanks the first matching entry in letterChars; the letter
                                    // is expected to be there, since indexOf gives -1 otherwise.
                                    int index = activity.letterChars.indexOf(letter);
                                    activity.letterChars.set(index, "");
                                    activity.letterCells.set(tile, new CountryItem(letter, 1, 2));
                                    // Only a tile that is not placed in the answer plays the
                                    // sound; a placed tile is taken back out of its answer slots
                                    // instead.
                                    if (placement == 0) {
                                        activity.playSoundEvent(1);
                                        activity.letterAdapter.notifyItemChanged(tile);
                                    } else {
                                        // Clear the answer slots that held this letter
                                        for (int slot = 0; slot < activity.answerCells.size(); slot++) {
                                            // Only slots in state 0 that point at this tile are
                                            // reset; each keeps its answer value, and its space is
                                            // set to 0.
                                            if (activity.answerCells.get(slot).letterIndex == tile && activity.answerCells.get(slot).state == 0) {
                                                activity.answerCells.set(slot, new LevelItem(0, "", 0, activity.answerCells.get(slot).answer));
                                                activity.answerSpaces.set(slot, 0);
                                            }
                                        }
                                        activity.letterAdapter.notifyItemChanged(tile);
                                        activity.answerView.setAdapter(activity.answerAdapter);
                                    }
                                    // remove(int) drops the entry at the drawn position rather
                                    // than by value, and break stops the scan at the first
                                    // matching tile.
                                    activity.fillerChars.remove(pick);
                                    break;
                                }
                            }
                        }
                    }
                } else {
                    activity.revealHintRequested = false;
                    activity.eliminateHintRequested = true;
                    activity.showHintDialog();
                }
                return;
            }
        }
    }
}

/*
 * Click handler that swaps two floating action buttons, hiding one and showing the other, then
 * asks the map game for a new question.
 */
package app.gameui.callbacks;

import android.view.View;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import oz.earth.countries_list.activity.MapGame;

public final class FabToggleClickListener implements android.view.View.OnClickListener {
    public final MapGame game;
    public final FloatingActionButton hideButton;
    public final FloatingActionButton showButton;

    /**
     * hideButton is the one made GONE and showButton the one made visible, so the order of the two
     * button arguments decides which is which.
     */
    public FabToggleClickListener(MapGame mapGame, FloatingActionButton floatingActionButton, FloatingActionButton fabNotActive) {
        this.game = mapGame;
        this.hideButton = floatingActionButton;
        this.showButton = fabNotActive;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // GONE, so the hidden button also gives up its layout space.
        this.hideButton.setVisibility(View.GONE);
        this.showButton.setVisibility(View.VISIBLE);
        MapGame.pickNewQuestion(this.game);
    }
}

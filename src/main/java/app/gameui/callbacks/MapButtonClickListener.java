/*
 * Handles taps on the country profile screen. Action 0 replays fadeAnimation on the flag. Any
 * other action animates the tapped card, maps the card id to activity.operation, and builds an
 * intent from it. Operation 0 opens DunyaHaritasi, operation 1 opens SokakHaritasi, and any other
 * operation opens SuperWebView with the code in "islem". The intent is started only when isOnline
 * reports a connection; otherwise a toast is shown.
 */
package app.gameui.callbacks;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import oz.earth.countries_list.R;
import oz.earth.countries_list.activity.Countries_Profile_Oz;
import oz.earth.countries_list.activity.DunyaHaritasi;
import oz.earth.countries_list.activity.SokakHaritasi;
import oz.earth.countries_list.activity.SuperWebView;

public final class MapButtonClickListener implements View.OnClickListener {
    public final Countries_Profile_Oz activity;
    /**
     * 0 animates the flag; any other value handles a card tap.
     */
    public final int action;

    public MapButtonClickListener(Countries_Profile_Oz activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                activity.flagView.startAnimation(activity.fadeAnimation);
                break;
            default:
                view.startAnimation(activity.fadeAnimation);
                if (view.getId() == R.id.card1) {
                    // Cards map to codes out of order (card3 gives 5, card6 gives 4); an unmatched
                    // id keeps the previous code.
                    activity.operation = 0;
                } else if (view.getId() == R.id.card2) {
                    activity.operation = 1;
                } else if (view.getId() == R.id.card3) {
                    activity.operation = 5;
                } else if (view.getId() == R.id.card4) {
                    activity.operation = 3;
                } else if (view.getId() == R.id.card5) {
                    activity.operation = 2;
                } else if (view.getId() == R.id.card6) {
                    activity.operation = 4;
                }
                Intent intent;
                // Operation 0 and operation 1 each open their own screen with a fixed islem value
                // and country set to true. Operations 2–5 share SuperWebView, and "islem" carries
                // the operation to it.
                if (activity.operation == 0) {
                    intent = new Intent(activity, DunyaHaritasi.class);
                    intent.putExtra("ulke_adi", activity.countryName);
                    intent.putExtra("islem", 0);
                    intent.putExtra("country", true);
                } else if (activity.operation == 1) {
                    intent = new Intent(activity, SokakHaritasi.class);
                    intent.putExtra("ulke_adi", activity.countryName);
                    intent.putExtra("islem", 1);
                    intent.putExtra("country", true);
                } else {
                    intent = new Intent(activity, SuperWebView.class);
                    intent.putExtra("ulke_adi", activity.countryName);
                    intent.putExtra("islem", activity.operation);
                }
                // The online check comes after operation and the intent are set. Offline taps
                // still update activity.operation but show only the toast.
                if (activity.isOnline(activity)) {
                    activity.startActivity(intent);
                } else
                    Toast.makeText(activity, R.string.ag_tidak_ada_internet, Toast.LENGTH_SHORT).show();
        }
    }
}

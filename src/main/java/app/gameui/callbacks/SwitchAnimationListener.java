/*
 * Reacts to the end of three different animations chosen by mode. Mode 0 clears ActivityPlay's
 * panel animations, looks up the next entry of the current level in the database, passes its id to
 * handleLevelResult and animates the panels back in. Mode 1 hides a view holder's overlay. Any
 * other mode swaps SokakHaritasi's loading layout for the fab and fades and slides the fab in, and
 * start and repeat do nothing in any mode.
 */
package app.gameui.callbacks;

import android.database.Cursor;
import android.view.animation.AlphaAnimation;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;

import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

import oz.earth.countries_list.activity.ActivityPlay;
import oz.earth.countries_list.activity.SokakHaritasi;

public final class SwitchAnimationListener implements Animation.AnimationListener {
    public final int mode;
    public final Object target;

    public SwitchAnimationListener(int mode, Object target) {
        this.mode=mode;
        this.target=target;
    }

    private void onPlayAnimationRepeat(Animation animation) {
    }

    private void onHolderAnimationRepeat(Animation animation) {
    }

    private void onStreetAnimationRepeat(Animation animation) {
    }

    private void onPlayAnimationStart(Animation animation) {
    }

    private void onHolderAnimationStart(Animation animation) {
    }

    private void onStreetAnimationStart(Animation animation) {
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        switch (mode) {
            case 0: {
                ActivityPlay host = (ActivityPlay) target;
                host.infoLayout.setAnimation(null);
                host.mapCard.setAnimation(null);
                host.actionsLayout.setAnimation(null);

                int id = 0;
                SQLiteAssetHelper db = host.dbHelper;
                int level = host.levelId;
                String type = host.category;
                int levelClass = host.itemClass;
                // Looks up the next unsolved entry of this level
                Cursor c = db.getReadableDatabase()
                        .rawQuery("select * from tb_" + database.DatabaseHelper.tableSuffix(type) + " where true_" + type + " = 0 and " + "classe" + " > " + levelClass + " and level = " + level + " ORDER by " + "classe", null);
                // Ordering by classe and reading only the first row picks the smallest classe
                // above the current one; for example with itemClass 3 and unsolved rows at classe
                // 4 and 6, the id of the classe 4 row is taken, and no row gives id 0.
                if (c.getCount() == 0) {
                    id = 0;
                } else {
                    c.moveToFirst();
                    id = c.getInt(c.getColumnIndex("id"));
                }
                // The cursor is closed before the result is handed on, on both the empty and the
                // found path.
                c.close();
                host.handleLevelResult(0, id);
                host.showPanelsAnimated(1);
                break;
            }
            case 1:
                ((CountryViewHolder)target).overlayView.setVisibility(View.INVISIBLE);
                break;
            default: {
                SokakHaritasi host = (SokakHaritasi) target;
                // The loading layout is removed before the fab is shown.
                host.LinLay_Loading.setVisibility(View.GONE);
                host.fab.setVisibility(View.VISIBLE);
                Animation anim1 = new AlphaAnimation(0.0f, 1.0f);
                anim1.setDuration(1200);
                // The slide starts one fab height below its place and ends at its layout position,
                // over the same 1200 ms as the fade.
                Animation anim2 = new TranslateAnimation(0.0f, 0.0f, (float) host.fab.getHeight(), 0.0f);
                anim2.setDuration(1200);
                // Both run together as one set, since a second startAnimation on the same view
                // would replace the first.
                AnimationSet fadeAndSlide = new AnimationSet(true);
                fadeAndSlide.addAnimation(anim1);
                fadeAndSlide.addAnimation(anim2);
                host.fab.startAnimation(fadeAndSlide);
                break;
            }
        }
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
        switch (mode) {
            case 0:
            default:
                break;
        }
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        switch (mode) {
            case 0:
            default:
                break;
        }
    }
}

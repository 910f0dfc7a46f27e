/*
 * Runs a spelling puzzle for one item, such as a flag, map or capital: it reads the item's row
 * from an SQLite asset database, turns its name into answer slots and a shuffled pool of that
 * name's letters plus random letters, and shows the item's image from assets. Two SectionAdapter
 * grids display the slots and the pool, and checkAnswer compares the filled slots with the name
 * once every slot holds a character. A correct answer marks the item and adds one to its level's
 * count in the database. It also updates hint and score counters in the "PreferencesStats"
 * preferences through saveHintStats. handleLevelResult and showNextLevel move on to another item
 * or close the screen, and sounds go through the static GameSounds pool that onCreate rebuilds.
 */
package oz.earth.countries_list.activity;

import app.gameui.GameSounds;
import app.gameui.callbacks.BlinkRunnable;
import app.gameui.callbacks.DialogCloseClickListener;
import app.gameui.callbacks.GameAnimationListener;
import app.gameui.callbacks.HintClickListener;
import app.gameui.callbacks.NoOpClickListener;
import app.gameui.callbacks.RewardClickListener;
import app.gameui.callbacks.RewardedLoadCallback;
import app.gameui.callbacks.SectionAdapter;
import app.gameui.callbacks.SwitchAnimationListener;

import model.CountryItem;
import model.LevelItem;

import database.DatabaseHelper;

import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;
import com.squareup.picasso.Picasso;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import locale.LocaleHelper;

import oz.earth.countries_list.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;
import java.util.Random;

public class ActivityPlay extends AppCompatActivity {

    /**
     * gameState is set to LETTER_SHOW_HINT when the item is already answered or has just been
     * solved.
     */
    public static final int INITIAL_STATE = 0; private static final int LETTER_SHOW_HINT = 2;
    public RecyclerView answerView, letterView;
    public LinearLayout resultLayout; public ImageView mapImageView;
    /**
     * answerCells holds one cell per character of the solution, spaces included, and letterCells
     * holds one cell per letter of the shuffled pool.
     */
    public ArrayList<LevelItem> answerCells; public ArrayList<CountryItem> letterCells;
    /**
     * answerSpaces runs parallel to answerCells, with 1 for a space and 0 for a letter slot, and
     * its size is answerLength. letterChars mirrors letterCells, and fillerChars holds only the
     * random padding letters.
     */
    public ArrayList<Integer> answerSpaces; public ArrayList<String> letterChars; public ArrayList<String> fillerChars;
    public ImageButton homeButton, hintButton;
    public LinearLayout infoLayout, actionButtonsLayout; public RelativeLayout actionsLayout;
    public CardView mapCard;
    public SectionAdapter answerAdapter, letterAdapter;
    public DatabaseHelper dbHelper;
    public String solution, shuffledLetters, fillerLetters;
    /**
     * filledCount counts answer slots that hold a character, and spaces count from the start.
     * checkAnswer compares only once it equals answerLength.
     */
    public int filledCount, answerLength, unusedHints, itemId, itemClass, correctCount, gameState, levelId;
    public InterstitialAd interstitialAd; public RewardedAd rewardedAd; public AdRequest adRequest;
    /**
     * Any nonzero sonFlag, read from the "son" setting, mutes every sound whatever soundEnabled
     * says.
     */
    public int sonFlag, screenWidth;
    public String category;
    public SharedPreferences statsPrefs;
    public String languageCode, levelName;
    public SharedPreferences settingsPrefs;
    public boolean revealHintRequested, eliminateHintRequested;
    public TextView levelNameView;
    public boolean soundEnabled = true;

    /**
     * Splits per UTF-16 char, so "AB C" gives ["A", "B", " ", "C"], with the space kept as its own
     * entry.
     */
    public static ArrayList<String> splitToChars(String str){
        ArrayList<String> chars = new ArrayList<>();
        for(char c: str.toCharArray()){
            chars.add(String.valueOf(c));
        } return chars;
    }
    @Override public final void attachBaseContext(Context newBase) { super.attachBaseContext((LocaleHelper.applyLocale(newBase))); }
    @Override public final void onBackPressed() { super.onBackPressed();  finish();}
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The views must be looked up before showPanelsAnimated and loadLevel run, because both
        // use them. dbHelper, statsPrefs and the intent extras must also be set before loadLevel.
        super.onCreate(savedInstanceState); LocaleHelper.applyLocale(this);
        setContentView(R.layout.activity_play);
        settingsPrefs = getSharedPreferences("PreferencesSettings", Context.MODE_PRIVATE);
        languageCode = settingsPrefs.getString("language_code", "en");
        setSupportActionBar(findViewById(R.id.toolbar));
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowHomeEnabled(true);Intent intent = getIntent();
        // requireNonNull throws at once if the intent carries no extras, so "mID", "mCategories"
        // and "mLevelName" are expected from the caller.
        itemId = Objects.requireNonNull(intent.getExtras()).getInt("mID");
        category = intent.getExtras().getString("mCategories");
        levelName = intent.getExtras().getString("mLevelName");
        dbHelper = new DatabaseHelper(this);
        statsPrefs = getSharedPreferences("PreferencesStats", Context.MODE_PRIVATE);
        screenWidth = settingsPrefs.getInt("width", 0);
        sonFlag = settingsPrefs.getInt("son", 0);
        answerView = findViewById(R.id.availableLettersList);
        letterView = findViewById(R.id.answerLetterList);
        mapImageView = findViewById(R.id.mapImage);
        infoLayout = findViewById(R.id.info);
        actionButtonsLayout =  findViewById(R.id.actionButtons);
        actionsLayout =  findViewById(R.id.actions);
        mapCard =  findViewById(R.id.mapCard);
        levelNameView =  findViewById(R.id.mLevelName);
        homeButton =  findViewById(R.id.goHome);
        hintButton =  findViewById(R.id.hintButton);
        resultLayout =  findViewById(R.id.showResult);
        // The 0 only reaches the GameAnimationListener on the actions animation and does not touch
        // the gameState field.
        showPanelsAnimated(0);
        loadLevel();
        resultLayout.setOnClickListener(new NoOpClickListener());
        // One listener class serves both buttons, told apart by its second argument: 0 for hint, 1
        // for home.
        hintButton.setOnClickListener(new HintClickListener(this, 0));
        homeButton.setOnClickListener(new HintClickListener(this, 1));
        String[] soundNames     = { "sn_true", "sn_false", "click_5", "click_6", "sn_delete" };
        // The sound map and pool are static, so each new play screen replaces those of the
        // previous one, whose pool is released first.
        if (GameSounds.pool != null) GameSounds.pool.release();
        GameSounds.soundIds        = new HashMap<>();
        GameSounds.pool = new SoundPool(  10, AudioManager.STREAM_MUSIC, 100);
        // The bound of 5 matches soundNames. Each sound is found by name among the raw resources
        // and stored under that name for GameSounds.play.
        for (int index   = 0; index < 5; index++) {
            GameSounds.soundIds.put(soundNames[index],
                    GameSounds.pool.load(this, getResources().getIdentifier(soundNames[index], "raw", getPackageName()), 1 ) );
        }
        actionBar.setDisplayShowTitleEnabled(true);
        // loadLevel has already read correctCount from preferences, so saveHintStats(0, 0, 0)
        // zeroes the unused hints, adds nothing to used hints and rewrites the category count
        // unchanged.
        unusedHints = 0;
        saveHintStats(0, 0, 0);
        // category comes from the "mCategories" extra and must not be null here. Flags and any
        // other category that is not capitals share one title.
        if(category.equals(CATEGORY_FLAGS)){
            actionBar.setTitle(getText(R.string.gc_plays));
        } else  if(category.equals(CATEGORY_CAPITALS)){
            actionBar.setTitle(getText(R.string.capital_plays));
        } else {
            actionBar.setTitle(getText(R.string.gc_plays));
        }
        // String concatenation shows "null" if the "mLevelName" extra was missing.
        levelNameView.setText(""+levelName);
    }
    /**
     * A load starts only while no rewarded ad is held, and RewardedLoadCallback receives the
     * result.
     */
    public final void loadRewardedAd() {
        if (rewardedAd == null) { RewardedAd.load(this, getString(R.string.COMBO_VIDEO),
                adRequest, new RewardedLoadCallback(this, 0)); } }
    /**
     * Rebuilds all per-item state from the database for the current itemId. It runs once from
     * onCreate and again from handleLevelResult after itemId changes.
     */
    public final void loadLevel() {
        unusedHints = statsPrefs.getInt("unused_hints", 0);
        correctCount = statsPrefs.getInt(category, 0);
        filledCount = 0;
        answerLength = 0;
        gameState = INITIAL_STATE; answerSpaces = new ArrayList<>();
        answerCells = new ArrayList<>();
        letterCells = new ArrayList<>();
        letterChars = new ArrayList<>();
        fillerChars = new ArrayList<>(); SQLiteAssetHelper helper = dbHelper;
        int rowId = this.itemId;
        String category = this.category;
        String suffix = "_" + this.languageCode;
        ArrayList<String> data = new ArrayList<>();

        SQLiteDatabase db = helper.getReadableDatabase();
        String tableName = DatabaseHelper.tableSuffix(category);
        // The row with this id must exist, because the cursor is read straight after moveToFirst
        // without checking its result.
        Cursor cursor = db.rawQuery("select * from tb_" + tableName + " where id =" + rowId, null);
        cursor.moveToFirst();

        // Column names combine category and language; for example, category "flags" with language
        // "en" reads "name_flags_en" and "true_flags", and a true value of 1 means already
        // answered.
        String name = cursor.getString(cursor.getColumnIndex("name_" + category + suffix));
        int trueValue = cursor.getInt(cursor.getColumnIndex("true_".concat(category)));
        int level = cursor.getInt(cursor.getColumnIndex("level"));
        int classe = cursor.getInt(cursor.getColumnIndex("classe"));
        // The four values are collected as strings and then parsed back just below, by position: 0
        // is the name, 1 the answered flag, 2 the level and 3 the class.
        data.add(name); data.add(String.valueOf(trueValue)); data.add(String.valueOf(level)); data.add(String.valueOf(classe));

        cursor.close();
        solution = data.get(0);
        int isAnswered = Integer.parseInt(data.get(1));
        levelId = Integer.parseInt(data.get(2));
        itemClass = Integer.parseInt(data.get(3)); StringBuilder sb = new StringBuilder();
        ArrayList<String> alphabets;
        // Padding letters come from the alphabet of the chosen language, and any other code, "en"
        // included, falls back to the 26 Latin capitals.
        switch (languageCode) {
            case LN_AR:
                alphabets =  splitToChars("\u0636\u0635\u062b\u0642\u0641\u063a\u0639\u0647\u062e\u062d\u062c\u062f\u0637\u0643\u0645\u0646\u062a\u0627\u0644\u0628\u064a\u0633\u0634\u0626\u0621\u0624\u0631\u0644\u0627\u0649\u0629\u0648\u0632\u0638"); break;
            case LN_RU:
                alphabets =  splitToChars("йцёукенгшщзхъэждлорпавыфячсмитьбю"); break;
            case LN_HI:
                alphabets =  splitToChars("डजदगहबटचतकरपयसलवनम"); break;
            default:
                alphabets =  splitToChars("AZERTYUIOPQSDFGHJKLMWXCVBN");
        } String  answer = solution.replace(SPACE, "");

        // Pad the answer with random letters up to 16, or 24 for long answers
        ArrayList<String> answerLetters = splitToChars(answer);
        // The pool gets 16 letters, or 24 when the name has more than 16. For example, 10 letters
        // get 6 random ones to make 16, and 20 letters get 4 to make 24. Past 24, diff is
        // negative, so the pool is just the name's letters.
        if (answerLetters.size() > 16) {
            int diff = 24 - answerLetters.size();
            for (int i = 0; i < diff; i++) {
                // Letters are drawn with repetition, so padding may repeat letters of the answer
                // or each other.
                int r = new Random().nextInt(alphabets.size());
                sb.append(alphabets.get(r));
            }
            answer = answer + sb;
        } else {
            int diff = 16 - answerLetters.size();
            for (int i = 0; i < diff; i++) {
                int r = new Random().nextInt(alphabets.size());
                sb.append(alphabets.get(r));
            }
            answer = answer + sb;
        } ArrayList<String> chaAnswer = splitToChars(answer); int i = chaAnswer.size(); StringBuilder answerB = new StringBuilder();
        // Each step takes a random remaining character and removes it, so shuffledLetters uses
        // every character of answer plus padding exactly once in a random order.
        for (int j = 0; j < i; j++) {
            int r = new Random().nextInt(chaAnswer.size());
            answerB.append(chaAnswer.get(r));
            chaAnswer.remove(r);
        }
        shuffledLetters = answerB.toString();
        // fillerLetters keeps the padding in the order it was generated, separate from the
        // shuffled pool.
        fillerLetters = sb.toString();
        String folder, extension;
        if (category.equals("maps")) {
            folder = "maps";
            extension = ".jpg";
        } else {
            folder = "flags";
            extension = ".png";
        } String imgUrl = "file:///android_asset/" + folder + "/" + itemId + extension;
        Picasso.get().load(imgUrl).into(mapImageView);
        // An already answered item opens straight into the result view, with the letter grid and
        // the actions hidden.
        if (isAnswered == 1) {
            resultLayout.setVisibility(View.VISIBLE);
            letterView.setVisibility(View.GONE);
            actionsLayout.setVisibility(View.GONE);
            gameState = LETTER_SHOW_HINT;
        } else {
            answerView.setVisibility(View.VISIBLE);
            letterView.setVisibility(View.VISIBLE);
        }for (char ch : solution.toCharArray()) {
            String a = String.valueOf(ch);
            if (a.equals(SPACE)) {
                answerCells.add(new LevelItem(3, SPACE, 0, a));
                answerSpaces.add(1);
                filledCount++;
            } else {
                answerCells.add(new LevelItem(0, "", 0, a));
                answerSpaces.add(0);
            }        }
        answerLength = answerSpaces.size();
        // letterCells and letterChars are filled in the same order, so an index means the same
        // pool letter in both.
        for (char shuffledChar : shuffledLetters.toCharArray()) {
            letterCells.add(new CountryItem(String.valueOf(shuffledChar), 0, 0));
            letterChars.add(String.valueOf(shuffledChar));
        }
        for (char j : fillerLetters.toCharArray()) {
            fillerChars.add(String.valueOf(j));
        }
        // Answers of 10 to 17 characters are split over two rows
        int span = answerLength;
        if (span > 9) {
            if (span < 18) {
                span = (int) Math.round(span / 2F);
            } else {
                span = 9;
            }
        }
        GridLayoutManager answerLayout = new GridLayoutManager(this, Math.min(answerLength, span));
        answerView.setLayoutManager(answerLayout);
        answerView.setHasFixedSize(true);
        // The last argument tells SectionAdapter which grid it drives: 1 for answer slots, 0 for
        // the letter pool.
        answerAdapter = new SectionAdapter(this, answerCells,  1);
        answerView.setAdapter(answerAdapter);
        // Eight columns lay a 16-letter pool out in 2 rows and a 24-letter pool in 3.
        GridLayoutManager letterLayout = new GridLayoutManager(this, 8);
        letterView.setLayoutManager(letterLayout);
        letterView.setHasFixedSize(true);
        letterAdapter = new SectionAdapter(this, letterCells,  0);
        letterView.setAdapter(letterAdapter);
    }
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Home closes the screen. The sound item flips soundEnabled and its icon, and that state
        // lives only in this field, which starts true on each new screen.
        int id = item.getItemId();
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        if (id == R.id.sound) {
            if (soundEnabled) {
                item.setIcon(R.drawable.vismap1);
                soundEnabled  = false;
            } else {
                item.setIcon(R.drawable.vismap);
                soundEnabled  = true;
            }
        }
        return super.onOptionsItemSelected(item);
    }
    @Override public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_play, menu); return true;
    }
    /**
     * The parameter hides the gameState field and only goes to the listener that runs when the
     * actions animation ends.
     */
    public final void showPanelsAnimated(final int gameState) {
        Animation cardAnimation = AnimationUtils.loadAnimation(this, R.anim.lp_post_show);
        mapCard.setVisibility(View.VISIBLE);
        mapCard.startAnimation(cardAnimation);
        Animation infoAnimation = AnimationUtils.loadAnimation(this, R.anim.lp_post_show);
        infoLayout.setVisibility(View.VISIBLE);
        infoLayout.startAnimation(infoAnimation);
        Animation actionsAnimation = AnimationUtils.loadAnimation(this, R.anim.lp_actions_show);
        actionsLayout.setVisibility(View.VISIBLE);
        actionsLayout.startAnimation(actionsAnimation);
        actionsAnimation.setAnimationListener(new GameAnimationListener(this, gameState));
    }

    /**
     * Does nothing until every slot is filled. It then joins the letters placed in answerCells,
     * spaces included, and compares them with the solution, ignoring case.
     */
    public static void checkAnswer(ActivityPlay v) {
        if (v.filledCount == v.answerLength) {
            StringBuilder answerStringBuilder = new StringBuilder();
            for (int i = 0; i < v.answerSpaces.size(); i++) {
                answerStringBuilder.append(v.answerCells.get(i).letter);
            }
            if (v.solution.equalsIgnoreCase(answerStringBuilder.toString())) {
                v.gameState = LETTER_SHOW_HINT;
                // Setting the same adapter again makes the answer grid rebind its cells.
                v.answerView.setAdapter(v.answerAdapter);
                v.showNextLevel(0);
                // This grants one hint and adds one to the category score. For example, 2 unused
                // hints become 3 and a stored score of 5 becomes 6, while the correctCount field
                // itself is only reread on the next loadLevel.
                v.saveHintStats(v.unusedHints + 1, 0, 1);
                SQLiteAssetHelper dbHelper = v.dbHelper;
                int i = v.itemId;
                String category = v.category;
                SQLiteDatabase db = dbHelper.getWritableDatabase();
                ContentValues cv = new ContentValues();
                cv.put("true_" + category, 1);
                String itemTable = "tb_" + DatabaseHelper.tableSuffix(category);
                String whereClause = "id=";
                db.update(itemTable, cv, whereClause + i, null);
                SQLiteAssetHelper dbHelper2 = v.dbHelper;
                int levelId = v.levelId;
                String category2 = v.category;
                SQLiteDatabase db2 = dbHelper2.getWritableDatabase();
                ContentValues cv2 = new ContentValues();
                String columnA = "true_" + category2;
                SQLiteDatabase db3 = dbHelper2.getReadableDatabase();
                String tableName = DatabaseHelper.tableSuffix(category2);
                // The level row's counter is read and written back plus one, so a count of 4
                // becomes 5.
                Cursor cursor = db3.rawQuery("select * from tb_level_" + tableName + " where id =" + levelId, null);
                cursor.moveToFirst();
                String column = "true_".concat(category2);
                int columnIndex = cursor.getColumnIndex(column);
                int trueCount = cursor.getInt(columnIndex);
                cursor.close();
                cv2.put(columnA, trueCount + 1);
                String table = "tb_level_" + DatabaseHelper.tableSuffix(category2);
                String whereClauseA = "id=";
                db2.update(table, cv2, whereClauseA + levelId, null);
                v.playSoundEvent(2);
            } else {
                // A wrong answer posts BlinkRunnable with arguments 0 and 1 after 300 ms and plays
                // the failure sound, and the result layout below is shown in both cases.
                new Handler().postDelayed(new BlinkRunnable(v, 0, 1), 300);
                v.playSoundEvent(3);
            }
            v.resultLayout.setVisibility(View.VISIBLE);
        }
    }
    /**
     * Event ids 1 to 5 map to the five loaded sounds, and other ids play nothing.
     */
    public final void playSoundEvent(int soundEventId) {
        if (!soundEnabled || sonFlag != 0) return;
        switch (soundEventId) {
            case 1:
                GameSounds.play(getApplicationContext(), "sn_delete");
                break;
            case 2:
                GameSounds.play(getApplicationContext(), "sn_true");
                break;
            case 3:
                GameSounds.play(getApplicationContext(), "sn_false");
                break;
            case 4:
                GameSounds.play(getApplicationContext(), "click_5");
                break;
            case 5:
                GameSounds.play(getApplicationContext(), "click_6");
                break;
            default:
                break;
        }
    }
    /**
     * Mode 6 plays the hide animations and shows a loaded interstitial once the score is above 2,
     * and SwitchAnimationListener continues when the info animation ends. Any other mode posts
     * BlinkRunnable with that mode after 300 ms.
     */
    public final void showNextLevel(final int mode) {
        if (mode == 6) {
            if (correctCount>2) {
                if (interstitialAd != null) {
                    interstitialAd.show(this);
                }
            }
            Animation actionsAnimation = AnimationUtils.loadAnimation(this, R.anim.lp_actions_hide);
            actionsLayout.setVisibility(View.VISIBLE);
            actionsLayout.startAnimation(actionsAnimation);
            Animation cardAnimation = AnimationUtils.loadAnimation(this, R.anim.lp_post_hide);
            mapCard.setVisibility(View.VISIBLE);
            mapCard.startAnimation(cardAnimation);
            Animation infoAnimation = AnimationUtils.loadAnimation(this, R.anim.lp_post_hide);
            infoLayout.setVisibility(View.VISIBLE);
            infoLayout.startAnimation(infoAnimation);
            infoAnimation.setAnimationListener(new SwitchAnimationListener(0, this));
        } else {
            new Handler().postDelayed(new BlinkRunnable(this, mode, 0), 300);
        }
    }
    /**
     * A layoutId of 0 closes the screen. With viewType 0, layoutId becomes the next item id, which
     * is loaded. The recursive call with viewType 1 then takes the last branch to hide the result
     * layout, and it cannot recurse again.
     */
    public final void handleLevelResult(int viewType, int layoutId) {
        if (layoutId == 0) {
            finish();
        } else if (viewType == 0) {
            itemId = layoutId;
            loadLevel();
            handleLevelResult(1,
                    layoutId);
            // loadLevel has just read unused_hints from preferences, and here both the field and
            // the stored value go back to 0 before a rewarded ad is requested.
            unusedHints = 0; saveHintStats(0, 0, 0);
            loadRewardedAd();
        } else {

            resultLayout.setVisibility(View.GONE);
            actionButtonsLayout.setAnimation(null);
        }
    }
    /**
     * The dialog cannot be cancelled, so it closes only through its own buttons: the reward button
     * goes to RewardClickListener and the close icon to DialogCloseClickListener.
     */
    public final void showHintDialog() {
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        Objects.requireNonNull(dialog.getWindow()).
                setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.popup_getcoins);
        Button getCoins = dialog.findViewById(R.id.btn_loadads);
        ImageView closeButton = dialog.findViewById(R.id.dialog_btn_close);
        getCoins.setOnClickListener(new RewardClickListener(this, dialog, 0));
        closeButton.setOnClickListener(new DialogCloseClickListener(dialog, 0));
        dialog.show();
    }
    /**
     * remainingHints overwrites "unused_hints", usedHints is added to the running "used_hints"
     * total, and remainingF is added to correctCount and stored under the category key. apply
     * writes asynchronously.
     */
    public final void saveHintStats(int remainingHints, int usedHints, int remainingF) {
        int hUsed = statsPrefs.getInt("used_hints", 0);
        SharedPreferences.Editor ed = getSharedPreferences("PreferencesStats",
                Context.MODE_PRIVATE).edit();
        ed.putInt("unused_hints", remainingHints);
        ed.putInt("used_hints", hUsed + usedHints);
        ed.putInt(category, correctCount+remainingF);
        ed.apply();
    }
    private static final String LN_RU = "ru", SPACE = " ", CATEGORY_FLAGS = "flags",LN_HI = "hi", CATEGORY_CAPITALS = "capitals", LN_AR = "ar";
}

/*
 * Builds the grouped list behind the main screen from numbered resources and then points the
 * activity's SectionAdapter at it. Kind 0 reads six region lists, adds the game and AI entries,
 * and wraps every list with its header image and title into allCountries. It finishes by queuing a
 * kind-1 loader. The lists on MainActivity_OZ are the shared state between the two kinds. Kind 1
 * only reads allCountries, so it depends on kind 0 having run first, and the post at the end of
 * kind 0 gives that order.
 */
package app.gameui.callbacks;

import java.util.HashSet;

import model.CountryItem;
import model.RegionGroup;
import oz.earth.countries_list.R;
import oz.earth.countries_list.activity.MainActivity_OZ;

/**
 * Builds the country lists for the main screen. Kind 0 fills the lists and then posts kind 1 to
 * mHandler; kind 1 hands the result to the adapter on that handler's thread.
 */
public final class CountryListLoader implements Runnable {
    /**
     * Kind 0 builds the lists, and any other value takes the adapter path, which assumes
     * allCountries is already filled.
     */
    public final int kind;
    public final MainActivity_OZ activity;

    public CountryListLoader(MainActivity_OZ mainActivity_OZ, int kind) {
        this.kind = kind;
        this.activity = mainActivity_OZ;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                // The lists are appended to and never cleared here, so a second kind-0 run on the
                // same activity adds every item and group again.
                MainActivity_OZ mainActivity_OZ = this.activity;
                // Fill each region list from its numbered string and drawable resources
                for (int i = 0; i < 50; i++) {
                    // getIdentifier returns 0 for a name it cannot find. A missing string then
                    // makes getString throw Resources.NotFoundException, while a missing drawable
                    // is simply stored as image id 0.
                    int nameId = mainActivity_OZ.getResources().getIdentifier("Europe_" + i, "string", mainActivity_OZ.getPackageName());
                    int imageId = mainActivity_OZ.getResources().getIdentifier("europe_" + i, "drawable", mainActivity_OZ.getPackageName());
                    // The last constructor argument tags each item with its region. Europe is 0,
                    // through 5 for the final loop, 6 for the game entries and 8 for the AI
                    // entries.
                    mainActivity_OZ.europeCountries.add(new CountryItem(mainActivity_OZ.getString(nameId), imageId, 0));
                }
                // Asia starts at index 1 and Asia_0 is added after the loop, so it sits last in
                // the list: 48 looped items plus one gives 49.
                for (int i = 1; i < 49; i++) {
                    int nameId = mainActivity_OZ.getResources().getIdentifier("Asia_" + i, "string", mainActivity_OZ.getPackageName());
                    int imageId = mainActivity_OZ.getResources().getIdentifier("asia_" + i, "drawable", mainActivity_OZ.getPackageName());
                    mainActivity_OZ.asiaCountries.add(new CountryItem(mainActivity_OZ.getString(nameId), imageId, 1));
                }
                mainActivity_OZ.asiaCountries.add(new CountryItem(mainActivity_OZ.getString(R.string.Asia_0), R.drawable.asia_0, 1));
                // Per-region counts follow from the loop bounds: Europe 50, Asia 49, Africa 54,
                // North America 23, South America 12 and Oceania 14, which makes 202 countries in
                // all.
                for (int i = 0; i < 54; i++) {
                    int nameId = mainActivity_OZ.getResources().getIdentifier("Africa_" + i, "string", mainActivity_OZ.getPackageName());
                    int imageId = mainActivity_OZ.getResources().getIdentifier("africa_" + i, "drawable", mainActivity_OZ.getPackageName());
                    mainActivity_OZ.africaCountries.add(new CountryItem(mainActivity_OZ.getString(nameId), imageId, 2));
                }
                for (int i = 0; i < 23; i++) {
                    int nameId = mainActivity_OZ.getResources().getIdentifier("North_America_" + i, "string", mainActivity_OZ.getPackageName());
                    int imageId = mainActivity_OZ.getResources().getIdentifier("north_america_" + i, "drawable", mainActivity_OZ.getPackageName());
                    mainActivity_OZ.northAmericaCountries.add(new CountryItem(mainActivity_OZ.getString(nameId), imageId, 3));
                }
                for (int i = 0; i < 12; i++) {
                    int nameId = mainActivity_OZ.getResources().getIdentifier("South_America_" + i, "string", mainActivity_OZ.getPackageName());
                    int imageId = mainActivity_OZ.getResources().getIdentifier("south_america_" + i, "drawable", mainActivity_OZ.getPackageName());
                    mainActivity_OZ.southAmericaCountries.add(new CountryItem(mainActivity_OZ.getString(nameId), imageId, 4));
                }
                // Oceania items come from resources named with the Australia_ and australia_
                // prefixes and are tagged with region 5.
                for (int i = 0; i < 14; i++) {
                    int nameId = mainActivity_OZ.getResources().getIdentifier("Australia_" + i, "string", mainActivity_OZ.getPackageName());
                    int imageId = mainActivity_OZ.getResources().getIdentifier("australia_" + i, "drawable", mainActivity_OZ.getPackageName());
                    mainActivity_OZ.oceaniaCountries.add(new CountryItem(mainActivity_OZ.getString(nameId), imageId, 5));
                }
                // The flags game always comes first among the game entries, ahead of the optional
                // capitals entry and the map game.
                mainActivity_OZ.gameEntries.add(new CountryItem(mainActivity_OZ.getString(R.string.flags_game), R.drawable.flags_game_entry, 6));
                // This entry is only offered for these languages
                HashSet hashSet = new HashSet();
                hashSet.add("en");
                hashSet.add("ar");
                hashSet.add("de");
                hashSet.add("es");
                hashSet.add("fr");
                hashSet.add("hi");
                hashSet.add("it");
                hashSet.add("pt");
                hashSet.add("ru");
                // contains uses equals, so only an exact code matches. For example "en" adds the
                // capitals entry and gives three game entries, while any code outside the set
                // gives two.
                if (hashSet.contains(mainActivity_OZ.languageCode)) {
                    mainActivity_OZ.gameEntries.add(new CountryItem(mainActivity_OZ.getString(R.string.capitals_game), R.drawable.capitals_game_entry, 6));
                }
                mainActivity_OZ.gameEntries.add(new CountryItem(mainActivity_OZ.getString(R.string.map_game), R.drawable.map_game_entry, 6));
                // The AI group always holds exactly these two entries, both tagged 8.
                mainActivity_OZ.aiEntries.add(new CountryItem(mainActivity_OZ.getString(R.string.ai_chat), R.drawable.ai_chat_entry, 8));
                mainActivity_OZ.aiEntries.add(new CountryItem(mainActivity_OZ.getString(R.string.ai_game), R.drawable.ai_game_entry, 8));
                // The order of these adds sets the order of the groups shown by the adapter.
                // aiEntries is always the last group.
                mainActivity_OZ.allCountries.add(new RegionGroup(mainActivity_OZ.europeCountries, R.drawable.region_europe, mainActivity_OZ.getString(R.string.section_europe)));
                mainActivity_OZ.allCountries.add(new RegionGroup(mainActivity_OZ.asiaCountries, R.drawable.region_asia, mainActivity_OZ.getString(R.string.section_asia)));
                mainActivity_OZ.allCountries.add(new RegionGroup(mainActivity_OZ.africaCountries, R.drawable.region_africa, mainActivity_OZ.getString(R.string.section_africa)));
                mainActivity_OZ.allCountries.add(new RegionGroup(mainActivity_OZ.northAmericaCountries, R.drawable.region_north_america, mainActivity_OZ.getString(R.string.section_north_america)));
                mainActivity_OZ.allCountries.add(new RegionGroup(mainActivity_OZ.southAmericaCountries, R.drawable.region_south_america, mainActivity_OZ.getString(R.string.section_south_america)));
                mainActivity_OZ.allCountries.add(new RegionGroup(mainActivity_OZ.oceaniaCountries, R.drawable.region_oceania, mainActivity_OZ.getString(R.string.section_oceania)));
                mainActivity_OZ.allCountries.add(new RegionGroup(mainActivity_OZ.gameEntries, R.drawable.region_games, mainActivity_OZ.getString(R.string.section_games)));
                mainActivity_OZ.allCountries.add(new RegionGroup(mainActivity_OZ.aiEntries, R.drawable.region_ai, mainActivity_OZ.getString(R.string.section_ai)));
                // Hand the groups to the adapter on the main thread
                mainActivity_OZ.mHandler.post(new CountryListLoader(mainActivity_OZ, 1));
                // The return keeps case 0 from falling through into the adapter update, which must
                // wait for the posted loader.
                return;
            }
            default: {
                MainActivity_OZ mainActivity_OZ = this.activity;
                SectionAdapter countryAdapter = mainActivity_OZ.adapter;
                // The adapter now holds a reference to the activity's own allCountries list, not a
                // copy, so later changes to that list appear after the next refresh.
                countryAdapter.items = mainActivity_OZ.allCountries;
                countryAdapter.host = mainActivity_OZ;
                // Without this call the adapter keeps drawing its earlier items even though items
                // has been replaced.
                countryAdapter.notifyDataSetChanged();
                return;
            }
        }
    }
}

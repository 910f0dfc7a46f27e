package model;

import java.util.List;

/**
 * A titled section of the home screen with its icon and its entries.
 */
public final class RegionGroup {
    public final List levels;
    public final int image;
    public final String title;

    /**
     * levels is held by reference, not copied.
     */
    public RegionGroup(List levels, int image, String title) {
        this.levels = levels;
        this.image = image;
        this.title = title;
    }
}

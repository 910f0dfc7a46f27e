package model;

/**
 * One answer cell of the word game: its state (0 empty, 1 filled, 2 revealed, 3 a space), the
 * letter shown, the index of the letter cell it came from, and the answer's letter for this cell.
 */
public final class LevelItem {
    public final int state;
    public final String letter;
    public final int letterIndex;
    public final String answer;

    /**
     * Fixed once made; a cell changes by being replaced with a new LevelItem.
     */
    public LevelItem(int state, String letter, int letterIndex, String answer) {
        this.state = state;
        this.letter = letter;
        this.letterIndex = letterIndex;
        this.answer = answer;
    }
}

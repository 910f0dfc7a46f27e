package model;

/**
 * One entry of a list. On the home screen text is the name, state the image resource and used the
 * section index; in the word game text is a letter, state 1 hides its cell and used 1 marks it as
 * placed in an answer cell.
 */
public final class CountryItem {
    public final String text;
    public final int state;
    public final int used;

    /**
     * The fields are final; a change means building a new item.
     */
    public CountryItem(String text, int state, int used) {
        this.text = text;
        this.state = state;
        this.used = used;
    }
}

/*
 * Wraps one text string that the constructor sets and setText can later replace.
 */
package unnamed;

public class TextHolder {
    String text;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public TextHolder(String text) {
        this.text = text;
    }
}

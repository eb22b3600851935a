/*
 * Holds a start and an end integer that can each be read and set on their own. The constructor and
 * setters accept any pair of values, so the start may be greater than the end.
 */
package unnamed;

public class IntRange {
    int rangeStart;
    int rangeEnd;

    public IntRange(int rangeStart, int rangeEnd) {
        this.rangeStart = rangeStart;
        this.rangeEnd = rangeEnd;
    }

    public int getRangeStart() {
        return rangeStart;
    }

    public void setRangeStart(int rangeStart) {
        this.rangeStart = rangeStart;
    }

    public int getRangeEnd() {
        return rangeEnd;
    }

    public void setRangeEnd(int rangeEnd) {
        this.rangeEnd = rangeEnd;
    }
}

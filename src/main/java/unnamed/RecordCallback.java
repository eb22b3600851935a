/*
 * Listener for RecordItem work: an integer result update and a final callback that adds text.
 */
package unnamed;

/**
 * @ClassName: RecordCallback
 */
public interface RecordCallback {
    void onResult(int result, RecordItem recordItem);

    void onDone(RecordItem recordItem, String text);
}

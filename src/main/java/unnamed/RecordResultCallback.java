/*
 * Single callback delivering a RecordItem together with a message string and a path string.
 */
package unnamed;

/**
 * @ClassName: RecordResultCallback
 */
public interface RecordResultCallback {
    void onResult(RecordItem recordItem, String msg, String path);
}

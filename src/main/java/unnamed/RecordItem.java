package unnamed;

/**
 * One voice recording handed to the record callbacks (its content is not used here).
 */
public class RecordItem {
}

package unnamed;

/**
 * Type of TrendsPhoPreViewActivity's helper field, which nothing assigns or uses.
 */
public class PreviewHelper {
}

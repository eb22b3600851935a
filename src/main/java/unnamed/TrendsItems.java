package unnamed;

/**
 * The trend list's filter items; TrendsFilter holds its Item type only.
 */
public class TrendsItems {
    /**
     * Has no members of its own, so its instances carry no data.
     */
    public static class Item {
    }
}

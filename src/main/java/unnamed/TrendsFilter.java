/*
 * Holds the query state for a trends list: a type defaulting to NEW, a theme id defaulting to
 * empty, a page number starting at zero, and the item and trend lists.
 */
package unnamed;

import com.mm.michat.personal.model.TrendsModel;

import java.util.List;

public class TrendsFilter {
    public static final String NEW = "new";
    public static final String RECOMM = "recomm";
    public static final String FOLLOW = "follow";
    public static final String NEAR = "near";
    public static final String CITY = "city";
    public static final String NEARLIST = "nearlist";
    public String theme_id = "";
    public String type = NEW;
    public int pagenum = 0;

    /**
     * Starts as null until a caller assigns one of the items.
     */
    public TrendsItems.Item selectedItem;

    public List<TrendsItems.Item> itemList;
    public List<TrendsModel> trendsList;
}

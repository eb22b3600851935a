/*
 * Pairs a name with a price, both stored as strings, so the price is never parsed here.
 */
package unnamed;

/**
 * 带NAME的价格数据
 */
public class NamedPrice {
    String name;
    String price;

    public NamedPrice(String name, String price) {
        this.name = name;
        this.price = price;
    }

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }
}

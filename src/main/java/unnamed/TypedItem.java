/*
 * Wraps one type string, set in the constructor and read back through getType.
 */
package unnamed;

/**
 * 类型项数据
 */
public class TypedItem {
    String type;

    public TypedItem(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}

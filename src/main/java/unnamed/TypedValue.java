/*
 * Pairs a type string with a value string, both set at construction and read back through the
 * getters.
 */
package unnamed;

public class TypedValue {

    String type;
    String value;

    public TypedValue(String type, String value) {
        this.type = type;
        this.value = value;
    }

    public String getType() {
        return type;
    }

    public String getValue() {
        return value;
    }
}

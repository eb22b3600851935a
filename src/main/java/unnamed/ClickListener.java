package unnamed;

/**
 * @ClassName: ClickListener
 * @Description: 点击事件接口类型
 *
 */
public interface ClickListener {
    /**
     * Receives an int id plus an untyped payload the receiver must cast.
     */
    void onclick(int id, Object t);
}

package app.identity;

/**
 * 存储代理
 */
public interface StorageAgent {

    /**
     * 是否为有效值
     *
     * @param source 值
     * @return 有效返回 true
     */
    boolean isValid(Object source);

    /**
     * 写入值
     *
     * @param source 值
     */
    void write(Object source);

    /**
     * 是否相等
     *
     * @param src1 值1
     * @param src2 值2
     * @return 相等返回 true
     */
    boolean isEqual(Object src1, Object src2);

    /**
     * 合并值
     *
     * @param src1   值1
     * @param src2   值2
     * @param parent 父节点存储器
     * @return 有父节点时返回父节点解析的值，否则返回值1
     */
    Object merge(Object src1, Object src2, ChainedStore parent);

    /**
     * 读取值
     *
     * @return 本地值
     */
    Object read();
}

package common.view;

/**
 * 列表动作监听
 *
 * @param <T> 数据的泛型类型
 */
public interface OnActionListener<T> {
    /**
     * 根据不同动作执行
     *
     * @param action 动作类型
     * @param result 数据对象
     * @param pos    序号位置（数据在集合位置）
     */
    void onAction(Action action, T result, int pos);

    /**
     * This type is distinct from OnActionShoppingListener.Action even where constant names match.
     */
    enum Action {
        View,//浏览
        Sum,//求和
        Less,//相减
        Select,
        Shopping,//加入购物车
        EdShopping,//编辑加入购物车
        OnLongClick,//长按
        Editor//编辑条目
    }
}

package unnamed;

/** Layout ids of the gift views. */
public final class LayoutIds {
    public static final int sider_recommend_layout = R.layout.sider_recommend_layout;
}

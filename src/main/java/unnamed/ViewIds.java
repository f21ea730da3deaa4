package unnamed;

/** View ids of the gift views. */
public final class ViewIds {
    public static final int sider_play_icon_layout = R.id.sider_play_icon_layout;
    public static final int sider_recommend_icon = R.id.sider_recommend_icon;
    public static final int sider_recommend_app_info = R.id.sider_recommend_app_info;
}

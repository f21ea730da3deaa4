/*
 * Immutable holder of one entry's five strings, built by GiftLoader.parse, where absent JSON keys
 * become empty strings rather than null. getIconUrl is the address ImageLoader downloads and names
 * its cache file by.
 */
package unnamed;

/** One promoted app of the gift list. */
public class GiftItem {
    private final String title;
    private final String content;
    private final String packageName;
    private final String appName;
    private final String iconUrl;

    public GiftItem(String title, String content, String packageName, String appName, String iconUrl) {
        this.title = title;
        this.content = content;
        this.packageName = packageName;
        this.appName = appName;
        this.iconUrl = iconUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getAppName() {
        return appName;
    }

    public String getIconUrl() {
        return iconUrl;
    }
}

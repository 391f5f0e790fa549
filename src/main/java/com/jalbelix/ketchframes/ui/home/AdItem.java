/*
 * Immutable value: all four fields are assigned only in the constructor and there are no setters,
 * so an item stays exactly as it was built from the database.
 */
package com.jalbelix.ketchframes.ui.home;

/**
 * One ad entry from the database. The grid reads the title as name and the url as icon, so each
 * pair of getters returns the same field.
 */
public class AdItem {

    private String title;
    private String packageName;
    private String url;
    private long id;

    public AdItem(String title, String packageName, String url, long id) {
        this.title = title;
        this.packageName = packageName;
        this.url = url;
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public String getName() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public String getIcon() {
        return url;
    }

    public String getPackageName() {
        return packageName;
    }
}

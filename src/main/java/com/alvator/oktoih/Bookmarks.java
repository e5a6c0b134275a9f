package com.alvator.oktoih;

/**
 * A saved place in a page: its title, URL and time, the screen it was saved from
 * ("WebViewFragment", "SlidingTabsOktoihFragment1" or "SlidingTabsOktoihFragment2") and the
 * WebView's scroll offset there.
 */
public class Bookmarks {
    private String title = "";
    private String url = "";
    private String date = "";
    private int type;
    private String activity_name = "";
    private int scrollY;

    public Bookmarks() {
    }

    public Bookmarks(String title, String url, String date, int type, String activity_name, int scrollY) {
        this.title = title;
        this.url = url;
        this.date = date;
        this.type = type;
        this.activity_name = activity_name;
        this.scrollY = scrollY;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public String getDate() {
        return date;
    }

    public int getType() {
        return type;
    }

    public String getActivity_name() {
        return activity_name;
    }

    public void setActivity_name(String activity_name) {
        this.activity_name = activity_name;
    }

    public int getScrollY() {
        return scrollY;
    }

    public void setScrollY(int scrollY) {
        this.scrollY = scrollY;
    }
}

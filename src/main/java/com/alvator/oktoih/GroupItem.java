package com.alvator.oktoih;

import java.util.List;

/**
 * One group of the navigation drawer: its title and the titles of its children. items stays null
 * for a group without children.
 */
public class GroupItem {
    String title;
    List<String> items;

    public String getTitle() {
        return title;
    }

    public List<String> getItems() {
        return items;
    }
}

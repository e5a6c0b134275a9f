/*
 * Adapts a list of GroupItem to an ExpandableListView: each group becomes a header row with its
 * title, and each child becomes a single-line row with its string. Until setData is called the
 * adapter reports no groups. Ids are plain positions and are declared unstable, so the list view
 * does not carry row identity across changes.
 */
package com.alvator.oktoih;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * Shows the drawer's groups and their children. The list is read live, so AddGroupItem and
 * DeleteGroupItem are seen the next time the drawer draws.
 */
public class NavDrawerAdapter extends BaseExpandableListAdapter {
    private final LayoutInflater inflater;
    /**
     * Null until setData; getGroupCount returns 0 for null, so the list asks nothing else of the
     * adapter before then.
     */
    private List<GroupItem> data;

    public NavDrawerAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    public void setData(List<GroupItem> data) {
        this.data = data;
    }

    @Override
    public int getGroupCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A group whose items is null reports zero children, so expanding it shows no rows.
        List<String> items = data.get(groupPosition).getItems();
        return items == null ? 0 : items.size();
    }

    @Override
    public GroupItem getGroup(int groupPosition) {
        return data.get(groupPosition);
    }

    @Override
    public String getChild(int groupPosition, int childPosition) {
        return data.get(groupPosition).getItems().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are the positions themselves, which is why hasStableIds returns false.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        return row(android.R.layout.simple_expandable_list_item_1, getGroup(groupPosition).getTitle(), convertView, parent);
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        return row(android.R.layout.simple_list_item_1, getChild(groupPosition, childPosition), convertView, parent);
    }

    private View row(int layout, String text, View convertView, ViewGroup parent) {
        // Both layouts have a TextView as their root, so the cast holds for a freshly inflated
        // row; a recycled row is reused with only its text replaced.
        TextView view = (TextView) (convertView != null ? convertView : inflater.inflate(layout, parent, false));
        view.setText(text);
        return view;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Every child can be selected, so a child-click listener on the list receives taps on all
        // of them.
        return true;
    }
}

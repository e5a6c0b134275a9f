package com.alvator.oktoih;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.ArrayList;

/**
 * Shows each string of the list in a row of the given layout, whose root is a TextView.
 */
public class CustomListAdapter extends ArrayAdapter<String> {
    public CustomListAdapter(Context context, int resource, ArrayList<String> values) {
        super(context, resource, values);
    }
}

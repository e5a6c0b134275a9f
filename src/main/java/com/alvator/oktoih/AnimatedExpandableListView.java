package com.alvator.oktoih;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ExpandableListView;

import java.util.ArrayList;
import java.util.List;

/**
 * An ExpandableListView whose groups can open and close with a short animation: the rows of the
 * group fade and slide in under their header once it is expanded, and out of it before it is
 * collapsed.
 */
public class AnimatedExpandableListView extends ExpandableListView {
    private static final int ANIMATION_DURATION = 200;

    public AnimatedExpandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void expandGroupWithAnimation(final int groupPosition) {
        expandGroup(groupPosition);
        // The rows exist only after the next layout, so they are animated just before they are drawn.
        getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                getViewTreeObserver().removeOnPreDrawListener(this);
                for (View row : visibleRowsOf(groupPosition)) {
                    row.setAlpha(0f);
                    row.setTranslationY(-row.getHeight() / 2f);
                    row.animate().alpha(1f).translationY(0f).setDuration(ANIMATION_DURATION);
                }
                return true;
            }
        });
    }

    public void collapseGroupWithAnimation(final int groupPosition) {
        final List<View> rows = visibleRowsOf(groupPosition);
        if (rows.isEmpty()) {
            collapseGroup(groupPosition);
            return;
        }
        for (View row : rows) {
            row.animate().alpha(0f).translationY(-row.getHeight() / 2f).setDuration(ANIMATION_DURATION);
        }
        rows.get(0).animate().withEndAction(new Runnable() {
            @Override
            public void run() {
                // The rows are recycled for other groups, so they get their look back first.
                for (View row : rows) {
                    row.setAlpha(1f);
                    row.setTranslationY(0f);
                }
                collapseGroup(groupPosition);
            }
        });
    }

    private List<View> visibleRowsOf(int groupPosition) {
        List<View> rows = new ArrayList<View>();
        for (int i = 0; i < getChildCount(); i++) {
            long position = getExpandableListPosition(getFirstVisiblePosition() + i);
            if (getPackedPositionType(position) == PACKED_POSITION_TYPE_CHILD
                    && getPackedPositionGroup(position) == groupPosition) {
                rows.add(getChildAt(i));
            }
        }
        return rows;
    }
}

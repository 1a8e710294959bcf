/*
 * Replacement for TagView, which is not served: shows each tag as a label with white text on its
 * colour, in rows that wrap, and reports taps with the tag and its position.
 */
package com.cunoraz.tagview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

/**
 * Shows one label per tag, white text on the tag's colour, in rows that wrap at the view's width.
 * Labels sit 6 dp apart across a row and rows sit 6 dp apart. addTags only appends, so a tap
 * reports the label's index among all labels added so far.
 */
public class TagView extends ViewGroup {
    private final int spacing = (int) (6 * getResources().getDisplayMetrics().density);
    private OnTagClickListener onTagClickListener;

    public TagView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public interface OnTagClickListener {
        void onTagClick(Tag tag, int position);
    }

    public void setOnTagClickListener(OnTagClickListener onTagClickListener) {
        this.onTagClickListener = onTagClickListener;
    }

    public void addTags(List<Tag> tags) {
        for (final Tag tag : tags) {
            final int position = getChildCount();
            TextView label = new TextView(getContext());
            label.setText(tag.text);
            label.setTextColor(Color.WHITE);
            label.setBackgroundColor(tag.layoutColor);
            label.setPadding(spacing, spacing / 2, spacing, spacing / 2);
            label.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onTagClickListener != null) {
                        onTagClickListener.onTagClick(tag, position);
                    }
                }
            });
            addView(label);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        measureChildren(MeasureSpec.makeMeasureSpec(width, MeasureSpec.AT_MOST), MeasureSpec.UNSPECIFIED);
        setMeasuredDimension(width, layoutRows(width, false));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        layoutRows(right - left, true);
    }

    /**
     * Places the labels left to right, starting a new row when one does not fit; gives the height.
     */
    private int layoutRows(int width, boolean place) {
        int x = 0;
        int y = 0;
        int rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (x > 0 && x + child.getMeasuredWidth() > width) {
                x = 0;
                y += rowHeight + spacing;
                rowHeight = 0;
            }
            if (place) {
                child.layout(x, y, x + child.getMeasuredWidth(), y + child.getMeasuredHeight());
            }
            x += child.getMeasuredWidth() + spacing;
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
        return getChildCount() == 0 ? 0 : y + rowHeight;
    }
}

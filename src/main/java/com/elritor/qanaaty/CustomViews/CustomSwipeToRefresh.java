/*
 * A SwipeRefreshLayout subclass that adds no behaviour: both constructors pass straight to the
 * parent, so it can be built in code or inflated from XML like the parent.
 */
package com.elritor.qanaaty.CustomViews;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;

public class CustomSwipeToRefresh extends SwipeRefreshLayout {

    public CustomSwipeToRefresh(Context context) {
        super(context);
    }

    public CustomSwipeToRefresh(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

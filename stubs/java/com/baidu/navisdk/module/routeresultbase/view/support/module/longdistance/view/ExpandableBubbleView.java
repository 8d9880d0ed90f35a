// Stand-in for the Baidu navigation SDK (com.baidu.navisdk), which no registry serves:
// an expandable bubble view. prepare() takes its padding once it is laid out; the padding
// bundle is read from that.
package com.baidu.navisdk.module.routeresultbase.view.support.module.longdistance.view;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ExpandableBubbleView extends FrameLayout {
    private int padLeft;
    private int padRight;
    private int padTop;
    private int padBottom;

    public ExpandableBubbleView(Context context) {
        super(context);
    }

    public ExpandableBubbleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void prepare() {
        padLeft = getPaddingLeft();
        padRight = getPaddingRight();
        padTop = getPaddingTop();
        padBottom = getPaddingBottom();
    }

    /** The padding taken by prepare(), as drawn pointing right; pointing left swaps left and right. */
    public Bundle getPaddingBundle(boolean directionIsLeft) {
        if (directionIsLeft) {
            return BubbleBundles.padding(padRight, padLeft, padTop, padBottom);
        }
        return BubbleBundles.padding(padLeft, padRight, padTop, padBottom);
    }
}

// Stand-in for the Baidu navigation SDK (com.baidu.navisdk), which no registry serves:
// the bundles the bubble views hand to the map. Paddings use the keys "l", "r", "t", "b" (px);
// a content size uses "w" and "h" (px).
package com.baidu.navisdk.module.routeresultbase.view.support.module.longdistance.view;

import android.os.Bundle;
import android.view.View;

public class BubbleBundles {

    public static Bundle padding(int l, int r, int t, int b) {
        Bundle bundle = new Bundle();
        bundle.putInt("l", l);
        bundle.putInt("r", r);
        bundle.putInt("t", t);
        bundle.putInt("b", b);
        return bundle;
    }

    /** The view's padding, as drawn pointing right; pointing left swaps left and right. */
    public static Bundle padding(View view, boolean directionIsLeft) {
        if (directionIsLeft) {
            return padding(view.getPaddingRight(), view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingBottom());
        }
        return padding(view.getPaddingLeft(), view.getPaddingRight(), view.getPaddingTop(), view.getPaddingBottom());
    }

    /** The left underlay: the view's left padding only. */
    public static Bundle left(View view) {
        return padding(view.getPaddingLeft(), 0, 0, 0);
    }

    /** The measured size inside the padding. */
    public static Bundle contentSize(View view) {
        Bundle bundle = new Bundle();
        bundle.putInt("w", view.getMeasuredWidth() - view.getPaddingLeft() - view.getPaddingRight());
        bundle.putInt("h", view.getMeasuredHeight() - view.getPaddingTop() - view.getPaddingBottom());
        return bundle;
    }
}

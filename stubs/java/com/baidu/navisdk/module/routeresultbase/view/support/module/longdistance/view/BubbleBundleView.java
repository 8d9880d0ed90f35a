// Stand-in for the Baidu navigation SDK (com.baidu.navisdk), which no registry serves:
// a bubble view with its own padding bundle.
package com.baidu.navisdk.module.routeresultbase.view.support.module.longdistance.view;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class BubbleBundleView extends FrameLayout {

    public BubbleBundleView(Context context) {
        super(context);
    }

    public BubbleBundleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Bundle getPaddingBundle(boolean directionIsLeft) {
        return BubbleBundles.padding(this, directionIsLeft);
    }
}

// Stand-in for the Baidu navigation SDK (com.baidu.navisdk), which no registry serves:
// the meteor bubble view.
package com.baidu.navisdk.module.routeresultbase.view.support.module.longdistance;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.baidu.navisdk.module.routeresultbase.view.support.module.longdistance.view.BubbleBundles;

public class MeteorBubbleView extends FrameLayout {

    public MeteorBubbleView(Context context) {
        super(context);
    }

    public MeteorBubbleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Bundle getPaddingBundle(boolean directionIsLeft) {
        return BubbleBundles.padding(this, directionIsLeft);
    }
}

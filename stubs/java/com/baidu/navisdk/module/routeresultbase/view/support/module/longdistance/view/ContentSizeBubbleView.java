// Stand-in for the Baidu navigation SDK (com.baidu.navisdk), which no registry serves:
// a bubble view that reports its content size.
package com.baidu.navisdk.module.routeresultbase.view.support.module.longdistance.view;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ContentSizeBubbleView extends FrameLayout {

    public ContentSizeBubbleView(Context context) {
        super(context);
    }

    public ContentSizeBubbleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Bundle getLeftBundel() {
        return BubbleBundles.left(this);
    }

    public Bundle getContentSizeBundle() {
        return BubbleBundles.contentSize(this);
    }
}

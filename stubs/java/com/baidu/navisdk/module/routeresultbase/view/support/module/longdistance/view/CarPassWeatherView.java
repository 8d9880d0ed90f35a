// Stand-in for the Baidu navigation SDK (com.baidu.navisdk), which no registry serves:
// the bubble of the weather a car passes.
package com.baidu.navisdk.module.routeresultbase.view.support.module.longdistance.view;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class CarPassWeatherView extends FrameLayout {

    public CarPassWeatherView(Context context) {
        super(context);
    }

    public CarPassWeatherView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Bundle getPaddingBundle(boolean directionIsLeft) {
        return BubbleBundles.padding(this, directionIsLeft);
    }
}

// Stand-in for the Baidu navigation SDK (com.baidu.navisdk.ui.util), which no registry serves:
// reads a drawable with the app context.
package com.baidu.navisdk.ui.util;

import android.graphics.drawable.Drawable;

import com.renlabex.cms.common.AppliContext;

public class ResourceUtils {

    public static Drawable getDrawable(int id) {
        return AppliContext.get().getDrawable(id);
    }
}

/*
 * Robolectric tests that fix the expected output of the statics imported from BubbleOverlayUtils.
 * They cover bubble and service-marker overlay items, Chinese duration and distance text, title
 * and label shortening, tag parsing, and per-level alpha, offset and scale values. Each test calls
 * the statics directly and shares no state with the others. Only the first test builds Android
 * views, on Robolectric's application context.
 */
package com.baidu.navisdk.module.routeresultbase.logic.longdistance;

import android.os.Bundle;
import android.widget.TextView;

import com.baidu.baidunavis.maplayer.MapOverlayItem;
import com.baidu.navisdk.module.routeresultbase.view.support.module.longdistance.view.ExpandableBubbleView;
import com.baidu.nplatform.comapi.basestruct.GeoPoint;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.baidu.navisdk.module.routeresultbase.logic.longdistance.BubbleOverlayUtils.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

/** The map bubble calls of the library, on the navigation SDK stand-in. */
@RunWith(RobolectricTestRunner.class)
public class BubbleOverlayUtilsTest {

    @Test
    public void bubblesAndMarkersCarryTheirPointInTheirTag() {
        ExpandableBubbleView bubble = new ExpandableBubbleView(RuntimeEnvironment.getApplication());
        // Left 12 and right 30 differ, so the bundle checks below can pass only if the sides are
        // exchanged.
        bubble.setPadding(12, 4, 30, 8);
        TextView text = new TextView(RuntimeEnvironment.getApplication());
        text.setText(formatApproxDuration(5400) + " " + formatDistance(126_400));
        bubble.addView(text);
        // The call passes 39.9042 then 116.4074, yet the tag and getItemPoint expect 116.4074
        // first, so the item stores the two values in the reverse order of this call.
        GeoPoint point = new GeoPoint(39.9042, 116.4074);

        MapOverlayItem item = createBubbleItem(bubble, point, true, 0.5f, 1f);
        assertEquals("116.4074,39.9042", item.getTag());
        assertEquals(0, item.getDirection());
        assertNotNull(item.getMarker());
        assertEquals(1f, item.getAnchorY(), 0f);
        // pointing left swaps the left and right padding
        assertEquals(30, item.getBundle().getInt("l"));
        assertEquals(12, item.getBundle().getInt("r"));
        // A delta of 0 demands exactly these doubles back, so the stored form must keep every
        // digit of 116.4074 and 39.9042.
        assertEquals(116.4074, getItemPoint(item).getX(), 0);
        assertEquals(39.9042, getItemPoint(item).getY(), 0);

        // Service types are checked case by case: type 3 gives the tag, anchor y 1 and padding r
        // 18 and b 26; type 1 gives anchor y 0.5 and no point to read back; type 4 gives no item.
        MapOverlayItem serviceArea = createServiceMarker(3, point);
        assertEquals("116.4074,39.9042", serviceArea.getTag());
        assertEquals(1f, serviceArea.getAnchorY(), 0f);
        Bundle padding = serviceArea.getBundle();
        assertEquals(18, padding.getInt("r"));
        assertEquals(26, padding.getInt("b"));
        MapOverlayItem passCity = createServiceMarker(1, point);
        assertEquals(0.5f, passCity.getAnchorY(), 0f);
        assertNull(getItemPoint(passCity));
        assertNull(createServiceMarker(4, point));
        // A null point makes the builder return null rather than throw.
        assertNull(createBubbleItem(bubble, null, false, 0f, 0f));
    }

    @Test
    public void durationsAndDistancesAtTheirBoundaries() {
        // 0 and 119 seconds both expect 1 minute and 3599 expects 59. The hour form starts at
        // 3600, which expects 1 hour 1 minute, and 3725 expects 1 hour 2 minutes.
        assertEquals("约1分钟到达", formatArrivalDuration(0));
        assertEquals("约1分钟到达", formatArrivalDuration(119));
        assertEquals("约59分钟到达", formatArrivalDuration(3599));
        assertEquals("约1小时1分钟到达", formatArrivalDuration(3600));
        assertEquals("约1小时2分钟到达", formatArrivalDuration(3725));
        assertEquals("约2分钟", formatApproxDuration(150));
        assertEquals("约2小时1分钟", formatApproxDuration(7259));
        // Metres stop at 999; from 1000 whole kilometres are shown, and 1999 still gives 1, so the
        // remainder is dropped, not rounded.
        assertEquals("999米", formatDistance(999));
        assertEquals("1公里", formatDistance(1000));
        assertEquals("1公里", formatDistance(1999));
    }

    @Test
    public void titlesAndLabelsAtTheirLengths() {
        // An empty title gives null, not an empty string. With true, 5 characters pass unchanged
        // while 9 are cut to their first 6 plus an ellipsis; with false the title comes back
        // whole.
        assertNull(truncateTitle("", true));
        assertEquals("京港澳高速", truncateTitle("京港澳高速", true));
        assertEquals("沈海高速公路...", truncateTitle("沈海高速公路福建段", true));
        assertEquals("沈海高速公路福建段", truncateTitle("沈海高速公路福建段", false));
        // With true, 6 characters pass unchanged, 8 are cut to 6 with no ellipsis and 11 are cut
        // to 6 with one. False returns the label whole, and null gives null.
        assertEquals("广州白云机场", shortenLabel("广州白云机场", true));
        assertEquals("广州白云机场", shortenLabel("广州白云机场南站", true));
        assertEquals("广州白云机场...", shortenLabel("广州白云机场南站服务区", true));
        assertEquals("广州白云机场南站服务区", shortenLabel("广州白云机场南站服务区", false));
        assertNull(shortenLabel(null, true));
        // Seven characters stay as they are, while an eighth only adds an ellipsis and removes
        // nothing.
        assertEquals("杭州湾跨海大桥", abbreviateTo8("杭州湾跨海大桥"));
        assertEquals("杭州湾跨海大桥南...", abbreviateTo8("杭州湾跨海大桥南"));
        // Only a repeated character and two identical halves around the dash are collapsed. A
        // trailing dash and two different names are left as written.
        assertEquals("晋", dedupeRepeatedChar("晋晋"));
        assertEquals("晋冀", dedupeRepeatedChar("晋冀"));
        assertEquals("平安高速", dedupeDashedName("平安高速-平安高速"));
        assertEquals("平安高速-", dedupeDashedName("平安高速-"));
        assertEquals("沪昆高速-杭金衢高速", dedupeDashedName("沪昆高速-杭金衢高速"));
    }

    @Test
    public void tagsParseOnlyAsTwoNumbers() {
        // Only exactly two comma-separated numbers parse, with the first becoming x. An empty
        // string, one value, three values or a non-numeric part each give null.
        GeoPoint point = parseGeoPoint("113.2644,23.1291");
        assertEquals(113.2644, point.getX(), 0);
        assertEquals(23.1291, point.getY(), 0);
        assertNull(parseGeoPoint(""));
        assertNull(parseGeoPoint("113.2644"));
        assertNull(parseGeoPoint("113.2644,23.1291,0"));
        assertNull(parseGeoPoint("113.2644,北纬"));
    }

    @Test
    public void levelsOneTwoAndFourHaveValuesOthersZero() {
        // Only levels 1, 2 and 4 expect non-zero values, except the offset at level 4, which is 0
        // like levels 0, 3 and 5. A delta of 0 ties each check to the exact float returned.
        assertEquals(0.97f, getAlphaForLevel(1, true), 0f);
        assertEquals(0.95f, getAlphaForLevel(2, false), 0f);
        assertEquals(0.49f, getAlphaForLevel(4, true), 0f);
        assertEquals(0f, getAlphaForLevel(3, true), 0f);
        assertEquals(0.09f, getOffsetForLevel(1, false), 0f);
        assertEquals(0.04f, getOffsetForLevel(2, true), 0f);
        assertEquals(0f, getOffsetForLevel(4, false), 0f);
        assertEquals(0f, getOffsetForLevel(0, true), 0f);
        assertEquals(0.87f, getScaleForLevel(1, false), 0f);
        assertEquals(0.92f, getScaleForLevel(2, true), 0f);
        assertEquals(1f, getScaleForLevel(4, true), 0f);
        assertEquals(0f, getScaleForLevel(5, false), 0f);
        assertEquals(0.85f, getSecondaryScaleForLevel(2, false), 0f);
        assertEquals(1f, getSecondaryScaleForLevel(4, false), 0f);
        assertEquals(0f, getSecondaryScaleForLevel(3, true), 0f);
    }
}

/*
 * Builds map overlay items for route-result bubbles and point markers, and supplies text
 * formatting and lookup helpers for them. createBubbleItem draws a view into a bitmap and attaches
 * padding bundles chosen by the view's subtype, while createServiceMarker picks a drawable, an
 * anchor and a padding bundle by numeric type. Both convert the point through MapLayerManager and
 * may store the original point as an "x,y" tag, which getItemPoint and parseGeoPoint read back.
 * The other methods keep no state: they format durations, distances and labels, and look up
 * per-level alpha, offset and scale values.
 */
package com.baidu.navisdk.module.routeresultbase.logic.longdistance;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.baidu.baidunavis.maplayer.MapLayerItem;
import com.baidu.baidunavis.maplayer.MapLayerManager;
import com.baidu.baidunavis.maplayer.MapOverlayItem;
import com.baidu.navisdk.embed.R;
import com.baidu.navisdk.module.routeresultbase.view.support.module.longdistance.MeteorBubbleView;
import com.baidu.navisdk.module.routeresultbase.view.support.module.longdistance.view.BubbleBundleView;
import com.baidu.navisdk.module.routeresultbase.view.support.module.longdistance.view.CarPassWeatherView;
import com.baidu.navisdk.module.routeresultbase.view.support.module.longdistance.view.ContentSizeBubbleView;
import com.baidu.navisdk.module.routeresultbase.view.support.module.longdistance.view.ExpandableBubbleView;
import com.baidu.navisdk.module.routeresultbase.view.support.module.longdistance.view.LeftBundleBubbleView;
import com.baidu.navisdk.ui.util.DrawableUtils;
import com.baidu.navisdk.ui.util.ResourceUtils;
import com.baidu.nplatform.comapi.basestruct.GeoPoint;

public class BubbleOverlayUtils {

	/**
	 * 将view绘制为图片，生成地图上的气泡item；绘制缓存为空时返回null
	 *
	 * @param view
	 * @param geoPoint
	 * @param directionIsLeft
	 * @param offsetX
	 * @param offsetY
	 */
	public static MapOverlayItem createBubbleItem(View view, GeoPoint geoPoint, boolean directionIsLeft, float offsetX, float offsetY) {
		// Null input, a null mapped point or an empty drawing cache all give null instead of an
		// item, so callers must check the result.
		if (view == null || geoPoint == null) {
			return null;
		}
		GeoPoint convertedPoint = MapLayerManager.getInstance().convertPoint(geoPoint);
		// The converted point's coordinates go to createPoint in (y, x) order.
		GeoPoint mapPoint = MapLayerManager.getInstance().createPoint(convertedPoint.getY(), convertedPoint.getX());
		// The tag holds the original coordinates rather than the converted ones, e.g. x=116.3,
		// y=39.9 gives "116.3,39.9", which parseGeoPoint turns back into a point.
		String tag = geoPoint.getX() + "," + geoPoint.getY();
		if (mapPoint == null) {
			return null;
		}
		MapOverlayItem item = new MapOverlayItem(mapPoint, tag, "");
		// UNSPECIFIED specs let the view take its own content size; layout then gives it those
		// bounds, which the drawing cache needs to have a size.
		view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
		view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());

		view.buildDrawingCache();
		// The bitmap is taken here, before the subtype branches below call prepare() or read their
		// bundles.
		Bitmap bmp = view.getDrawingCache();

		Bundle bundle = null;
		if (view instanceof ExpandableBubbleView) {
			((ExpandableBubbleView)view).prepare();
			bundle = ((ExpandableBubbleView) view).getPaddingBundle(directionIsLeft);
		} else if (view instanceof BubbleBundleView) {
			// 自定义垫层
			bundle = ((BubbleBundleView) view).getPaddingBundle(directionIsLeft);
		} else if (view instanceof LeftBundleBubbleView) {
			// 左垫层
			item.setBundle(((LeftBundleBubbleView) view).getLeftBundel());
			bundle = ((LeftBundleBubbleView) view).getContentSizeBundle();
		} else if (view instanceof CarPassWeatherView) {
			// 车辆天气
            bundle = ((CarPassWeatherView) view).getPaddingBundle(directionIsLeft);
		} else if (view instanceof MeteorBubbleView) {
            // 流星泡
            bundle = ((MeteorBubbleView) view).getPaddingBundle(directionIsLeft);
        } else if (view instanceof ContentSizeBubbleView) {
			item.setBundle(((ContentSizeBubbleView) view).getLeftBundel());
			bundle = ((ContentSizeBubbleView) view).getContentSizeBundle();
		} 

		// When the view matches none of the subtypes, bundle is still null when it is set here.
		item.setBundle(bundle);
		// Direction 1 means the bubble points right and 0 means it points left.
		item.setDirection(!directionIsLeft ? 1 : 0);
		if (bmp != null) {
			BitmapDrawable drawable = new BitmapDrawable(bmp);
			// The drawing cache is turned off only when a bitmap was obtained; the null-bitmap
			// path returns with it still on.
			view.setDrawingCacheEnabled(false);
			item.setMarker(drawable);
			item.setAnchor(offsetX, offsetY);
			return item;
		}
		return null;
	}

	/**
	 * Type 1 uses the pass-city dot, 2 the road dot, 3 the service-area dot and 5 the checkpoint
	 * dot; any other type returns null after the point has been converted.
	 */
	public static MapOverlayItem createServiceMarker(int type, GeoPoint point) {
		if (point == null) {
			return null;
		}
		GeoPoint convertedPoint = MapLayerManager.getInstance().convertPoint(point);
		GeoPoint mapPoint = MapLayerManager.getInstance().createPoint(convertedPoint.getY(), convertedPoint.getX());
		// Only types 3 and 5 get an "x,y" tag; types 1 and 2 keep an empty tag, so getItemPoint
		// gives null for them.
		String tag = "";
		if (type == 3) {
			tag = point.getX() + "," + point.getY();
		} else if (type == 5) {
			tag = point.getX() + "," + point.getY();
		}
		if (mapPoint == null) {
			return null;
		}

		MapOverlayItem item = new MapOverlayItem(mapPoint, tag, "service");
		if (type == 1) {// 途经城市
			// Anchor (0.5, 0.5) centres the dot on the point.
			item.setAnchor(0.5f, 0.5f);
			item.setMarker(DrawableUtils.scale(ResourceUtils.getDrawable(R.drawable.nsdk_rr_pass_city_dot), 1.0f));
			item.setBundle(getZeroPaddingBundle());
		} else if (type == 2) {
			item.setAnchor(0.5f, 0.5f);
			item.setMarker(DrawableUtils.scale(ResourceUtils.getDrawable(R.drawable.nsdk_rr_navi_road_dot), 1.0f));
			item.setBundle(getZeroPaddingBundle());
		} else if (type == 3) {// 服务区
			// Anchor (0.5, 1.0) puts the bottom centre of the marker on the point.
			item.setAnchor(0.5f, 1.0f);
			item.setMarker(DrawableUtils.scale(ResourceUtils.getDrawable(R.drawable.nsdk_rr_service_dot_bg), 1.0f));
			item.setBundle(getCheckpointPaddingBundle());
		} else if (type == 5) {
			item.setAnchor(0.5f, 1.0f);
			item.setMarker(DrawableUtils.scale(ResourceUtils.getDrawable(R.drawable.nsdk_rr_checkpoint_dot_bg), 1.0f));
			item.setBundle(getCheckpointPaddingBundle());
		} else {
			return null;
		}
		return item;
	}
	
	private static Bundle getZeroPaddingBundle() {
		// The keys "l", "r", "t" and "b" all hold 0 here.
		Bundle bundle = new Bundle();
		bundle.putInt("l", 0);
		bundle.putInt("r", 0);
		bundle.putInt("t", 0);
		bundle.putInt("b", 0);
		return bundle;
	}
	
	/**
	 * 服务区和type为5的点使用的padding
	 * @return
	 */
	private static Bundle getCheckpointPaddingBundle() {
		// Same keys as the zero bundle, but "r" is 18 and "b" is 26.
		Bundle bundle = new Bundle();
		bundle.putInt("l", 0);
		bundle.putInt("r", 18);
		bundle.putInt("t", 0);
		bundle.putInt("b", 26);
		return bundle;
	}

	/**
	 * 格式化为“约X小时X分钟到达”
	 * 
	 * @param second
	 * @return
	 */
	public static String formatArrivalDuration(long second) {
		StringBuffer sb = new StringBuffer();
		sb.append("约");
		// Hours come from integer division, and the remainder gives the minutes; e.g. 3725 s gives
		// 1 hour, 125 s left, 2 minutes: "约1小时2分钟到达".
		if (second >= 3600) {
			sb.append(second / 3600);
			sb.append("小时");
		}
		second = second - second / 3600 * 3600;
		// A remainder under 60 s always shows "1分钟", even with hours present: 3600 gives
		// "约1小时1分钟到达" and 0 gives "约1分钟到达".
		if (second >= 60) {
			sb.append(second / 60);
			sb.append("分钟");
		} else {
			sb.append("1分钟");
		}
		sb.append("到达");
		return sb.toString();
	}

	/**
	 * 格式化为“约X小时X分钟”
	 * 
	 * @param second
	 * @return
	 */
	public static String formatApproxDuration(long second) {
		StringBuffer sb = new StringBuffer();
		sb.append("约");
		// Same arithmetic as formatArrivalDuration without the arrival suffix: 7260 s gives
		// "约2小时1分钟".
		if (second >= 3600) {
			sb.append(second / 3600);
			sb.append("小时");
		}
		second = second - second / 3600 * 3600;
		if (second >= 60) {
			sb.append(second / 60);
			sb.append("分钟");
		} else {
			sb.append("1分钟");
		}
		return sb.toString();
	}

	public static String formatDistance(long meter) {
		// Integer division drops the remainder, so 1999 gives "1公里" and 999 gives "999米".
		if (meter >= 1000) {
			return meter / 1000 + "公里";
		} else {
			return meter + "米";
		}
	}

	/**
	 * 截取title,超过6个字符时截为6个字符 + "..."
	 * 
	 * @param title
	 *            需要截取的文案
	 * @param needTruncate
	 * @return
	 */
	public static String truncateTitle(String title, boolean needTruncate) {
		// Null or empty input gives null, not an empty string.
		if (TextUtils.isEmpty(title)) {
			return null;
		}
		// The length is counted in chars; a 7-char title "abcdefg" becomes "abcdef...", and
		// without needTruncate the title is returned whole.
		if (needTruncate && title.length() > 6) {
			return new StringBuffer(title.substring(0, 6) + "...").toString();
		}
		return title;
	}
	
	/**
	 * 截取文案：7~8个字符时去掉末尾2个字符，超过8个字符时截为6个字符 + "..."
	 * 
	 * @param str
	 * @param needShorten
	 * @return
	 */
	public static String shortenLabel(String str, boolean needShorten) {
		if (TextUtils.isEmpty(str)) {
			return null;
		}

		if (!needShorten) {
			return str;
		}

		// For example, 7 chars keep 5, 8 chars keep 6, and 9 or more keep 6 plus "...".
		if (str.length() <= 6) {
			return str;
		} else if (str.length() > 6 && str.length() <= 8) {
			return str.substring(0, str.length() - 2);
		} else {
			return new StringBuffer(str.substring(0, 6)).append("...").toString();
		}
	}
	
	/**
	 * 不少于8个字符时截取前8个字符 + "..."
	 * 
	 * @param originStr
	 * @return
	 */
	public static String abbreviateTo8(String originStr) {
		if (TextUtils.isEmpty(originStr)) {
			return null;
		}
		// Exactly 8 chars still get the suffix: "abcdefgh" becomes "abcdefgh...".
		if (originStr.length() >= 8) {
			return originStr.substring(0, 8) + "...";
		} else {
			return originStr;
		}
	}
	
	/**
	 * 由两个相同字符组成时只保留一个
	 * 
	 * @param sourcename
	 * @return
	 */
	public static String dedupeRepeatedChar(String sourcename) {
		if (TextUtils.isEmpty(sourcename)) {
			return null;
		}
		String[] parts = sourcename.split("");
		// The first part is returned only when the split gives exactly two parts that are equal
		// after trim; any other count returns the input unchanged.
		if (parts != null && parts.length == 2 && parts[0] != null && parts[1] != null && parts[0].trim().equals(parts[1].trim())) {
			return parts[0];
		}
		return sourcename;
	}
	
	/**
	 * 去除"-"分隔的重复名称, 如“平安高速-平安高速”
	 * 
	 * @param sourcename
	 * @return
	 */
	public static String dedupeDashedName(String sourcename) {
		if (TextUtils.isEmpty(sourcename)) {
			return null;
		}
		String[] parts = sourcename.split("-");
		// The comparison trims, but the untrimmed first part is returned: "A - A" gives "A ",
		// while "A-A-A" splits into three parts and comes back unchanged.
		if (parts != null && parts.length == 2 && parts[0] != null && parts[1] != null && parts[0].trim().equals(parts[1].trim())) {
			return parts[0];
		}
		return sourcename;
	}

	
	/**
	 * 从item的tag中解析坐标
	 * 
	 * @param item
	 * @return
	 */
	public static GeoPoint getItemPoint(MapLayerItem item) {
		if (item == null) {
			return null;
		}
		// Only tags in the "x,y" form written by the create methods parse back; an empty tag gives
		// null.
		return parseGeoPoint(item.getTag());
	}
	
	
	public static GeoPoint parseGeoPoint(String tag) {
		if (TextUtils.isEmpty(tag)) {
			return null;
		}
		String[] strings = tag.split(",");
		GeoPoint geoPoint = null;
		// Exactly two comma-separated parts are needed, so "1,2,3" gives null; a non-number part
		// is caught and also gives null.
		if (strings.length == 2) {
			try {
				double x = Double.parseDouble(strings[0]);
				double y = Double.parseDouble(strings[1]);
				// The GeoPoint constructor takes the second value first, so y is passed before x.
				geoPoint = new GeoPoint(y, x);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return geoPoint;
	}
	
	/**
	 * 按类型(1、2、4)和方向取值，其他类型为0
	 */
	public static float getAlphaForLevel(int selectIndex, boolean isLeft) {
		// Level 3 and any unlisted level fall to 0.
		switch (selectIndex) {
		case 1: {
			return isLeft ? 0.97f : 0.91f;
		}
		case 2: {
			return isLeft ? 0.96f : 0.95f;
		}
		case 4: {
			return isLeft ? 0.49f : 1f;
		}
		default: {
			return 0f;
		}
		}
	}

	/**
	 * 按类型(1、2、4)和方向取值，其他类型为0
	 */
	public static float getOffsetForLevel(int selectIndex, boolean isLeft) {
		// For levels 1 and 2 the offset plus getAlphaForLevel gives 1 on both sides (0.97+0.03,
		// 0.91+0.09); level 4 on the left gives 0.49+0.49=0.98.
		switch (selectIndex) {
		case 1: {
			return isLeft ? 0.03f : 0.09f;
		}
		case 2: {
			return isLeft ? 0.04f : 0.05f;
		}
		case 4: {
			return isLeft ? 0.49f : 0f;
		}
		default: {
			return 0f;
		}
		}
	}
	
	/**
	 * 按类型(1、2、4)和方向取值，其他类型为0
	 */
	public static float getScaleForLevel(int selectIndex, boolean isLeft) {
		// Level 4 ignores the direction and always gives 1.
		switch (selectIndex) {
		case 1: {
			return isLeft ? 0.97f : 0.87f;
		}
		case 2: {
			return isLeft ? 0.92f : 0.85f;
		}
		case 4: {
			return 1f;
		}
		default: {
			return 0f;
		}
		}
	}
	
	/**
	 * 与getScaleForLevel取值相同
	 * @param selectIndex
	 * @param isLeft
	 * @return
	 */
	public static float getSecondaryScaleForLevel(int selectIndex, boolean isLeft) {
		// This is a separate table, so changing getScaleForLevel does not change these values.
		switch (selectIndex) {
		case 1: {
			return isLeft ? 0.97f : 0.87f;
		}
		case 2: {
			return isLeft ? 0.92f : 0.85f;
		}
		case 4: {
			return 1f;
		}
		default: {
			return 0f;
		}
		}
	}

}

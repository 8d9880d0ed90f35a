// Stand-in for the crop view library (com.clipimage.ClipImageView), which no registry serves:
// shows a bitmap scaled to fit, a fixed square clip frame over a dimmed outside, drag, pinch
// zoom up to maxScale and double tap to doubleClickScale; clip() returns the framed part.
package com.clipimage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

public class ClipImageView extends View {
    // 裁剪框到控件边缘的距离（dp）
    private static final float FRAME_MARGIN_DP = 16f;

    private Bitmap bitmap;
    // 裁剪框圆角半径（px）
    private float radius;
    private float maxScale = 3f;
    private float doubleClickScale = 2f;

    private final Matrix matrix = new Matrix();
    // 适应控件时的缩放；放大倍数 zoom = 当前缩放 / baseScale，范围 1..maxScale
    private float baseScale = 1f;
    private float zoom = 1f;
    private final RectF frame = new RectF();

    private final Paint bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private final Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;

    public ClipImageView(Context context) {
        this(context, null);
    }

    public ClipImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        maskPaint.setColor(0x99000000);
        maskPaint.setStyle(Paint.Style.FILL);
        framePaint.setColor(Color.WHITE);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(getResources().getDisplayMetrics().density);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                zoomTo(zoom * detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                matrix.postTranslate(-distanceX, -distanceY);
                keepCentreInFrame();
                invalidate();
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // 未放大到双击倍数时放大，否则还原
                zoomTo(zoom < doubleClickScale ? doubleClickScale : 1f, e.getX(), e.getY());
                return true;
            }
        });
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        fitBitmap();
        invalidate();
    }

    public void setRadius(float radius) {
        this.radius = radius;
        invalidate();
    }

    public void setMaxScale(float maxScale) {
        this.maxScale = maxScale;
    }

    public void setDoubleClickScale(float doubleClickScale) {
        this.doubleClickScale = doubleClickScale;
    }

    /** The part of the bitmap under the frame; the whole bitmap while the view has no size. */
    public Bitmap clip() {
        if (getWidth() == 0 || getHeight() == 0) {
            return bitmap;
        }
        Matrix inverse = new Matrix();
        matrix.invert(inverse);
        RectF src = new RectF(frame);
        inverse.mapRect(src);
        Rect area = new Rect();
        src.round(area);
        area.intersect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        Bitmap clipped = Bitmap.createBitmap(bitmap, area.left, area.top, area.width(), area.height());
        if (radius <= 0) {
            return clipped;
        }
        // 圆角：圆角外透明
        Bitmap rounded = Bitmap.createBitmap(clipped.getWidth(), clipped.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(clipped, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        float r = radius / (baseScale * zoom);
        new Canvas(rounded).drawRoundRect(new RectF(0, 0, clipped.getWidth(), clipped.getHeight()), r, r, paint);
        return rounded;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        float side = Math.min(w, h) - 2 * FRAME_MARGIN_DP * getResources().getDisplayMetrics().density;
        frame.set((w - side) / 2f, (h - side) / 2f, (w + side) / 2f, (h + side) / 2f);
        fitBitmap();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        if (!scaleDetector.isInProgress()) {
            gestureDetector.onTouchEvent(event);
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap != null) {
            canvas.drawBitmap(bitmap, matrix, bitmapPaint);
        }
        // 框外变暗
        Path mask = new Path();
        mask.setFillType(Path.FillType.EVEN_ODD);
        mask.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        mask.addRoundRect(frame, radius, radius, Path.Direction.CW);
        canvas.drawPath(mask, maskPaint);
        canvas.drawRoundRect(frame, radius, radius, framePaint);
    }

    // 居中显示整张图（适应控件），放大倍数回到 1
    private void fitBitmap() {
        if (bitmap == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        baseScale = Math.min((float) getWidth() / bitmap.getWidth(), (float) getHeight() / bitmap.getHeight());
        zoom = 1f;
        matrix.setScale(baseScale, baseScale);
        matrix.postTranslate((getWidth() - bitmap.getWidth() * baseScale) / 2f,
                (getHeight() - bitmap.getHeight() * baseScale) / 2f);
    }

    private void zoomTo(float target, float focusX, float focusY) {
        if (bitmap == null) {
            return;
        }
        float clamped = Math.max(1f, Math.min(target, maxScale));
        float factor = clamped / zoom;
        zoom = clamped;
        matrix.postScale(factor, factor, focusX, focusY);
        keepCentreInFrame();
        invalidate();
    }

    // 拖动和缩放后，图片中心不离开裁剪框，框下总有图
    private void keepCentreInFrame() {
        if (bitmap == null) {
            return;
        }
        float[] centre = {bitmap.getWidth() / 2f, bitmap.getHeight() / 2f};
        matrix.mapPoints(centre);
        float dx = Math.max(frame.left, Math.min(centre[0], frame.right)) - centre[0];
        float dy = Math.max(frame.top, Math.min(centre[1], frame.bottom)) - centre[1];
        matrix.postTranslate(dx, dy);
    }
}

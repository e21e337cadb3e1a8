/*
 * Shows a drawable behind a fixed centered square, lets the user pan and zoom it, and cuts that
 * square out as a bitmap. On the first global layout the base matrix scales the image so its
 * shorter side equals the square's side. Gestures from GestureHandler and ZoomAnimator change only
 * suppMatrix. Each such change goes through checkAndDisplayMatrix, which combines the two
 * matrices, pushes the image back over the square and applies the result.
 */
package cn.com.obdarix.tx.views.avatar;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

/**
 * Image view that lets the user pan and zoom an image behind a square crop area.
 */
public class ClipSquareImageView extends ImageView implements View.OnTouchListener,
        ViewTreeObserver.OnGlobalLayoutListener {

    /**
     * Bounds on the scale of suppMatrix alone, relative to the fitted base; pinch zoom clamps to
     * them and double tap cycles through them.
     */
    float minScale = 1f, midScale = 2f, maxScale = 4f;
    /**
     * Side of the centered crop square in pixels: the view's shorter side minus 100. It is set in
     * onGlobalLayout and is zero until then.
     */
    int cropSize;
    private boolean initialized;

    private Matrix baseMatrix = new Matrix();
    /**
     * User pan and zoom applied after baseMatrix; GestureHandler and ZoomAnimator post onto it
     * directly.
     */
    Matrix suppMatrix = new Matrix();
    private Matrix displayMatrix = new Matrix();
    final RectF displayRect = new RectF();
    private final float[] matrixValues = new float[9];

    private GestureHandler gestureHandler;

    public ClipSquareImageView(Context context, AttributeSet attr) {
        super(context, attr);
        super.setScaleType(ScaleType.MATRIX);
        setOnTouchListener(this);
        gestureHandler = new GestureHandler(this, context);
    }

    /**
     * Runs the given runnable on the next animation frame.
     */
    @SuppressLint("NewApi")
    static void postOnAnimationCompat(View view, Runnable runnable) {
        // postOnAnimation needs API 16, so older devices get a 16 ms delay, about one 60 fps
        // frame.
        if (Build.VERSION.SDK_INT >= 16) {
            view.postOnAnimation(runnable);
        } else {
            view.postDelayed(runnable, 16);
        }
    }

    /**
     * Get the display matrix
     *
     * @return Matrix - matrix of what is being displayed on screen
     */
    final Matrix getDisplayMatrix() {
        // Returns the same shared instance on every call, rebuilt as base then supplementary, so
        // use it before the next call.
        displayMatrix.set(baseMatrix);
        displayMatrix.postConcat(suppMatrix);
        return displayMatrix;
    }

    /**
     * Moves the image back so that it covers the crop square, then applies the display matrix.
     */
    static void checkAndDisplayMatrix(ClipSquareImageView view) {
        Matrix m = view.getDisplayMatrix();

        Drawable drawable = view.getDrawable();
        RectF r = null;
        if (drawable != null) {
            view.displayRect.set(0, 0,
                    drawable.getIntrinsicWidth(),
                    drawable.getIntrinsicHeight());
            m.mapRect(view.displayRect);
            r = view.displayRect;
        }
        if (r != null) {
            float viewW = view.getWidth();
            float viewH = view.getHeight();

            float minY = (viewH - view.cropSize) / 2;
            float minX = (viewW - view.cropSize) / 2;

            // Top and left edges are pulled back to the square, but a gap at the bottom or right
            // replaces that with a push down or right. Example: a 1080x1920 view with cropSize 980
            // gives minX 50 and minY 470; an image top at 500 gives dh -30, while a bottom at 1400
            // makes dh2 50.
            float dh = r.top > minY ? minY - r.top : 0;
            float dh2 = r.bottom < viewH - minY ? viewH - minY - r.bottom : dh;
            float dw = r.left > minX ? minX - r.left : 0;
            float dw2 = r.right < viewW - minX ? viewW - minX - r.right : dw;

            view.suppMatrix.postTranslate(dw2, dh2);
        }
        // Read again because m was built before the postTranslate above.
        view.setImageMatrix(view.getDisplayMatrix());
    }

    /**
     * Helper method that returns the current scale value
     *
     * @return float - current scale value
     */
    public final float getScale() {
        // Reads only suppMatrix, so 1 means the fitted size from onGlobalLayout.
        suppMatrix.getValues(matrixValues);
        return matrixValues[Matrix.MSCALE_X];
    }

    public final Bitmap getCroppedBitmap() {

        // Renders the view, with its current pan and zoom, offscreen and slices out the centered
        // square. This needs cropSize above zero, which onGlobalLayout sets only when a drawable
        // is present.
        Bitmap viewBmp =
                Bitmap.createBitmap(this.getWidth(), this.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(viewBmp);
        this.draw(c);
        Bitmap rs = Bitmap.createBitmap(viewBmp, (getWidth() - cropSize) / 2,
                (getHeight() - cropSize) / 2, cropSize, cropSize);
        return rs;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        getViewTreeObserver().removeGlobalOnLayoutListener(this);
    }

    @Override
    public void onGlobalLayout() {
        // Runs once, so later layout passes keep the base matrix and the user's pan and zoom.
        if (!initialized) {
            initialized = true;
            super.setScaleType(ScaleType.MATRIX);
            Drawable d = getDrawable();
            if (d != null) {
                float viewWidth  = getWidth();
                float viewHeight = getHeight();

                final int w = d.getIntrinsicWidth();
                final int h = d.getIntrinsicHeight();

                if(viewWidth < viewHeight) {
                    cropSize = (int)(viewWidth - 100);
                } else{
                    cropSize = (int)(viewHeight - 100);
                }

                final float widthScale, heightScale;
                float scale = 1.0f;
                // Makes the image's shorter side equal cropSize, so at scale 1 the square is just
                // covered. Example: a 1080x1920 view gives 980; a 2000x3000 image gets 0.49 and
                // becomes 980x1470.
                if (w <= h) {
                    scale = cropSize / (float) w;
                } else {
                    scale = cropSize / (float) h;
                }
                widthScale = heightScale = scale;

                // Create a matrix suitable to display everything
                baseMatrix.setScale(widthScale, heightScale);
                // The shorter image side is aligned with the square and the longer side is
                // centered in the view. In the example, deltaY is (1920 - 1470) / 2 = 225 and x is
                // 50.
                if(w <= h) {
                    float deltaY = (viewHeight - heightScale * h) / 2.0f;
                    if(viewWidth <= viewHeight) {
                        baseMatrix.postTranslate(50, deltaY);
                    }else{
                        baseMatrix.postTranslate((viewWidth - cropSize) / 2, deltaY);
                    }
                }else{
                    float deltaX = (viewWidth - widthScale * w) / 2.0f;
                    if(viewWidth <= viewHeight) {
                        baseMatrix.postTranslate(deltaX,(viewHeight - cropSize) / 2);
                    }else{
                        baseMatrix.postTranslate(deltaX, 50);
                    }
                }

                // Reset the pan and zoom values
                if (suppMatrix != null) {
                    suppMatrix.reset();
                    setImageMatrix(getDisplayMatrix());
                }
            }
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return gestureHandler.handleTouch(event);
    }
}

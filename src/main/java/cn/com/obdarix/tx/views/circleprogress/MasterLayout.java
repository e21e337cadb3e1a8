/*
 * A clickable frame showing a circular download control. It stacks a gray ring, a gapped arc and a
 * filled green disc as bitmap icons, a centered play icon, and a CircleProgressView on top. The
 * show methods switch which children are visible and set state or busy. A click starts progress
 * only when busy is false and state is 1.
 */
package cn.com.obdarix.tx.views.circleprogress;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import cn.com.obdarix.tx.R;
import cn.com.obdarix.tx.utils.FileUtils;

public class MasterLayout extends FrameLayout implements View.OnClickListener {

    public CircleProgressView progressView;
    ImageView  playIcon, ringIcon, arcIcon;
    private ImageView completeIcon;

    //icon paths
    private Path stopPath, checkPath, playPath, arrowPath, barPath;

    //bg and progress paints
    private Paint trackPaint, fillPaint, accentPaint, checkPaint;

    //animation
    private RotateAnimation rotateAnimation;
    private ScaleAnimation scaleInAnimation, scaleInFast, scaleOutAnimation;
    private AlphaAnimation fadeIn, fadeOut;

    AnimationSet showSet, hideSet;
    /**
     * Icon-space box inset 5% on each side, shared by the ring, arc and disc bitmaps.
     */
    public RectF arcRect;
    public int iconSize = 0;
    /**
     * 1 after setup or showPaused, 2 after showProgress or a starting click, 3 after showFinished.
     */
    public int state = 0;
    /**
     * Set by showProgress, showReady, showFailed, showResume and a starting click; while it is
     * true a click changes nothing.
     */
    boolean busy = false;

    public MasterLayout(Context context) {
        super(context);
        setOnClickListener(MasterLayout.this);
        setBackgroundColor(Color.CYAN);

        // Order matters: initPaths and setupLayout use iconSize, and the bitmaps drawn in
        // setupLayout also use the paints.
        initViews();
        initPaints();
        initAnimations();
        computeIconSize();
        initPaths();
        setupLayout();
    }

    public MasterLayout(Context context, AttributeSet attrs) {

        super(context, attrs);
        setOnClickListener(MasterLayout.this);

        initViews();
        initPaints();
        initAnimations();
        computeIconSize();
        initPaths();
        setupLayout();
    }

    private void initViews() {

        progressView = new CircleProgressView(getContext(), this);
        playIcon = new ImageView(getContext());

        ringIcon = new ImageView(getContext());
        arcIcon  = new ImageView(getContext());

        completeIcon = new ImageView(getContext());

        progressView.setClickable(false);
        playIcon.setClickable(false);
        ringIcon.setClickable(false);
        arcIcon.setClickable(false);
        progressView.setClickable(false);
        // Children are not clickable and the frame is, so a tap anywhere on the frame lands in
        // onClick.
        setClickable(true);
        completeIcon.setClickable(false);
    }

    private void initPaints() {

        trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        trackPaint.setAntiAlias(true);
        trackPaint.setColor(Color.rgb(204, 204, 204));
        trackPaint.setStrokeWidth(7);
        trackPaint.setStyle(Paint.Style.STROKE);

        accentPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        accentPaint.setColor(Color.rgb(70, 203, 114));
        accentPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        accentPaint.setAntiAlias(true);

        checkPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        checkPaint.setColor(Color.WHITE);
        checkPaint.setStrokeWidth(12);
        checkPaint.setStyle(Paint.Style.STROKE);
        checkPaint.setAntiAlias(true);

        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint.setColor(Color.rgb(70, 203, 114));
        fillPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        fillPaint.setAntiAlias(true);
    }

    private void initAnimations() {

        // One full turn around the view's own center over 1000 ms. Its listener, like those of
        // hideSet and scaleInAnimation, is given this layout.
        rotateAnimation = new RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, .5f, Animation.RELATIVE_TO_SELF, .5f);
        rotateAnimation.setDuration(1000);

        // Passing true makes the child animations share the set's interpolator.
        showSet = new AnimationSet(true);
        hideSet = new AnimationSet(true);
        hideSet.setInterpolator(new AccelerateDecelerateInterpolator());
        showSet.setInterpolator(new AccelerateDecelerateInterpolator());

        scaleInFast = new ScaleAnimation(0, 1, 0, 1, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);

        scaleOutAnimation = new ScaleAnimation(1, 3, 1, 3, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);

        scaleInAnimation = new ScaleAnimation(0, 1, 0, 1, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleInAnimation.setDuration(200);

        fadeIn = new AlphaAnimation(0, 1);
        fadeOut = new AlphaAnimation(1, 0);

        scaleInFast.setDuration(150);
        scaleOutAnimation.setDuration(150);
        fadeIn.setDuration(150);
        fadeOut.setDuration(150);

        // showSet grows from nothing while fading in; hideSet fades out while growing to three
        // times its size; both take 150 ms.
        showSet.addAnimation(scaleInFast);
        showSet.addAnimation(fadeIn);

        hideSet.addAnimation(fadeOut);

        hideSet.addAnimation(scaleOutAnimation);

        rotateAnimation.setAnimationListener(new RotateAnimationListener(this));

        hideSet.setAnimationListener(new HideAnimationListener(this));

        scaleInAnimation.setAnimationListener(new ScaleInAnimationListener(this));
    }

    private void computeIconSize() {

        // icon size derived from the screen area
        DisplayMetrics dm = getContext().getResources().getDisplayMetrics();

        int width = dm.widthPixels;

        // The icon side is the square root of 2.17% of the screen area: 1080x1920 gives
        // sqrt(2,073,600 × 0.0217) ≈ 212 px.
        iconSize = (int) Math.sqrt((float) (dm.heightPixels * width) * 0.0217);

    }

    private void initPaths() {

        //play icon path

        playPath = new Path();
        // Coordinates are integer percentages of iconSize, truncated before they become floats;
        // iconSize 212 gives 212 * 40 / 100 = 84. The play triangle's left edge runs at x 40% from
        // y 36% to 63%, with its tip at 69%, 50%.
        playPath.moveTo(iconSize * 40 / 100, iconSize * 36 / 100);
        playPath.lineTo(iconSize * 40 / 100, iconSize * 63 / 100);
        playPath.lineTo(iconSize * 69 / 100, iconSize * 50 / 100);
        playPath.close();


        //stop icon path
        stopPath = new Path();
        stopPath.moveTo(iconSize * 38 / 100, iconSize * 38 / 100);
        stopPath.lineTo(iconSize * 62 / 100, iconSize * 38 / 100);
        stopPath.lineTo(iconSize * 62 / 100, iconSize * 62 / 100);
        stopPath.lineTo(iconSize * 38 / 100, iconSize * 62 / 100);
        stopPath.close();

        //arrow icon
        arrowPath = new Path();
        // The arrow and bar are both shifted down by 6.25% minus 3% of iconSize. The triangle
        // spans x 37.5% to 62.5% with its tip lower, at x 50%. The bar above it spans x 43.75% to
        // 56.25%.
        arrowPath.moveTo(iconSize * 375 / 1000, iconSize / 2 + iconSize * 625 / 10000 - iconSize * 3 / 100);
        arrowPath.lineTo(iconSize / 2, iconSize * 625 / 1000 + iconSize * 625 / 10000 - iconSize * 3 / 100);
        arrowPath.lineTo(iconSize * 625 / 1000, iconSize / 2 + iconSize * 625 / 10000 - iconSize * 3 / 100);
        arrowPath.close();

        barPath = new Path();
        barPath.moveTo(iconSize * 4375 / 10000, iconSize / 2 + iconSize * 625 / 10000 - iconSize * 3 / 100);
        barPath.lineTo(iconSize * 5625 / 10000, iconSize / 2 + iconSize * 625 / 10000 - iconSize * 3 / 100);
        barPath.lineTo(iconSize * 5625 / 10000, iconSize * 375 / 1000 + iconSize * 625 / 10000 - iconSize * 3 / 100);
        barPath.lineTo(iconSize * 4375 / 10000, iconSize * 375 / 1000 + iconSize * 625 / 10000 - iconSize * 3 / 100);
        barPath.close();

        //check icon path
        checkPath = new Path();
        // An open two-segment path forming a check mark: from 30%, 50% down to 45%, 62.5%, then up
        // to 65%, 35%.
        checkPath.moveTo(iconSize * 30 / 100, iconSize * 50 / 100);
        checkPath.lineTo(iconSize * 45 / 100, iconSize * 625 / 1000);
        checkPath.lineTo(iconSize * 65 / 100, iconSize * 350 / 1000);
    }

    private void setupLayout() {

        // One params object with 10 px margins is shared by the ring, arc, complete and progress
        // views so they line up. The play icon gets its own centered params.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.setMargins(10, 10, 10, 10);

        completeIcon.setVisibility(View.GONE);

        Bitmap.Config conf = Bitmap.Config.ARGB_8888;
        Bitmap ringBitmap = Bitmap.createBitmap(iconSize, iconSize, conf);

        Bitmap arcBitmap = Bitmap.createBitmap(iconSize, iconSize, conf);
        Bitmap completeBitmap = Bitmap.createBitmap(iconSize, iconSize, conf);

        Canvas completeCanvas = new Canvas(completeBitmap);
        Canvas ringCanvas = new Canvas(ringBitmap);
        Canvas arcCanvas = new Canvas(arcBitmap);

        float start = (float) (iconSize * 0.05);
        float end = (float) (iconSize * 0.95);
        float hor = (float) (iconSize * 0.05);
        float ver = (float) (iconSize * 0.95);

        arcRect = new RectF(start, hor, end, ver);

        // The ring is a full gray circle, the complete icon a filled green disc, and the arc 340
        // degrees from -80, leaving a 20 degree gap centered at the top.
        ringCanvas.drawArc(arcRect, 0, 360, false, trackPaint);
        completeCanvas.drawArc(arcRect, 0, 360, false, fillPaint);
        arcCanvas.drawArc(arcRect, -80, 340, false, trackPaint);

        playIcon.setImageResource(R.drawable.playblue);
        playIcon.setPadding(FileUtils.dip2px(getContext(), 0f), FileUtils.dip2px(getContext(), 0f), FileUtils.dip2px(getContext(), 0f), FileUtils.dip2px(getContext(), 0f));
        state = 1;

        completeIcon.setImageBitmap(completeBitmap);
        ringIcon.setImageBitmap(ringBitmap);
        arcIcon.setImageBitmap(arcBitmap);

        progressView.setVisibility(View.GONE);
        arcIcon.setVisibility(View.GONE);
        ringIcon.setVisibility(View.GONE);

        // Children added later draw above earlier ones, so progressView ends up on top and the
        // play icon sits above the bitmap icons.
        addView(ringIcon, params);
        addView(arcIcon, params);
        addView(completeIcon, params);

        FrameLayout.LayoutParams p = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        p.gravity = Gravity.CENTER;
        addView(playIcon, p);

        addView(progressView, params);
    }

    /**
     * Draws the fixed label in R.color.blue3 on a transparent iconSize square, starting at x 0
     * with its baseline below the center. Text past the square's edge is clipped.
     */
    final Bitmap createFinishedBitmap() {

        Bitmap playedBitmap = Bitmap.createBitmap(iconSize, iconSize, Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(playedBitmap);

        Paint textPaint = new Paint();
        textPaint.setColor(getResources().getColor(R.color.blue3));
        textPaint.setTextSize(FileUtils.dip2px(getContext(), 20));

        canvas.drawText("已下载", 0, iconSize / 2 + FileUtils.dip2px(getContext(), 8), textPaint);

        return playedBitmap;
    }

    public final void showProgress() {

        busy = true;

        ringIcon.setVisibility(View.GONE);
        // arcIcon is shown and then hidden within this call, so the net result is ring, play icon
        // and progress visible and the arc hidden.
        arcIcon.setVisibility(View.VISIBLE);
        playIcon.setImageResource(R.drawable.ic_menu_stop_red);
        playIcon.setVisibility(View.VISIBLE);

        arcIcon.setVisibility(View.GONE);
        ringIcon.setVisibility(View.VISIBLE);
        progressView.setVisibility(View.VISIBLE);
        state = 2;
    }

    public final void showPaused() {

        // reset sets phase 1, so the progress view clears its arc on its next draw.
        progressView.reset();
        progressView.setVisibility(View.GONE);
        playIcon.setImageResource(R.drawable.stoppedblue);
        state = 1;
        // In the paused look the gapped arc is visible and progress is hidden; the ring's
        // visibility is left as it was.
        arcIcon.setVisibility(View.VISIBLE);
    }

    public final void showFinished() {

        ringIcon.setVisibility(View.GONE);
        arcIcon.setVisibility(View.GONE);
        progressView.setVisibility(View.GONE);
        playIcon.setVisibility(View.VISIBLE);

        // A new bitmap is created on every call.
        playIcon.setImageBitmap(createFinishedBitmap());
        state = 3;
    }

    /**
     * Unlike showProgress, this leaves state and the play icon's visibility unchanged.
     */
    public final void showReady() {
        busy = true;
        ringIcon.setVisibility(View.VISIBLE);
        progressView.setVisibility(View.VISIBLE);
        playIcon.setImageResource(R.drawable.ic_menu_cloud_light);
    }

    public final void showFailed() {

        busy = true;
        arcIcon.setVisibility(View.GONE);
        progressView.setVisibility(View.GONE);
        ringIcon.setVisibility(View.GONE);
        playIcon.setImageResource(R.drawable.ic_menu_failed);
    }

    public final void showResume() {

        busy = true;
        ringIcon.setVisibility(View.VISIBLE);
        playIcon.setImageResource(R.drawable.ic_menu_play_red);
    }

    @Override
    public void onClick(View v) {
        // Repeats showProgress: when not busy and in state 1, a tap switches to the progress look
        // and state 2. In any other case only the log line runs.
        if (!busy) {
            if (state == 1) {
                busy = true;
                ringIcon.setVisibility(View.GONE);
                arcIcon.setVisibility(View.VISIBLE);
                playIcon.setImageResource(R.drawable.ic_menu_stop_red);
                arcIcon.setVisibility(View.GONE);
                ringIcon.setVisibility(View.VISIBLE);
                progressView.setVisibility(View.VISIBLE);
                state = 2;
            }
        }
        System.out.println("Action onclick...");
    }
}

/*
 * Vertical layout that places a pull-to-refresh header above a ListView and drives the header from
 * the list's touch events. While the list is at its top, dragging down moves the header's top
 * margin by half the drag and switches between pull and release states. Lifting the finger either
 * runs RefreshTask, which calls the OnRefreshListener, or HeaderResetTask, which hides the header
 * again. refresh records the time shown under the header and hides it; it is the only place that
 * leaves the refreshing state. The state field is shared with both tasks, and 3 means idle.
 */
package cn.com.obdarix.tx.pulllist;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.AnimationDrawable;
import android.preference.PreferenceManager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.com.obdarix.tx.R;

public class RefreshableView extends LinearLayout implements View.OnTouchListener {
    // -1 is no refresh key
    private int refreshKey = -1;

    // header states
    private static final int PULL_TO_REFRESH = 0;
    private static final int RELEASE_TO_REFRESH = 1;
    private static final int REFRESHING = 2;
    /**
     * 3 is the idle state: it is set at start, after the header hides, and when the list scrolls
     * away from the top during a pull.
     */
    int state = 3;
    /**
     * Lets updateHeaderState skip redrawing when state is unchanged since the last touch that
     * showed the pulling header.
     */
    private int lastState = state;

    // touch tracking
    private float touchStartY;
    /**
     * Minimum downward drag, in pixels, before a move counts, taken from the platform's scaled
     * touch slop.
     */
    private int touchSlop;

    // header view
    View headerView;
    /**
     * Negative header height, which is the top margin that places the header fully above the view.
     * It is set once, in onLayout.
     */
    int hiddenMargin;
    ViewGroup.MarginLayoutParams headerParams;
    private ImageView arrowView;
    private TextView titleView;
    private TextView timeView;
    /**
     * Makes the margin and list setup in onLayout run only on the first changed layout.
     */
    private boolean headerLaidOut;

    // list
    private ListView listView;
    /**
     * True while the list's first row touches the top edge or the list is empty; drags are handled
     * only then.
     */
    private boolean atTop;

    // others
    OnRefreshListener listener;
    private SharedPreferences prefs;
    private long lastUpdateTime;

    public RefreshableView(Context context, AttributeSet attrs) {
        super(context, attrs);

        prefs = PreferenceManager.getDefaultSharedPreferences(context);
        // Inflated with no parent, then added as child 0, so the list declared in XML becomes
        // child 1.
        headerView = LayoutInflater.from(context).inflate(R.layout.pull_refresh_header, null, true);
        arrowView = (ImageView) headerView.findViewById(R.id.header_arrow);
        titleView = (TextView) headerView.findViewById(R.id.header_text);
        timeView = (TextView) headerView.findViewById(R.id.header_time);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();

        // Runs while refreshKey is still -1, so it reads the "updated_at-1" key.
        updateTimeLabel();

        setOrientation(LinearLayout.VERTICAL);
        addView(headerView, 0);
    }

    /**
     * 根据当前状态更新头部文字和动画，显示松开刷新、下拉刷新或正在刷新界面
     */
    final void updateHeaderState() {
        // Text and animation change only when state differs from lastState, and the time label is
        // refreshed along with them.
        if (lastState != state) {
            // The arrow's drawable is cast to AnimationDrawable, so the header layout's image must
            // be one.
            if (state == PULL_TO_REFRESH) {
                titleView.setText(getResources().getString(R.string.pull_to_refresh));
                ((AnimationDrawable) arrowView.getDrawable()).stop();

            } else if (state == RELEASE_TO_REFRESH) {
                titleView.setText(getResources().getString(R.string.release_to_refresh));

            } else if (state == REFRESHING) {
                titleView.setText(getResources().getString(R.string.refreshing));
                // Once refreshing, the arrow image is replaced by the loading animation before
                // that animation starts.
                arrowView.setImageResource(R.drawable.loading_progress);
                ((AnimationDrawable) arrowView.getDrawable()).start();
            }
            updateTimeLabel();
        }
    }

    /**
     * 更新最后一次刷新时间的显示
     */
    private void updateTimeLabel() {
        // The key follows refreshKey: "updated_at-1" before setOnRefreshListener and "updated_at0"
        // after. A default of -1 means no refresh has been recorded.
        lastUpdateTime = prefs.getLong("updated_at" + refreshKey, -1);

        long timeElapsed = System.currentTimeMillis() - lastUpdateTime;

        String timeLabel;
        if (lastUpdateTime == -1) {
            timeLabel = getResources().getString(R.string.never);
        } else if (timeElapsed < 0) {
            // A negative elapsed time means the stored time is ahead of the device clock.
            timeLabel = getResources().getString(R.string.error);
        } else if (timeElapsed < 60 * 1000) {
            timeLabel = getResources().getString(R.string.just_now);
        } else if (timeElapsed < 60 * 60 * 1000) {
            // Example: 150000 ms elapsed is at least a minute but under an hour, so integer
            // division gives 150000 / 60000 = 2 with the minute suffix.
            String minutes = timeElapsed / 60000 + "分钟";
            timeLabel = String.format(getResources().getString(R.string.last_update), minutes);
        } else if (timeElapsed < 24 * 60 * 60 * 1000) {
            String minutes = timeElapsed / 3600000 + "小时";
            timeLabel = String.format(getResources().getString(R.string.last_update), minutes);
        } else if (timeElapsed < 30L * 24 * 60 * 60 * 1000) {
            String minutes = timeElapsed / 86400000 + "天";
            timeLabel = String.format(getResources().getString(R.string.last_update), minutes);
        } else if (timeElapsed < 30L * 24 * 60 * 60 * 1000 * 12) {
            // A month is taken as 30 days, so this branch covers elapsed times up to twelve such
            // months (360 days).
            String minutes = timeElapsed / (30L * 24 * 60 * 60 * 1000) + "个月";
            timeLabel = String.format(getResources().getString(R.string.last_update), minutes);
        } else {
            // A year is 360 days, the same length as twelve 30-day months, so 400 days shows as 1
            // year.
            String minutes = timeElapsed / (360L * 24 * 60 * 60 * 1000) + "年";
            timeLabel = String.format(getResources().getString(R.string.last_update), minutes);
        }

        timeView.setText(timeLabel);
    }

    /**
     * 刷新完成后调用此函数，记录刷新时间并收起头部
     */
    public final void refresh() {
        // state is reset first, so a release during the slide-up starts neither task.
        state = 3;
        // commit writes synchronously before the header starts hiding; the saved time is read back
        // at the next label update.
        prefs.edit().putLong("updated_at" + refreshKey, System.currentTimeMillis()).commit();
        new HeaderResetTask(this).execute();
    }

    /**
     * 给VIEW添加OnRefreshListener
     *
     * @param listener OnRefreshListener
     */
    public final void setOnRefreshListener(OnRefreshListener listener) {
        this.listener = listener;
        // From here on, the time label reads and writes "updated_at0" instead of "updated_at-1".
        refreshKey = 0;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // The header's height is only known after layout, so the hidden margin is computed here
        // rather than in the constructor.
        if (changed && !headerLaidOut) {
            hiddenMargin = -headerView.getHeight();
            // The cast holds because LinearLayout gives its children LinearLayout.LayoutParams,
            // which extend MarginLayoutParams.
            headerParams = (ViewGroup.MarginLayoutParams) headerView.getLayoutParams();
            headerParams.topMargin = hiddenMargin;
            // The list must be child 1, directly after the header; any other view type there
            // throws ClassCastException.
            listView = (ListView) getChildAt(1);
            listView.setOnTouchListener(this);
            headerLaidOut = true;
        }
    }

    /**
     * 当下拉刷新列表的时候，捕捉触摸事件。
     * 处理下拉刷新，松开刷新和正在刷新三个状态之间的切换。
     *
     * @param v     正在监听的View
     * @param event touch事件
     * @return true表示不继续向下传递该事件
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        boolean ret = false;
        // An empty list has no first child, so the view counts as at the top.
        View firstChild = listView.getChildAt(0);

        if (firstChild != null) {
            // 当list滚到顶时设置atTop为true
            if (listView.getFirstVisiblePosition() == 0 && firstChild.getTop() == 0) {
                // When the list first reaches the top, the current finger position becomes the
                // drag origin, so the pull starts from zero.
                if (!atTop) {
                    touchStartY = event.getRawY();
                }
                atTop = true;
            } else {
                // 只有当topMargin不等于hiddenMargin时才恢复
                if (headerParams.topMargin != hiddenMargin) {
                    // Scrolling away from the top hides the header and cancels a pull in progress,
                    // but a REFRESHING state is left as it is.
                    headerParams.topMargin = hiddenMargin;
                    headerView.setLayoutParams(headerParams);
                }
                if (state == PULL_TO_REFRESH || state == RELEASE_TO_REFRESH) {
                    state = 3;
                }
                atTop = false;
            }
        } else {
            atTop = true;
        }
        if (atTop) {
            int margin;
            switch (event.getAction()) {
                // 按下时记录当前的y值。
                case MotionEvent.ACTION_DOWN:
                    touchStartY = event.getRawY();
                    break;
                // 移动时根据拉动距离调整头部
                case MotionEvent.ACTION_MOVE:
                    // Only a downward drag of at least touchSlop pixels from the origin moves the
                    // header; smaller or upward moves return false and reach the list. Example: a
                    // 300 px drag with a 120 px header gives margin -120 + 150 = 30, so the next
                    // move sets release state.
                    margin = (int) (event.getRawY() - touchStartY);
                    // 未向下拉动或移动距离小于touchSlop时不处理
                    if (!((margin > 0 || headerParams.topMargin > hiddenMargin) && margin >= touchSlop)) {
                        return ret;
                    }
                    if (state != REFRESHING) {
                        if (headerParams.topMargin > 0) {
                            // The state is chosen from the margin before this move is applied, so
                            // it lags one move behind the header's position.
                            state = RELEASE_TO_REFRESH;
                        } else {
                            state = PULL_TO_REFRESH;
                        }
                        headerParams.topMargin = hiddenMargin + margin / 2;
                        headerView.setLayoutParams(headerParams);
                    }
                    break;
                default:
                    // Any other action, such as up or cancel, ends the pull: release state starts
                    // the refresh, and pull state hides the header.
                    if (state == RELEASE_TO_REFRESH) {
                        // 正在刷新，在AsyncTask中改变state
                        new RefreshTask(this).execute();
                    } else if (state == PULL_TO_REFRESH) {
                        new HeaderResetTask(this).execute();
                    }
                    break;
            }

            // While pulling, the event is consumed and the list loses press and focus, so the drag
            // neither scrolls nor selects items; lastState is only updated here.
            if (state == PULL_TO_REFRESH || state == RELEASE_TO_REFRESH) {
                updateHeaderState();
                // 在下拉或松开刷新状态时，不再继续向下传递触摸事件。
                listView.setPressed(false);
                listView.setFocusable(false);
                listView.setFocusableInTouchMode(false);
                lastState = state;
                ret = true;
            }
        }
        return ret;
    }
}

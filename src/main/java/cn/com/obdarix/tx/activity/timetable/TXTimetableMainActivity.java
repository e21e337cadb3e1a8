/*
 * Shows a month calendar with lesson markers and the schedule cards of one day. The grid is a
 * weekday header plus six rows of seven DateCellViews that refreshCells binds to consecutive dates
 * starting from displayCalendar. Buttons and flings change currentMonth and currentYear, clear
 * state, call refreshMonth and request the month's lesson flags. receiveResponse stores those
 * flags in hasLessonDays and redraws, or turns one day's messages into cards in scheduleContainer.
 * hasLessonDays is indexed by day minus one and must exist before refreshCells reads it.
 */
package cn.com.obdarix.tx.activity.timetable;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.obdarix.tx.OBMainApp;
import cn.com.obdarix.tx.R;
import cn.com.obdarix.tx.activity.OBLServiceMainActivity;
import cn.com.obdarix.tx.bean.TxMainMessages;
import cn.com.obdarix.tx.parser.MainMessageParser;
import cn.com.obdarix.tx.parser.MonthStatusResponse;
import cn.com.obdarix.tx.response.BusinessResponse;
import cn.com.obdarix.tx.service.BindDataService;
import cn.com.obdarix.tx.utils.RequestType;
import cn.com.obdarix.tx.views.message.ActivityCardView;
import cn.com.obdarix.tx.views.message.ClassCardView;
import cn.com.obdarix.tx.views.message.CourseNoticeHolder;
import cn.com.obdarix.tx.views.message.NoticeCardView;
import cn.com.obdarix.tx.views.message.ReminderCardView;
import cn.com.obdarix.tx.views.message.ScheduleCardView;
import cn.com.obdarix.tx.views.message.TaskCardView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

public class TXTimetableMainActivity extends OBLServiceMainActivity implements
        View.OnClickListener, View.OnTouchListener {

	/**
	 * Static, so shared by every instance. After moveToMonthStart it holds the date of the first
	 * grid cell, not the 1st of the month.
	 */
	public static Calendar displayCalendar = Calendar.getInstance();

    // Color variable used in this view
    public static int colorSurface = 0;
    /**
     * These static colours stay 0 until onCreate loads them from resources.
     */
    public static int colorText = 0;
    public static int colorToday = 0;
    public static int colorSelected = 0;
    public static int colorOutsideMonth = 0;
    public static int colorHighlight = 0;
    public static int colorWeekdayText = 0;
    public static int colorEmpty = 0;
    public static int colorBorder = 0;

    /**
     * Date from the launching intent's selectDate extra. refreshMonth selects it, requests its
     * schedule and sets it to null, so later month changes use today's logic.
     */
    Date intentDate;

    ScrollView scrollView;
    ViewGroup   monthContainer;
    ViewGroup   scheduleContainer;
    private Button prevButton;
    private Button nextButton;
    private TextView yearText;
    private TextView monthText;
    TextView scheduleTitle;
    /**
     * One flag per day of the month at index day - 1; allocated with 31 slots in onCreate and
     * replaced by the response's monthFlags in receiveResponse.
     */
    boolean hasLessonDays[];

    private int contentWidth = 0;
    /**
     * Side of each square day cell in pixels, set in onCreate.
     */
    int cellWidth = 0;

	private LinearLayout monthLayout = null;
	private ArrayList<DateCellView> dayCells = new ArrayList<DateCellView>();

	private Calendar today = Calendar.getInstance();
	private Calendar cursor = Calendar.getInstance();
	/**
	 * Selected day; a time of 0 means no selection, and refreshCells tests for that.
	 */
	Calendar selectedCalendar = Calendar.getInstance();

    /**
     * 0-based Calendar month shown; server requests use currentMonth + 1.
     */
    public int currentMonth = 0;
    int currentYear = 0;

    private int firstDayOfWeek = Calendar.MONDAY;

	Calendar gridStart = null;
	Calendar gridEnd = null;

	GestureDetector gestureDetector = null;
	
	private DateCellListener cellClickHandler = new DateCellClickHandler(
			this);
    private Runnable scrollRunnable =new ScrollToWeekRunnable(this);

    /**
     * Last date of a 42-cell grid: a clone of the start plus 41 days, so gridStart itself is not
     * moved.
     */
    private static Calendar getGridEnd(Calendar gridStart) {
        Calendar gridEnd = Calendar.getInstance();
        gridEnd = (Calendar) gridStart.clone();
        gridEnd.add(Calendar.DATE, 41);
        return gridEnd;
    }

    /**
     * Full-width LinearLayout with wrapped height in the given orientation; used for the outer
     * column as well as each row.
     */
    private LinearLayout createWeekRow(int orientation) {
        LinearLayout layout = new LinearLayout(this);
        layout.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        layout.setOrientation(orientation);

        return layout;
    }
    
    /**
     * Builds a new view tree on each call and refills dayCells with 42 new cells in row order; the
     * cells hold no dates until refreshCells binds them. monthLayout is replaced, and every cell
     * sends clicks to cellClickHandler and touches to this activity for fling detection.
     */
    final View buildMonthGrid() {
		monthLayout = createWeekRow(LinearLayout.VERTICAL);
		
		monthLayout.setPadding(15, 0, 15, 0);
		LinearLayout parentLayout = monthLayout;

		LinearLayout row = createWeekRow(LinearLayout.HORIZONTAL);

		for (int i = 0; i < 7; ++i) {
			WeekdayHeaderView header = new WeekdayHeaderView(this, cellWidth);
			// Maps the column to a Calendar day constant; with Monday first, column 0 gives MONDAY
			// (2) and column 6 gives 8, which wraps to SUNDAY.
			header.setWeekday(WeekdayUtils.toWeekIndex(i, firstDayOfWeek));
			row.addView(header);
		}

		parentLayout.addView(row);

		dayCells.clear();

		for (int j = 0; j < 6; ++j) {
			row = createWeekRow(LinearLayout.HORIZONTAL);
			for (int i = 0; i < 7; ++i) {
				DateCellView dateCell = new DateCellView(this, cellWidth, cellWidth);
				dateCell.setListener(cellClickHandler);
				dateCell.setOnTouchListener(this);
				dayCells.add(dateCell);

				row.addView(dateCell);
			}

			parentLayout.addView(row);
		}

		return monthLayout;
	}

    /**
     * Records the month and year of displayCalendar, writes the header labels, then moves
     * displayCalendar from the 1st back to the first grid column. With Monday first, DAY_OF_WEEK -
     * 2 counts days since Monday and Sunday's -1 becomes 6; e.g. a month that starts on Wednesday
     * (4) steps back 2 days.
     */
    private void moveToMonthStart() {
        int dayOfWeek = 0;

        currentMonth = displayCalendar.get(Calendar.MONTH);
        currentYear = displayCalendar.get(Calendar.YEAR);
        displayCalendar.set(Calendar.DATE, 1);
        displayCalendar.set(Calendar.HOUR_OF_DAY, 0);
        displayCalendar.set(Calendar.MINUTE, 0);
        displayCalendar.set(Calendar.SECOND, 0);

        yearText.setText(displayCalendar.get(Calendar.YEAR) + "年");
        // The int addition runs before the string concatenation, so month index 2 displays as 3.
        monthText.setText(displayCalendar.get(Calendar.MONTH) + 1 + "月");

        if (firstDayOfWeek == Calendar.MONDAY) {
            dayOfWeek = displayCalendar.get(Calendar.DAY_OF_WEEK) - 2;
			if (dayOfWeek < 0)
				dayOfWeek = 6;
		}

		if (firstDayOfWeek == Calendar.SUNDAY) {
			dayOfWeek = displayCalendar.get(Calendar.DAY_OF_WEEK) - 1;
			if (dayOfWeek < 0)
				dayOfWeek = 6;
		}

		displayCalendar.add(Calendar.DATE, -dayOfWeek);
	}

	/**
	 * Rebuilds the grid and binds its 42 cells to consecutive dates from displayCalendar. Each
	 * cell gets flags for today, weekend, selection and, for days of currentMonth, the lesson
	 * flag. Returns the cell matching selectedCalendar, or null if none is shown.
	 */
	public final DateCellView refreshCells() {
		DateCellView selectedCell = null;

		// Time 0 stands for no selection; any other time selects its day.
		boolean hasSelection = (selectedCalendar.getTimeInMillis() != 0);
		int selectedYear = selectedCalendar.get(Calendar.YEAR);
		int selectedMonth = selectedCalendar.get(Calendar.MONTH);
		int selectedDate = selectedCalendar.get(Calendar.DATE);

		// Walks a copy so displayCalendar keeps the grid start for the next refresh.
		cursor.setTimeInMillis(displayCalendar.getTimeInMillis());
        monthContainer.removeAllViews();
        monthContainer.addView(buildMonthGrid());

        for (int i = 0; i < dayCells.size(); ++i) {
			int year = cursor.get(Calendar.YEAR);
			int month = cursor.get(Calendar.MONTH);
			int date = cursor.get(Calendar.DATE);
			int dayOfWeek = cursor.get(Calendar.DAY_OF_WEEK);

			DateCellView dateCell = dayCells.get(i);
			
			boolean isToday = false;

			if (today.get(Calendar.YEAR) == year
					&& today.get(Calendar.MONTH) == month
					&& today.get(Calendar.DATE) == date)
				isToday = true;
			
			boolean isWeekend = false;

			if (dayOfWeek == Calendar.SATURDAY || dayOfWeek == Calendar.SUNDAY)
				isWeekend = true;

			if (month == 0 && date == 1)
				isWeekend = true;

			// Selection:
			boolean isSelected = false;

			if (hasSelection && selectedDate == date && selectedMonth == month
					&& selectedYear == year)
				isSelected = true;

			dateCell.setSelected(isSelected);

			if (isSelected)
				selectedCell = dateCell;

	        // Days outside currentMonth never get a lesson marker; inside it, day d reads
	        // hasLessonDays[d - 1].
	        if (month == currentMonth){

				dateCell.bindDate(year, month, date, isToday, isWeekend,hasLessonDays[date - 1],currentMonth);
			}
			else
				dateCell.bindDate(year, month, date, isToday, isWeekend, false, currentMonth);

			cursor.add(Calendar.DATE, 1);
		}
		
		// Invalidate to redraw the grid after updating it:
		monthLayout.invalidate();

		return selectedCell;
	}
    
    //Load monthly timetable data.
    public final void loadMonthTimetable(int month)
    {
    	// month is 1-based. The request carries the user's class id and month, and its answer
    	// comes back in receiveResponse as Get_Timetable_By_Month, which closes this dialog.
    	showLoadingProgress(this, R.string.dialog_loading);

		BindDataService service = mService;
		HashMap<String, String> params = new HashMap<String, String>();
		service.getApplicationContext();
		params.put("clazzId", String.valueOf(OBMainApp.currentUser.jClassId));
		params.put("month", String.valueOf(month));
		service.sendRequest(TXTimetableMainActivity.class, RequestType.Get_Timetable_By_Month,
				MonthStatusResponse.class, R.string.tx_sdk_url_getTimetableByMonth, params);
    }
    
    /**
     * Sets the selection to intentDate or to none, points displayCalendar at the 1st of
     * currentMonth and currentYear, aligns it to the grid start and rebinds the cells. It then
     * requests one day's schedule: intentDate's, or today's when today is in the shown month and
     * flagged.
     */
    public final void refreshMonth(){
        yearText.setText("");
        monthText.setText("");
        if(intentDate !=null) {
            selectedCalendar.setTimeInMillis(intentDate.getTime());
        }
        else{
            selectedCalendar.setTimeInMillis(0);
        }
        // DATE is set to 1 before month and year, because displayCalendar still holds the previous
        // grid start such as the 30th, which would roll past a shorter month.
        displayCalendar.set(Calendar.DATE, 1);
        displayCalendar.set(Calendar.MONTH,currentMonth);
        displayCalendar.set(Calendar.YEAR,currentYear);
        moveToMonthStart();
        gridStart =(Calendar) displayCalendar.clone();
        gridEnd = getGridEnd(gridStart);
        refreshCells();

        if(intentDate!=null){
            mService.getTimetableByDate(TXTimetableMainActivity.class,this.intentDate.getTime());
            intentDate = null;
        }
        else {
            // Today's schedule loads only when today's month and year equal currentMonth and
            // currentYear and today has a lesson flag.
            if(today.get(Calendar.YEAR)==currentYear && today.get(Calendar.MONTH)==currentMonth && this.hasLessonDays[today.get(Calendar.DAY_OF_MONTH)-1] ){
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
                scheduleTitle.setText("日程 " +  dateFormat.format(today.getTime()));
                mService.getTimetableByDate(TXTimetableMainActivity.class,this.today.getTime().getTime());
            }
        }
    }

    //Clear the marked date in calendar
    public final void clearLessonDays(){
        // Clears whatever array hasLessonDays holds, which after a response is the server's
        // monthFlags.
        for (int i=0;i<this.hasLessonDays.length;i++){
            hasLessonDays[i] = false;
        }
    }

    //Clear the schedule
    public final void clearScheduleViews(){
        // Also empties monthContainer, so a grid must be added again; refreshMonth does that
        // through refreshCells.
        scheduleTitle.setText("");
        this.scheduleContainer.removeAllViews();
        this.monthContainer.removeAllViews();
    }
    
    /**
     * Reads the optional selectDate extra and moves currentMonth and currentYear to it; getYear
     * counts from 1900. Users whose jProType is openStudent, compared ignoring case, get a toast
     * and no request, and all others request the month's lesson flags.
     */
    @Override
    public void initLoadData() {
    	super.initLoadData();
    	this.isReload = true;

        intentDate = (Date) getIntent().getSerializableExtra("selectDate");

        Log.i("onion","date"+intentDate);
        if (intentDate != null){
            currentMonth = intentDate.getMonth();
            currentYear = intentDate.getYear() + 1900;
        }

        //Open students have no timetable.
        if(OBMainApp.getInstance().getCurrentUser().jProType.equalsIgnoreCase("openStudent"))
        {
        	Toast.makeText(this, "暂时没有您的课表信息", Toast.LENGTH_SHORT).show();
        }else {
        	this.loadMonthTimetable(currentMonth+1);
        }
        
    }

	@Override
	public void onClick(View view) {
        // The previous and next buttons step the month with the same year wrap as
        // MonthSwipeListener, clear flags and schedule, rebuild through refreshMonth and request
        // the new month's flags; other ids are ignored.
        int id = view.getId();
        switch (id){
            case R.id.tx_btn_previous :
                currentMonth--;
				//Calculate last year's december
				if(currentMonth == -1) {
					currentMonth = 11;
					currentYear --;
				}
				clearLessonDays();
				clearScheduleViews();
                monthContainer.addView(buildMonthGrid());
                refreshMonth();
                loadMonthTimetable(currentMonth + 1);
                break;
            case R.id.tx_btn_next:
                currentMonth++;
				//Calculate next year's january
				if(currentMonth == 12) {
					currentMonth = 0;
					currentYear ++;
				}
				clearLessonDays();
				clearScheduleViews();
                refreshMonth();
				loadMonthTimetable(currentMonth + 1);
                break;
            default:
                break;
        }
	}

    /**
     * Binds views and sizes cells, then builds the first grid and loads the static colours. Order
     * matters: yearText and monthText must be found before moveToMonthStart writes them, and
     * hasLessonDays must exist before refreshCells reads it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setClassName(this);
        setTitleBarContentView(R.layout.tx_activity_timetable_main);
        setActionBarTitle("课表");
        gestureDetector = new GestureDetector(this, new MonthSwipeListener(this));
        scrollView = (ScrollView)findViewById(R.id.tx_svw_month_scroll);
        monthContainer = (ViewGroup)findViewById(R.id.tx_month_container);
        scheduleContainer = (ViewGroup)findViewById(R.id.tx_schedule_container);
        yearText = (TextView)findViewById(R.id.tx_txv_year);
        monthText = (TextView)findViewById(R.id.tx_txv_month);
        prevButton = (Button)findViewById(R.id.tx_btn_previous);
        nextButton = (Button)findViewById(R.id.tx_btn_next);
        scheduleTitle = (TextView)findViewById(R.id.tx_txv_schedule_title);
        prevButton.setOnClickListener(this);
        nextButton.setOnClickListener(this);
        // 31 slots cover the longest month; every flag starts false.
        hasLessonDays = new boolean[31];
        clearLessonDays();

        // 30 px leaves room for the grid's 15 px padding on each side; e.g. a 1080 px screen gives
        // (1080 - 30) / 7 = 150 px cells.
        contentWidth = getWindowManager().getDefaultDisplay().getWidth() - 30;
        cellWidth = contentWidth / 7;

		// Initialize the right calendar references
		today.setTimeInMillis(System.currentTimeMillis());
		today.setFirstDayOfWeek(firstDayOfWeek);

		// On a new activity selectedCalendar holds its creation time, so the else branch copies it
		// and the first refreshCells marks the current day as selected.
		if (selectedCalendar.getTimeInMillis() == 0) {
			// The selected calendar has no date, meaning it is floating
			displayCalendar.setTimeInMillis(System.currentTimeMillis());
			displayCalendar.setFirstDayOfWeek(firstDayOfWeek);
		} else {
			displayCalendar.setTimeInMillis(selectedCalendar.getTimeInMillis());
			displayCalendar.setFirstDayOfWeek(firstDayOfWeek);
		}

		moveToMonthStart();
        monthContainer.addView(buildMonthGrid());

		DateCellView selectedCell = refreshCells();

		if (selectedCell != null)
			selectedCell.requestFocus();

		// Recomputes, from the clock, the Monday on or before the 1st of the current month; e.g. a
		// 1st on Sunday (1) gives -1, which becomes 6 and steps back six days.
		Calendar gridStart = Calendar.getInstance();
		gridStart.set(Calendar.DATE, 1);
		gridStart.set(Calendar.HOUR_OF_DAY, 0);
		gridStart.set(Calendar.MINUTE, 0);
		gridStart.set(Calendar.SECOND, 0);
		gridStart.setFirstDayOfWeek(Calendar.MONDAY);

		int dayOfWeek = gridStart.get(Calendar.DAY_OF_WEEK) - 2;
		if (dayOfWeek < 0)
			dayOfWeek = 6;

		gridStart.add(Calendar.DATE, -dayOfWeek);
		this.gridStart = gridStart;

		// refreshCells compares only year, month and date, so the time fields do not affect the
		// today check.
		Calendar today = Calendar.getInstance();
		today.set(Calendar.HOUR_OF_DAY, 0);
		today.set(Calendar.MINUTE, 0);
		today.set(Calendar.SECOND, 0);
		today.setFirstDayOfWeek(Calendar.MONDAY);
		this.today = today;

		gridEnd = getGridEnd(gridStart);

		TXTimetableMainActivity.colorSurface = getResources().getColor(
				R.color.tx_grid_day_bg);
		TXTimetableMainActivity.colorText = getResources().getColor(
				R.color.tx_grid_day_fg);
		TXTimetableMainActivity.colorToday = getResources().getColor(
				R.color.isHoliday_BgColor);
		TXTimetableMainActivity.colorSelected = getResources().getColor(
				R.color.tx_calendar_seperator);
		TXTimetableMainActivity.colorOutsideMonth = getResources().getColor(
				R.color.tx_calendar_month_day);
		TXTimetableMainActivity.colorHighlight = getResources().getColor(
				R.color.tx_calendar_month_day_highlight);
		TXTimetableMainActivity.colorWeekdayText = getResources().getColor(
				R.color.specialReminder);
		TXTimetableMainActivity.colorEmpty = getResources().getColor(
				R.color.tx_grid_empty_bg);
		TXTimetableMainActivity.colorBorder = getResources().getColor(
				R.color.Calendar_WeekFontColor);
    }

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Each day cell routes its touches here. When the detector returns false, the event still
		// reaches the cell's own onTouchEvent, which handles press and click.
		return gestureDetector.onTouchEvent(event);
	}

	@Override
	public void receiveResponse(Intent reIntent, RequestType requestType,
			String classNameString, BusinessResponse response) {
		// A month response installs the flags and redraws through refreshMonth, which may also
		// request a day's schedule. A date response replaces the schedule cards, and each branch
		// closes the loading dialog.
		super.receiveResponse(reIntent, requestType,classNameString, response);

		if (requestType == RequestType.Get_Timetable_By_Month)
		{
			MonthStatusResponse monthStatusResponse = (MonthStatusResponse) response;
			// From here hasLessonDays is the response's array, so its length, not 31, bounds the
			// day lookups.
			this.hasLessonDays = monthStatusResponse.monthFlags;
			refreshMonth();

			cancelLoadingProgress();
		}
    	else if(requestType == RequestType.Get_Timetable_By_Date)
    	{
    		MainMessageParser reponse = (MainMessageParser) response;

            ArrayList<TxMainMessages> mainMessages = reponse.mainMessages;

            View view = null;
            scheduleContainer.removeAllViews();
            for(int i=0; i<mainMessages.size(); i++){
                // jType selects the card class; each builds its view, sets up its children and
                // binds the message.
                switch (mainMessages.get(i).jType){
                    case 0:
                    	ScheduleCardView mScheduleCardView = new ScheduleCardView(this);
                    	view = mScheduleCardView.getView();
                    	mScheduleCardView.initView();
                    	mScheduleCardView.bindData(mainMessages.get(i));
                    	break;
                    case 1:
                    	TaskCardView mTaskCardView = new TaskCardView(this);
                    	view = mTaskCardView.getView();
                    	mTaskCardView.initView();
                    	mTaskCardView.bindData(mainMessages.get(i));
                    	break;
                    case 2:
                    	ReminderCardView mReminderCardView = new ReminderCardView(this);
                    	view = mReminderCardView.getView();
                    	mReminderCardView.initView();
                    	mReminderCardView.bindData(mainMessages.get(i));
                    	break;
                    case 3:
                    	CourseNoticeHolder mCourseNoticeHolder = new CourseNoticeHolder(this);
                    	view = mCourseNoticeHolder.getView();
                    	mCourseNoticeHolder.findViews();
                    	mCourseNoticeHolder.bind(mainMessages.get(i));
                    	break;
                    case 4:
                    	ActivityCardView mActivityCardView = new ActivityCardView(this);
                    	view = mActivityCardView.getView();
                    	mActivityCardView.initView();
                    	mActivityCardView.bindData(mainMessages.get(i));
                    	break;
                    case 5:
                    	ClassCardView mClassCardView = new ClassCardView(this);
                    	view = mClassCardView.getView();
                    	mClassCardView.initView();
                    	mClassCardView.bindData(mainMessages.get(i));
                    	break;
                    case 6:
                    	NoticeCardView mNoticeCardView = new NoticeCardView(this);
                    	view = mNoticeCardView.getView();
                    	mNoticeCardView.initView();
                    	mNoticeCardView.bindData(mainMessages.get(i));
                    	break;
                }
                scheduleContainer.addView(view);
            }
            // Posting runs the scroll later from this thread's message queue, after this method
            // has added all cards.
            new Handler().post(scrollRunnable);

            cancelLoadingProgress();
        }
	}
}

/*
 * Lists notices for the lesson ID passed in the "lesson" extra, fetched page by page with 15
 * notices per page. initLoadData resets the page index, the totals and the list, then requests the
 * first page. Each notice response appends to the list, refreshes the adapter, toggles the empty
 * view and installs a scroll listener built around this activity. Tapping an item does nothing.
 */
package cn.com.obdarix.tx.activity.lesson.engilshb;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import cn.com.obdarix.tx.R;
import cn.com.obdarix.tx.activity.OBLServiceMainActivity;
import cn.com.obdarix.tx.bean.TxMainMessages;
import cn.com.obdarix.tx.parser.MainMessageParser;
import cn.com.obdarix.tx.response.BusinessResponse;
import cn.com.obdarix.tx.utils.RequestType;
import cn.com.obdarix.tx.views.adapter_tx.MultiTypeMessageAdapter;

import java.util.ArrayList;

public class TXNotifyActivity extends OBLServiceMainActivity implements ListView.OnItemClickListener{
    private ListView listView;
    private View emptyView;
    private MultiTypeMessageAdapter adapter;
    private ArrayList<TxMainMessages> notices = new ArrayList<TxMainMessages>();
    int totalCount;//通知总数
    private int pageSize = 15;
    private String lessonId = "";
    int lastTotal;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setClassName(this);
        setTitleBarContentView(R.layout.activity_tx_notify);
        listView = (ListView) findViewById(R.id.notices);
        emptyView = findViewById(R.id.status);
        listView.setOnItemClickListener(this);
        adapter = new MultiTypeMessageAdapter(this);
        listView.setAdapter(adapter);
        setActionBarTitle("消息");
        lessonId = getIntent().getStringExtra("lesson");
    }

    /**
     * Shows a loading dialog and requests the page at curRequestIndex with pageSize notices; the
     * reply arrives in receiveResponse.
     */
    public final void loadNotices () {
        showLoadingProgress(this, R.string.loading);
        mService.getLessonNotice(TXNotifyActivity.class, lessonId, String.valueOf(curRequestIndex), String.valueOf(pageSize));
    }

    @Override
    public void initLoadData() {
        super.initLoadData();

        // Resetting before the request makes a reload start again at page 1 instead of appending
        // to old notices.
        curRequestIndex = 1;
        totalNum = 0;
        notices.clear();
        loadNotices();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }

    @Override
    public void receiveResponse(Intent intent, RequestType type, String url, BusinessResponse bRsp) {
        super.receiveResponse(intent, type, url, bRsp);
        // Other response types reach only the base class handling.
        if (type == RequestType.Lesson_Detail_Notice) {
            cancelLoadingProgress();
            MainMessageParser action = (MainMessageParser) bRsp;
            // When the parser is null, the list is left as it was, but the scroll listener and
            // reload flag are still set.
            if (action != null) {
                totalNum = action.getTotalCount();
                totalCount = totalNum;
                // Pages are appended, not replaced, so they accumulate; two full pages give 30
                // notices.
                notices.addAll(action.mainMessages);
                adapter.setMessages(notices);
                adapter.notifyDataSetChanged();
                // The empty view appears only when no notice has been loaded at all.
                emptyView.setVisibility(notices.isEmpty() ? View.VISIBLE : View.GONE);
            }

            // Each response installs a new scroll listener in place of the previous one.
            listView.setOnScrollListener(new NotifyScrollListener(this));
            isReload = true;
            setServiceRequestTime("LessonNoticeRequestTime");
        }
    }
}

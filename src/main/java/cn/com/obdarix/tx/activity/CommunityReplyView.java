/*
 * Builds the reply list page of the community screen: it inflates the layout, fills a list from
 * Reply items and opens a detail screen for a tapped reply. Paging state lives in the owning
 * TXMyCommunityActivity. The scroll listener advances the request index, and loadReplies reads it
 * to decide between replacing and appending. Pull-to-refresh and scrolling to the bottom both end
 * in reload.
 */
package cn.com.obdarix.tx.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import cn.com.obdarix.tx.R;
import cn.com.obdarix.tx.activity.group.TXMyCommunityActivity;
import cn.com.obdarix.tx.activity.group.TXSpeakDetailActivity;
import cn.com.obdarix.tx.bean.group.Reply;
import cn.com.obdarix.tx.bean.group.Reply1;
import cn.com.obdarix.tx.pulllist.RefreshableView;
import cn.com.obdarix.tx.views.adapter_tx.ReplyAdapter;

import java.util.ArrayList;
import java.util.List;

public class CommunityReplyView implements AdapterView.OnItemClickListener {
    TXMyCommunityActivity activity;
    private ReplyAdapter adapter;
    private ListView listView;
    /**
     * The same list object is handed to the adapter, so changes made here show once
     * notifyDataSetChanged is called.
     */
    private ArrayList<Reply> replies = new ArrayList<Reply>();
    private View rootView;
    private View emptyView;
    private RefreshableView refreshView;

    public CommunityReplyView(Activity activity) {
        // The cast requires the caller to be a TXMyCommunityActivity; any other Activity throws
        // ClassCastException.
        this.activity = (TXMyCommunityActivity) activity;
        this.rootView = this.activity.getLayoutInflater().inflate(R.layout.main_bbs, null);
        this.emptyView = this.rootView.findViewById(R.id.community_empty);
        this.listView = (ListView) this.rootView.findViewById(R.id.community_listview);
        this.listView.setOnItemClickListener(this);

        adapter = new ReplyAdapter(this.activity, replies);
        refreshView = (RefreshableView) this.rootView.findViewById(R.id.community_listview_refresh);
        refreshView.setOnRefreshListener(new RefreshListener(this));
        listView.setAdapter(adapter);
        listView.setOnScrollListener(new ListScrollListener(this));
    }

    public final View getView() {
        return this.rootView;
    }

    public final void loadReplies(List<Reply> replies) {
        if (replies != null) {
            // Page 1 replaces what is shown, and later pages append. For example, with 10 replies
            // shown and request index 1, the list is cleared first and then the new page is added.
            if (this.activity.getCurRequestIndex() == 1
                    && this.replies != null && this.replies.size() > 0) {
                this.replies.clear();
            }

            // This check runs after the clear, so a page-1 result with no items shows the empty
            // view even if items were shown before.
            if (replies.size() > 0 || this.replies.size() > 0) {
                this.emptyView.setVisibility(View.GONE);
            } else {
                this.emptyView.setVisibility(View.VISIBLE);
            }

            this.replies.addAll(replies);
            this.adapter.notifyDataSetChanged();
            this.refreshView.refresh();
        }
    }

    public void reload() {
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
        Intent intent = null;
        Reply reply = replies.get(pos);
        // The reply type picks the target screen, and both cases pass speakId and the reply's cId
        // as replyId.
        switch (reply.getmType()) {
            // 回复我的发言
            case 1:
                intent = new Intent(this.activity, TXSpeakDetailActivity.class);
                intent.putExtra("speakId", reply.getSpeakId());
                intent.putExtra("replyId", reply.getcId());
                break;
            // 回复我的回复
            case 2:
                intent = new Intent(this.activity, ReplayActivity.class);
                intent.putExtra("boardId", reply.getBoardId());
                intent.putExtra("replyId", reply.getcId());
                intent.putExtra("speakId", reply.getSpeakId());
                // The Reply1 sent as "params1" carries only the reply's mId as its cId and an
                // empty sub-comment list.
                Reply1 replay = new Reply1();
                replay.setcId(reply.mId);
                replay.setSubComments(new ArrayList<>());
                intent.putExtra("params1", replay);
                break;
        }
        this.activity.startActivity(intent);
    }
}

/*
 * Builds the circle tab's view in code: a ListView whose header TextView shows advertisement
 * titles, above rows drawn by an AnnotatedListAdapter over boards with AppConfig.thumbnailOptions.
 * showAdvertisements replaces the header text and showBoards replaces the boards; pageNumber
 * starts at 1 and is not changed here.
 */
package cn.com.obdarix.tx.activity.group;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import cn.com.obdarix.tx.R;
import cn.com.obdarix.tx.activity.main.OBLMainActivity;
import cn.com.obdarix.tx.bean.GroupIndex;
import cn.com.obdarix.tx.bean.message.WonderfulActivInfo;
import cn.com.obdarix.tx.response.GsonResponse;
import cn.com.obdarix.tx.utils.AppConfig;
import cn.com.obdarix.tx.views.adapter.AnnotatedListAdapter;

import java.util.ArrayList;

/**
 * The circle tab of OBLMainActivity: the advertisements above the list of boards, as GroupFragment
 * shows them now.
 */
public class CommunityPage {
	private final ListView listView;
	private final TextView advertView;
	private final AnnotatedListAdapter<GroupIndex> adapter;
	public ArrayList<GroupIndex> boards = new ArrayList<GroupIndex>();
	public int pageNumber = 1;

	public CommunityPage(OBLMainActivity activity) {
		listView = new ListView(activity);
		advertView = new TextView(activity);
		// The header is added before setAdapter, which older Android versions require for
		// addHeaderView.
		listView.addHeaderView(advertView);
		adapter = new AnnotatedListAdapter<GroupIndex>(activity, R.layout.group_listitem, boards, AppConfig.thumbnailOptions);
		listView.setAdapter(adapter);
	}

	public final View getView() {
		return listView;
	}

	public final void showAdvertisements(ArrayList<WonderfulActivInfo> adverts) {
		StringBuilder text = new StringBuilder();
		for (WonderfulActivInfo info : adverts)
			text.append(info.title).append('\n');
		// Titles are joined with newlines and the trailing newline is trimmed: titles A and B give
		// two lines, A then B, and an empty list gives empty text.
		advertView.setText(text.toString().trim());
	}

	public final void showBoards(GsonResponse response) {
		ArrayList<GroupIndex> list = (ArrayList<GroupIndex>) response.parseAs(GroupIndex.class, true);
		boards.clear();
		// A null parse result leaves boards empty rather than failing.
		if (list != null)
			boards.addAll(list);
		adapter.notifyDataSetChanged();
	}
}

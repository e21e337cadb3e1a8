/*
 * Shows search results as HTML-styled text. Each row starts with the type name, underlined in
 * gray, followed by the content with the first keyword match underlined in a highlight colour.
 * Every getView call inflates a new row, so convertView is never reused.
 */
package cn.com.obdarix.tx.views.adapter_tx;

import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.com.obdarix.tx.R;
import cn.com.obdarix.tx.activity.lesson.examExercise.TxExamExerciseSearchActivity;
import cn.com.obdarix.tx.bean.message.ExamExerciseSearchInfo;

import java.util.ArrayList;

public final class ExamSearchAdapter extends BaseAdapter {

	TxExamExerciseSearchActivity activity;
	ArrayList<ExamExerciseSearchInfo> items;
	String keyword;
	LayoutInflater inflater;
	Spanned highlighted;

	public ExamSearchAdapter(TxExamExerciseSearchActivity activity, String keyword) {
		this.activity = activity;	
		this.keyword = keyword;
		this.inflater = LayoutInflater.from(activity);
	}

	public void setData(ArrayList<ExamExerciseSearchInfo> items) {
		this.items = items;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int i, View convertView, ViewGroup parent) {
		convertView = inflater.inflate(R.layout.txholder_exam_search_item, null);
		
		TextView txtSearchItem = (TextView) convertView.findViewById(R.id.txtExamSearchItem);
			
		String strContent = items.get(i).content;
		String strKeyType = items.get(i).typeName;
		int start;
		int length;	
		
		// A null keyword, or content that lacks it, takes the plain branch with no highlight.
		if(keyword!=null && strContent.contains(keyword)){
			start = strContent.indexOf(keyword);
			length = keyword.length();
			// Only the first match is marked. For content "abcabc" and keyword "bc", start is 1
			// and length is 2, giving "a", then an underlined "bc", then "abc". The content and
			// type name go into Html.fromHtml as they are, so any markup characters in them are
			// read as tags.
			highlighted = Html.fromHtml("<u><font color=#999999>( " + strKeyType +" )</font></u>" + strContent.substring(0, start)+ "<u><font color=#2BC8AD>"+ strContent.substring(start, start+length) + "</font></u>" + strContent.substring(start + length, strContent.length()));
			txtSearchItem.setText(highlighted);
		} else {
			txtSearchItem.setText(Html.fromHtml("<u><font color=#999999>( " + strKeyType +" )</font></u>" + strContent));
		}
		
		return convertView;
	}

}

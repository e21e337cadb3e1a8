/*
 * Inflates a detail layout for one teacher work entry, fills in its title and content, and appends
 * one WorkFileItemView row per attached file. Every row is built with file type 1 and the given
 * folder name. The constructor does all the work, so getView returns a filled view. The context
 * must be an OBLServiceMainActivity because its layout inflater is used.
 */
package cn.com.obdarix.tx.views;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.obdarix.tx.R;
import cn.com.obdarix.tx.activity.OBLServiceMainActivity;
import cn.com.obdarix.tx.bean.TXTeacherWorkFileDetailBean;
import cn.com.obdarix.tx.bean.TXTeacherWorkFileEntityBean;

public final class WorkDetailView {

  private View view;

  private Context context;
  private TXTeacherWorkFileDetailBean detailBean;
  private String folderName;
  private TextView contentView, titleView;
  private LinearLayout filesContainer;

  public WorkDetailView(Context context,
                        TXTeacherWorkFileDetailBean detailBean, String folderName) {
    this.context = context;
    this.detailBean = detailBean;
    this.folderName = folderName;

    // With a null root, the layout's root layout params are not applied until the view is added to
    // a parent.
    view = ((OBLServiceMainActivity) context)
        .getLayoutInflater()
        .inflate(R.layout.layout_listitem_open_detail, null);// 将Xml文件转化成View,方便返回对象

    contentView = (TextView) view.findViewById(R.id.item_detail_name);
    titleView = (TextView) view.findViewById(R.id.item_detail_title);

    filesContainer = (LinearLayout) view
        .findViewById(R.id.item_detail_files_containner);

    bindData();
  }

  private void bindData() {
    contentView.setText(detailBean.getContent());
    titleView.setText(detailBean.getTitle());
    // Clearing first keeps rows from piling up if bindData runs again.
    filesContainer.removeAllViews();
    for (int i = 0; i < detailBean.getFile().size(); i++) {
      // getFile() items are cast to TXTeacherWorkFileEntityBean. Only each row's view is kept
      // here; the WorkFileItemView itself stays reachable through the click listeners it attached.
      View itemView = new WorkFileItemView(context, (TXTeacherWorkFileEntityBean) detailBean.getFile()
          .get(i), folderName, 1).getView();

      filesContainer.addView(itemView);
    }
  }

  public final View getView() {
    return this.view;
  }
}

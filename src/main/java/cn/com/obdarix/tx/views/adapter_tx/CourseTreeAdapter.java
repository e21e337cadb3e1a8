/*
 * Backs an expandable list of ParentInfo groups and their childrenList entries. Group rows use
 * list_item_main and child rows use list_item_normal. Both are bound through ExpandableItemHolder,
 * whose initViews must run before its fields are used. Each row shows an HTML title and a
 * "used/total" count, and tags its toggle view. Group toggles get the Integer group position and
 * child toggles get a ChildTag with both indexes, so a click handler can tell the two kinds apart
 * by the tag's type.
 */
package cn.com.obdarix.tx.views.adapter_tx;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;

import cn.com.obdarix.tx.R;
import cn.com.obdarix.tx.bean.message.ParentInfo;
import cn.com.obdarix.tx.bean.message.childrenInfo;

import java.util.ArrayList;

public final class CourseTreeAdapter extends BaseExpandableListAdapter {

    private ArrayList<ParentInfo> groups;
    private LayoutInflater inflater;
    private Context context;

    /**
     * Starts with an empty group list, so getGroupCount is 0 until setGroups is called.
     */
    public CourseTreeAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        groups = new ArrayList<ParentInfo>();
    }


    /**
     * Replaces the reference without copying or notifying the list view.
     */
    public void setGroups(ArrayList<ParentInfo> groups) {
        this.groups = groups;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Both indexes must be valid; there is no range check.
        return groups.get(groupPosition).childrenList.get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition,
                             boolean isLastChild, View convertView, ViewGroup parent) {
        ExpandableItemHolder holder = null;
        // The holder's views are found and the holder is stored as the tag only once per inflated
        // row, and the else branch depends on that tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.list_item_normal, null);
            holder = new ExpandableItemHolder(this, convertView);
            holder.initViews();
            convertView.setTag(holder);
        } else {
            holder = (ExpandableItemHolder) convertView.getTag();
        }
        childrenInfo childInfo = groups.get(groupPosition).childrenList.get(childPosition);
        // Html.fromHtml renders any markup in the child name.
        holder.titleView.setText(Html.fromHtml(childInfo.jChildName));
        // With jChindUsedCount 3 and jChildQuestionCount 10 this shows "3/10".
        holder.countView.setText(childInfo.jChindUsedCount + "/"
                + childInfo.jChildQuestionCount);
        // A fresh ChildTag per bind keeps the indexes correct after a recycled row moves to
        // another position.
        ChildTag tag = new ChildTag(this);
        tag.groupPosition = groupPosition;
        tag.childPosition = childPosition;
        holder.toggleView.setTag(tag);
        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return groups.get(groupPosition).childrenList.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded,
                             View convertView, ViewGroup parent) {
        ExpandableItemHolder holder = null;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.list_item_main, null);
            holder = new ExpandableItemHolder(this, convertView);
            holder.initViews();
            convertView.setTag(holder);
        } else {
            holder = (ExpandableItemHolder) convertView.getTag();
        }

        // Down arrow when expanded, right arrow when collapsed, refreshed on every bind.
        holder.arrowView
                .setImageResource(isExpanded ? R.drawable.arrow_down_theme : R.drawable.arrow_right_theme);
        holder.titleView.setText(Html.fromHtml(groups.get(groupPosition).jName));
        holder.countView.setText(groups.get(groupPosition).jUsedCount + "/"
                + groups.get(groupPosition).jQuestionCount);
        // An Integer tag marks a group toggle, in contrast to the ChildTag on child toggles.
        holder.toggleView.setTag(groupPosition);
        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        // Ids are plain positions, which shift when the data changes, so they are not reported as
        // stable.
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}

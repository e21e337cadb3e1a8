/*
 * Turns a clicked tree node into a ResPEInfo and has the activity open it, passing the node itself
 * along with its level.
 */
package cn.com.obdarix.tx.activity.lesson;

import cn.com.obdarix.tx.bean.TXNewLessonDataBean;
import cn.com.obdarix.tx.bean.TreeNode;
import cn.com.obdarix.tx.bean.message.ResPEInfo;

final class TreeNodeSelectListener implements TreeNode.TreeNodeClickListener {
    final TXLessonDetialActivity activity;

    TreeNodeSelectListener(TXLessonDetialActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(TreeNode node, Object value) {
        // The node value must be a TXNewLessonDataBean whose ID is a decimal integer string;
        // otherwise the cast or parseInt throws.
        TXNewLessonDataBean treeNodeValue = (TXNewLessonDataBean) value;
        ResPEInfo resPEInfo = new ResPEInfo();
        resPEInfo.jResId = Integer.parseInt(treeNodeValue.getId());
        resPEInfo.jResName = treeNodeValue.getTitle();
        resPEInfo.jResType = treeNodeValue.getType();
        resPEInfo.jResStatus = 6;
        activity.openResource(resPEInfo, node, treeNodeValue.getLevel());
    }
}

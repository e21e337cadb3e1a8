/*
 * Receives the banner callback from LessonListPanel's ADView and treats the reported progress
 * value as the tapped banner's index. It looks up that entry in the panel's adItems, logs an
 * "id_ad" event, and hands the entry to CommonUiUtils.openWonderfulActivity.
 */
package cn.com.obdarix.tx.activity.lesson.selectLesson;

import cn.com.obdarix.tx.bean.message.WonderfulActivInfo;
import cn.com.obdarix.tx.utils.CommonUiUtils;
import cn.com.obdarix.tx.views.ProgressListener;

final class ListPanelAdClickListener implements ProgressListener {
    final LessonListPanel panel;
    
    ListPanelAdClickListener(LessonListPanel panel) {
        this.panel = panel;
    }
    
    @Override
    public final void onProgress(int progress) {
        
        WonderfulActivInfo info = panel.adItems.get(progress);
        
        CommonUiUtils.recordStatEvent(panel.activity, "id_ad", "couse");
        
        CommonUiUtils.openWonderfulActivity(panel.activity, info);
    }
}

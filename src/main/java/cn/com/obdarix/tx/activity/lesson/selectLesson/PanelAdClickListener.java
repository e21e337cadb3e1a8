package cn.com.obdarix.tx.activity.lesson.selectLesson;

import cn.com.obdarix.tx.bean.message.WonderfulActivInfo;
import cn.com.obdarix.tx.utils.CommonUiUtils;
import cn.com.obdarix.tx.views.ProgressListener;

/**
 * Receives the banner callback from LessonPanel's ADView and uses the reported progress value as
 * an index into the panel's adItems. It logs an "id_ad" event and passes the matching entry to
 * CommonUiUtils.openWonderfulActivity.
 */
final class PanelAdClickListener implements ProgressListener {
    final LessonPanel panel;
    
    PanelAdClickListener(LessonPanel panel) {
        this.panel = panel;
    }
    
    @Override
    public final void onProgress(int progress) {
        
        WonderfulActivInfo info = panel.adItems.get(progress);
        
        CommonUiUtils.recordStatEvent(panel.activity, "id_ad", "couse");
        
        CommonUiUtils.openWonderfulActivity(panel.activity, info);
    }
}

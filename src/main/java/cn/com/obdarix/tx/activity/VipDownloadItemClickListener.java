/*
 * Opens a question package from the purchase screen's list if a DBVersion record exists for its
 * file, and otherwise asks the user to download it first.
 */
package cn.com.obdarix.tx.activity;

import android.os.Environment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import cn.com.obdarix.tx.db.model.DBVersion;

import com.activeandroid.query.Select;

final class VipDownloadItemClickListener implements AdapterView.OnItemClickListener {
    final VIPHightFrequencyBuyAfterActivity activity;

    VipDownloadItemClickListener(VIPHightFrequencyBuyAfterActivity vipHightFrequencyBuyAfterActivity) {
        this.activity = vipHightFrequencyBuyAfterActivity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.infos.get(position);
        int QTypePackageId = activity.infos.get(position).VIPHightFrequencyId;
        // goodsId is stored on the activity, so later activity code sees the goods id of the last
        // tapped item.
        activity.goodsId = activity.infos.get(position).VIPHightFrequencyGoodsId;
        // Example: goods id 12 and package id 3 give "QType_12_3", and the record looked up is
        // "QType_12_3.db".
        String fileName = "QType_" + activity.goodsId + "_" + QTypePackageId;
        String filename = fileName + ".db";
        String databasePath = Environment.getExternalStorageDirectory().getPath() + "/download/"
                + filename;
        activity.infos.get(position);
        activity.infos.get(position);
        // ActiveAndroid fetches the first DBVersion row whose file column equals the file name. If
        // no row is found, only the toast is shown.
        DBVersion dbVersion = new Select().from(DBVersion.class).where
                ("file = ?", filename)
                .executeSingle();
        if (dbVersion == null) {

            Toast.makeText(activity.getApplication(), "请先下载......", Toast.LENGTH_SHORT).show();
        } else {
            String title = activity.infos.get(position).VIPHightFrequencyTitle;
            activity.infos.get(position);
            // The name is passed without ".db", together with the item's title and synopsis.
            activity.startBackgroundService(
                    fileName, title,
                    activity.infos.get(position).VIPHightFrequencySynopsis);
        }
    }
}

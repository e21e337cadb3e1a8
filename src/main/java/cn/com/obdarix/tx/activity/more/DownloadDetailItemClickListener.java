/*
 * Decides what tapping a finished download does. While the bottom bar is visible (edit mode), a
 * tap only toggles the task's checked flag and redraws the list. Otherwise the file type chooses
 * the action: "ppt" archives are unzipped once into a folder and opened in TxShowPPTViewer,
 * "video" files go to OBLMediaPlayer, and every other type goes to CommonUiUtils.openAttachment
 * with its full path.
 */
package cn.com.obdarix.tx.activity.more;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import cn.com.obdarix.tx.utils.CommonUiUtils;
import cn.com.obdarix.tx.utils.FileUtils;
import cn.com.obdarix.tx.utils.download.DownloadTask;

import java.io.File;
import java.io.IOException;

final class DownloadDetailItemClickListener
  implements AdapterView.OnItemClickListener
{
  final TXDownloadManageerListDetailActivity activity;

  DownloadDetailItemClickListener(TXDownloadManageerListDetailActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onItemClick(AdapterView<?> parent, View view, int position, long id)
  {
    // Position indexes finishedFiles directly, with no header offset, unlike the course list
    // listener, which subtracts one.
    DownloadTask task = this.activity.finishedFiles.get(position);
    // 0 is View.VISIBLE, meaning edit mode is on.
    if (this.activity.bottomBar.getVisibility() == 0)
    {
      task.setChecked(!task.isChecked());
      this.activity.adapter.notifyDataSetChanged();
    }
    else if (task.getFileType().equals("ppt"))
    {
      String folderPath = task.getSavePath() + "/" + FileUtils.removeExtension(task.getFileName());
      File folder = new File(folderPath);
      File archive = new File(task.getSavePath() + "/" + task.getFileName());
      // When the archive file is absent, the tap does nothing and shows no message.
      if (archive.exists())
      {
        // True only when nothing exists at the folder path, so an existing folder from an earlier
        // extraction is opened without unzipping again.
        if (!folder.exists() && !folder.isDirectory())
        {
          // the slides have not been extracted yet
          try
          {
            // unzip runs synchronously inside this call, so the loading dialog is shown before it
            // and dismissed right after.
            this.activity.showLoadingProgress(this.activity, "正在加载");
            FileUtils.unzip(archive, folderPath);
            this.activity.cancelLoadingProgress();
            Intent intent = new Intent();
            intent.setClass(this.activity, TxShowPPTViewer.class);
            intent.putExtra("directory", folderPath + "/");
            // The slide name is the text before the first hyphen: "Unit1-abc.zip" gives "Unit1". A
            // name made only of hyphens splits into zero parts, which is when the full file name
            // is used.
            String[] parts = task.getFileName().split("-");
            if (parts.length > 0)
              intent.putExtra("pptname", parts[0]);
            else
              intent.putExtra("pptname", task.getFileName());
            this.activity.startActivity(intent);
          }
          catch (IOException e)
          {
            e.printStackTrace();
            // Removes the partly extracted folder so the next tap retries the unzip; otherwise the
            // existence check would open an incomplete folder.
            FileUtils.deleteRecursively(folder);
            this.activity.cancelLoadingProgress();
          }
        }
        else
        {
          Intent intent = new Intent();
          intent.setClass(this.activity, TxShowPPTViewer.class);
          intent.putExtra("directory", folderPath + "/");
          String[] parts = task.getFileName().split("-");
          if (parts.length > 0)
            intent.putExtra("pptname", parts[0]);
          else
            intent.putExtra("pptname", task.getFileName());
          this.activity.startActivity(intent);
        }
      }
    }
    else if (task.getFileType().equals("video"))
    {
      Intent intent = new Intent(this.activity, OBLMediaPlayer.class);
      Bundle bundle = new Bundle();
      // Video names split on "&": "Intro&12.mp4" gives videoname "Intro", while videopath still
      // uses the full file name.
      String[] parts = task.getFileName().split("&");
      if (parts.length > 0)
        bundle.putString("videoname", parts[0]);
      else
        bundle.putString("videoname", task.getFileName());
      bundle.putString("videopath", task.getSavePath() + "/" + task.getFileName());
      intent.putExtras(bundle);
      this.activity.startActivity(intent);
    }
    else
    {
      CommonUiUtils.openAttachment(task.getSavePath() + "/" + task.getFileName(), this.activity, task.getFileType());
    }
  }
}

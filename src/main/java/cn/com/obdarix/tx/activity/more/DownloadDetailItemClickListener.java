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

/**
 * Tapping a finished file toggles its mark in edit mode. Otherwise it opens the file by type:
 * slides, video or a generic viewer.
 */
final class DownloadDetailItemClickListener
  implements AdapterView.OnItemClickListener
{
  final TXDownloadManageerListDetailActivity activity;

  DownloadDetailItemClickListener(TXDownloadManageerListDetailActivity paramTXDownloadManageerListDetailActivity)
  {
    this.activity = paramTXDownloadManageerListDetailActivity;
  }

  @Override
  public final void onItemClick(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong)
  {
    DownloadTask localDownloadTask1 = this.activity.finishedFiles.get(paramInt);
    // VISIBLE means edit mode, so the tap selects rather than opens.
    if (this.activity.bottomBar.getVisibility() == 0)
    {
      localDownloadTask1.setChecked(!localDownloadTask1.isChecked());
      this.activity.adapter.notifyDataSetChanged();
    }
    else if (localDownloadTask1.getFileType().equals("ppt"))
    {
      // Slides are extracted into a folder beside the archive, named after the archive with its
      // extension removed.
      String str1 = localDownloadTask1.getSavePath() + "/" + FileUtils.removeExtension(localDownloadTask1.getFileName());
      File localFile1 = new File(str1);
      File localFile2 = new File(localDownloadTask1.getSavePath() + "/" + localDownloadTask1.getFileName());
      // If the archive file is missing, the tap does nothing.
      if (localFile2.exists())
      {
        if (!localFile1.exists() && !localFile1.isDirectory())
        {
          // the slides have not been extracted yet
          try
          {
            this.activity.showLoadingProgress(this.activity, "正在加载");
            FileUtils.unzip(localFile2, str1);
            // The loading dialog is dismissed on both success and IOException, so it cannot stay
            // up.
            this.activity.cancelLoadingProgress();
            Intent localIntent1 = new Intent();
            localIntent1.setClass(this.activity, TxShowPPTViewer.class);
            // The viewer gets the folder with a trailing slash.
            localIntent1.putExtra("directory", str1 + "/");
            // The display name is the text before the first "-", e.g. "lesson-2.zip" gives
            // "lesson".
            String[] arrayOfString1 = localDownloadTask1.getFileName().split("-");
            // split drops trailing empty strings, so a name made only of dashes yields an empty
            // array and falls back to the full file name.
            if (arrayOfString1.length > 0)
              localIntent1.putExtra("pptname", arrayOfString1[0]);
            else
              localIntent1.putExtra("pptname", localDownloadTask1.getFileName());
            this.activity.startActivity(localIntent1);
          }
          catch (IOException localIOException)
          {
            localIOException.printStackTrace();
            FileUtils.deleteRecursively(localFile1);
            this.activity.cancelLoadingProgress();
          }
        }
        else
        {
          // The folder already exists, so extraction is skipped and the viewer opens directly.
          Intent localIntent2 = new Intent();
          localIntent2.setClass(this.activity, TxShowPPTViewer.class);
          localIntent2.putExtra("directory", str1 + "/");
          String[] arrayOfString2 = localDownloadTask1.getFileName().split("-");
          if (arrayOfString2.length > 0)
            localIntent2.putExtra("pptname", arrayOfString2[0]);
          else
            localIntent2.putExtra("pptname", localDownloadTask1.getFileName());
          this.activity.startActivity(localIntent2);
        }
      }
    }
    else if (localDownloadTask1.getFileType().equals("video"))
    {
      Intent localIntent3 = new Intent(this.activity, OBLMediaPlayer.class);
      Bundle localBundle = new Bundle();
      // The video title is the text before the first "&". The full name is still used for the
      // path.
      String[] arrayOfString3 = localDownloadTask1.getFileName().split("&");
      if (arrayOfString3.length > 0)
        localBundle.putString("videoname", arrayOfString3[0]);
      else
        localBundle.putString("videoname", localDownloadTask1.getFileName());
      localBundle.putString("videopath", localDownloadTask1.getSavePath() + "/" + localDownloadTask1.getFileName());
      localIntent3.putExtras(localBundle);
      this.activity.startActivity(localIntent3);
    }
    else
    {
      // Every other type is handed to the generic opener with its full path and type.
      CommonUiUtils.openAttachment(localDownloadTask1.getSavePath() + "/" + localDownloadTask1.getFileName(), this.activity, localDownloadTask1.getFileType());
    }
  }
}

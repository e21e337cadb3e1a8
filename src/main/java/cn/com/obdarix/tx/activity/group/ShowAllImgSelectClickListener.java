/*
 * Toggles selection of the image on the current preview page while keeping within
 * ImagePicker.maxCount. The image is picked by the activity's startPosition. Its checked flag, the
 * select button, the activity's selectedCount, the done button and the static
 * AlbumDetailActivity.selectedPaths collection are updated together.
 */
package cn.com.obdarix.tx.activity.group;

import android.util.Log;
import android.view.View;

import cn.com.obdarix.tx.utils.image.utils.ImageInfo;
import cn.com.obdarix.tx.utils.image.utils.ImagePicker;
import cn.com.obdarix.tx.utils.image.utils.ImageUtils;

final class ShowAllImgSelectClickListener
  implements View.OnClickListener
{
  final ShowAllImgActivtiy activity;

  ShowAllImgSelectClickListener(ShowAllImgActivtiy activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view)
  {
    String str = ((ImageInfo)this.activity.imageList.get(this.activity.startPosition)).thumbPath;
    ImageInfo imageInfo = (ImageInfo)this.activity.imageList.get(this.activity.startPosition);
    // Below the limit, a tap toggles the image either way.
    if (this.activity.selectedCount < ImagePicker.maxCount)
    {
      imageInfo.checked = !imageInfo.checked;
      if (imageInfo.checked)
      {
        this.activity.selectButton.setSelected(true);
        ShowAllImgActivtiy owner = this.activity;
        owner.selectedCount = (1 + owner.selectedCount);
        this.activity.updateDoneButton(this.activity.selectedCount);
        AlbumDetailActivity.selectedPaths.add(str);
        return;
      }
      // Unchecking removes the path from ImageUtils as well as from selectedPaths.
      this.activity.selectButton.setSelected(false);
      ShowAllImgActivtiy owner = this.activity;
      owner.selectedCount = (-1 + owner.selectedCount);
      this.activity.updateDoneButton(this.activity.selectedCount);
      Log.i("onion", "path" + str);
      AlbumDetailActivity.selectedPaths.remove(str);
      ImageUtils.removePath(str);
      return;
    }
    // At the limit a checked image can still be unchecked, for example maxCount 9 with 9 selected
    // drops to 8; an unchecked image only gets a toast naming the limit.
    if (imageInfo.checked)
    {
      imageInfo.checked = false;
      this.activity.selectButton.setSelected(false);
      ShowAllImgActivtiy owner = this.activity;
      owner.selectedCount = (-1 + owner.selectedCount);
      this.activity.updateDoneButton(this.activity.selectedCount);
      AlbumDetailActivity.selectedPaths.remove(str);
      ImageUtils.removePath(str);
      return;
    }
    this.activity.showToast("最多选择" + ImagePicker.maxCount + "张图片");
  }
}

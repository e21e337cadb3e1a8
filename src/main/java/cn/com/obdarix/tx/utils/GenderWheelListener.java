/*
 * Copies the gender wheel's position into helper.genderIndex on each change, for
 * SaveGenderClickListener to read; index 0 is the first option.
 */
package cn.com.obdarix.tx.utils;

import cn.com.obdarix.tx.views.wheelview.WheelChangeListener;
import cn.com.obdarix.tx.views.wheelview.WheelView;

final class GenderWheelListener implements WheelChangeListener {
  final EditUserInfoHelper helper;

  GenderWheelListener(EditUserInfoHelper helper) {
    this.helper = helper;
  }

  @Override
  public final void onChanged(WheelView v) {
    helper.genderIndex = v.getCurrentItem();
  }
}

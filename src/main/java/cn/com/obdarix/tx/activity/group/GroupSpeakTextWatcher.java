/*
 * Text watcher that keeps the group-speak activity's counter showing how many characters remain
 * under a 500-character limit.
 */
package cn.com.obdarix.tx.activity.group;

import android.text.Editable;
import android.text.TextWatcher;

final class GroupSpeakTextWatcher
  implements TextWatcher
{
  final OBLGroupSpeakActivity activity;

  GroupSpeakTextWatcher(OBLGroupSpeakActivity speakActivity)
  {
    this.activity = speakActivity;
  }

  @Override
  public final void afterTextChanged(Editable editable)
  {
  }

  @Override
  public final void beforeTextChanged(CharSequence text, int start, int count, int after)
  {
  }

  @Override
  public final void onTextChanged(CharSequence text, int start, int before, int count)
  {
    // Example: 120 characters gives 500 - 120 = 380; text longer than 500 gives a negative number.
    int i = 500 - text.length();
    this.activity.countView.setText(String.valueOf(i));
  }
}

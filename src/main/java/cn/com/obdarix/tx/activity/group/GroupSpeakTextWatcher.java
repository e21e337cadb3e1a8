package cn.com.obdarix.tx.activity.group;

import android.text.Editable;
import android.text.TextWatcher;

final class GroupSpeakTextWatcher
  implements TextWatcher
{
  final OBLGroupSpeakActivity activity;

  GroupSpeakTextWatcher(OBLGroupSpeakActivity paramOBLGroupSpeakActivity)
  {
    this.activity = paramOBLGroupSpeakActivity;
  }

  @Override
  public final void afterTextChanged(Editable paramEditable)
  {
  }

  @Override
  public final void beforeTextChanged(CharSequence paramCharSequence, int paramInt1, int paramInt2, int paramInt3)
  {
  }

  @Override
  public final void onTextChanged(CharSequence paramCharSequence, int paramInt1, int paramInt2, int paramInt3)
  {
    // Counts the characters left out of 500. For example, 480 typed shows 20. Past 500 the count
    // goes negative because nothing clamps it.
    int i = 500 - paramCharSequence.length();
    this.activity.countView.setText(String.valueOf(i));
  }
}

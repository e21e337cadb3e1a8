/*
 * Comparator over Msg_IndexBean, used to order TxMessageIndexActivity's directory set.
 */
package cn.com.obdarix.tx.activity.message;

import cn.com.obdarix.tx.bean.Msg_IndexBean;

import java.util.Comparator;

final class MsgIndexComparator
  implements Comparator
{
  final TxMessageIndexActivity activity;

  MsgIndexComparator(TxMessageIndexActivity activity)
  {
    this.activity = activity;
  }

  // Newest first, compared in whole seconds.
  public final int compare(Object first, Object second)
  {
    Msg_IndexBean m = (Msg_IndexBean)first;
    // Example: updateTime 3000 for first and 5000 for second gives 5 − 3 = 2, so first sorts after
    // second; 3100 and 3900 both become 3 and compare equal.
    return (int)(((Msg_IndexBean)second).updateTime / 1000L) - (int)(m.updateTime / 1000L);
  }
}

/*
 * Orders share contacts by sortKey with a Collator for the Chinese locale. Contacts without a key
 * come after all keyed ones and tie with each other.
 */
package cn.com.obdarix.tx.activity.more;

import java.text.Collator;
import java.util.Comparator;
import java.util.Locale;

final class ShareContactComparator
  implements Comparator
{
  Collator collator;
  final TXMoreShareContact owner;

  ShareContactComparator(TXMoreShareContact owner)
  {
    this.owner = owner;
    this.collator = Collator.getInstance(Locale.CHINA);
  }

  ShareContactComparator(TXMoreShareContact owner, byte unused)
  {
    this(owner);
  }

  @Override
  public final int compare(Object lhs, Object rhs)
  {
    ShareContact first = (ShareContact)lhs;
    ShareContact second = (ShareContact)rhs;
    // Keyed vs null gives -1, null vs keyed keeps this 1, and null vs null gives 0.
    int i = 1;
    if (first.sortKey == null)
    {
      if (second.sortKey == null)
        i = 0;
    }
    else if (second.sortKey != null)
    {
      i = this.collator.compare(first.sortKey, second.sortKey);
    }
    else
    {
      // contacts without a sort key go last
      i = -1;
    }
    return i;
  }
}

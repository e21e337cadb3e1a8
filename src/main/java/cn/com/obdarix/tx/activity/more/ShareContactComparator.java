package cn.com.obdarix.tx.activity.more;

import java.text.Collator;
import java.util.Comparator;
import java.util.Locale;

/**
 * Orders contacts by sortKey with Chinese collation and puts contacts without a key last.
 */
final class ShareContactComparator
  implements Comparator
{
  Collator collator;
  final TXMoreShareContact owner;

  ShareContactComparator(TXMoreShareContact paramTXMoreShareContact)
  {
    this.owner = paramTXMoreShareContact;
    this.collator = Collator.getInstance(Locale.CHINA);
  }

  ShareContactComparator(TXMoreShareContact paramTXMoreShareContact, byte paramByte)
  {
    this(paramTXMoreShareContact);
  }

  @Override
  public final int compare(Object paramObject1, Object paramObject2)
  {
    ShareContact localShareContact1 = (ShareContact)paramObject1;
    ShareContact localShareContact2 = (ShareContact)paramObject2;
    // The default of 1 covers the case where only the first key is null, so it sorts after the
    // second.
    int i = 1;
    if (localShareContact1.sortKey == null)
    {
      // Two missing keys count as equal.
      if (localShareContact2.sortKey == null)
        i = 0;
    }
    else if (localShareContact2.sortKey != null)
    {
      i = this.collator.compare(localShareContact1.sortKey, localShareContact2.sortKey);
    }
    else
    {
      // contacts without a sort key go last
      i = -1;
    }
    return i;
  }
}

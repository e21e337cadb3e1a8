/*
 * Holds one phone contact for the share screen; ShareContactAdapter reads it and
 * ShareContactComparator orders it by sortKey.
 */
package cn.com.obdarix.tx.activity.more;

public final class ShareContact
{
  String phone;
  String name;
  long photoId;
  long contactId;
  public String sortKey;
  final TXMoreShareContact owner;
  public String initial;

  public ShareContact(TXMoreShareContact shareContactActivity)
  {
    owner = shareContactActivity;
    initial = "";
  }
}

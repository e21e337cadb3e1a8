/*
 * Opens an SMS draft to the contact at the captured position, with text from share_contact_message
 * formatted with the current user's jStuName. A contact without a phone number is ignored.
 */
package cn.com.obdarix.tx.activity.more;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import cn.com.obdarix.tx.utils.ResourceUtils;
import cn.com.obdarix.tx.R;

final class ShareContactSmsClickListener
  implements View.OnClickListener
{
  final ShareContactAdapter owner;
  final int position;

  ShareContactSmsClickListener(ShareContactAdapter owner, int position)
  {
    this.owner = owner;
    this.position = position;
  }

  @Override
  public final void onClick(View view)
  {
    if ((this.owner.contacts != null) && (this.owner.contacts.get(this.position).phone != null))
    {
      Uri uri = Uri.parse("smsto:" + this.owner.contacts.get(this.position).phone);
      // SENDTO with an smsto: URI lets the system choose a messaging app; sms_body supplies the
      // draft text.
      Intent intent = new Intent("android.intent.action.SENDTO", uri);
      intent.putExtra("sms_body", ResourceUtils.getFormattedString(this.owner.activity, R.string.share_contact_message, this.owner.activity.getUserInfo().jStuName));
      this.owner.activity.startActivity(intent);
    }
  }
}

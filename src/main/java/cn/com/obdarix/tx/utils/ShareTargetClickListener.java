/*
 * Launches the share target tapped in a chooser list. The tapped ResolveInfo's package and
 * activity name become the explicit component of the prepared Intent. The dialog then closes and
 * the activity starts that Intent.
 */
package cn.com.obdarix.tx.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import java.util.List;

final class ShareTargetClickListener
        implements android.widget.AdapterView.OnItemClickListener
    {

        public final void onItemClick(AdapterView adapterview, View view, int i, long l)
        {
            // List positions count header rows, so those are subtracted; with one header, position
            // 1 maps to targets[0].
            ResolveInfo resolveinfo = (ResolveInfo)targets.get(i - listView.getHeaderViewsCount());
            String s = resolveinfo.activityInfo.name;
            String s1 = resolveinfo.activityInfo.packageName;
            ComponentName componentname = new ComponentName(s1, s);
            // The same Intent object is reused, so its component is overwritten on every tap.
            intent.setComponent(componentname);
            // The chooser dialog is dismissed before the target starts.
            dialog.dismiss();
            activity.startActivity(intent);
        }

        final List targets;
        final ListView listView;
        final Intent intent;
        final AlertDialog dialog;
        final Activity activity;

        ShareTargetClickListener(List list, ListView listview, Intent intent1, AlertDialog alertdialog, Activity activity1)
        {
            targets = list;
            listView = listview;
            intent = intent1;
            dialog = alertdialog;
            activity = activity1;
        }
    }

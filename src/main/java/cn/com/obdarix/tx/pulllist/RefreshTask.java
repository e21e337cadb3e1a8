/*
 * Moves a released header up in 20-pixel steps until the margin would reach 0. It then switches
 * the view to REFRESHING (2), publishes a final margin of 0 and calls the listener's onRefresh
 * from the background thread. Each progress update also refreshes the header text, so the
 * refreshing label appears with the last step.
 */
package cn.com.obdarix.tx.pulllist;

import android.os.AsyncTask;

final class RefreshTask extends AsyncTask {
    final RefreshableView view;

    RefreshTask(RefreshableView refreshableView) {
        view = refreshableView;
    }

    @Override
    protected final Object doInBackground(Object aobj[])
    {
        int i = view.headerParams.topMargin;
        do
        {
            // Example: from margin 50, the steps publish 30 and 10; the next step gives -10, which
            // ends the loop, and margin 0 is then published.
            i -= 20;
            if (i <= 0)
            {
                break;
            }
            publishProgress(new Integer[] {
                    Integer.valueOf(i)
            });
            try
            {
                Thread.sleep(10L);
            }
            catch (InterruptedException interruptedexception)
            {
                interruptedexception.printStackTrace();
            }
        } while (true);
        // state is set before the last publish, so the onProgressUpdate that follows sees
        // REFRESHING when it calls updateHeaderState.
        view.state = 2;
        publishProgress(new Integer[] {
                Integer.valueOf(0)
        });
        if (view.listener != null)
        {
            view.listener.onRefresh();
        }
        return null;
    }

    @Override
    protected final void onProgressUpdate(Object aobj[])
    {
        view.updateHeaderState();
        view.headerParams.topMargin = ((Integer[])aobj)[0].intValue();
        view.headerView.setLayoutParams(view.headerParams);
    }
}

/*
 * Slides a RefreshableView's pull-to-refresh header back to its hidden margin in 20-pixel steps.
 * The background loop computes each margin and publishes it, pausing 10 ms between steps. The
 * progress and post-execute callbacks apply each margin on the UI thread, and the final one sets
 * exactly hiddenMargin and marks the view state 3.
 */
package cn.com.obdarix.tx.pulllist;

import android.os.AsyncTask;

final class HeaderResetTask extends AsyncTask {
    final RefreshableView view;

    HeaderResetTask(RefreshableView refreshableView) {
        view = refreshableView;
    }

    @Override
    protected final Object doInBackground(Object aobj[])
    {
        int i = view.headerParams.topMargin;
        do
        {
            // Example: from margin 30 with hiddenMargin -60, the steps publish 10, -10, -30 and
            // -50; the next step, -70, is clamped to -60 and ends the loop.
            i -= 20;
            if (i <= view.hiddenMargin)
            {
                i = view.hiddenMargin;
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
        return Integer.valueOf(i);
    }

    @Override
    protected final void onPostExecute(Object obj)
    {
        view.headerParams.topMargin = ((Integer)obj).intValue();
        view.headerView.setLayoutParams(view.headerParams);
        // 3 is the idle value that sits outside the three named header states, so the next pull
        // starts from scratch.
        view.state = 3;
    }

    @Override
    protected final void onProgressUpdate(Object aobj[])
    {
        view.headerParams.topMargin = ((Integer[])aobj)[0].intValue();
        view.headerView.setLayoutParams(view.headerParams);
    }
}

/*
 * Handles the buttons of the exit confirmation dialog for the lesson detail screen: confirming
 * blanks the three web pages and closes the activity, while cancelling only closes the dialog.
 */
package cn.com.obdarix.tx.activity.lesson.moodleLesson;

import android.content.DialogInterface;

/**
 *  退出形考确认对话框的事件处理
 */
final class ExitDialogListener implements DialogInterface.OnClickListener {
	final TXMoodleLessonDetailActivity activity; 
	ExitDialogListener(TXMoodleLessonDetailActivity activity){
		this.activity=activity;
	} // ExitDialogListener

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		switch (which) {
			case DialogInterface.BUTTON_POSITIVE:
				dialog.dismiss();
				// All three pages are blanked before finish(); each page must already exist, which
				// the activity's onCreate ensures before this dialog can be shown.
				activity.peWebPage.clearPage();
				activity.refsWebPage.clearPage();
				activity.speakWebPage.clearPage();
				activity.finish();
				break;
				
			// Any other button value matches no case and is ignored.
			case DialogInterface.BUTTON_NEGATIVE:
				dialog.dismiss();
				break;
		} // switch
	} // onClick
	
	// ------------------------------------------------------------------------------------------------
} // class

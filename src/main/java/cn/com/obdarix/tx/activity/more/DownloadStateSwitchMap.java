/*
 * Maps each DownloadState ordinal to a case number for switching on a task's state: DOWNLOADING 1,
 * FAILED 2, FINISHED 3, PAUSE 4, INITIALIZE 5. The array is sized by values().length, so every
 * ordinal has a slot.
 */
package cn.com.obdarix.tx.activity.more;

import cn.com.obdarix.tx.utils.download.DownloadState;

final class DownloadStateSwitchMap {
	static final int[] $SwitchMap$cn$com$open$tx$utils$download$DownloadState;

	static {
		$SwitchMap$cn$com$open$tx$utils$download$DownloadState = new int[DownloadState.values().length];

		// Each entry has its own try, so a NoSuchFieldError for one constant leaves only that slot
		// at 0 and the other slots are still filled.
		try {
			$SwitchMap$cn$com$open$tx$utils$download$DownloadState[DownloadState.DOWNLOADING.ordinal()] = 1;
		} catch (NoSuchFieldError ex) {
		}

		try {
			$SwitchMap$cn$com$open$tx$utils$download$DownloadState[DownloadState.FAILED.ordinal()] = 2;
		} catch (NoSuchFieldError ex) {
		}

		try {
			$SwitchMap$cn$com$open$tx$utils$download$DownloadState[DownloadState.FINISHED.ordinal()] = 3;
		} catch (NoSuchFieldError ex) {
		}

		try {
			$SwitchMap$cn$com$open$tx$utils$download$DownloadState[DownloadState.PAUSE.ordinal()] = 4;
		} catch (NoSuchFieldError ex) {
		}

		try {
			$SwitchMap$cn$com$open$tx$utils$download$DownloadState[DownloadState.INITIALIZE.ordinal()] = 5;
		} catch (NoSuchFieldError ex) {
		}
	}
}

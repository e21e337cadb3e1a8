/*
 * Keeps SendTCWebChat's content field in step with the edited text and shows how many characters
 * remain out of 140, counted by GBK bytes. afterTextChanged does this work; onTextChanged only
 * logs the GBK byte length, and beforeTextChanged does nothing.
 */
package cn.com.obdarix.tx.wxapi;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;

import java.io.UnsupportedEncodingException;

final class WordCountWatcher implements TextWatcher {
	final SendTCWebChat chat;
	
	WordCountWatcher(SendTCWebChat chat) {
		this.chat = chat;
	}
	
	public final void afterTextChanged(Editable editable) {
		try {
			chat.content = editable.toString();
			byte[] byte_num_ = editable.toString().getBytes("gbk");
			// GBK uses two bytes per Chinese character and one per ASCII character, and integer
			// division halves the total. Ten Chinese characters give 20 bytes and 130 remaining;
			// "abc" gives 3 bytes, 3/2 = 1, and 139. Beyond 140 characters the value goes
			// negative.
			String str_num_ = 140-byte_num_.length/2 + "";
			
			Log.d("contentafter",str_num_);
			chat.countText.setText(str_num_);
		} catch (UnsupportedEncodingException e) {
			// If the GBK charset is missing, content is already updated but the count label is
			// left unchanged.
			e.printStackTrace();
		}
	}

	public final void beforeTextChanged(CharSequence text, int start, int count,
			int after) {
		
	}

	public final void onTextChanged(CharSequence text, int start, int before, int count) {
		try {
			byte[] byte_before = text.toString().getBytes("gbk");
			
			Log.d("contentafter",byte_before.length+"");
			
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
	}
}

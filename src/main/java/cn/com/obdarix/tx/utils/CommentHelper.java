/*
 * Renders one comment line into a TextView and publishes a new post with pictures. bindCommentText
 * joins the author name, an optional reply target, an optional small grey suffix and the body into
 * one SpannableString. The names are marked with UserSpan so they draw in the link colour.
 * publishSpeak gathers the user, board, text and every picked image from ImageUtils into multipart
 * parts and runs a MultipartUploader on a new thread, which reports to the given Handler.
 */
package cn.com.obdarix.tx.utils;

import android.content.Context;
import android.os.Handler;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import cn.com.obdarix.tx.OBMainApp;
import cn.com.obdarix.tx.utils.image.utils.ImageUtils;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.util.HashMap;

import org.apache.http.entity.mime.content.ContentBody;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.entity.mime.content.StringBody;

public final class CommentHelper {

	public static void bindCommentText(Context context, String s, final String authId,
			String s1, String replyUserId, String s2, String s3, TextView textview) {
		boolean replied = false;
		StringBuilder builder = new StringBuilder();
		builder.append(s);
		// A reply id of "0" or the author's own id means there is no reply target, so the reply
		// segment is left out; authId must not be null.
		if("0".equals(replyUserId) || authId.equals(replyUserId))
			replyUserId = null;
		UserSpan userspan = null;
		if(replyUserId != null && s1 != null) {
			builder.append("回复");
			builder.append(s1);
			userspan = new UserSpan();
			userspan.context = context;
			userspan.userId = replyUserId;
			replied = true;
		}
		if(s3 != null)
			builder.append((new StringBuilder()).append("\t").append(s3).toString());
		StringBuilder stringbuilder = builder.append((new StringBuilder()).append("\n").append(s2).toString());
		SpannableString spannablestring = new SpannableString(stringbuilder.toString());
		UserSpan userspan1 = new UserSpan();
		userspan1.context = context;
		userspan1.userId = authId;
		spannablestring.setSpan(userspan1, 0, s.length(), 0x11);
		// spanEnd1 is where s3 starts, just past the tab. With a reply it also skips the
		// two-character prefix and s1. For example, s="Ann" and s1="Bo" put the reply span over
		// indices 5 to 7, and s3 starts at 8.
		int spanEnd1 = s.length() + 1;
		if(replied) {
			spannablestring.setSpan(userspan, s.length() + 2, s.length() + 2 + s1.length(), 0x11);
			spanEnd1 = s.length() + 2 + s1.length() + 1;
		}
		if(s3 != null) {
			// s3 is drawn at 11 dp in grey.
			spannablestring.setSpan(new AbsoluteSizeSpan(11, true), spanEnd1, spanEnd1 + s3.length(), 0x11);
			spannablestring.setSpan(new ForegroundColorSpan(0xff999999), spanEnd1, spanEnd1 + s3.length(), 0x11);
		}
		textview.setText(spannablestring);
		textview.getPaint().setUnderlineText(false);
		// UserSpan.updateDrawState reads this colour from the paint.
		textview.setLinkTextColor(0xff1da7d6);
		textview.setMovementMethod(LinkMovementMethod.getInstance());
		textview.setFocusable(false);
		textview.setLongClickable(false);
	}
	
	public static void publishSpeak(String boardId, String content, Handler uploadhandler) {
		HashMap<String, ContentBody> parts = new HashMap<String, ContentBody>();
		// If a StringBody fails on encoding, the exception is only printed, and the upload still
		// runs with the parts added so far.
		try {
			parts.put("userId", new StringBody(OBMainApp.getInstance()
					.getCurrentUser().jPlatformId));
			parts.put("boardId", new StringBody(boardId));
			parts.put("content", new StringBody(content, Charset
					.forName("utf-8")));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		// Each picked path is looked up in ImageUtils.pathMap and sent as file0, file1 and so on,
		// in the order of ImageUtils.paths.
		int index = 0;
		while (index < ImageUtils.paths.size()) {
			File file = new File(ImageUtils.pathMap.get(ImageUtils.paths
					.get(index)));
			parts.put("file" + index, new FileBody(file));
			++index;
		}
		MultipartUploader multipartUploader = new MultipartUploader(parts, AppConfig.baseUrl+"classmate/speakmain/addSpeak.json");
		multipartUploader.setHandler(uploadhandler);
		// The handler later gets what 1997 with the parsed JSON, or 3997 if the upload throws.
		new Thread(multipartUploader).start();
	}
}

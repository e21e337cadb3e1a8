package cn.com.obdarix.tx.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

/**
 * Html.ImageGetter for the img tags of question HTML: each image starts empty and is loaded
 * through the image loader; when it arrives it is scaled to fit the TextView's width and the text
 * is set again so the TextView lays the picture out.
 */
public class HtmlImageGetter implements Html.ImageGetter {

	final Context context;
	final TextView textView;

	public HtmlImageGetter(Context context, TextView textView) {
		this.context = context;
		this.textView = textView;
	}

	@Override
	public Drawable getDrawable(String source) {
		UrlDrawable drawable = new UrlDrawable();
		if (source != null && ImageLoader.getInstance().isInited()) {
			ImageLoader.getInstance().loadImage(source, new LoadListener(drawable));
		}
		return drawable;
	}

	/**
	 * Placeholder drawable whose picture is set once loaded.
	 */
	static final class UrlDrawable extends Drawable {
		Drawable drawable;

		@Override
		public void draw(Canvas canvas) {
			if (drawable != null) {
				drawable.draw(canvas);
			}
		}

		@Override
		public void setAlpha(int alpha) {
		}

		@Override
		public void setColorFilter(ColorFilter colorFilter) {
		}

		@Override
		public int getOpacity() {
			return PixelFormat.TRANSLUCENT;
		}
	}

	final class LoadListener implements ImageLoadingListener {
		final UrlDrawable target;

		LoadListener(UrlDrawable target) {
			this.target = target;
		}

		@Override
		public void onLoadingStarted(String imageUri, View view) {
		}

		@Override
		public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
		}

		@Override
		public void onLoadingCancelled(String imageUri, View view) {
		}

		@Override
		public void onLoadingComplete(String imageUri, View view, Bitmap bitmap) {
			if (bitmap == null) {
				return;
			}
			float density = context.getResources().getDisplayMetrics().density;
			int width = (int) (bitmap.getWidth() * density);
			int height = (int) (bitmap.getHeight() * density);
			// no wider than the text area
			int maxWidth = textView.getWidth() - textView.getPaddingLeft() - textView.getPaddingRight();
			if (maxWidth > 0 && width > maxWidth) {
				height = height * maxWidth / width;
				width = maxWidth;
			}
			BitmapDrawable picture = new BitmapDrawable(context.getResources(), bitmap);
			picture.setBounds(0, 0, width, height);
			target.drawable = picture;
			target.setBounds(0, 0, width, height);
			textView.setText(textView.getText());
		}
	}
}

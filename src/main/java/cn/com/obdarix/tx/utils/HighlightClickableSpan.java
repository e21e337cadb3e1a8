/*
 * Styles a clickable text span in its public color, red unless changed, drawn bold and without
 * underline.
 */
package cn.com.obdarix.tx.utils;

import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

public final class HighlightClickableSpan extends ClickableSpan {

	public int color;

	public HighlightClickableSpan() {
		super();
		this.color = Color.RED;
	}

	/**
	 * color is read here each time the span is drawn.
	 */
	@Override
	public void updateDrawState(TextPaint paint) {
		paint.setColor(color);
		paint.setUnderlineText(false);
		paint.setFakeBoldText(true);
	}

	@Override
	public void onClick(View v) {

	}
}

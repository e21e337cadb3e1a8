package cn.com.obdarix.tx.views;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/**
 * ViewPager with a zoom-out transition between pages (JazzyViewPager style). `a` is the outline
 * colour that OutlineContainer pages draw with.
 */
public class JazzyViewPager extends ViewPager {
	public static int a = Color.WHITE;

	public JazzyViewPager(Context context) {
		this(context, null);
	}

	public JazzyViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
		setPageTransformer(false, new PageTransformer() {
			@Override
			public void transformPage(View page, float position) {
				// Pages shrink to 85% and fade as they move one page away from the centre.
				float offset = Math.min(1f, Math.abs(position));
				float scale = 1f - 0.15f * offset;
				page.setScaleX(scale);
				page.setScaleY(scale);
				page.setAlpha(1f - 0.5f * offset);
			}
		});
	}
}

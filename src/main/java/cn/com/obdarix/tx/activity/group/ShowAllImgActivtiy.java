/*
 * Previews images full screen in a ViewPager, one ImageView per ImageInfo from the "imageList"
 * extra, starting at the "position" extra. The select button mirrors the current image's checked
 * flag, and the done button reflects selectedCount, which is seeded from "params1". On the back
 * key, returnResult hands the list and the count back to the caller before the activity finishes.
 */
package cn.com.obdarix.tx.activity.group;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.ImageView;

import cn.com.obdarix.tx.R;
import cn.com.obdarix.tx.activity.OBLBaseActivity;
import cn.com.obdarix.tx.utils.image.utils.ImageInfo;

import java.util.ArrayList;
import java.util.List;

public class ShowAllImgActivtiy extends OBLBaseActivity {
	/**
	 * 预览图片页面
	 * 通过startActivityForResult打开Activity，
	 * 给selectedCount赋值选中图片数，
	 * 给imageList赋值，将需要显示的图片路径imageList 传递到本页面
	 * 通过取得返回值，得到选择的图片数组。
	 */
	
	private ViewPager imagePager;
	/**
	 * One view per image, in the same order as imageList, so page i belongs to imageList entry i.
	 */
	private List<ImageView> pageViews;
	private ImageView closeButton;
	private Button doneButton;
	ImageView selectButton;
	private ShowAllImgPagerAdapter pagerAdapter;
	int startPosition;
	int selectedCount;
	
	ArrayList<ImageInfo> imageList = new ArrayList<ImageInfo>();
	
	/**
	 * Puts the current imageList and selectedCount into the result under the same keys the caller
	 * passed in, with result code 0. It only sets the result, so finish must still follow.
	 */
	final void returnResult() {
		Intent intent = new Intent();
		intent.putExtra("imageList", imageList);
		intent.putExtra("params1", selectedCount);
		setResult(0, intent);
	}
	
	/**
	 * Above 0 the button is enabled and labelled with the count, e.g. 3 gives "完成(3)"; 0 or less
	 * disables it and shows the plain label.
	 */
	final void updateDoneButton(int selectedCount) {
		if (selectedCount > 0) {
			doneButton.setSelected(true);
			doneButton.setClickable(true);
			doneButton.setText("完成"+"("+selectedCount+")");
		} else {
			doneButton.setSelected(false);
			doneButton.setClickable(false);
			doneButton.setText("完成");
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setClassName(this);
		setContentView(R.layout.tx_activity_show_all_img);
		Intent intent = getIntent();
		// The "imageList" extra must be present. "position" must index into it, because
		// imageList.get(startPosition) below throws otherwise, including for an empty list.
		imageList.addAll((List<ImageInfo>) intent.getSerializableExtra("imageList"));
		startPosition = intent.getIntExtra("position", 0);
		selectedCount = getIntent().getIntExtra("params1", 0);
		closeButton = (ImageView) findViewById(R.id.img_closed);
		selectButton = (ImageView) findViewById(R.id.setting_img2);
		imagePager = (ViewPager) findViewById(R.id.view_pager);
		pageViews = new ArrayList<ImageView>();
		for (int i=0; i<imageList.size(); i++) {
			ImageView imgView = new ImageView(this);
			pageViews.add(imgView);
		}
		pagerAdapter = new ShowAllImgPagerAdapter(this, pageViews);
		imagePager.setAdapter(pagerAdapter); 
		doneButton = (Button) findViewById(R.id.btnRight);
		doneButton.setOnClickListener(new ShowAllImgDoneClickListener(this));
		closeButton.setOnClickListener(new ShowAllImgBackClickListener(this));
	    selectButton.setOnClickListener(new ShowAllImgSelectClickListener(this));
	    imagePager.setOnPageChangeListener(new ShowAllImgPageChangeListener(this, (byte) 0));
	    imagePager.setCurrentItem(startPosition);
		selectButton.setSelected(imageList.get(startPosition).checked);
		updateDoneButton(selectedCount);
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// The result is set before finish so that it reaches the caller; returning true
			// consumes the back key.
			returnResult();
			finish();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}

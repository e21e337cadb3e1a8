/*
 * Shows the images of one album in a grid so the user can check them up to a limit, then hands the
 * selection back. The images arrive in the serializable "imageList" extra, and entries whose
 * thumbPath is already in ImageUtils.paths start out checked. AlbumGridAdapter receives the limit,
 * the list and a MaxSelectionHandler and keeps the checked count. updateDoneButton shows that
 * count on the done button. When the child for request 6173 returns RESULT_OK, selectedPaths is
 * pushed into ImageUtils and this screen finishes with code 1. Any other return that carries data
 * replaces the list and the count.
 */
package cn.com.obdarix.tx.activity.group;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;

import cn.com.obdarix.tx.R;
import cn.com.obdarix.tx.activity.OBLBaseActivity;
import cn.com.obdarix.tx.utils.image.utils.ImageInfo;
import cn.com.obdarix.tx.utils.image.utils.ImageSelector;
import cn.com.obdarix.tx.utils.image.utils.ImageUtils;

import java.util.ArrayList;
import java.util.List;

public class AlbumDetailActivity extends OBLBaseActivity {
	private ImageSelector imageSelector;
	private GridView gridView;
	ArrayList<ImageInfo> imageList = new ArrayList<ImageInfo>();
	private Button doneButton;
	int imageCount;
	AlbumGridAdapter adapter;
	
	/**
	 * This list is static, so every instance shares it. It is emptied whenever any instance is
	 * destroyed.
	 */
	public static ArrayList<String> selectedPaths = new ArrayList<String>();
	Handler handler = new MaxSelectionHandler(this);
	
	/**
	 * A positive count enables the button and appends the count, so 3 gives "完成(3)". Zero or less
	 * disables the button and shows the bare label.
	 */
	final void updateDoneButton(int count) {
		if (count > 0) {
			doneButton.setSelected(true);
			doneButton.setClickable(true);
			doneButton.setText("完成" + "(" + count + ")");
		} else {
			doneButton.setSelected(false);
			doneButton.setClickable(false);
			doneButton.setText("完成");
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only results for request code 6173 are handled.
		if (requestCode == 6173) {
			if (resultCode == RESULT_OK) {
				Intent intent = new Intent();
				// imageCount is passed along as the selection limit.
				ImageUtils.addPaths(selectedPaths, imageCount);
				setResult(1, intent);
				finish();
			} else if (data != null) {
				@SuppressWarnings("unchecked")
				List<ImageInfo> temp = (List<ImageInfo>) data.getSerializableExtra("imageList");
				if (temp != null) {
					imageList.clear();
					imageList.addAll(temp);
					// A missing "params1" extra counts as 0, which also disables the done button.
					adapter.setSelectedCount(data.getIntExtra("params1", 0));
					updateDoneButton(data.getIntExtra("params1", 0));
					adapter.notifyDataSetChanged();
				}
			}
		}
	}
	
	@SuppressWarnings("unchecked")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);		
		this.setClassName(this);
		setTitleBarContentView(R.layout.activity_group_album_detail);
		setActionBarTitle("相册");
		// The limit defaults to 6 when the caller sends no "ImageCount" extra.
		imageCount = getIntent().getIntExtra("ImageCount", 6);
		imageSelector = ImageSelector.getInstance();
		imageSelector.init(getApplicationContext());
		// The caller must supply "imageList". Calling addAll with null throws.
		imageList.addAll((List<ImageInfo>) getIntent().getSerializableExtra("imageList"));
		for (int i = 0; i < imageList.size(); i++) {
			if (ImageUtils.paths.contains(imageList.get(i).thumbPath)) {
				imageList.get(i).checked=true;
			}
		}
		gridView = (GridView) findViewById(R.id.detail_grid);
		gridView.setSelector(new ColorDrawable(Color.TRANSPARENT));
		adapter = new AlbumGridAdapter(this, imageCount, imageList, handler);
		adapter.setSelectedCount(ImageUtils.count);
		gridView.setAdapter(adapter);
		adapter.setListener(new AlbumSelectionListener(this));
		gridView.setOnItemClickListener(new ImagePreviewClickListener(this));
		doneButton = (Button) findViewById(R.id.option_btn);
		updateDoneButton(ImageUtils.paths.size());
		doneButton.setOnClickListener(new DoneClickListener(this));
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Clears the shared static selection so the next instance starts empty.
		selectedPaths.clear();
	}
	
	@Override
	public void onSelectMenuItemClick(View view) {
		super.onSelectMenuItemClick(view);
		switch (view.getId()) {
		default:
			break;
		}
	}
}

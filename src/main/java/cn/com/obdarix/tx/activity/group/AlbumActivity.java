/*
 * Shows the device's photo albums in a grid and passes the result of a child screen back to its
 * caller. onCreate initialises the shared ImageSelector singleton and takes its album list. That
 * list is bound to an AlbumBucketAdapter, and taps go to an AlbumItemClickListener. When a child
 * finishes with code 1, this screen returns 2, but only if ImageUtils.paths holds at least one
 * path. A RESULT_OK from a child is passed on as RESULT_OK.
 */
package cn.com.obdarix.tx.activity.group;

import android.content.Intent;
import android.os.Bundle;
import android.widget.GridView;

import cn.com.obdarix.tx.R;
import cn.com.obdarix.tx.activity.OBLBaseActivity;
import cn.com.obdarix.tx.utils.image.utils.AlbumInfo;
import cn.com.obdarix.tx.utils.image.utils.ImageSelector;
import cn.com.obdarix.tx.utils.image.utils.ImageUtils;

import java.util.List;

public class AlbumActivity extends OBLBaseActivity {
	List<AlbumInfo> images;
	private AlbumBucketAdapter adapter;
	private ImageSelector imageSelector;
	private GridView gridView;

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Code 1 is what AlbumDetailActivity returns after copying its selection into ImageUtils.
		// If ImageUtils.paths is empty, this screen stays open.
		if (resultCode == 1){
			if (ImageUtils.paths.size() != 0){
				Intent intent = new Intent();
				setResult(2, intent);
				finish();
			}
		} else if (resultCode == RESULT_OK) {
			Intent intent = new Intent();
			setResult(RESULT_OK, intent);
			finish();
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setClassName(this);
		setTitleBarContentView(R.layout.activity_group_album);
		setActionBarTitle("相册");
		imageSelector = ImageSelector.getInstance();
		// The selector is initialised with the application context before getAlbums reads from it.
		imageSelector.init(getApplicationContext());
		images = imageSelector.getAlbums();
		gridView = (GridView) findViewById(R.id.album_gridview);
		adapter = new AlbumBucketAdapter(this,images);
		gridView.setAdapter(adapter);
		gridView.setOnItemClickListener(new AlbumItemClickListener(this));
	}
}

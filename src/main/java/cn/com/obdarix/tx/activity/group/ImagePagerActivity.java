/*
 * Previews the picked images in a ViewPager and lets the user delete them before confirming.
 * onCreate copies the shared ImageUtils bitmaps, paths and count into local fields and builds one
 * full-screen ImageView per bitmap. Deletions change only the local copies and record the removed
 * file names. On confirm those copies are written back to ImageUtils, the recorded files are
 * deleted, and the activity finishes with result 1. Deleting the only image clears the shared
 * state at once and finishes.
 */
package cn.com.obdarix.tx.activity.group;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.com.obdarix.tx.R;
import cn.com.obdarix.tx.activity.OBLBaseActivity;
import cn.com.obdarix.tx.utils.image.utils.BitmapSaver;
import cn.com.obdarix.tx.utils.image.utils.ImageUtils;

import java.util.ArrayList;
import java.util.List;

public class ImagePagerActivity extends OBLBaseActivity {

    private ArrayList<View> imageViews = null;
    private ViewPager viewPager;
    private ImagePagerAdapter pagerAdapter;
    
    /**
     * The index that deletion removes from bitmaps, paths and imageViews; it must match the page
     * on screen.
     */
    int selectedIndex;
    
    public List<Bitmap> bitmaps = new ArrayList<Bitmap>();
	public List<String> paths = new ArrayList<String>();
	/**
	 * Base names of deleted images, kept so their files are removed only when the user confirms.
	 */
	public  List<String> names = new ArrayList<String>();
    
    /**
     * Starts as ImageUtils.count, drops by one per deletion and is written back on confirm; for
     * example, count 3 with one deletion writes back 2.
     */
    public int currentPosition;
	
	private ViewPager.OnPageChangeListener pageChangeListener = new ImagePageChangeListener(this);
    
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.add_right_icon:
			// This assigns references, so afterwards ImageUtils holds this activity's own lists,
			// not copies of them.
			ImageUtils.bitmaps = bitmaps;
			ImageUtils.paths = paths;
			ImageUtils.count = currentPosition;
			for (int i = 0; i < names.size(); i++) {
				// The stored names have no extension, so ".JPEG" is appended to build each file
				// name.
				BitmapSaver.deleteFile(names.get(i) +".JPEG");
			}
			Intent mIntent = new Intent();
			setResult(1, mIntent);
			this.finish();
			break;
		}
	}
    
    @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setClassName(this);
		this.setTitleBarContentView(R.layout.layout_image_pager);
		this.setActionBarTitle("图片");
		// The copy is made element by element so that deletions before confirm leave the shared
		// lists untouched.
		for(int i=0;i<ImageUtils.bitmaps.size();i++){
			bitmaps.add(ImageUtils.bitmaps.get(i));
		}
		
		for (int i = 0; i < ImageUtils.paths.size(); i++) {
			paths.add(ImageUtils.paths.get(i));
		}
		
		currentPosition = ImageUtils.count;
		
		viewPager = (ViewPager) findViewById(R.id.viewPager);
		viewPager.setOnPageChangeListener(pageChangeListener);
		for (int i = 0; i < bitmaps.size(); i++) {
			
			Bitmap bitmap = bitmaps.get(i);
			if (imageViews == null)
				imageViews = new ArrayList<View>();
			ImageView imageView = new ImageView(this);
			imageView.setBackgroundColor(0xFF000000);
			imageView.setImageBitmap(bitmap);
			imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.MATCH_PARENT));
			imageViews.add(imageView);
		}

		pagerAdapter = new ImagePagerAdapter(this, imageViews);
		viewPager.setAdapter(pagerAdapter);
		Intent i = getIntent();
		// The "ID" extra chooses the starting page and defaults to the first one.
		int position = i.getIntExtra("ID", 0);
		viewPager.setCurrentItem(position);
		this.addPadActionMenuItem(2015092910, R.drawable.bg_circle);
	}

    @Override
    public void onSelectMenuItemClick(View view) {
    	super.onSelectMenuItemClick(view);
    	switch (view.getId()) {
		case 2015092910:
           // With a single image, deleting it empties the shared lists and the saved bitmaps and
           // finishes at once with result 1.
           if (imageViews.size() == 1) {
           	ImageUtils.bitmaps.clear();
       		ImageUtils.paths.clear();
       		ImageUtils.count = 0;
       		BitmapSaver.clearAll();
       		Intent mIntent = new Intent();
       		setResult(1, mIntent);
       		this.finish();
           }else{
       		// The text after the last '/' and before the last '.', e.g. "/sd/pic/img12.jpg" gives
       		// "img12". A path with no '.' after its last '/' makes substring throw.
       		String name = paths.get(selectedIndex).substring(paths.get(
   					selectedIndex).lastIndexOf("/") + 1,
   					paths.get(selectedIndex).lastIndexOf("."));
       		
       		// The same index is removed from the local lists and imageViews so all stay aligned;
       		// the ImageUtils lists change only on confirm. selectedIndex must be the shown page.
       		bitmaps.remove(selectedIndex);
   			paths.remove(selectedIndex);
   			
       		this.names.add(name);
   			this.currentPosition -= 1;
   			// The pager's old children are dropped before the adapter gets the shortened view
   			// list.
   			viewPager.removeAllViews();
   			this.imageViews.remove(selectedIndex);
   			this.pagerAdapter.setViews(imageViews);
   			this.pagerAdapter.notifyDataSetChanged();
       	}
	       	
			break;
		}
	}
}

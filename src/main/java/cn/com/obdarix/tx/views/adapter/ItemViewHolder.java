/*
 * Works out once, for each inflated row view, which fields of the adapter's item class feed which
 * child views. The result is stored as name-to-view maps that AnnotatedListAdapter.getView
 * iterates on every bind.
 */
package cn.com.obdarix.tx.views.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.obdarix.tx.bean.annotation.ImageField;
import cn.com.obdarix.tx.bean.annotation.TextField;

import java.lang.reflect.Field;
import java.util.HashMap;

final class ItemViewHolder {
    HashMap<String, TextView> textViews;
    HashMap<String, ImageView> imageViews;

    final AnnotatedListAdapter owner;
    
    @SuppressWarnings("unchecked")
	ItemViewHolder(AnnotatedListAdapter listAdapter, View itemView) {
    	owner = listAdapter;
        textViews = new HashMap<String, TextView>();
        imageViews = new HashMap<String, ImageView>();
        // The class is taken from the first item, so every item is expected to share its declared
        // fields. With an empty list, both maps stay empty.
        if (owner.items.size() > 0) {
	        Object item = owner.items.get(0);
	        Field[] fields = item.getClass().getDeclaredFields();
	        for (Field field : fields) {
	        	TextField textField = field.getAnnotation(TextField.class);
	        	// A TextField whose id is absent from this layout falls through to the ImageField
	        	// check. A field therefore maps to at most one view, and text wins when both
	        	// annotations match.
	        	if (textField != null && itemView.findViewById(textField.value()) != null) {
	        		int id = textField.value();
	        		textViews.put(field.getName(), (TextView) itemView.findViewById(id));
	        	} else {
	        		ImageField imageField = field.getAnnotation(ImageField.class);
	        		if (imageField != null && itemView.findViewById(imageField.value()) != null) {
	        			int id = imageField.value();
		        		imageViews.put(field.getName(), (ImageView) itemView.findViewById(id));
	        		}
	        	}
	        }
        }
    }
}

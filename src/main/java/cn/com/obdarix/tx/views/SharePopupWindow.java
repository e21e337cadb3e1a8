/*
 * Popup with two text buttons whose listeners read copyText and shareUrl from this popup at click
 * time, so callers set those fields before showing it. The constructor inflates the share layout,
 * attaches a ShareClickListener and a CopyClickListener to the two text views, and sets
 * wrap-content size, focus and a transparent background.
 */
package cn.com.obdarix.tx.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.com.obdarix.tx.R;
import cn.com.obdarix.tx.activity.OBLServiceMainActivity;

/**
 * "分享"按钮的弹出窗口，内容是"复制"和"分享"的BUTTON
 *
 */
@SuppressLint("ViewConstructor")
public final class SharePopupWindow extends PopupWindow{
	
	private View contentView;
	
	private TextView copyTextView;
	
	private TextView shareTextView;
	
	public String copyText = "";
	public String shareUrl = "";

	public SharePopupWindow(OBLServiceMainActivity activity) {
		super(activity);
		
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        contentView = inflater.inflate(R.layout.popup_menu_service_share, null);
        
        copyTextView = (TextView)contentView.findViewById(R.id.service_share_copyTextView);
        shareTextView = (TextView)contentView.findViewById(R.id.service_share_shareTextView);
        
        copyTextView.setOnClickListener(new ShareClickListener(this,activity));
        shareTextView.setOnClickListener(new CopyClickListener(this,activity));

        setContentView(contentView);
        
        // 弹窗出来的宽度和长度
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        
        setFocusable(true);
        
        // A non-null background, even a fully transparent one, lets the focusable popup be
        // dismissed by touches outside it.
        ColorDrawable dw = new ColorDrawable(0);
        
        activity.getResources().getDrawable(R.drawable.bubble_shadow);
        setBackgroundDrawable(dw);
	}
	}

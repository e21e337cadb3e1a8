/*
 * Looks up the views of a broad_speak_item row once and stores itself as the row's tag, so
 * BroadSpeakAdapter can reuse it for recycled rows. The adapter's compactMode at construction
 * decides which of the two containers is shown and which count views are used. Only compact mode
 * looks up the board name view. The holder also attaches the adapter's shared review and support
 * listeners, and in non-compact mode the open listener.
 */
package cn.com.obdarix.tx.views.adapter_tx;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.obdarix.tx.R;

/*
* View holder that avoids repeated findViewById lookups while rendering.
* */
public final class BroadSpeakHolder {
    TextView nameView;
    TextView timeView;
    TextView contentView;
    TextView boardNameView;
    TextView reviewCountView;
    TextView supportCountView;
    ImageView genderView;
    ImageView levelView;
    ImageView levelTypeView;
    ImageView avatarView;
    TextView subjectView;
    GridView picGrid;
    ImageView singlePicView;
    ImageView actionView;

    /**
     * Kept so the constructor can read compactMode and the shared listeners.
     */
    final BroadSpeakAdapter adapter;


    public BroadSpeakHolder(BroadSpeakAdapter adapter, View convertView) {
        this.adapter = adapter;
        avatarView = (ImageView) convertView.findViewById(R.id.iv_bo_avatar);
        nameView = (TextView) convertView.findViewById(R.id.tv_bo_username);
        timeView = (TextView) convertView
                .findViewById(R.id.tv_bo_broadspeak_date);
        contentView = (TextView) convertView.findViewById(R.id.tv_bo_broadspeak_content);
        // Limits post text to three lines in the list.
        contentView.setMaxLines(3);
        subjectView = (TextView) convertView.findViewById(R.id.tv_bo_subject_name);
        genderView = (ImageView) convertView.findViewById(R.id.iv_bo_gender);
        levelView = (ImageView) convertView.findViewById(R.id.iv_bo_level);
        levelTypeView = (ImageView) convertView.findViewById(R.id.iv_bo_level_type);

        // The mode is fixed for this row view's lifetime; changing compactMode later affects only
        // newly inflated rows.
        if (adapter.compactMode) {
            convertView.findViewById(R.id.double_container).setVisibility(View.GONE);
            convertView.findViewById(R.id.single_container).setVisibility(View.VISIBLE);

            boardNameView = (TextView) convertView.findViewById(R.id.tv_bo_board_name);
            reviewCountView = (TextView) convertView.findViewById(R.id.tv_bo_comment_count);
            supportCountView = (TextView) convertView.findViewById(R.id.tv_bo_support_count);

        } else {
            convertView.findViewById(R.id.double_container).setVisibility(View.VISIBLE);
            convertView.findViewById(R.id.single_container).setVisibility(View.GONE);

            reviewCountView = (TextView) convertView
                    .findViewById(R.id.tv_bo_comment_count1);
            supportCountView = (TextView) convertView
                    .findViewById(R.id.tv_bo_support_count1);

        }
        // Both branches assign the count views, so the listeners are attached in either mode.
        reviewCountView.setOnClickListener(adapter.reviewClickListener);
        supportCountView
                .setOnClickListener(adapter.supportClickListener);

        picGrid = (GridView) convertView.findViewById(R.id.iv_bo_img_grid);
        singlePicView = (ImageView) convertView.findViewById(R.id.iv_bo_single_pic);
        actionView = (ImageView) convertView
                .findViewById(R.id.iv_bo_more_toggle);
        // In compact mode the action view gets no listener, and its visibility is whatever the
        // layout declares.
        if (!adapter.compactMode) {
            actionView.setVisibility(View.VISIBLE);
            actionView.setOnClickListener(adapter.openClickListener);
        }
        // Required because getView casts convertView.getTag() back to this class on reuse.
        convertView.setTag(this);
    }
}

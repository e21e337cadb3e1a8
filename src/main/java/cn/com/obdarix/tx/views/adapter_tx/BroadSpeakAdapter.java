/*
 * Turns a list of BroadSpeak posts into ListView rows. getView inflates broad_speak_item, binds it
 * through a BroadSpeakHolder, and fills in the avatar, name, time, review and support counts,
 * gender and level icons, attached pictures and content. The review, support and open listeners
 * are created once per adapter and handed to every holder. Those listeners read the tags set in
 * getView: the row position on the count views and the BroadSpeak itself on the action view.
 * compactMode is read when each holder is built, so it must be set before rows are first created.
 * Picture taps go through showImages.
 */
package cn.com.obdarix.tx.views.adapter_tx;

import android.content.Context;
import android.content.Intent;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import cn.com.obdarix.tx.R;
import cn.com.obdarix.tx.activity.ShowBigImageViewPager;
import cn.com.obdarix.tx.bean.ImgInfo;
import cn.com.obdarix.tx.bean.group.BroadSpeak;
import cn.com.obdarix.tx.utils.AppConfig;
import cn.com.obdarix.tx.utils.CommonUiUtils;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public final class BroadSpeakAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private ArrayList<BroadSpeak> speaks;
    Context context;
    private boolean needsRefresh = true;

    /**
     * Starts with an empty list, so getCount returns 0 until data is supplied.
     */
    public BroadSpeakAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        speaks = new ArrayList<>();
    }

    /**
     * Keeps the caller's list itself rather than a copy, so later changes to that list show up on
     * the next bind; it does not call notifyDataSetChanged.
     */
    public void setSpeaks(ArrayList<BroadSpeak> speaks) {
        this.speaks = speaks;
        needsRefresh = true;
    }

    /**
     * Collects each attachment's full path (getPath, not the thumbnail path) in order and opens
     * ShowBigImageViewPager with the "images" and "position" extras. The position is an index into
     * that list, so tapping the third grid cell passes 2. The context must be able to start
     * activities.
     */
    public void showImages(List<ImgInfo> attachPic, int position) {
        Intent intent = new Intent(context, ShowBigImageViewPager.class);
        ArrayList<String> images = new ArrayList<>();
        for (int i = 0; i < attachPic.size(); i++) {
            images.add(attachPic.get(i).getPath());
        }
        intent.putExtra("images", images);
        intent.putExtra("position", position);
        context.startActivity(intent);
    }

    /**
     * Replaces the list reference like setSpeaks, but leaves needsRefresh unchanged and does not
     * notify the list view.
     */
    public void updateSpeaks(ArrayList<BroadSpeak> infos) {
        speaks = infos;
    }


    /**
     * Read by BroadSpeakHolder when a holder is built, which picks the row layout variant, and by
     * getView, which decides whether the board name is filled.
     */
    public boolean compactMode = false;
    /**
     * A single listener instance serves every row; it finds the row through the Integer position
     * tag that getView puts on the count view.
     */
    public View.OnClickListener reviewClickListener = new ReviewClickListener(this);

    public View.OnClickListener supportClickListener = new SupportClickListener(this);

    /**
     * Attached only in non-compact mode, to each row's action view, whose tag holds the row's
     * BroadSpeak.
     */
    View.OnClickListener openClickListener = new OpenClickListener(this);

    @Override
    public int getCount() {
        // Null-safe, so a null list passed to setSpeaks shows an empty list.
        return speaks == null ? 0 : speaks.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns null when the list is empty; otherwise position must be a valid index.
        return speaks.size() > 0 ? speaks.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        BroadSpeakHolder holder;
        // A new row gets a holder whose constructor stores itself as the view's tag; a recycled
        // row gets that holder back through getTag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.broad_speak_item, null);
            holder = new BroadSpeakHolder(this, convertView);
        } else {
            holder = (BroadSpeakHolder) convertView.getTag();
        }

        BroadSpeak speak = speaks.get(position);
        CommonUiUtils.loadPreviewImageWithOptions(context, holder.avatarView, speak.getIcon(),
                AppConfig.imageOptions);
        JSONObject json = new JSONObject();
        CommonUiUtils.setColoredText(holder.nameView, speak.getUserName(), speak.nameColor);
        // The pattern uses a 24-hour clock (HH) and the default time zone.
        SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd HH:mm");
        holder.timeView.setText(format.format(speak.dateTime));

        // Appending "" turns the int into a String; passing the int to setText directly would be
        // read as a string resource id.
        holder.reviewCountView.setText(speak.reviewCount + "");
        holder.supportCountView.setText(speak.supportCount + "");
        // Only isLike == 1 shows the enabled icon; any other value shows the disabled one, drawn
        // to the left of the count.
        holder.supportCountView.setCompoundDrawablesWithIntrinsicBounds(speak.isLike == 1 ?
                R.drawable.more_like_enabled : R.drawable.more_like_disabled, 0, 0, 0);
        // These position tags are what the shared review and support listeners use to identify the
        // row.
        holder.reviewCountView.setTag(position);
        holder.supportCountView.setTag(position);

        // boardNameView is looked up only in the compact layout and stays null otherwise, hence
        // the null check.
        if (compactMode && holder.boardNameView != null) {
            holder.boardNameView.setText("圈子:" + speak.boardName);
        }

        // Accepts both English and Chinese gender values. Anything else, including null, sets a
        // transparent image so a recycled row does not keep the previous post's icon.
        if ("female".equals(speak.gender) || "女".equals(speak.gender)) {
            holder.genderView.setImageResource(R.drawable.female_avatar);
        } else if ("male".equals(speak.gender) || "男".equals(speak.gender)) {
            holder.genderView.setImageResource(R.drawable.male_avatar);
        } else {
            holder.genderView.setImageResource(R.drawable.transparent_bg);
        }

        CommonUiUtils.setLevelIcons(holder.levelView, speak.level, holder.levelTypeView, speak.getvType());

        List<ImgInfo> attachPic = speak.getAttachPic();
        // One picture goes to the large single view at full path. Two or more go to the grid as
        // thumbnails (getMinPath), though a tap still opens the full-size list. Each branch hides
        // the other view because rows are recycled.
        if (attachPic != null && !attachPic.isEmpty()) {
            if (attachPic.size() == 1) { // show single image view
                holder.picGrid.setVisibility(View.GONE);
                holder.singlePicView.setVisibility(View.VISIBLE);
                ImageLoader.getInstance().displayImage(attachPic.get(0).getPath(), holder.singlePicView, AppConfig.cardImageOptions);
                holder.singlePicView.setOnClickListener(new ImageClickListener(this, attachPic));
            } else { // show grid view
                holder.singlePicView.setVisibility(View.GONE);
                holder.picGrid.setVisibility(View.VISIBLE);
                ArrayList<String> images = new ArrayList<>();
                for (int i = 0; i < attachPic.size(); i++) {
                    images.add(attachPic.get(i).getMinPath());
                }

                // A new grid adapter is built on every bind, so a recycled grid never shows the
                // previous post's thumbnails.
                ImageGridAdapter2 adapter = new ImageGridAdapter2(context,
                        images);
                holder.picGrid.setAdapter(adapter);
                holder.picGrid.setOnItemClickListener(new ImageItemClickListener(this, attachPic));

            }
        } else {
            holder.singlePicView.setVisibility(View.GONE);
            holder.picGrid.setVisibility(View.GONE);
        }
        // For a pinned post (isTop == 1) the text becomes "*" plus two spaces plus the content,
        // and the ImageSpan over characters 0 to 1 draws tag_top in place of the "*".
        if (1 == speak.isTop) {
            SpannableString span = new SpannableString("*" + "  " + speak.content);
            ImageSpan image = new ImageSpan(context, R.drawable.tag_top);
            span.setSpan(image, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            holder.contentView.setText(span);
        } else {
            holder.contentView.setText(speak.content);
        }


        // OpenClickListener casts this tag back to BroadSpeak to find which post to report.
        holder.actionView.setTag(speak);

        return convertView;
    }
}

/*
 * Binds one list row per NumberIndexBean in the list passed to the constructor, showing avatar,
 * name, grade, gender icon and an invite button. The list is kept, not copied, so getCount and
 * getView always read the activity's current contents. Rows are reused through a
 * ClassNumberViewHolder stored in the row's tag. Members whose getLogged() is 1 get a selected,
 * non-clickable "joined" button; all others get the shared InviteClickListener, which finds the
 * member again through the button's tag.
 */
package cn.com.obdarix.tx.activity.group;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.obdarix.tx.R;
import cn.com.obdarix.tx.bean.NumberIndexBean;
import cn.com.obdarix.tx.utils.AppConfig;
import cn.com.obdarix.tx.utils.CommonUiUtils;
import cn.com.obdarix.tx.views.CircleImageView;

import java.util.ArrayList;

public final class ClassNumberAdapter extends BaseAdapter {
    /**
     * Text colours for the two button states: joinedColor for members already in the class,
     * inviteColor for the invite action.
     */
    private int joinedColor = 0xff6b6b6b;
    private int inviteColor = 0xff1da7d6;
    /**
     * A single listener serves every row because it reads the member from the clicked view's tag
     * rather than from a position.
     */
    View.OnClickListener inviteClickListener = new InviteClickListener(this);
    ClassNumberActivity activity;
    ArrayList<NumberIndexBean> numbers;
    public ClassNumberAdapter(ClassNumberActivity activity, ArrayList<NumberIndexBean> numbers) {
        this.activity = activity;
        this.numbers = numbers;
    }

    @Override
    public int getCount() {
        return numbers.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, not the bean, so callers that need the member must index
        // numbers themselves.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @SuppressWarnings("deprecation")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ClassNumberViewHolder holder;
        if (convertView == null) {
            holder = new ClassNumberViewHolder(this);
            convertView = LayoutInflater.from(activity).inflate(R.layout.classnumber_list_item_medium, null);
            holder.avatar = (CircleImageView) convertView.findViewById(R.id.myuser_portrait);
            holder.nameView = (TextView) convertView.findViewById(R.id.name);
            holder.gradeView = (TextView) convertView.findViewById(R.id.grade);
            holder.inviteButton = (TextView) convertView.findViewById(R.id.mychay_invite);
            holder.genderIcon = (ImageView) convertView.findViewById(R.id.myuser_gender);
            // Stored in the tag so that a reused convertView skips the findViewById lookups at the
            // else branch.
            convertView.setTag(holder);
        } else {
            holder = (ClassNumberViewHolder) convertView.getTag();
        }

        NumberIndexBean bean = numbers.get(position);


        CommonUiUtils.loadPreviewImageWithOptions(activity, holder.avatar, numbers.get(position).getFace(), AppConfig.imageOptions);
        holder.nameView.setText(bean.getName());

        // Re-tagged on every bind because a reused row may still carry the previous member;
        // InviteClickListener reads this tag.
        holder.inviteButton.setTag(bean);

        // Both branches set every button property, since a reused row keeps its old state;
        // setOnClickListener in the else branch also makes the view clickable again after the
        // joined branch's setClickable(false).
        if (bean.getLogged() == 1) {
            holder.inviteButton.setSelected(true);
            holder.inviteButton.setClickable(false);
            holder.inviteButton.setText("已加入");
            holder.inviteButton.setTextColor(joinedColor);
        } else {
            holder.inviteButton.setSelected(false);
            holder.inviteButton.setText("邀请他");
            holder.inviteButton.setOnClickListener(inviteClickListener);
            holder.inviteButton.setTextColor(inviteColor);
        }


        // getCurrentGrade must hold an integer string: "-1" hides the grade, while any other value
        // such as "3" is shown as the same text.
        if (Integer.parseInt(bean.getCurrentGrade()) == -1) {
            holder.gradeView.setVisibility(View.GONE);
        } else {
            // a recycled row may have hidden the grade before
            holder.gradeView.setVisibility(View.VISIBLE);
            holder.gradeView.setText(bean.getCurrentGrade());
        }

        // English and Chinese values are both accepted; any other value, including null, gets the
        // neutral icon because equals on a literal returns false.
        if ("female".equals(bean.getGender()) || "女".equals(bean.getGender())) {
            holder.genderIcon.setImageResource(R.drawable.female);
        } else if ("male".equals(bean.getGender()) || "男".equals(bean.getGender())) {
            holder.genderIcon.setImageResource(R.drawable.male);
        } else {
            holder.genderIcon.setImageResource(R.drawable.male_female);
        }

        return convertView;
    }

}

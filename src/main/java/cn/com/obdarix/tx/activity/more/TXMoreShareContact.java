/*
 * Lists the device's phone contacts for sharing and filters them by name as the user types.
 * onCreate reads every phone row from the contacts provider into ShareContact objects and builds a
 * pinyin-based sort key for each name. It then sorts the list once with ShareContactComparator and
 * binds it to the full list view. On each text change, non-empty text gets a fresh adapter over
 * the contacts whose name contains it, with the search layout and a result count shown. Empty text
 * hides the search layout and shows the full list again, and the back key clears a non-empty
 * search instead of leaving the screen.
 */
package cn.com.obdarix.tx.activity.more;

import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.CommonDataKinds.Photo;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ImageSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import cn.com.obdarix.tx.R;
import cn.com.obdarix.tx.activity.OBLServiceMainActivity;
import cn.com.obdarix.tx.utils.PinyinToken;
import cn.com.obdarix.tx.utils.PinyinUtils;
import cn.com.obdarix.tx.utils.ResourceUtils;

import com.analytics.PageTracker;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Collections;

public class TXMoreShareContact extends OBLServiceMainActivity implements TextWatcher {
    /**
     * The loop below reads columns by position, so this order fixes the indexes: 0 name, 1 number,
     * 2 photo id, 3 contact id.
     */
    private static final String[] projection = {
        Phone.DISPLAY_NAME,
        Phone.NUMBER,
        Photo.PHOTO_ID,
        Phone.CONTACT_ID
        };
    /**
     * Sorted once in onCreate; search results are new lists built from it, so filtering never
     * changes its order or contents.
     */
    private ArrayList<ShareContact> contacts = new ArrayList<ShareContact>();
    private ArrayList<ShareContact> selectedContacts = new ArrayList<ShareContact>();
    private ListView contactListView = null;
    private ShareContactAdapter contactAdapter = null;
    private ShareContactAdapter searchAdapter = null;
    private ListView searchListView = null;
    private EditText searchEdit = null;
    private View contactLayout = null;
    private View searchResultLayout = null;
    private TextView searchCountText = null;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setClassName(this);
        super.onCreate(savedInstanceState);
        
        PageTracker.trackEvent(getApplicationContext(), "100510","TXMoreShareContact");
        setTitleBarContentView(R.layout.tx_more_share_contact_activity);
        setActionBarTitle(R.string.share_to_friend);
        
        // No selection or sort order is given, so every phone-number row is returned and a contact
        // with two numbers becomes two entries.
        Cursor cursor = getContentResolver().query(Phone.CONTENT_URI, projection, null, null, null);
        if(cursor != null) {
            while(cursor.moveToNext()) {
                String number = cursor.getString(1);
                // Rows without a number are skipped, so every listed entry has a phone to share
                // to.
                if(TextUtils.isEmpty(number)) continue;
                
                String name = cursor.getString(0);
                Long contactid = cursor.getLong(3);
                Long photoid = cursor.getLong(2);
                
                ShareContact contact = new ShareContact(this);
                contact.phone = number;
                contact.name = name;
                contact.photoId = photoid;
                contact.contactId = contactid;
                contacts.add(contact);
                
                // 用户的姓名进行拼音排序获取
                ArrayList<PinyinToken> pingyinList = PinyinUtils.getInstance().getTokens(contact.name);
                // When the tokenizer returns no tokens, sortKey is left as ShareContact sets it.
                if (pingyinList.size() > 0) {
                    // 拼音名字，用于排序
                    StringBuilder pingYinBuff = new StringBuilder();
                    for (int j = 0; j < pingyinList.size(); j++) {
                        PinyinToken pingyin = pingyinList.get(j);
                        // Type 2 tokens contribute their target text and every other type its
                        // source text, and a type 1 token in first position also sets the initial
                        // to "#". The key is the initial followed by the joined text, so tokens
                        // [type 1 "Tom"] give sortKey "#Tom", grouping such names under the "#"
                        // prefix.
                        if (2 == pingyin.type) {
                            pingYinBuff.append(pingyin.target);
                        } else if (3 == pingyin.type) {
                            pingYinBuff.append(pingyin.source);
                        } else if (1 == pingyin.type) {
                            if( j == 0){
                                contact.initial = "#";
                            }
                            pingYinBuff.append(pingyin.source);
                        } else {
                            pingYinBuff.append(pingyin.source);
                        }
                    }

                    // 用户姓名全拼，用于字符排序
                    contact.sortKey = contact.initial.concat(pingYinBuff.toString());
                }
            }
            cursor.close();
        }

        searchEdit = (EditText)findViewById(R.id.share_search_edit);
        searchListView = (ListView)findViewById(R.id.share_contact_search_list);
        searchCountText = (TextView)findViewById(R.id.share_search_count);
        contactLayout = findViewById(R.id.share_contact_layout);
        contactListView = (ListView)contactLayout.findViewById(R.id.share_all_contact_list);
        searchResultLayout = findViewById(R.id.share_search_layout);
        
        // 初始默认加载全部联系人
        if(contacts != null){
            // Searching walks this same sorted list, so search results keep the sorted order.
            Collections.sort(contacts, new ShareContactComparator(this));
        }
        contactAdapter = new ShareContactAdapter(this, contacts);
        contactListView.setAdapter(contactAdapter);
        
        searchEdit.addTextChangedListener(this);
        EditText editText = searchEdit;
        String editHint = ResourceUtils.getStringRes(this, R.string.search_name_tips);
        Drawable searchIcon = ResourceUtils.getDrawableRes(this, R.drawable.welcome_course_search_icon);
        // ImageSpan draws the drawable within its bounds, so they are set to the intrinsic size
        // before it goes into the hint.
        searchIcon.setBounds(0, 0, searchIcon.getIntrinsicWidth(), searchIcon.getIntrinsicHeight());
        SpannableString string = new SpannableString("[search]  " + editHint);
        ImageSpan span = new ImageSpan(searchIcon, ImageSpan.ALIGN_BOTTOM);
        // The span covers exactly the 8 characters of "[search]", so the icon replaces that
        // placeholder and the two spaces and hint text follow it.
        string.setSpan(span, 0, "[search]".length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        editText.setHint(string);
    }
    
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result = false;
        // Clearing the text fires onTextChanged with an empty string, which hides the search
        // layout; the key is consumed so the screen stays open.
        if (keyCode == KeyEvent.KEYCODE_BACK && searchResultLayout.getVisibility() == View.VISIBLE) {
            searchEdit.setText("");
            result = true;
        } else {
            result = super.onKeyDown(keyCode, event);
        }
        return result;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        
    }
    

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (!"".equals(s.toString())) {
            searchResultLayout.setVisibility(View.VISIBLE);
            contactListView.setVisibility(View.GONE);
            
            // 有搜索条件
            String conditionStr = s.toString();

            ArrayList<ShareContact> searchContacts = new ArrayList<ShareContact>();
            for (int i = 0; i < contacts.size(); i++) {
                ShareContact contact = contacts.get(i);
                String name = contact.name;
                // Matches a case-sensitive substring of the display name, not the pinyin key: "Li"
                // finds "Li Lei" while "li" does not.
                if (name.contains(conditionStr)) {
                    searchContacts.add(contact);
                }
            }

            searchCountText.setText(ResourceUtils.getFormattedString(this, R.string.search_result_count,
                    searchContacts.size()));
            
            // A new adapter is built on every change, holding only the matches for the current
            // text.
            searchAdapter = new ShareContactAdapter(this, searchContacts);
            searchListView.setAdapter(searchAdapter);
        } else {
            // The last search adapter stays set on the hidden list until the next non-empty text
            // replaces it.
            searchResultLayout.setVisibility(View.GONE);
            contactListView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        PageTracker.onPause(getApplicationContext());
        PageTracker.onPageEnd(getApplicationContext(), "TXMoreShareContact");
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        PageTracker.onResume(getApplicationContext());
        PageTracker.onPageStart(getApplicationContext(), "TXMoreShareContact");
    }
}

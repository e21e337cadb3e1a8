/*
 * Shows one PPT resource and gets it onto the device as an unpacked folder that a viewer can open.
 * onCreate reads the resource id, initLoadData requests its detail, and receiveResponse fills the
 * views. receiveResponse also picks the open or the download button by checking whether the
 * unpacked folder already holds files. startDownload hands the work to a PptDownloadThread, and
 * unzip writes the archive into localDirectory, then switches to the open button and notifies the
 * shared handler. While a download runs, the download button stays disabled, and both the home
 * action and the back key read that as "busy" and ask before leaving.
 */
package cn.com.obdarix.tx.activity.lesson;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;

import cn.com.obdarix.tx.R;
import cn.com.obdarix.tx.activity.OBLServiceMainActivity;
import cn.com.obdarix.tx.activity.more.TxShowPPTViewer;
import cn.com.obdarix.tx.bean.TxRefsDetailModel;
import cn.com.obdarix.tx.bean.message.ResPEInfo;
import cn.com.obdarix.tx.parser.RefsDetailParser;
import cn.com.obdarix.tx.response.BusinessResponse;
import cn.com.obdarix.tx.utils.RequestType;
import cn.com.obdarix.tx.utils.CommonUiUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * 教学辅助——ppt 详情
 *
 */
public class TXLessonPPTDetailActivity extends OBLServiceMainActivity {

    private TextView nameView;
    private TextView authorView;
    private TextView sizeView;
    private TextView contentView;
    private Button openButton;
    /**
     * Stays null until a Get_Refs_Detail response arrives, so openPpt and anything else reading it
     * must run after receiveResponse.
     */
    TxRefsDetailModel refsDetail;
    boolean isDownloading = false;
    ProgressBar progressBar;
    int downloadProgress;
    String downloadUrl;
    /**
     * Stays -1 until onCreate reads it from the "resContent" extra, which initLoadData then sends
     * as the detail request.
     */
    int resId = -1;
    String saveName;
    /**
     * Set in receiveResponse to the folder where this resource is unpacked, and read by openPpt.
     */
    String localDirectory = null;
    /**
     * Besides being a view, its enabled flag is the in-progress marker: startDownload disables it
     * and resetDownloadButton enables it again.
     */
    Button downloadButton;

    /**
     * Receives the empty message 3 that unzip sends when extraction finishes.
     */
    Handler handler = new PptDownloadHandler(this);


    private void showOpenButton() {
        downloadButton.setVisibility(View.GONE);
        openButton.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setClassName(this);
        super.onCreate(savedInstanceState);
        this.setTitleBarContentView(R.layout.activity_lesson_ppt_detail_view);

        this.setActionBarTitle("PPT下载播放");

        // The launching intent must carry a ResPEInfo under "resContent"; without it this line
        // throws.
        resId = ((ResPEInfo)getIntent().getExtras().getSerializable("resContent")).jResId;

    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    public void initLoadData() {
        super.initLoadData();

        showLoadingProgress(this, R.string.txstringLoadingData);
        // The reply comes back through receiveResponse with RequestType.Get_Refs_Detail.
        mService.getRefsDetail(TXLessonPPTDetailActivity.class, resId);
    }

    @Override
    public void receiveResponse(Intent intent, RequestType requestType, String httpAddress,
                                BusinessResponse response) {

        // Runs before the type check, so any response closes the loading dialog.
        cancelLoadingProgress();

        if (requestType == RequestType.Get_Refs_Detail) {
            RefsDetailParser detailParser = (RefsDetailParser) response;
            if (detailParser != null) {
                refsDetail = detailParser.getDetailModel();
                progressBar = (ProgressBar) findViewById(R.id.progressBar);

                nameView = (TextView) findViewById(R.id.video_title_text_view);
                authorView = (TextView) findViewById(R.id.ppt_detail_author);
                sizeView = (TextView) findViewById(R.id.ppt_detail_size);
                contentView = (TextView) findViewById(R.id.video_content_text_view);

                nameView.setText(refsDetail.jResName);
                authorView.setText(refsDetail.jAuthor);
                // jSize is shown as a page count, for example 12 becomes "12页".
                sizeView.setText(refsDetail.jSize + "页");
                contentView.setText(refsDetail.jContent);

                downloadButton = (Button) findViewById(R.id.refs_home_layout_detail_button);
                openButton = (Button) findViewById(R.id.download_open);

                openButton.setOnClickListener(new PptDetailStartClickListener(this));
                downloadButton.setOnClickListener(new PptDetailRetryClickListener(this));

                // 检查解压后的文件目录是否存在
                localDirectory = Environment.getExternalStorageDirectory() + "/download/" + refsDetail.jResId;
                // For jResId 42 the folder is "<external storage>/download/42".
                File file = new File(localDirectory);
                // 如果存在
                if (file.isDirectory() && file.listFiles().length > 0) {
                    // 显示打开按钮
                    showOpenButton();
                } else {
                    // 显示下载按钮
                    downloadButton.setVisibility(View.VISIBLE);
                    openButton.setVisibility(View.GONE);
                }
                checkWifiState();
            }
        }

    }

    @Override
    public void handHomeLayoutClick() {
        // A null button means the detail has not loaded yet, so there is no download to guard.
        if (downloadButton == null || downloadButton.isEnabled()) {
            super.handHomeLayoutClick();
        } else {
            confirmCancelDownload();
        }
    }

    private void confirmCancelDownload() {
        CommonUiUtils.getInstance().showWarningDialog(this, "确认停止下载？", new PptExitDialogListener(this));
    }

    /**
     * 打开解压后的ppt
     */
    static void openPpt(TXLessonPPTDetailActivity activity) {
        Intent intent = new Intent();
        intent.setClass(activity, TxShowPPTViewer.class);
        // The trailing separator lets the viewer join file names straight onto the directory.
        intent.putExtra("directory", activity.localDirectory + "/");
        intent.putExtra("pptname", activity.refsDetail.jResName);
        activity.startActivity(intent);
    }

    /**
     * 禁用下载按钮并开始下载
     */
    static void startDownload(TXLessonPPTDetailActivity activity) {
        // Disabling the button here is what makes handHomeLayoutClick and onKeyDown treat the
        // screen as busy until resetDownloadButton runs.
        activity.downloadButton.setText("下载中...");
        activity.downloadButton.setEnabled(false);
        activity.downloadButton.setBackgroundResource(R.drawable.tx_btn_grey_style);
        new PptDownloadThread(activity).start();
    }

    /**
     * 恢复下载按钮
     */
    static void resetDownloadButton(TXLessonPPTDetailActivity activity) {
        activity.downloadButton.setText("立即下载");
        activity.downloadButton.setEnabled(true);
        activity.downloadButton.setBackgroundResource(R.drawable.tx_btn_blue_style);
    }

    /**
     * 解压zip文件.
     *
     * @param zipPath
     *            要解压的目标文件
     * @param descDir
     *            解压到的文件夹
     */
    public final void unzip(File zipPath, String descDir) throws IOException {

        Log.d("tester", "folderPath: "+descDir );
        // 创建解压目录
        File pathFile = new File(descDir);
        if(!pathFile.exists()){
            pathFile.mkdirs();
        }
        // The canonical form is taken only after the folder exists, and every entry is checked
        // against it.
        String basePath = pathFile.getCanonicalPath();
        //打开压缩文件
        ZipFile zip = new ZipFile(zipPath);
        try {
            ZipEntry entry = null;
            Enumeration<?> e = zip.entries();
            //判断是否还有下一个条目
            while(e.hasMoreElements()){
                entry = (ZipEntry)e.nextElement();
                //创建写入路径
                String outPath = (descDir+File.separator+entry.getName());
                //创建指定对象输出流
                File file = new File(outPath);
                //跳过解压目录之外的条目
                if (!isInsideDirectory(basePath, file)) {
                    continue;
                }
                if (entry.isDirectory()) {
                    file.mkdirs();
                    continue;
                }
                //获取输入流
                InputStream in = zip.getInputStream(entry);
                //判断文件是否存在
                if(!file.exists()){
                    File fileParent = file.getParentFile();
                    if(!fileParent.exists())
                        fileParent.mkdirs();
                    file.createNewFile();
                }
                OutputStream out = new FileOutputStream(file);
                try {
                    byte[] buff = new byte[1024];
                    // Copies in 1024-byte chunks until read reports no more data.
                    for (int len = 0; (len = in.read(buff)) > 0;) {
                        out.write(buff, 0, len);
                    }
                } finally {
                    in.close();
                    out.close();
                }
            }
        } finally {
            // The archive is closed even when one entry fails and the IOException reaches the
            // caller.
            zip.close();
        }

        // This runs only after every entry has been written, so the open button never points at a
        // half-written folder.
        showOpenButton();

        handler.sendEmptyMessage(3);
    }

    private static boolean isInsideDirectory(String basePath, File file) throws IOException {
        String filePath = file.getCanonicalPath();
        // The separator keeps a sibling from passing; with base "/d/42", the path "/d/420/a" does
        // not start with "/d/42/" and is rejected.
        String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
        return filePath.startsWith(prefix);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Consumes the back key only while a download is running; otherwise normal back
            // handling applies.
            if (downloadButton != null && ! downloadButton.isEnabled()) {
                confirmCancelDownload();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}

/*
 * Shows an app-update prompt with the version, release notes and, unless the update is forced, a
 * cancel button. Starting the update, either by button or at once when isAutoUpdate is set, swaps
 * in a progress bar and downloads the package on a worker thread into the app's external files
 * folder. It then opens the system installer. Launching the installer, or any failure, sends
 * message 500 to the handler; setErr then counts attempts on updateTitle and ends with a red text
 * that opens url in a browser when tapped. The factories fill all state before the dialog is
 * shown, and onCreate must set mInflater before onCreateDialog uses it.
 */
package com.quanolix.common.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.content.FileProvider;
import android.text.Html;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.webkit.MimeTypeMap;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.apkfuns.logutils.LogUtils;
import com.quanolix.R;

import common.app.ScreenInfo;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class AppDialog extends BaseDailogFragment {

    @BindView(R.id.version)
    TextView version;
    @BindView(R.id.title_content)
    TextView titleContent;
    @BindView(R.id.pb_pro)
    ProgressBar pbPro;

    private String con;
    private String url;

    @BindView(R.id.btn_update)
    Button btnUpdate;
    @BindView(R.id.updateTitle)
    TextView updateTitle;
    @BindView(R.id.udpateContent)
    View udpateContent;
    @BindView(R.id.btn_cancel)
    View btCancel;
    @BindView(R.id.btn_next)
    View btnNext;
    private int type;
    //按钮监听
    ActionChangedListener changedListener;
    //是否必须更新
    boolean isUpdate;
    //是否自动更新
    boolean isAutoUpdate;
    private String versionCode;

    public static AppDialog getInstance(int type, ActionChangedListener changedListener, boolean isUpdate
            , String versionCode, String con, String url, boolean isAutoUpdate) {
        AppDialog fragment = new AppDialog();
        fragment.type = type;
        fragment.versionCode = versionCode;
        fragment.con = con;
        fragment.url = url;
        fragment.isUpdate = isUpdate;
        fragment.changedListener = changedListener;
        fragment.isAutoUpdate = isAutoUpdate;
        return fragment;
    }

    /**
     * Leaves type at 0, changedListener null and isAutoUpdate false, so the user must press the
     * update button, and cancel and next report to no one.
     */
    public static AppDialog getInstance(boolean isUpdate
            , String versionCode, String con, String url) {
        AppDialog fragment = new AppDialog();
        fragment.versionCode = versionCode;
        fragment.con = con;
        fragment.url = url;
        fragment.isUpdate = isUpdate;

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Taken here because onCreateDialog, which DialogFragment calls after onCreate, inflates
        // the custom view with it.
        mInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    }

    @Override
    protected void showProgressDialog() {
        super.showProgressDialog();
        // super creates or reshows the shared progress dialog first, so dialog is non-null when
        // its window is raised to a system alert type that draws above other apps.
        dialog.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
    }

    private long exitTime = 0;

    void setVersion(String v) {
        // version_text is a format string whose one placeholder receives v wrapped in a font tag,
        // and Html.fromHtml renders that markup.
        version.setText(Html.fromHtml(String.format(getString(R.string.version_text), "<font color='BLACK'>" + v + "<font>")));
    }

    public void setUpdate() {
        // Hiding both action buttons keeps the download from being started again from the dialog.
        btnNext.setVisibility(View.GONE);
        btnUpdate.setVisibility(View.GONE);
        updateInit(false);
        downLoadApk();
    }

    private final int DOWN_ERROR = -2;

    @OnClick({R.id.btn_update, R.id.updateTitle, R.id.btn_cancel, R.id.btn_next})
    void update(View v) {
        switch (v.getId()) {
            case R.id.btn_update:
                setUpdate();
                break;
            case R.id.updateTitle:
                // The failure text appears only after setErr runs out of retries, so tapping the
                // title while it shows the attempt counter does nothing.
                if (updateTitle.getText().toString().contains("升级失败")) {
                    Intent it = new Intent();
                    it.setAction(Intent.ACTION_VIEW);
                    it.setData(Uri.parse(url));
                    startActivity(it);
                }
                break;
            case R.id.btn_cancel:
                // Cancel closes the dialog before reporting 0; next reports 1 but leaves the
                // dialog open for the listener to handle.
                dismiss();
                if (changedListener != null) changedListener.onActionChanged(0);
                break;
            case R.id.btn_next:
                if (changedListener != null) changedListener.onActionChanged(1);
                break;

        }
    }

    /**
     * Built with no looper argument, so it is bound to the thread that constructs the dialog; the
     * worker thread sends message 500 through it to run setErr on that thread.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case DOWN_ERROR:
                    Toast.makeText(ScreenInfo.getInstance(), "更新失败", Toast.LENGTH_SHORT).show();
                    break;
                case 500:
                    setErr();
                    break;
                default:
                    break;
            }
        }
    };

    String title = "升级失败,请点击这里(打开浏览器升级)";
    /**
     * Raised before each check in setErr, so the visible counter starts at [2].
     */
    int errCount = 1;
    LayoutInflater mInflater;

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View dialogView = mInflater.inflate(R.layout.dialog_app_us, null, false);
        // Must run before the lines below, since it fills version, titleContent and the other view
        // fields they use.
        ButterKnife.bind(this, dialogView);
        // autoDismiss(false) keeps the dialog open on its own button presses and
        // canceledOnTouchOutside(false) ignores outside taps, so only dismiss() in update() closes
        // it.
        MaterialDialog dialog = new MaterialDialog.Builder(getActivity())
                .customView(dialogView, true)
                .autoDismiss(false)
                .titleGravity(GravityEnum.START)
                .title(R.string.update_version)
                .canceledOnTouchOutside(false)
                .show();
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Returning true consumes every key, back included, so a forced update cannot be
                // closed from the keyboard; false leaves key handling to the dialog.
                return isUpdate;
            }
        });

        setVersion(versionCode);
        titleContent.setText(con);
        btCancel.setVisibility(isUpdate ? View.GONE : View.VISIBLE);
        updateInit(true);
        if (isAutoUpdate) setUpdate();
        return dialog;
    }

    /**
     * true shows the version and release notes; false shows the progress bar and the status title
     * used during download and retries.
     */
    void updateInit(boolean b) {
        if (b) {
            udpateContent.setVisibility(View.VISIBLE);
            version.setVisibility(View.VISIBLE);
            updateTitle.setVisibility(View.GONE);
            pbPro.setVisibility(View.GONE);
        } else {
            udpateContent.setVisibility(View.GONE);
            version.setVisibility(View.GONE);
            pbPro.setVisibility(View.VISIBLE);
            updateTitle.setVisibility(View.VISIBLE);
        }
    }

    File getFileFromServer(String path) throws Exception {
        // When external storage is not mounted, no request is made and null is returned, which
        // downLoadApk passes on to installApk.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {

            URL url = new URL(path);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            try {
                conn.setConnectTimeout(5 * 1000);
                // The maximum is the Content-Length of the response and progress is the running
                // byte count, so the bar fills once the whole body is read.
                pbPro.setMax(conn.getContentLength());

                int total = 0;
                // The app's own folder, where no other app can replace the file before it is
                // installed.
                File file = new File(getActivity().getExternalFilesDir(null), "app.apk");
                try (InputStream inputstream = conn.getInputStream();
                     FileOutputStream fileOutputStream = new FileOutputStream(file)) {
                    BufferedInputStream bufferedInputStream = new BufferedInputStream(inputstream);
                    byte[] buffer = new byte[1024];
                    int i = 0;
                    // Copies in 1024-byte chunks; a 2500-byte body is read as 1024, 1024 and 452
                    // bytes, giving progress 1024, 2048, then 2500.
                    while ((i = bufferedInputStream.read(buffer)) != -1) {
                        fileOutputStream.write(buffer, 0, i);
                        total += i;
                        pbPro.setProgress(total);
                    }
                }
                return file;
            } finally {
                conn.disconnect();
            }
        } else {
            return null;
        }
    }

    protected void downLoadApk() {
        // Network I/O must stay off the main thread, so download and install run on a new thread;
        // any exception becomes message 500, which starts the retry display.
        Thread thread = new Thread() {
            @Override
            public void run() {
                try {
                    File file = getFileFromServer(url);
                    sleep(500);
                    installApk(file, getActivity());

                } catch (Exception e) {
                    handler.sendEmptyMessage(500);
                    e.printStackTrace();
                }
            }
        };
        thread.start();
    }

    /**
     * 获取文件mimiType
     */
    public String getMIMEType(File f) {
        // Takes the text after the last dot, lower-cased: "App.APK" gives "apk", and with no dot
        // lastIndexOf gives -1 so the whole name is used. MimeTypeMap returns null for an
        // extension it does not know.
        String type = "";
        String fName = f.getName();
        /* 取得扩展名 */
        String end = fName.substring(fName.lastIndexOf(".") + 1, fName.length()).toLowerCase();
        /* 依扩展名的类型决定MimeType */
        MimeTypeMap myMime = MimeTypeMap.getSingleton();
        type = myMime.getMimeTypeFromExtension(end);
        return type;
    }

    public void installApk(File file, Context context) {
        try {
            Intent it = new Intent();
            it.setAction(Intent.ACTION_VIEW);
            it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            LogUtils.e("version=" + Build.VERSION.SDK_INT);
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
                Uri uriForFile = FileProvider.getUriForFile(context, context.getApplicationContext().getPackageName() + ".provider", file);
                it.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                it.setDataAndType(uriForFile, context.getContentResolver().getType(uriForFile));
            } else {
                it.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
            }
            context.startActivity(it);
            // Sent after a successful launch too, so the retry counter and then the fallback text
            // appear while the installer is open.
            handler.sendEmptyMessage(500);
        } catch (Exception e) {
            e.printStackTrace();
            handler.sendEmptyMessage(500);
            Toast.makeText(context, "没有找到打开此类文件的程序", Toast.LENGTH_SHORT).show();
        }
    }

    void setErr() {
        // Each run waits 800 ms, raises errCount and reschedules itself while the count is at most
        // 5. From errCount 1 the title shows [2], [3], [4], [5]; the fifth run reaches 6, turns
        // the title red and shows the failure text, about 4 seconds after the first call.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                String t = "";
                errCount++;
                if (errCount <= 5) {
                    t = "正在打开安装程序[" + errCount + "]";
                    AppDialog.this.setErr();
                } else {
                    updateTitle.setTextColor(Color.RED);
                    t = title;
                }
                updateTitle.setText(t);
            }
        }, 800);
    }

}

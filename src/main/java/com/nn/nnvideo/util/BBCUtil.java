/*
 * Static helpers used across the app: login state and device id kept in MMKV, URL and signing
 * strings, unit conversion and number formatting, clipboard, permissions, file download, keyboard,
 * agreement links, image preview, QR codes, WeChat sharing, H5 cookies, search history and cache
 * cleanup. The login, cookie and header helpers all read the same token and user-id keys, so
 * clearData changes what they return. Downloads run on a new thread and report back through
 * mainHandler, so DownloadI callbacks may touch views.
 */
package com.nn.nnvideo.util;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Base64;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.CookieManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.example.test.andlang.util.MMKVUtil;
import com.example.test.andlang.util.ToastUtil;
import com.example.test.andlang.util.imageload.ImageLoadUtils;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.nn.nnvideo.MyApp;
import com.nn.nnvideo.bean.ImgsBean;
import com.nn.nnvideo.myinterface.CopyI;
import com.nn.nnvideo.myinterface.DownloadI;
import com.nn.nnvideo.ui.web.PrivacyWebViewActivity;
import com.nn.nnvideo.util.http.ApiUtil;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXFileObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.security.MessageDigest;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class BBCUtil {
    /**
     * A main-looper handler used to deliver download results on the UI thread.
     */
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    /**
     * Logged in means the stored user id is non-empty; clearData blanks it, which makes this false
     * again.
     */
    public static boolean isLogin() {
        return !isEmpty(MMKVUtil.getString(Constants.USER_ID));
    }

    /**
     * 退出登录：清掉本地的登录信息
     */
    public static void clearData() {
        // Keys are set to empty strings rather than removed, and the isEmpty-based checks treat an
        // empty string as absent.
        for (String key : new String[]{Constants.USER_ID, Constants.USER_PHONE, ApiUtil.MyToken, Constants.USER_NAME,
                Constants.USER_IMGURL, Constants.USER_INVITE_CODE, Constants.CONTORL_USER_ID}) {
            MMKVUtil.putString(key, "");
        }
    }

    /**
     * 设备号：ANDROID_ID，取不到时用本机生成并保存的编号
     */
    public static String getIMEI(Context context) {
        // If ANDROID_ID is empty, a random UUID with its dashes stripped (32 hex characters) is
        // generated once and stored under DEVICE_ID, so later calls return the same value.
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (isEmpty(id)) {
            id = MMKVUtil.getString("DEVICE_ID");
            if (isEmpty(id)) {
                id = UUID.randomUUID().toString().replace("-", "");
                MMKVUtil.putString("DEVICE_ID", id);
            }
        }
        return id;
    }

    /**
     * Returns the raw, undecoded value of the first pair whose name equals key, or null. Example:
     * "a?x=1&y=2" with "y" gives "2". Pairs with no '=' or an empty name are skipped, because i
     * must be above 0.
     */
    public static String getUrlParma(String url, String key) {
        if (isEmpty(url) || !url.contains("?")) {
            return null;
        }
        for (String pair : url.substring(url.indexOf('?') + 1).split("&")) {
            int i = pair.indexOf('=');
            if (i > 0 && pair.substring(0, i).equals(key)) {
                return pair.substring(i + 1);
            }
        }
        return null;
    }

    /**
     * 参数按 key 的 ASCII 排序拼成 k=v&k=v，用于签名
     */
    public static String getMapStringAscii(String url, Map<String, String> params) {
        StringBuilder sb = new StringBuilder();
        // TreeMap orders keys by String.compareTo, which is code-unit order. For example, {b=2,
        // a=1, B=3} gives "B=3&a=1&b=2".
        for (Map.Entry<String, String> e : new TreeMap<>(params).entrySet()) {
            if (sb.length() > 0) {
                sb.append('&');
            }
            sb.append(e.getKey()).append('=').append(e.getValue());
        }
        return sb.toString();
    }

    /**
     * Produces the lowercase hex of the MD5 digest of the UTF-8 bytes, 16 bytes giving 32
     * characters; any exception yields an empty string.
     */
    public static String getMD5(String str) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(str.getBytes("UTF-8"))) {
                // For a Byte, %02x formats negative values as unsigned, so 0xF0 prints "f0" and
                // every byte gives exactly two digits.
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Takes a dimension resource id and returns its pixel size from the application's resources.
     */
    public static int dipToPixel(int dimenRes) {
        return MyApp.getInstance().getResources().getDimensionPixelSize(dimenRes);
    }

    public static int dip2px(Context context, float dp) {
        // Adding 0.5 before truncating rounds to the nearest pixel: 10 dp at density 2.75 is 27.5,
        // giving 28.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int sp2px(Context context, float sp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.getResources().getDisplayMetrics());
    }

    public static int getDisplayWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static boolean isColorStr(String color) {
        try {
            Color.parseColor(color);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * 销量：满一万显示为 x.x万
     */
    public static String getNumWanStr(String num) {
        // Null or empty input gives "0"; text that does not parse as a number is returned
        // unchanged.
        if (isEmpty(num)) {
            return "0";
        }
        try {
            double value = Double.parseDouble(num);
            // Example: "12345" becomes 1.2345, shown as "1.2万". "9999.6" is below the threshold,
            // and "0" formatting with half-even rounding shows it as "10000" with no unit.
            if (value >= 10000) {
                return new DecimalFormat("0.#").format(value / 10000) + "万";
            }
            return new DecimalFormat("0").format(value);
        } catch (NumberFormatException e) {
            return num;
        }
    }

    public static double getDoubleRoundOf(double value) {
        // BigDecimal.valueOf uses the double's shortest decimal string, so 2.675 rounds half-up to
        // 2.68.
        return BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_UP).doubleValue();
    }

    public static String getDoubleFormat(double value) {
        // Keeps up to two decimals and drops trailing zeros: 3.10 gives "3.1", 5.0 gives "5";
        // rounding is half-even.
        return new DecimalFormat("0.##").format(value);
    }

    public static void copy(String text, Context context) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setPrimaryClip(ClipData.newPlainText("text", text));
    }

    public static void copydls(String text, Activity activity) {
        copy(text, activity);
    }

    /**
     * 读剪切板的文字
     */
    public static void getCopyTextString(Activity activity, CopyI copyI) {
        ClipboardManager cm = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = cm.getPrimaryClip();
        String text = "";
        // A null clip, no items, or a first item with no text all give an empty string, so the
        // callback always runs, on the calling thread.
        if (clip != null && clip.getItemCount() > 0 && clip.getItemAt(0).getText() != null) {
            text = clip.getItemAt(0).getText().toString();
        }
        copyI.getCopyStr(text);
    }

    public static boolean checkStoragePer(Activity activity) {
        return granted(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    public static boolean checkPer(Activity activity) {
        return granted(activity, Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * True only if every listed permission is granted; it stops at the first one that is not.
     */
    private static boolean granted(Context context, String... permissions) {
        for (String p : permissions) {
            if (ContextCompat.checkSelfPermission(context, p) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public static void downloadFile(Activity activity, String url, boolean toAlbum, DownloadI downloadI) {
        // The suffix is the extension of the last path segment, including the dot:
        // ".../a/b.mp4?x=1" gives ".mp4", and a segment with no dot gives "".
        String name = Uri.parse(url).getLastPathSegment();
        downloadFile(activity, url, toAlbum, name != null && name.contains(".") ? name.substring(name.lastIndexOf('.')) : "", downloadI);
    }

    /**
     * 下载文件：toAlbum 时存到相册目录（DCIM/NNDls），否则存到应用的下载目录；回调在主线程
     */
    public static void downloadFile(final Activity activity, final String url, boolean toAlbum, String suffix, final DownloadI downloadI) {
        File dir = toAlbum ? new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), Constants.imageDir)
                : new File(activity.getExternalFilesDir(null), "download");
        // The mkdirs result is ignored; if the directory is missing, opening the file fails inside
        // download and downloadFail is reported.
        dir.mkdirs();
        // The name comes from the clock plus the suffix, so the remote file name is not kept.
        final File file = new File(dir, System.currentTimeMillis() + suffix);
        // Each call starts its own thread for network and disk work; only the callback is posted
        // to the main thread.
        new Thread(() -> {
            final boolean success = download(url, file);
            mainHandler.post(() -> {
                if (success) {
                    downloadI.downloadSuccess(file);
                } else {
                    downloadI.downloadFail();
                }
            });
        }).start();
    }

    /**
     * 在当前线程把 url 的内容存到 file，成功返回 true（失败时不留文件）
     */
    static boolean download(String url, File file) {
        // try-with-resources closes the response on every path; a non-2xx status returns false
        // before the output file is opened.
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            if (!response.isSuccessful()) {
                return false;
            }
            try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buf = new byte[8192];
                // Copies in 8 KB chunks until read returns -1 at end of stream.
                for (int n; (n = in.read(buf)) > 0; ) {
                    out.write(buf, 0, n);
                }
            }
            return true;
        } catch (Exception e) {
            // On any exception, including one mid-write, the partly written file is deleted before
            // returning false.
            file.delete();
            return false;
        }
    }

    public static void save9Img(Activity activity, List<String> imgUrls) {
        for (String url : imgUrls) {
            // Each URL gets its own background download, saved as .jpg in the album folder; a
            // failure does nothing.
            downloadFile(activity, url, true, ".jpg", new DownloadI() {
                @Override
                public void downloadSuccess(File file) {
                    // The media-scanner broadcast makes the saved image appear in the gallery.
                    activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
                }

                @Override
                public void downloadFail() {
                }
            });
        }
    }

    public static void hideSoftInput(Activity activity, View view) {
        // A null view falls back to the focused view; if nothing has focus, nothing happens.
        if (view == null) {
            view = activity.getCurrentFocus();
        }
        if (view != null) {
            ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void hideKeyboard(Activity activity) {
        hideSoftInput(activity, null);
    }

    public static void hiddenStatusBar(Activity activity) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /**
     * 《用户协议》《隐私政策》可点击，打开协议页面
     */
    public static void getYszcYhxyStr(final Context context, TextView textView) {
        String user = "《用户协议》", privacy = "《隐私政策》";
        SpannableStringBuilder ssb = new SpannableStringBuilder("阅读并同意" + user + "和" + privacy);
        linkSpan(ssb, context, user, ApiUtil.protocl_Agreement_User);
        linkSpan(ssb, context, privacy, ApiUtil.protocl_Agreement_Secret);
        textView.setText(ssb);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private static void linkSpan(SpannableStringBuilder ssb, final Context context, String text, final String path) {
        // Links the first occurrence of text; the two labels differ, so each gets its own span.
        int start = ssb.toString().indexOf(text);
        ssb.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // The page URL is HOST plus the path, passed in the "url" extra.
                context.startActivity(new Intent(context, PrivacyWebViewActivity.class).putExtra("url", ApiUtil.HOST + path));
            }
        }, start, start + text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    public static String getFilePathFromContentUri(Uri uri, ContentResolver resolver) {
        // file Uris return their path directly; other Uris are looked up through the DATA column,
        // and no matching row gives null.
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        try (Cursor cursor = resolver.query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(0);
            }
        }
        return null;
    }

    /**
     * 大图预览：弹窗显示点击的那张图，点一下关闭
     */
    public static void openImgPreview(Context context, int index, List<String> imgs, boolean canSave) {
        // A null list or an out-of-range index does nothing; only the image at index is shown,
        // full screen, and any tap closes it.
        if (imgs == null || index < 0 || index >= imgs.size()) {
            return;
        }
        final Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setOnClickListener(v -> dialog.dismiss());
        dialog.setContentView(imageView);
        ImageLoadUtils.doLoadImageUrl(imageView, imgs.get(index));
        dialog.show();
    }

    /**
     * 图文详情：每张图一个 ImageView，宽度铺满；布局里已有图片时不再添加（返回空列表）
     */
    public static List<ImageView> addImages(Context context, List<ImgsBean> list, LinearLayout layout) {
        List<ImageView> imageViews = new ArrayList<>();
        // A non-empty layout counts as already filled, so repeated calls don't add duplicates; in
        // that case the caller gets an empty list, not the existing views.
        if (layout.getChildCount() > 0) {
            return imageViews;
        }
        for (ImgsBean bean : list) {
            ImageView imageView = new ImageView(context);
            imageView.setAdjustViewBounds(true);
            // Full width with wrap height and adjustViewBounds lets each image keep its aspect
            // ratio.
            layout.addView(imageView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            ImageLoadUtils.doLoadImageUrl(imageView, bean.getImgUrl());
            imageViews.add(imageView);
        }
        return imageViews;
    }

    public static void setListViewHeightBasedOnChildren(ListView listView) {
        ListAdapter adapter = listView.getAdapter();
        if (adapter == null) {
            return;
        }
        int height = 0;
        // Each item is measured unconstrained and the heights are summed, plus one divider between
        // each pair: three items of 100 px with a 2 px divider give 304.
        for (int i = 0; i < adapter.getCount(); i++) {
            View item = adapter.getView(i, null, listView);
            item.measure(0, 0);
            height += item.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        params.height = height + listView.getDividerHeight() * Math.max(0, adapter.getCount() - 1);
        listView.setLayoutParams(params);
    }

    public static Bitmap stringtoBitmap(String base64) {
        try {
            // Invalid Base64 throws and returns null; bytes that are not an image make
            // decodeByteArray return null as well.
            byte[] bytes = Base64.decode(base64, Base64.DEFAULT);
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 二维码图片
     */
    public static Bitmap generateBitmap(String content, int width, int height) {
        try {
            // matrix.get takes column then row, and pixels are filled row by row at y * width + x,
            // which is the layout createBitmap expects; any encoding error returns null.
            BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height);
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
        } catch (Exception e) {
            return null;
        }
    }

    public static boolean isWXAppInstalledAndSupported(Activity activity) {
        // Creates a fresh IWXAPI with the app id on each call and reports only whether WeChat is
        // installed.
        return WXAPIFactory.createWXAPI(activity, Constants.weChatAppId).isWXAppInstalled();
    }

    public static void shareFileToWx(Activity activity, File file) {
        IWXAPI api = WXAPIFactory.createWXAPI(activity, Constants.weChatAppId);
        if (!api.isWXAppInstalled()) {
            ToastUtil.show(activity, "未检测到微信客户端，请安装");
            return;
        }
        // Sends the file by its absolute path as a file message to a chat session, titled with the
        // file name; the transaction id is the current time in milliseconds.
        WXMediaMessage msg = new WXMediaMessage(new WXFileObject(file.getAbsolutePath()));
        msg.title = file.getName();
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneSession;
        api.sendReq(req);
    }

    public static void openApp(Activity activity, String url) {
        try {
            // A URL with no app to handle it shows a toast instead of throwing.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            ToastUtil.show(activity, "未安装该应用");
        }
    }

    public static boolean checkApkExist(String packageName) {
        try {
            // Flag 0 only checks that the package exists; NameNotFoundException means it is not
            // installed.
            MyApp.getInstance().getPackageManager().getApplicationInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * H5 登录态：把 token 写进 cookie；url 为空时（退出登录）清掉 cookie
     */
    public static void syncH5Cookie(Context context, String url) {
        CookieManager cookieManager = CookieManager.getInstance();
        // An empty url means logout, and every WebView cookie is removed, not only these two.
        if (isEmpty(url)) {
            cookieManager.removeAllCookies(null);
        } else {
            cookieManager.setAcceptCookie(true);
            // Each setCookie call sets one cookie, so the token and user id take two calls; flush
            // persists them for WebViews opened later.
            cookieManager.setCookie(url, "DOUTOKEN=" + MMKVUtil.getString(ApiUtil.MyToken));
            cookieManager.setCookie(url, "userId=" + MMKVUtil.getString(Constants.USER_ID));
        }
        cookieManager.flush();
    }

    public static Map<String, String> syncHeader() {
        Map<String, String> header = new HashMap<>();
        header.put("DOUTOKEN", MMKVUtil.getString(ApiUtil.MyToken));
        return header;
    }

    public static List<String> getSearchHistory(Context context) {
        String history = MMKVUtil.getString(Constants.SEARCH_HISTORY);
        // History is stored as one newline-joined string, oldest first; a mutable copy is returned
        // so callers can change it.
        return isEmpty(history) ? new ArrayList<>() : new ArrayList<>(Arrays.asList(history.split("\n")));
    }

    /**
     * 搜索记录：按搜索的先后保存（最新的在最后），去重，最多 10 条
     */
    public static void addSearchRecord(Context context, String keyword) {
        List<String> history = getSearchHistory(context);
        // Removing then appending moves a repeated keyword to the end; only the newest 10 are
        // kept, so the 11th distinct search drops the oldest.
        history.remove(keyword);
        history.add(keyword);
        MMKVUtil.putString(Constants.SEARCH_HISTORY, TextUtils.join("\n", history.subList(Math.max(0, history.size() - 10), history.size())));
    }

    public static String getTotalCacheSize(Context context) {
        long size = folderSize(context.getCacheDir()) + folderSize(context.getExternalCacheDir());
        // Converts bytes to MB with two decimals: 1572864 bytes gives "1.50M".
        return new DecimalFormat("0.00").format(size / 1024.0 / 1024.0) + "M";
    }

    private static long folderSize(File file) {
        // A missing directory, such as an unavailable external cache, counts as 0; directories are
        // summed recursively.
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] files = file.listFiles();
        if (files != null) {
            for (File f : files) {
                size += folderSize(f);
            }
        }
        return size;
    }

    public static void clearSysCache() {
        // Glide requires clearDiskCache to be called off the main thread.
        Glide.get(MyApp.getInstance()).clearDiskCache();
    }

    public static void clearAllCache(Context context) {
        // Empties both cache directories but keeps the directories themselves.
        deleteDir(context.getCacheDir());
        deleteDir(context.getExternalCacheDir());
    }

    private static void deleteDir(File dir) {
        File[] files = dir == null ? null : dir.listFiles();
        if (files != null) {
            for (File f : files) {
                // Children are deleted first because File.delete fails on a non-empty directory.
                deleteDir(f);
                f.delete();
            }
        }
    }

    /**
     * 删除目录下 numDays 天前修改的文件，返回删除的个数
     */
    public static int clearCacheFolder(File dir, long numDays) {
        int deleted = 0;
        File[] files = dir == null ? null : dir.listFiles();
        if (files != null) {
            for (File f : files) {
                if (f.isDirectory()) {
                    deleted += clearCacheFolder(f, numDays);
                }
                // The age limit is computed in long because numDays is long; 7 days is 604800000
                // ms. A subdirectory is cleared before its own age check so an emptied old
                // directory can be deleted too, and only successful deletes are counted.
                if (f.lastModified() < System.currentTimeMillis() - numDays * 24 * 3600 * 1000 && f.delete()) {
                    deleted++;
                }
            }
        }
        return deleted;
    }

    /**
     * 窗口贴底、宽度铺满
     */
    public static void bottomWindow(Window window) {
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        // WRAP_CONTENT height lets the window fit its content while it sits at the bottom at full
        // width.
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
    }
}

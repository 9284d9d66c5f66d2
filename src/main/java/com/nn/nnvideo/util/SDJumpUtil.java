/*
 * Turns a URL-like string into in-app navigation. The gotype query parameter selects the target
 * screen, and extra parameters such as id, source, fpostion and spostion supply its arguments.
 * goWhere returns true once it has started a navigation, and false for an empty URL, a non-numeric
 * or unknown gotype, a missing required id or an unparseable URI. goHomeActivity unwinds to
 * MainActivity and then asks it to switch tab on the UI thread.
 */
package com.nn.nnvideo.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.example.test.andlang.util.ActivityUtil;
import com.example.test.andlang.util.BaseLangUtil;
import com.example.test.andlang.util.LogUtil;
import com.nn.nnvideo.MainActivity;
import com.nn.nnvideo.myinterface.HomeI;
import com.nn.nnvideo.ui.fun.ProductInfoActivity;
import com.nn.nnvideo.ui.fun.VideoSimpleActivity;
import com.nn.nnvideo.ui.good.GoodDetailActivity;
import com.nn.nnvideo.ui.login.NewLoginActivity;
import com.nn.nnvideo.ui.setting.BindingDataActivity;
import com.nn.nnvideo.ui.web.SelfWebViewActivity;

public class SDJumpUtil {
    public static boolean goWhere(Activity context, String goUrl) {
        if (BBCUtil.isEmpty(goUrl)) {
            return false;
        }
        // With no gotype, http and https URLs default to 100 (web page). Anything else defaults to
        // 0, which falls to the default branch and returns false.
        String goTypeStr = BBCUtil.getUrlParma(goUrl, "gotype");
        if (BBCUtil.isEmpty(goTypeStr)) {
            if (goUrl.startsWith("http")) {
                goTypeStr = "100";
            } else {
                goTypeStr = "0";
            }
        }

        // This check comes before Integer.parseInt below, so non-numeric input returns false
        // instead of throwing.
        if (!BaseLangUtil.isNumericStr(goTypeStr))
            return false;

        LogUtil.e("0.0", "gotype跳转：" + goUrl);

        // 1:视频 2:商品详情 3:商品信息 4:绑定资料 90:退出登录 99:首页某tab 100:h5 200:唤起第三方APP
        String needLogin = BBCUtil.getUrlParma(goUrl, "needLogin");

        // Need Login
        if ("1".equals(needLogin) && !BBCUtil.isLogin()) {
            // The login check runs before the switch, so a URL with needLogin=1 opens login and
            // returns true for a user who is not logged in, even when its gotype would otherwise
            // return false.
            Intent intent = new Intent(context, NewLoginActivity.class);
            ActivityUtil.getInstance().start(context, intent);
            return true;
        }
        // gotoType
        switch (Integer.parseInt(goTypeStr)) {
            case 1:
                Intent intent1 = new Intent(context, VideoSimpleActivity.class);
                // The whole goUrl is passed as the video URL, not an extracted parameter.
                intent1.putExtra("videoUrl", goUrl);
                intent1.putExtra("ifHiddenOption", true);
                ActivityUtil.getInstance().start(context, intent1);
                return true;
            case 2:
                // Types 2 and 3 both need an id parameter and return false without navigating when
                // it is missing.
                String goodIdStr = BBCUtil.getUrlParma(goUrl, "id");
                if (BBCUtil.isEmpty(goodIdStr)) {
                    return false;
                }
                Intent intent2 = new Intent(context, GoodDetailActivity.class);
                intent2.putExtra("goodsId", goodIdStr);
                ActivityUtil.getInstance().start(context, intent2);
                return true;
            case 3:
                String againIdStr = BBCUtil.getUrlParma(goUrl, "id");
                if (BBCUtil.isEmpty(againIdStr)) {
                    return false;
                }
                Intent intent3 = new Intent(context, ProductInfoActivity.class);
                intent3.putExtra("itemid", againIdStr);
                ActivityUtil.getInstance().start(context, intent3);
                return true;
            case 4:
                Intent intentBuy = new Intent(context, BindingDataActivity.class);
                ActivityUtil.getInstance().start(context, intentBuy);
                return true;
            case 90:
                // 退出登录，跳转登录页面
                BBCUtil.clearData();
                Intent intentLogin = new Intent(context, NewLoginActivity.class);
                ActivityUtil.getInstance().start(context, intentLogin);
                // ActivityUtil.exit is called only when the URL carries no source parameter.
                if (BBCUtil.isEmpty(BBCUtil.getUrlParma(goUrl, "source")))
                    ActivityUtil.getInstance().exit(context);
                return true;
            case 99:
                // Home 特殊跳转
                String goWhereStr = BBCUtil.getUrlParma(goUrl, "fpostion");
                String clickPositionStr = BBCUtil.getUrlParma(goUrl, "spostion");
                int goWhere;
                int clickPosition;
                if (BBCUtil.isEmpty(goWhereStr) || !BaseLangUtil.isNumericStr(goWhereStr))
                    goWhere = -1;
                else
                    goWhere = Integer.parseInt(goWhereStr);
                if (BBCUtil.isEmpty(clickPositionStr) || !BaseLangUtil.isNumericStr(clickPositionStr))
                    clickPosition = -1;
                else
                    clickPosition = Integer.parseInt(clickPositionStr);

                goHomeActivity(context, goWhere, clickPosition);
                return true;
            case 100:
                Intent intentWeb = new Intent(context, SelfWebViewActivity.class);
                intentWeb.putExtra("url", goUrl);
                ActivityUtil.getInstance().start(context, intentWeb);
                return true;
            case 200:// 唤起第三方APP
                // The full goUrl becomes the data of an ACTION_VIEW intent, so the system resolves
                // which app opens it.
                Uri addWxUri = Uri.parse(goUrl);
                if (addWxUri == null)
                    return false;
                Intent addWxUriIntent = new Intent();
                addWxUriIntent.setAction(Intent.ACTION_VIEW);
                addWxUriIntent.setData(addWxUri);
                ActivityUtil.getInstance().start(context, addWxUriIntent);
                return true;
            default:
                return false;
        }
    }

    /**
     * 首页gotype特殊跳转处理
     */
    public static void goHomeActivity(Activity context, final int goWhere, final int clickPosition) {
        // Unwinds to MainActivity first, so that getLastActivity below can return it.
        ActivityUtil.getInstance().exitToActivity(context, MainActivity.class);
        if (goWhere == -1)
            return;
        final Activity homeActivity = ActivityUtil.getInstance().getLastActivity();
        // If the last activity is not MainActivity, the tab switch is skipped silently.
        if (homeActivity instanceof MainActivity) {
            final HomeI homeI = (HomeI) homeActivity;
            // clickTab is posted to the home activity's UI thread with the two positions captured
            // as finals.
            homeActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    homeI.clickTab(goWhere, clickPosition);
                }
            });
        }
    }

}

/*
 * Shows every image path from the media store, newest first, in a grid and lets the user pick up
 * to max_count of them. Taps toggle an ordered selection list, and the grid redraws so each picked
 * cell shows its 1-based pick order while the title bar's right text counts picks. The title bar's
 * right action returns the list as select_result with RESULT_OK, or toasts when nothing is picked.
 */
package com.nn.nnvideo.widget.MultiImage;

import android.content.Intent;
import android.database.Cursor;
import android.provider.MediaStore;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.test.andlang.andlangutil.BaseLangAdapter;
import com.example.test.andlang.andlangutil.BaseLangViewHolder;
import com.example.test.andlang.util.ToastUtil;
import com.nn.nnvideo.R;
import com.nn.nnvideo.base.BaseActivity;
import com.nn.nnvideo.util.GlideUtil;

import java.util.ArrayList;
import java.util.Observable;

/**
 * 相册图片网格：点击选中/取消，最多 max_count 张，"完成" 返回选中的路径
 */
public class MultiImageSelectorActivity extends BaseActivity {
    private final ArrayList<String> images = new ArrayList<>();
    /**
     * Kept in pick order; that order drives the numbers on the cells and the order of the result.
     */
    private final ArrayList<String> selected = new ArrayList<>();
    private int maxCount;
    private TextView tvDone;
    private BaseLangAdapter<String> adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_multi_image;
    }

    @Override
    public void initView() {
        // Defaults to 1 when the intent carries no count.
        maxCount = getIntent().getIntExtra(MultiImageSelector.EXTRA_COUNT, 1);
        initTitleBar(true, "选择图片", "", v -> {
            if (selected.isEmpty()) {
                ToastUtil.show(this, "请选择图片");
                return;
            }
            setResult(RESULT_OK, new Intent().putStringArrayListExtra(MultiImageSelector.EXTRA_RESULT, selected));
            finish();
        });
        // The title bar's right text doubles as the done counter.
        tvDone = findViewById(R.id.lang_tv_right);
        adapter = new BaseLangAdapter<String>(this, R.layout.item_multi_image, images) {
            @Override
            public void convert(BaseLangViewHolder holder, int position, String path) {
                GlideUtil.displayImage(context, path, (ImageView) holder.getView(R.id.iv_image));
                int index = selected.indexOf(path);
                TextView check = (TextView) holder.getView(R.id.tv_check);
                check.setSelected(index >= 0);
                // Numbers shift after a removal: pick A then B to show 1 and 2, drop A and B
                // becomes 1.
                check.setText(index >= 0 ? String.valueOf(index + 1) : "");
            }
        };
        GridView gridView = findViewById(R.id.gv_images);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener((parent, view, position, id) -> toggle(images.get(position)));
        refreshDone();
    }

    @Override
    public void initPresenter() {
    }

    @Override
    public void initData() {
        // Only the DATA column, a file path, is read; try-with-resources closes the cursor, and a
        // null cursor leaves the list empty.
        try (Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                images.add(cursor.getString(0));
            }
        }
        // Needs the adapter built in initView, so initView must run first.
        adapter.notifyDataSetChanged();
    }

    private void toggle(String path) {
        // remove() returns true when the path was already picked, so tapping a picked cell
        // unselects it; otherwise the path is added unless the limit is reached.
        if (!selected.remove(path)) {
            if (selected.size() >= maxCount) {
                ToastUtil.show(this, "最多选择" + maxCount + "张");
                return;
            }
            selected.add(path);
        }
        adapter.notifyDataSetChanged();
        refreshDone();
    }

    private void refreshDone() {
        tvDone.setText("完成(" + selected.size() + "/" + maxCount + ")");
    }

    @Override
    public void update(Observable o, Object arg) {
    }
}

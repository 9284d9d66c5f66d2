/*
 * Displays source-material cards, optionally preceded by one "add" header card, and routes taps
 * either straight to a listener or through a login and membership-level check. Adapter positions
 * are mapped to data indexes by subtracting the header, and header mode also hides the content
 * text and the level badge. A card tap reaches onItemJumpClick with a code derived from the item's
 * cateType and type. In normal mode that first needs a logged-in user and a server lookup in
 * reqMineInfo, and a user whose level is below the item's dlsUserLevel sees a LevelPromoteDialog
 * instead. The header's add area reports onItemAddClick.
 */
package com.nn.nnvideo.adapter.fun;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.test.andlang.andlangutil.LangHttpInterface;
import com.example.test.andlang.util.ActivityUtil;
import com.example.test.andlang.util.MMKVUtil;
import com.example.test.andlang.util.imageload.ImageLoadUtils;
import com.nn.nnvideo.R;
import com.nn.nnvideo.bean.LiveTabSourceMaterialBean;
import com.nn.nnvideo.bean.setting.UserInfoBean;
import com.nn.nnvideo.ui.login.NewLoginActivity;
import com.nn.nnvideo.util.BBCUtil;
import com.nn.nnvideo.util.http.BBCHttpUtil;
import com.nn.nnvideo.widget.dialog.LevelPromoteDialog;

import java.util.HashMap;
import java.util.List;

public class SourceMaterialAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int ITEM_TYPE_HEADER = 0;
    public static final int ITEM_TYPE_CONTENT = 1;
    public static final int ITEM_TYPE_BOTTOM = 2;
    private Context context;
    /**
     * Must be non-null, because getItemCount and getContentItemCount call size() on it directly.
     */
    private List<LiveTabSourceMaterialBean> data;
    private onItemClickListener onItemClickListener;
    /**
     * Binding assumes 0 or 1: content positions are shifted down by one only when this equals 1.
     */
    private int mHeaderCount = 0;//头部View个数
    private int mBottomCount = 0;//底部View个数
    /**
     * Kept so an earlier promotion dialog can be dismissed before a new one is shown.
     */
    private LevelPromoteDialog dialog;
    private int width;
    private int height;
    /**
     * When true, taps skip the login and level checks and jump at once.
     */
    private boolean isControl;
    /**
     * Passed through unchanged to every onItemJumpClick call and not read for anything else.
     */
    private boolean ifChange;

    public void setIfChange(boolean ifChange) {
        this.ifChange = ifChange;
    }

    public void setData(List<LiveTabSourceMaterialBean> data) {
        this.data = data;
    }

    public void setmHeaderCount(int mHeaderCount) {
        this.mHeaderCount = mHeaderCount;
    }

    public void setOnItemClickListener(SourceMaterialAdapter.onItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public boolean isControl() {
        return isControl;
    }

    public void setControl(boolean control) {
        isControl = control;
    }

    /**
     * 获取内容itemView个数（不包括头部和底部item）
     */
    public int getContentItemCount() {
        return data.size();
    }

    /**
     * 判断position对应的item是否是HeaderView
     */
    public boolean isHeaderView(int position) {
        // With mHeaderCount 1, only position 0 is a header.
        return mHeaderCount != 0 && position < mHeaderCount;
    }

    /**
     * 判断position对应的item是否是BottomView
     */
    public boolean isBottomView(int position) {
        // Positions at or after header plus content count are bottom rows; one header and 5 items
        // make position 6 the first such position.
        return mBottomCount != 0 && position >= (mHeaderCount + getContentItemCount());
    }

    @Override
    public int getItemViewType(int position) {
        if (isHeaderView(position)) {
            return ITEM_TYPE_HEADER;
        } else if (isBottomView(position)) {
            return ITEM_TYPE_BOTTOM;
        } else {
            return ITEM_TYPE_CONTENT;
        }
    }

    public SourceMaterialAdapter(Context context, List<LiveTabSourceMaterialBean> data) {
        this.context = context;
        this.data = data;
        width = BBCUtil.dipToPixel(R.dimen.design_110dp);
        // Card size is computed once, and height keeps a 110:176 ratio to width, truncated to int:
        // a width of 330 gives 330*176/110.0 = 528.
        height = (int) (width * 176 / 110.0);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        LayoutInflater inflater = LayoutInflater.from(context);
        if (viewType == ITEM_TYPE_HEADER) {
            View view = inflater.inflate(R.layout.recy_source_material_head, parent, false);
            viewHolder = new HeaderViewHolder(view);
        } else if (viewType == ITEM_TYPE_CONTENT) {
            View view = inflater.inflate(R.layout.recy_source_material, parent, false);
            viewHolder = new ContentViewHolder(view);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder instanceof SourceMaterialAdapter.ContentViewHolder) {
            ContentViewHolder holder = ((SourceMaterialAdapter.ContentViewHolder) viewHolder);
            // In header mode the adapter position is one ahead of the data index, so position 3
            // reads data item 2.
            if (mHeaderCount == 1) {
                position -= 1;//减头部显示
                holder.tv_content.setVisibility(View.GONE);
            } else {
                holder.tv_content.setVisibility(View.VISIBLE);
            }
            // Copied to a final local because the click handler needs the shifted index.
            final int pos = position;

            // The image and, for rows without an image, the add placeholder are both sized to the
            // precomputed card size.
            RelativeLayout.LayoutParams imageLayoutParams = (RelativeLayout.LayoutParams) holder.iv_img.getLayoutParams();
            imageLayoutParams.width = width;
            imageLayoutParams.height = height;

            // An item with no image URL shows the add placeholder in the image's place. Both views
            // are set on every bind so a recycled holder does not keep the other state.
            if (BBCUtil.isEmpty(data.get(position).getImgUrl())) {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) holder.rl_add.getLayoutParams();
                layoutParams.width = width;
                layoutParams.height = height;

                holder.iv_img.setVisibility(View.INVISIBLE);
                holder.rl_add.setVisibility(View.VISIBLE);

            } else {
                ImageLoadUtils.doLoadImageUrlCenterCrop(holder.iv_img, data.get(position).getImgUrl());
                holder.iv_img.setVisibility(View.VISIBLE);
                holder.rl_add.setVisibility(View.INVISIBLE);
            }

            //判断等级
            if (data.get(position).getDlsUserLevel() == 0) {
                // Badge by dlsUserLevel: 0 is free on yellow, 1 is VIP on pink, 2 is SVIP on
                // purple.
                holder.tv_level.setText("免费");
                holder.tv_level.setBackgroundResource(R.drawable.yellow_solid10_2_back);
            } else if (data.get(position).getDlsUserLevel() == 1) {
                holder.tv_level.setText("VIP");
                holder.tv_level.setBackgroundResource(R.drawable.pink_solid10_2_back);
            } else if (data.get(position).getDlsUserLevel() == 2) {
                holder.tv_level.setText("SVIP");
                holder.tv_level.setBackgroundResource(R.drawable.purple_gradinent10_2_back);
            } else {
                holder.tv_level.setVisibility(View.INVISIBLE);
            }

            holder.tv_level.setVisibility(View.VISIBLE);


            // This block settles the badge's final visibility: hidden in header mode, and
            // otherwise shown only for levels 0 to 2.
            if (mHeaderCount == 1) {
                holder.tv_level.setVisibility(View.INVISIBLE);
            } else if (data.get(position).getDlsUserLevel() >= 0 && data.get(position).getDlsUserLevel() <= 2) {
                holder.tv_level.setVisibility(View.VISIBLE);
            } else {
                holder.tv_level.setVisibility(View.INVISIBLE);
            }

            holder.tv_title.setText(data.get(position).getCategoryName());
            holder.tv_content.setText(data.get(position).getContent());
            holder.rl_all.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Control mode calls the listener directly, without login or level checks.
                    if (isControl) {
                        //进行控制判断
                        if (!BBCUtil.isEmpty(data.get(pos).getCateType()) && !BBCUtil.isEmpty(data.get(pos).getType())) {
                            // Jump codes: cateType "1" with type "2" gives 1, "2"/"2" gives 2,
                            // "1"/"5" gives 3 and "2"/"5" gives 4. Any other pair, or an empty
                            // field, calls nothing. reqMineInfo uses the same table.
                            if (data.get(pos).getCateType().equals("1") && data.get(pos).getType().equals("2")) {
                                onItemClickListener.onItemJumpClick(pos, 1, ifChange);
                            }

                            if (data.get(pos).getCateType().equals("2") && data.get(pos).getType().equals("2")) {
                                onItemClickListener.onItemJumpClick(pos, 2, ifChange);
                            }

                            if (data.get(pos).getCateType().equals("1") && data.get(pos).getType().equals("5")) {
                                onItemClickListener.onItemJumpClick(pos, 3, ifChange);
                            }

                            if (data.get(pos).getCateType().equals("2") && data.get(pos).getType().equals("5")) {
                                onItemClickListener.onItemJumpClick(pos, 4, ifChange);
                            }
                        }
                    } else {
                        //非进行控制判断
                        if (!BBCUtil.isLogin()) {
                            // context must be an Activity, since it is cast here for the login
                            // screen and again in reqMineInfo.
                            ActivityUtil.getInstance().start((Activity) context, new Intent(context, NewLoginActivity.class));
                        } else {
                            // Logged-in users are checked against the server before jumping.
                            reqMineInfo(pos);
                        }
                    }
                }
            });
        } else if (viewHolder instanceof SourceMaterialAdapter.HeaderViewHolder) {
            HeaderViewHolder headerViewHolder = ((HeaderViewHolder) viewHolder);

            // The header's add area gets the same size as a content card.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) headerViewHolder.rl_add.getLayoutParams();
            layoutParams.width = width;
            layoutParams.height = height;

            headerViewHolder.rl_add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The add callback fires only when exactly one header is configured.
                    if (mHeaderCount == 1) {//头布局是否显示
                        onItemClickListener.onItemAddClick();
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Data items plus header and bottom counts; 5 items with one header give 6 rows.
        return data.size() + mHeaderCount + mBottomCount;
    }

    //请求个人信息
    public void reqMineInfo(final int pos) {
        // Sends the stored phone and user id from MMKV. The result arrives asynchronously, so pos
        // is applied to the data as it stands when the response comes back.
        HashMap<String, Object> map = new HashMap<>();
        map.put("mobile", MMKVUtil.getString("USER_PHONE"));
        map.put("id", MMKVUtil.getString("USER_ID"));
        BBCHttpUtil.postHttp((Activity) context, "/yxrweb/douYin/uesr/getDyUserInfo", map, UserInfoBean.class, new LangHttpInterface<UserInfoBean>() {
            @Override
            public void success(UserInfoBean userInfoBean) {
                //等级判断，免费、高级、超级
                if (userInfoBean.getIfBillVip() < data.get(pos).getDlsUserLevel()) {
                    // An earlier dialog is closed first so repeated taps do not stack dialogs.
                    if (dialog != null) {
                        dialog.dismiss();
                        dialog.cancel();
                    }
                    dialog = new LevelPromoteDialog(context, R.style.dialog_lhp);
                    dialog.show();
                } else {
                    if (!BBCUtil.isEmpty(data.get(pos).getCateType()) && !BBCUtil.isEmpty(data.get(pos).getType())) {
                        if (data.get(pos).getCateType().equals("1") && data.get(pos).getType().equals("2")) {
                            onItemClickListener.onItemJumpClick(pos, 1, ifChange);
                        }

                        if (data.get(pos).getCateType().equals("2") && data.get(pos).getType().equals("2")) {
                            onItemClickListener.onItemJumpClick(pos, 2, ifChange);
                        }

                        if (data.get(pos).getCateType().equals("1") && data.get(pos).getType().equals("5")) {
                            onItemClickListener.onItemJumpClick(pos, 3, ifChange);
                        }

                        if (data.get(pos).getCateType().equals("2") && data.get(pos).getType().equals("5")) {
                            onItemClickListener.onItemJumpClick(pos, 4, ifChange);
                        }
                    }
                }
            }

            // empty, error and fail do nothing, so on those outcomes the tap has no visible
            // result.
            @Override
            public void empty() {

            }

            @Override
            public void error() {

            }

            @Override
            public void fail() {

            }
        });
    }

    public class ContentViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_level)
        TextView tv_level;
        @BindView(R.id.rl_all)
        RelativeLayout rl_all;
        @BindView(R.id.iv_img)
        ImageView iv_img;
        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.tv_content)
        TextView tv_content;
        @BindView(R.id.rl_add)
        RelativeLayout rl_add;

        public ContentViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public class HeaderViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rl_add)
        RelativeLayout rl_add;

        public HeaderViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * onItemJumpClick receives the data index with the header already subtracted, the jump code
     * and ifChange; onItemAddClick comes only from the header card.
     */
    public interface onItemClickListener {
        void onItemJumpClick(int position, int currentPosition, boolean ifChange);

        void onItemAddClick();
    }
}

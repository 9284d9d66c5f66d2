/*
 * Lists sound effects; tapping a row downloads its file and, on success, selects the row and plays
 * the file through one MediaPlayer owned by the adapter. The selection, the chosen music info and
 * the volume live in adapter fields shared by all rows, and only the selected row shows the volume
 * slider. Callers read getMusic and getVolumn for the result and call onCancle to release the
 * player when done.
 */
package com.nn.nnvideo.adapter.fun;

import android.app.Activity;
import android.content.Context;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.test.andlang.util.ToastUtil;
import com.nn.nnvideo.R;
import com.nn.nnvideo.myinterface.DownloadI;
import com.nn.nnvideo.util.BBCUtil;
import com.vesdk.publik.bean.VideoAllBean;
import com.vesdk.publik.model.WebMusicInfo;

import java.io.File;
import java.util.List;

/**
 * 音效列表：点击下载并试听，选中项可调音量；再点一次取消选择
 */
public class MusicVoiceAdapter extends RecyclerView.Adapter<MusicVoiceAdapter.ViewHolder> {
    /**
     * While true, clickItem ignores taps, so only one download runs at a time.
     */
    public boolean isUpload;//下载中
    private Context context;
    private List<VideoAllBean> list;
    private onItemClickListener listener;
    /**
     * Position of the selected row, or -1 for none.
     */
    private int choose = -1;
    private WebMusicInfo music;
    /**
     * One volume on a 0..100 scale for all rows; 50 plays at half volume.
     */
    private int volumn = 50;
    private MediaPlayer player;

    public MusicVoiceAdapter(Context context, List<VideoAllBean> list) {
        this.context = context;
        this.list = list;
    }

    public void setData(List<VideoAllBean> list) {
        this.list = list;
    }

    public void setOnItemClickListener(onItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_music_voice, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        boolean select = position == choose;
        holder.tv_name.setText(list.get(position).getName());
        holder.itemView.setBackgroundResource(select ? R.drawable.pink_stroke5_back : R.drawable.greyf5f6_solid10_back);
        holder.sb_volumn.setVisibility(select ? View.VISIBLE : View.GONE);
        // The listener is removed before setProgress so that moving a recycled slider to the
        // stored volume does not run the previous row's callback.
        holder.sb_volumn.setOnSeekBarChangeListener(null);
        holder.sb_volumn.setProgress(volumn);
        holder.sb_volumn.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                volumn = progress;
                if (player != null) {
                    // Maps the 0..100 progress to MediaPlayer's 0..1 range: 80 becomes 0.8f on
                    // both channels.
                    player.setVolume(volumn / 100f, volumn / 100f);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickItem(position);
            }
        });
    }

    /**
     * Stops any preview first. Tapping the selected row again clears the selection; tapping
     * another row downloads and selects it. Example: with row 2 chosen, tapping row 2 sets choose
     * to -1 and music to null, while tapping row 5 starts its download and row 2 stays highlighted
     * until that succeeds.
     */
    private void clickItem(final int position) {
        if (isUpload) {
            return;
        }
        onCancle();
        if (position == choose) {
            choose = -1;
            music = null;
            notifyDataSetChanged();
            return;
        }
        final VideoAllBean bean = list.get(position);
        isUpload = true;
        // The listener must be set before any tap, and context must be an Activity because
        // downloadFile takes one.
        listener.onItemClick(position, true);
        BBCUtil.downloadFile((Activity) context, bean.getUrl(), false, new DownloadI() {
            @Override
            public void downloadSuccess(File file) {
                isUpload = false;
                choose = position;
                music = new WebMusicInfo();
                music.setLocalPath(file.getAbsolutePath());
                music.setMusicName(bean.getName());
                play(file);
                listener.onItemClick(position, false);
                // Redraws every row because both the old and the new selection change.
                notifyDataSetChanged();
            }

            @Override
            public void downloadFail() {
                // On failure the earlier choice and music stay as they were, although its preview
                // has already stopped.
                isUpload = false;
                listener.onItemClick(position, false);
                ToastUtil.show(context, "下载失败");
            }
        });
    }

    /**
     * prepare runs synchronously on the calling thread before start. If any step throws, the
     * player is released and set to null, while choose and music keep the values from the
     * download.
     */
    private void play(File file) {
        try {
            player = new MediaPlayer();
            player.setDataSource(file.getAbsolutePath());
            player.setVolume(volumn / 100f, volumn / 100f);
            player.prepare();
            player.start();
        } catch (Exception e) {
            onCancle();
        }
    }

    /**
     * 停止试听
     */
    public void onCancle() {
        // Dropping the reference makes later volume changes skip the player, and a repeated call
        // does nothing.
        if (player != null) {
            player.release();
            player = null;
        }
    }

    public WebMusicInfo getMusic() {
        // Null when no row is selected.
        return music;
    }

    public int getVolumn() {
        return volumn;
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_name;
        private SeekBar sb_volumn;

        ViewHolder(View view) {
            super(view);
            tv_name = view.findViewById(R.id.tv_name);
            sb_volumn = view.findViewById(R.id.sb_volumn);
        }
    }

    public interface onItemClickListener {
        /**
         * isConnected is true when a download starts and false when it ends, whether it succeeded
         * or failed.
         */
        void onItemClick(int position, boolean isConnected);
    }
}

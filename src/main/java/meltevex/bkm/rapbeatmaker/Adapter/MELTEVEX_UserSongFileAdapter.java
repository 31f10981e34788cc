/*
 * Shows a list of audio file paths as rows titled by file name and lets the user play or pick each
 * one. onBindViewHolder reads the path at a position and draws the row as playing or idle by
 * comparing that position with selectedPosition. It then wires the row's two buttons to the
 * UserBeatFileClicksListener given to the constructor. Within this adapter, only the play/pause
 * button changes selectedPosition; after each change it tells the listener and rebinds every row,
 * so at most one row shows the pause icon and highlight color.
 */
package meltevex.bkm.rapbeatmaker.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.util.ArrayList;

import meltevex.bkm.rapbeatmaker.R;
import meltevex.bkm.rapbeatmaker.Utils.HelperResizer;

public class MELTEVEX_UserSongFileAdapter extends RecyclerView.Adapter<MELTEVEX_UserSongFileAdapter.ViewHolder> {

    private Context mContext;
    private ArrayList<String> beatsList;
    public UserBeatFileClicksListener beatFileClicksListener;
    /**
     * Position of the row shown as playing, where -1 means none; since rows only compare it with
     * their own position, any value outside 0..size-1 leaves every row idle.
     */
    public int selectedPosition = -1;

    public MELTEVEX_UserSongFileAdapter(Context mContext, ArrayList<String> beatsList, UserBeatFileClicksListener beatFileClicksListener) {
        this.mContext = mContext;
        this.beatsList = beatsList;
        this.beatFileClicksListener = beatFileClicksListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(mContext)
                .inflate(R.layout.meltevex_usermusicfile, viewGroup, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final String filePath = beatsList.get(position);
        File file = new File(filePath);
        // A selected row gets the pause icon and the playback color. The select button shows
        // select_button_n only for a selected row at an odd position, and free_state_pressed in
        // every other case.
        if (selectedPosition == position) {
            if (position % 2 == 0) {
                holder.selectMusic.setImageResource(R.drawable.free_state_pressed);
                holder.playPause.setImageResource(R.drawable.pause_button_n);
                holder.trackTitle.setTextColor(mContext.getResources().getColor(R.color.playback_indicator));
            } else {
                holder.selectMusic.setImageResource(R.drawable.select_button_n);
                holder.trackTitle.setTextColor(mContext.getResources().getColor(R.color.playback_indicator));
                holder.playPause.setImageResource(R.drawable.pause_button_n);
            }
        } else {
            if (position % 2 == 0) {
                holder.trackTitle.setTextColor(mContext.getResources().getColor(R.color.white));
                holder.playPause.setImageResource(R.drawable.play_button_n);
                holder.selectMusic.setImageResource(R.drawable.free_state_pressed);
            } else {
                holder.selectMusic.setImageResource(R.drawable.free_state_pressed);
                holder.trackTitle.setTextColor(mContext.getResources().getColor(R.color.white));
                holder.playPause.setImageResource(R.drawable.play_button_n);

            }
        }
        // Only the last path segment is shown, so "/storage/beats/loop1.wav" is titled
        // "loop1.wav".
        holder.trackTitle.setText(file.getName());
        // Picking a file neither touches selectedPosition nor refreshes rows; it only passes the
        // path and the bind-time position to the listener.
        holder.selectMusic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                beatFileClicksListener.onBeatFileSelected(filePath, position);
            }
        });

        holder.playPause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the playing row again clears the selection, and tapping any other row
                // moves it there. Example: with selectedPosition 3, a tap on row 3 gives -1 and a
                // tap on row 5 gives 5.
                if (selectedPosition != position)
                    selectedPosition = position;
                else
                    selectedPosition = -1;
                // The listener is called after selectedPosition has changed. The full rebind that
                // follows redraws both the old and new rows and re-creates these click handlers
                // with current positions.
                beatFileClicksListener.onBeatFilePlay(filePath, position);
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return beatsList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout musicFileBg;
        ImageView selectMusic;
        ImageView playPause;
        ImageView songImage;
        TextView trackTitle;
        LinearLayout bg_lay;
        ImageView iv_music_icon;
        TextView tv_mode;

        ViewHolder(View view) {
            super(view);
            musicFileBg = (LinearLayout) view.findViewById(R.id.musicFileBg);
            selectMusic = (ImageView) view.findViewById(R.id.selectMusic);
            playPause = (ImageView) view.findViewById(R.id.playPause);
            songImage = (ImageView) view.findViewById(R.id.musicImage);
            trackTitle = (TextView) view.findViewById(R.id.musicTitle);
            bg_lay = (LinearLayout) view.findViewById(R.id.bg_lay);
            iv_music_icon = (ImageView) view.findViewById(R.id.iv_music_icon);
            tv_mode = (TextView) view.findViewById(R.id.tv_mode);
            // Sizing runs once per created holder, not on every bind, so recycled rows keep these
            // dimensions.
            setSize();
        }

        private void setSize() {
            // getHeightAndWidth is called with the application context before any of the setSize
            // calls below, each of which passes fixed numbers for one view.
            HelperResizer.getHeightAndWidth(mContext.getApplicationContext());
            HelperResizer.setSize(musicFileBg, 1060, 151, true);
            HelperResizer.setSize(iv_music_icon, 80, 80, true);
            HelperResizer.setSize(playPause, 90, 90, true);
            HelperResizer.setSize(tv_mode, 206, 74, true);
            HelperResizer.setSize(selectMusic, 206, 74, true);

        }

    }

    /**
     * Callbacks the host supplies; both receive the file path and the row position from the time
     * the row was bound.
     */
    public interface UserBeatFileClicksListener {
        void onBeatFilePlay(String song_path, int position);

        void onBeatFileSelected(String song_path, int position);
    }
}

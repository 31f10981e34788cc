/*
 * Shows a list of Post entries as song rows, each of which may already be saved in the public
 * Downloads folder under mymusic. On bind it checks for that local copy to choose between a
 * download area and a music area, marks the single playing row through selectedPosition, and
 * labels each row free or pro by its index. Taps on the select icon, title or row background
 * either open the saved copy through onDownloadedSong or pass the Post's file name to
 * onBeatFileSelected. The play button toggles the playing mark and calls onBeatFilePlay. A
 * separate dialog method builds a sized popup whose submit button also leads to
 * onBeatFileSelected.
 */
package meltevex.bkm.rapbeatmaker.Adapter;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.util.List;

import meltevex.bkm.rapbeatmaker.Model.Post;
import meltevex.bkm.rapbeatmaker.R;
import meltevex.bkm.rapbeatmaker.Utils.HelperResizer;

public class SongsAdapter extends RecyclerView.Adapter<SongsAdapter.Holder> {
    /**
     * Held by reference and not copied; getItemCount and every click read it live, so edits by its
     * owner have to be followed by a notify call.
     */
    public List<Post> allcategory;
    BeatFileClicksListener beatFileClicksListener;
    Context mContext;
    /**
     * Index of the row currently shown as playing, or -1 when none is.
     */
    public int selectedPosition = -1;
    /**
     * Only written by the dialog's submit button.
     */
    Boolean isflag;

    public SongsAdapter(Context context, List<Post> allcategory, BeatFileClicksListener fileClicksListener) {
        this.mContext = context;
        this.allcategory = allcategory;
        this.beatFileClicksListener = fileClicksListener;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(mContext).inflate(R.layout.meltevex_musicfile, parent, false));
    }

    @Override
    public void onBindViewHolder(final Holder holder,final int position) {
        // Only the text after the last slash is shown and used for the local file. A name with no
        // slash gives lastIndexOf -1, so substring starts at 0 and keeps the whole name. For
        // example, "beats/trap/loop1.mp3" becomes "loop1.mp3".
        String fileName=allcategory.get(position).getFileName();
        final String splitFileName = fileName.substring(fileName.lastIndexOf("/")+1);
        holder.trackTitle.setText(splitFileName);

        // Concatenation turns the public Downloads File into its path string, giving
        // <Downloads>/mymusic/loop1.mp3. Because only the last segment is used, two Posts ending
        // in the same name share one local path.
        String originalPath= Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)+"/mymusic/"+splitFileName;

        java.io.File downloadfile =  new File(originalPath);
        // The check runs on every bind, so a row switches from the download area to the music area
        // once the file appears and the list is rebound.
        if (downloadfile.exists()) {
            holder.down_lay.setVisibility(View.GONE);
            holder.music_lay.setVisibility(View.VISIBLE);
        }else {
            holder.down_lay.setVisibility(View.VISIBLE);
            holder.music_lay.setVisibility(View.GONE);
        }
        // The playing row gets the pause icon and the playback_indicator text colour. Every other
        // row gets the play icon and white text, which also resets recycled holders that last
        // showed the playing row.
        if (selectedPosition == position) {

            if (position % 2 == 0) {
                holder.playPause.setImageResource(R.drawable.pause_button_n);
                holder.trackTitle.setTextColor(mContext.getResources().getColor(R.color.playback_indicator));

            }else {
                holder.trackTitle.setTextColor(mContext.getResources().getColor(R.color.playback_indicator));
                holder.playPause.setImageResource(R.drawable.pause_button_n);

            }
        } else {
            if (position % 2 == 0) {
                holder.trackTitle.setTextColor(mContext.getResources().getColor(R.color.white));
                holder.playPause.setImageResource(R.drawable.play_button_n);

            }else {
                holder.trackTitle.setTextColor(mContext.getResources().getColor(R.color.white));
                holder.playPause.setImageResource(R.drawable.play_button_n);

            }
        }
        // Label rule: indices divisible by 4 (0, 4, 8) are free, and all others end up pro, since
        // the %3, %2 and final branches set the same image and text. For example, index 6 fails
        // %4, passes %3, and shows pro.
        if (position % 4 == 0) {
            holder.selectMusic.setImageResource(R.drawable.free_state_pressed);
            holder.tv_mode.setText(mContext.getString(R.string.free));
        }else if (position % 3 == 0) {
            holder.selectMusic.setImageResource(R.drawable.pro_state_pressed);
            holder.tv_mode.setText(mContext.getString(R.string.pro));
        }else if (position % 2 == 0) {
            holder.selectMusic.setImageResource(R.drawable.pro_state_pressed);
            holder.tv_mode.setText(mContext.getString(R.string.pro));
        } else {
            holder.selectMusic.setImageResource(R.drawable.pro_state_pressed);
            holder.tv_mode.setText(mContext.getString(R.string.pro));
        }

        holder.selectMusic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Existence is checked again at tap time rather than reusing the bind-time result,
                // so a copy saved after binding is opened directly by its local path.
                java.io.File file =  new File(originalPath);
                if (file.exists()) {
                    beatFileClicksListener.onDownloadedSong(originalPath);
                }else {

                    // Without a local copy, the label is reapplied with the same rule as on bind,
                    // and the listener gets the full, unsplit file name from the Post rather than
                    // the local path.
                    if (position % 4 == 0) {
                        holder.selectMusic.setImageResource(R.drawable.free_state_pressed);
                        holder.tv_mode.setText(mContext.getString(R.string.free));
                        beatFileClicksListener.onBeatFileSelected("" + allcategory.get(position).getFileName(), position);
                    } else if (position % 3 == 0) {
                        holder.selectMusic.setImageResource(R.drawable.pro_state_pressed);
                        holder.tv_mode.setText(mContext.getString(R.string.pro));
                        beatFileClicksListener.onBeatFileSelected("" + allcategory.get(position).getFileName(), position);
                    } else if (position % 2 == 0) {
                        holder.selectMusic.setImageResource(R.drawable.pro_state_pressed);
                        holder.tv_mode.setText(mContext.getString(R.string.pro));
                        beatFileClicksListener.onBeatFileSelected("" + allcategory.get(position).getFileName(), position);

                    } else {
                        holder.selectMusic.setImageResource(R.drawable.pro_state_pressed);
                        holder.tv_mode.setText(mContext.getString(R.string.pro));
                        beatFileClicksListener.onBeatFileSelected("" + allcategory.get(position).getFileName(), position);

                    }

                }
            }
        });
        // The title repeats the select icon's logic, so tapping the text behaves the same as
        // tapping the select icon.
        holder.trackTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                java.io.File file =  new File(originalPath);
                if (file.exists()) {
                    beatFileClicksListener.onDownloadedSong(originalPath);
                }else {

                    if (position % 4 == 0) {
                        holder.selectMusic.setImageResource(R.drawable.free_state_pressed);
                        holder.tv_mode.setText(mContext.getString(R.string.free));
                        beatFileClicksListener.onBeatFileSelected("" + allcategory.get(position).getFileName(), position);
                    } else if (position % 3 == 0) {
                        holder.selectMusic.setImageResource(R.drawable.pro_state_pressed);
                        holder.tv_mode.setText(mContext.getString(R.string.pro));
                        beatFileClicksListener.onBeatFileSelected("" + allcategory.get(position).getFileName(), position);
                    } else if (position % 2 == 0) {
                        holder.selectMusic.setImageResource(R.drawable.pro_state_pressed);
                        holder.tv_mode.setText(mContext.getString(R.string.pro));
                        beatFileClicksListener.onBeatFileSelected("" + allcategory.get(position).getFileName(), position);

                    } else {
                        holder.selectMusic.setImageResource(R.drawable.pro_state_pressed);
                        holder.tv_mode.setText(mContext.getString(R.string.pro));
                        beatFileClicksListener.onBeatFileSelected("" + allcategory.get(position).getFileName(), position);

                    }
                }
            }
        });
        // The row background repeats the same logic, which makes most of the row one tap target.
        holder.musicFileBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                java.io.File file =  new File(originalPath);
                if (file.exists()) {
                    beatFileClicksListener.onDownloadedSong(originalPath);
                }else {

                    if (position % 4 == 0) {
                        holder.selectMusic.setImageResource(R.drawable.free_state_pressed);
                        holder.tv_mode.setText(mContext.getString(R.string.free));
                        beatFileClicksListener.onBeatFileSelected("" + allcategory.get(position).getFileName(), position);
                    } else if (position % 3 == 0) {
                        holder.selectMusic.setImageResource(R.drawable.pro_state_pressed);
                        holder.tv_mode.setText(mContext.getString(R.string.pro));
                        beatFileClicksListener.onBeatFileSelected("" + allcategory.get(position).getFileName(), position);
                    } else if (position % 2 == 0) {
                        holder.selectMusic.setImageResource(R.drawable.pro_state_pressed);
                        holder.tv_mode.setText(mContext.getString(R.string.pro));
                        beatFileClicksListener.onBeatFileSelected("" + allcategory.get(position).getFileName(), position);

                    } else {
                        holder.selectMusic.setImageResource(R.drawable.pro_state_pressed);
                        holder.tv_mode.setText(mContext.getString(R.string.pro));
                        beatFileClicksListener.onBeatFileSelected("" + allcategory.get(position).getFileName(), position);

                    }
                }
            }
        });

        holder.playPause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggle: tapping a row other than the playing one moves the mark there, and
                // tapping the playing row again clears it to -1. For example, with row 3 playing,
                // tapping row 3 sets -1 and every row shows play after the refresh.
                if (selectedPosition != position) {
                    selectedPosition = position;
                }else {
                    selectedPosition = -1;
                }

                // The listener is called before the refresh and gets the full Post file name
                // whether the mark was set or cleared, so it has to tell start from stop on its
                // own.
                beatFileClicksListener.onBeatFilePlay("" + allcategory.get(position).getFileName(), position);
                // Every row rebinds so the previously playing row drops its pause icon.
                notifyDataSetChanged();
            }
        });

        holder.songImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the other taps, the song image skips the local-copy check and always
                // calls onBeatFileSelected, even when the file is already saved.
                if (position % 4 == 0) {
                    holder.selectMusic.setImageResource(R.drawable.free_state_pressed);
                    holder.tv_mode.setText(mContext.getString(R.string.free));
                    beatFileClicksListener.onBeatFileSelected("" + allcategory.get(position).getFileName(), position);
                }else if (position % 3 == 0) {
                    holder.selectMusic.setImageResource(R.drawable.pro_state_pressed);
                    holder.tv_mode.setText(mContext.getString(R.string.pro));
                    beatFileClicksListener.onBeatFileSelected("" + allcategory.get(position).getFileName(), position);
                }else if (position % 2 == 0) {
                    holder.selectMusic.setImageResource(R.drawable.pro_state_pressed);
                    holder.tv_mode.setText(mContext.getString(R.string.pro));
                    beatFileClicksListener.onBeatFileSelected("" + allcategory.get(position).getFileName(), position);

                } else {
                    holder.selectMusic.setImageResource(R.drawable.pro_state_pressed);
                    holder.tv_mode.setText(mContext.getString(R.string.pro));
                    beatFileClicksListener.onBeatFileSelected("" + allcategory.get(position).getFileName(), position);

                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return allcategory.size();
    }

    /**
     * Looks up each child view once per created holder and sizes it, so binding only changes
     * content, icons and visibility.
     */
    public class Holder extends RecyclerView.ViewHolder {
        LinearLayout musicFileBg;
        ImageView selectMusic,playPause,songImage,line,iv_music_icon;
        TextView trackTitle,tv_mode;
        LinearLayout bg_lay,music_lay,down_lay;



        public Holder(View itemView) {
            super(itemView);
            musicFileBg = (LinearLayout) itemView.findViewById(R.id.musicFileBg);
            selectMusic = (ImageView) itemView.findViewById(R.id.selectMusic);
            playPause =   (ImageView)itemView.findViewById(R.id.playPause);
            songImage =   (ImageView)itemView.findViewById(R.id.musicImage);
            trackTitle =  (TextView)itemView.findViewById(R.id.musicTitle);
            bg_lay = (LinearLayout)itemView.findViewById(R.id.bg_lay);
            music_lay = (LinearLayout)itemView.findViewById(R.id.music_lay);
            down_lay = (LinearLayout)itemView.findViewById(R.id.down_lay);
            line = (ImageView)itemView.findViewById(R.id.line);
            iv_music_icon = (ImageView)itemView.findViewById(R.id.iv_music_icon);
            tv_mode = (TextView)itemView.findViewById(R.id.tv_mode);

            //set the height and width for all elements
            setSize();
        }
        private void setSize() {
            Context appContext = mContext.getApplicationContext();

            HelperResizer.getHeightAndWidth(appContext);
            HelperResizer.setSize(iv_music_icon,80, 80, true);
            HelperResizer.setSize(playPause, 100, 100, true);
            HelperResizer.setSize(songImage, 100, 100, true);
            HelperResizer.setSize(selectMusic, 206, 74, true);
            HelperResizer.setSize(line, 1052,3, true);
            HelperResizer.setSize(tv_mode, 206,74, true);
            HelperResizer.setSize(musicFileBg, 1060,151, true);
        }

    }
    /**
     * Builds a popup from R.layout.ads whose main area is sized from a 1080 x 1920 design, using
     * the screen width for horizontal sizes and the height for vertical ones. For example, on a
     * 720 x 1280 screen the main layout is 610 x 560 (720*916/1080 = 610.67 truncated, and
     * 1280*840/1920 = 560).
     */
    void dialog(final int position){
        final Dialog dialog=new Dialog(mContext);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Android requires requestWindowFeature to come before setContentView; calling it after
        // the content is set throws.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.ads);
        LinearLayout mainLay=(LinearLayout)dialog.findViewById(R.id.mainLay);
        int w= mContext.getResources().getDisplayMetrics().widthPixels;
        int h= mContext.getResources().getDisplayMetrics().heightPixels;
        RelativeLayout.LayoutParams layoutParams=new RelativeLayout.LayoutParams(w*916/1080,h*840/1920);
        mainLay.setLayoutParams(layoutParams);
        TextView title=(TextView)dialog.findViewById(R.id.title);
        ImageView cancel=(ImageView)dialog.findViewById(R.id.cancel);
        ImageView submit=(ImageView)dialog.findViewById(R.id.submit);
        ImageView close=(ImageView)dialog.findViewById(R.id.close);
        TextView center_text=(TextView)dialog.findViewById(R.id.center_text);
        // cancel and submit share one params object, so both get the same scaled 348 x 136 size
        // and centring.
        RelativeLayout.LayoutParams params=new RelativeLayout.LayoutParams(w*348/1080,h*136/1920);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        cancel.setLayoutParams(params);
        submit.setLayoutParams(params);
        // The close button's right margin scales with width; on a 720-wide screen it is 26 pixels
        // (720*40/1080 = 26.67, truncated).
        int margin=w*40/1080;
        RelativeLayout.LayoutParams params_close=new RelativeLayout.LayoutParams(w*65/1080,h*65/1920);
        params_close.addRule(RelativeLayout.CENTER_VERTICAL);
        params_close.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        params_close.setMargins(0,0,margin,0);
        close.setLayoutParams(params_close);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // Submit clears isflag and reports the selection for this position but leaves the dialog
        // open; only cancel and close dismiss it.
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isflag=false;
                beatFileClicksListener.onBeatFileSelected("" + allcategory.get(position).getFileName(), position);
            }
        });
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();



    }
    private void loadRewardedVideoAd() {
    }


    /**
     * onBeatFileSelected and onBeatFilePlay receive the Post's full file name, while
     * onDownloadedSong receives the local Downloads path.
     */
    public interface BeatFileClicksListener {
        void onBeatFileSelected(String beatFileName, int position);

        void onDownloadedSong(String songPath);

        void onBeatFilePlay(String beatFileName, int position);
    }

}

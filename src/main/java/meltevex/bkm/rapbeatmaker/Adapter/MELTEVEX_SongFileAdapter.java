/*
 * Lists the beat names found under the "beats" asset folder and lets the user preview or pick one.
 * The list is read once in the constructor through MELTEVEX_Helper and stays fixed for the
 * adapter's life. selectedPosition marks the single row that shows a pause icon. Tapping a play
 * button moves or clears that mark, tells BeatFileClicksListener, and redraws all rows so the old
 * row goes back to a play icon. Both callbacks receive the name with the "beats/" prefix restored,
 * plus the row index.
 */
package meltevex.bkm.rapbeatmaker.Adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import meltevex.bkm.rapbeatmaker.R;
import meltevex.bkm.rapbeatmaker.Utils.MELTEVEX_Helper;

public class MELTEVEX_SongFileAdapter extends RecyclerView.Adapter<MELTEVEX_SongFileAdapter.ViewHolder> {


    /**
     * Row currently marked as playing, or -1 for none; the toggle below keeps the mark on at most
     * one row.
     */
    public int selectedPosition = -1;
    public BeatFileClicksListener beatFileClicksListener;
    private ArrayList<String> beatsList = new ArrayList<String>();
    private Context mContext;

    public MELTEVEX_SongFileAdapter(Context context, BeatFileClicksListener fileClicksListener) {
        this.mContext = context;
        this.beatFileClicksListener = fileClicksListener;
        inflateBeatList();

    }

    /**
     * Called from the constructor before any binding, since getItemCount reads beatsList directly.
     */
    private void inflateBeatList() {
        beatsList = MELTEVEX_Helper.listAssetFolders("beats", mContext);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.meltevex_musicfile, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final String fileName = beatsList.get(position);

        if (selectedPosition == position) {
            // The selected row keeps its parity's background, as a recycled holder may show the
            // other one.
            holder.bg_lay.setBackgroundColor(mContext.getResources().getColor(position % 2 == 0 ? R.color.timecode_shadow : R.color.bg_c_1));
            if (position % 2 == 0) {
                holder.playPause.setImageResource(R.drawable.blue_pause);
            } else {
                holder.playPause.setImageResource(R.drawable.blue_pause);

            }
        } else {
            // Unselected rows alternate between two background colours by index parity: rows 0 and
            // 2 use timecode_shadow, rows 1 and 3 use bg_c_1, and all of them show the play icon.
            if (position % 2 == 0) {
                holder.bg_lay.setBackgroundColor(mContext.getResources().getColor(R.color.timecode_shadow));
                holder.playPause.setImageResource(R.drawable.blue_play);


            } else {
                holder.bg_lay.setBackgroundColor(mContext.getResources().getColor(R.color.bg_c_1));
                holder.playPause.setImageResource(R.drawable.blue_play);


            }
        }

        if (position % 2 == 0) {
            holder.selectMusic.setImageResource(R.drawable.select_pink);
        } else {
            holder.selectMusic.setImageResource(R.drawable.select_pink);
        }

        holder.trackTitle.setText(fileName);

        holder.selectMusic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The stored names are relative to the asset folder, so the prefix rebuilds the
                // asset path; for example "kick.mp3" becomes "beats/kick.mp3".
                beatFileClicksListener.onBeatFileSelected("beats/" + fileName, position);
            }
        });

        holder.playPause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggle: with row 2 playing, tapping row 5 moves the mark to 5; tapping row 5
                // again sets -1, so no row shows pause.
                if (selectedPosition != position) {
                    selectedPosition = position;
                } else {
                    selectedPosition = -1;
                }

                beatFileClicksListener.onBeatFilePlay("beats/" + fileName, position);
                // A full refresh is needed because the previously marked row also has to rebind to
                // its play icon, not just the tapped one.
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
        ImageView selectMusic, playPause, songImage;
        TextView trackTitle;
        LinearLayout bg_lay;


        ViewHolder(View itemView) {
            super(itemView);
            musicFileBg = (LinearLayout) itemView.findViewById(R.id.musicFileBg);
            selectMusic = (ImageView) itemView.findViewById(R.id.selectMusic);
            playPause = (ImageView) itemView.findViewById(R.id.playPause);
            songImage = (ImageView) itemView.findViewById(R.id.musicImage);
            trackTitle = (TextView) itemView.findViewById(R.id.musicTitle);
            bg_lay = (LinearLayout) itemView.findViewById(R.id.bg_lay);

            setSize();
        }

        private void setSize() {
            // Sizes are expressed on a 1080-pixel-wide design and scaled to the real screen width
            // with integer division. For example, on a 720-pixel screen the row becomes 706 x 100
            // (720*1060/1080 = 706.67 and 720*151/1080 = 100.67, both truncated). Heights also
            // scale by width, so each element keeps its aspect ratio.
            int widthPixels = mContext.getResources().getDisplayMetrics().widthPixels;
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(widthPixels * 1060 / 1080, widthPixels * 151 / 1080);
            musicFileBg.setLayoutParams(layoutParams);
            // Only songImage gets a start margin and vertical centring; the other views get plain
            // width and height params.
            layoutParams = new LinearLayout.LayoutParams(widthPixels * 80 / 1080, widthPixels * 80 / 1080);
            layoutParams.setMarginStart(widthPixels * 40 / 1080);
            layoutParams.gravity = Gravity.CENTER_VERTICAL;
            songImage.setLayoutParams(layoutParams);
            layoutParams = new LinearLayout.LayoutParams(widthPixels * 90 / 1080, widthPixels * 90 / 1080);
            playPause.setLayoutParams(layoutParams);
            layoutParams = new LinearLayout.LayoutParams(widthPixels * 206 / 1080, widthPixels * 74 / 1080);
            selectMusic.setLayoutParams(layoutParams);
        }

    }

    public interface BeatFileClicksListener {
        void onBeatFileSelected(String beatFileName, int position);

        void onBeatFilePlay(String beatFileName, int position);
    }
}

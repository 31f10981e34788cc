/*
 * Shows song folders as tiles with a name and a tick on the selected one, and reports taps on a
 * tile to a UserBeatFolderClicksListener. The selected index lives in a static field, so every
 * instance of this adapter and any outside code share the same value. The adapter never changes
 * that value itself: the caller must update selectedPosition and refresh the list after
 * onFolderClick for the tick to move. Tile views are sized once per holder from the screen width.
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

import java.util.ArrayList;

import meltevex.bkm.rapbeatmaker.R;
import meltevex.bkm.rapbeatmaker.Utils.MELTEVEX_Bucket;
import meltevex.bkm.rapbeatmaker.Utils.MELTEVEX_Helper;

public class MELTEVEX_UserSongFolderAdapter extends RecyclerView.Adapter<MELTEVEX_UserSongFolderAdapter.ViewHolder> {

    private Context mContext;
    private ArrayList<MELTEVEX_Bucket> buckets;
    public UserBeatFolderClicksListener beatFileClicksListener;
    /**
     * Static and starting at 0, so the first folder shows the tick before any tap, and the value
     * carries over between adapter instances.
     */
    public static int selectedPosition = 0;

    public MELTEVEX_UserSongFolderAdapter(Context mContext, ArrayList<MELTEVEX_Bucket> buckets, UserBeatFolderClicksListener beatFileClicksListener) {
        this.mContext = mContext;
        this.buckets = buckets;
        this.beatFileClicksListener = beatFileClicksListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(mContext)
                .inflate(R.layout.meltevex_musicfolder, viewGroup, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final MELTEVEX_Bucket bucket = buckets.get(position);
        // Only the tick's visibility depends on selection. INVISIBLE keeps the tick's space,
        // unlike GONE, so tiles do not shift when the selection moves.
        if (selectedPosition == position) {
            holder.done_tick.setVisibility(View.VISIBLE);
            holder.border.setBackground(mContext.getResources().getDrawable(R.drawable.default_music_icon));
        } else {
            holder.done_tick.setVisibility(View.INVISIBLE);
            holder.border.setBackground(mContext.getResources().getDrawable(R.drawable.default_music_icon));

        }
        if (position % 2 == 0) {
            holder.folderParent.setBackgroundResource(R.drawable.folder_square);
        } else {
            holder.folderParent.setBackgroundResource(R.drawable.folder_square);
        }

        holder.folderName.setText(bucket.getName());

        // Only the border view takes taps; the listener gets the bucket and the position captured
        // at bind time.
        holder.border.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                beatFileClicksListener.onFolderClick(bucket, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return buckets.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout folderItemContaine;

        ImageView music_icon;
        ImageView iv_image;
        LinearLayout folderParent;
        LinearLayout border;
        ImageView done_tick;

        TextView folderName;

        ViewHolder(View view) {
            super(view);
            folderItemContaine = (LinearLayout) view.findViewById(R.id.folderItemContainer);

            folderParent = (LinearLayout) view.findViewById(R.id.folderParent);
            folderName = (TextView) view.findViewById(R.id.folderName);
            music_icon = (ImageView) view.findViewById(R.id.music_icon);
            iv_image = (ImageView) view.findViewById(R.id.iv_image);
            border = (LinearLayout) view.findViewById(R.id.border);
            done_tick = (ImageView) view.findViewById(R.id.done_tick);

            // Sizes scale from a 1080-pixel-wide design, with each length computed as width *
            // value / 1080. Multiplying before dividing keeps integer division from truncating the
            // ratio to zero. On a 720-pixel screen, folderParent becomes 720*240/1080 = 160 by
            // 720*256/1080 = 170 (170.67 truncated).
            int width = mContext.getResources().getDisplayMetrics().widthPixels;
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(width * 240 / 1080, width * 256 / 1080);
            folderParent.setLayoutParams(lp);

            LinearLayout.LayoutParams lp2 = new LinearLayout.LayoutParams(width * 356 / 1080, width * 378 / 1080);
            border.setLayoutParams(lp2);
            LinearLayout.LayoutParams lp3 = new LinearLayout.LayoutParams(width * 50 / 1080, width * 50 / 1080);
            music_icon.setLayoutParams(lp3);
            LinearLayout.LayoutParams lp4 = new LinearLayout.LayoutParams(width * 130 / 1080, width * 130 / 1080);
            iv_image.setLayoutParams(lp4);
            LinearLayout.LayoutParams lp5 = new LinearLayout.LayoutParams(width * 54 / 1080, width * 54 / 1080);
            done_tick.setLayoutParams(lp5);

            // Sets left padding only; the other three sides are set to 0, replacing any padding
            // from the layout file.
            folderItemContaine.setPadding(MELTEVEX_Helper.setWidth(30), 0, 0, 0);
        }
    }

    /**
     * Single callback for a tapped folder tile; the int is the adapter position from bind time.
     */
    public interface UserBeatFolderClicksListener {
        void onFolderClick(MELTEVEX_Bucket buckets, int po);
    }
}

/*
 * Shows a list of files as rows that display each file's name, and reports a tapped row to the
 * MyCreationClick callback given at construction. The adapter holds the caller's list by reference
 * and does not copy it, so the row count follows later edits to that list once RecyclerView is
 * notified. Each ViewHolder sizes its image, divider and row container through MELTEVEX_Helper
 * when it is created, so binding only sets the text and the click listener.
 */
package meltevex.bkm.rapbeatmaker.Adapter;

import android.annotation.SuppressLint;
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
import meltevex.bkm.rapbeatmaker.Utils.MELTEVEX_Helper;

public class MELTEVEX_AudioAdapter extends RecyclerView.Adapter<MELTEVEX_AudioAdapter.ViewHolder> {


    private Context mContext;
    private ArrayList<File> audioFiles = new ArrayList<>();
    public MyCreationClick myCreationClick;

    public MELTEVEX_AudioAdapter(Context mContext, ArrayList<File> FilesList, MyCreationClick myCreationClick) {
        this.mContext = mContext;
        this.audioFiles = FilesList;
        this.myCreationClick = myCreationClick;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.meltevex_audiofolder, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, @SuppressLint("RecyclerView") final int position) {

        final File file = audioFiles.get(position);

        if (position % 2 == 0) {
        } else {
        }
        holder.folderName.setText(file.getName());

        // The listener captures the position and file from bind time, so the callback gets the
        // index and absolute path as they were when this row was last bound.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                notifyDataSetChanged();
                myCreationClick.onMyCreationItemClick(position, file.getAbsolutePath());
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows instead of throwing.
        return audioFiles == null ? 0 : audioFiles.size();
    }



    class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout lay;
        ImageView audioImage;
        TextView folderName;
        LinearLayout bg_lay;
        View view;



        ViewHolder(View itemView) {
            super(itemView);
            lay = (LinearLayout) itemView.findViewById(R.id.lay);
            audioImage = (ImageView) itemView.findViewById(R.id.audio_image);
            folderName = (TextView) itemView.findViewById(R.id.audio_name);
            bg_lay = (LinearLayout)itemView.findViewById(R.id.bg_lay);
            view=itemView.findViewById(R.id.view);

            setSize();
        }
        /**
         * Runs once per holder from the constructor, so recycled rows keep these sizes and binding
         * never has to reapply them.
         */
        private void setSize() {
            MELTEVEX_Helper.setSize(audioImage, 100, 100, true);
            MELTEVEX_Helper.setSize(view, 1052, 3, true);
            MELTEVEX_Helper.setMargin(audioImage,40, 0, 0, 0);
            MELTEVEX_Helper.setMargin(view,0, 30, 0, 0);
            MELTEVEX_Helper.setSize(lay, 1080, 152, true);



        }

    }

    public interface MyCreationClick {
        void onMyCreationItemClick(int position, String path);
    }
}

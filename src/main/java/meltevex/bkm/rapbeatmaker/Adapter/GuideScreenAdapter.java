/*
 * Shows a list of GuideModel items as rows holding an image and a title, and reports clicks
 * through the OnGuideCheck callback passed to the constructor. Each bind sets the row's image
 * resource and title, then hands the ImageView to the callback's setSizeImage so the callback
 * sizes it. The adapter keeps the caller's list rather than a copy, so that list must not change
 * without the adapter being notified.
 */
package meltevex.bkm.rapbeatmaker.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import meltevex.bkm.rapbeatmaker.Interface.OnGuideCheck;
import meltevex.bkm.rapbeatmaker.Model.GuideModel;
import meltevex.bkm.rapbeatmaker.R;

public class GuideScreenAdapter extends RecyclerView.Adapter<GuideScreenAdapter.MyViewHolder> {
    ArrayList<GuideModel> arrGuide = new ArrayList<>();
    Context context;

    OnGuideCheck onCheckGuide;

    public GuideScreenAdapter(ArrayList<GuideModel> arrGuide, Context context, OnGuideCheck onCheckGuide) {
        this.arrGuide = arrGuide;
        this.context = context;
        this.onCheckGuide = onCheckGuide;
    }
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_guide_screen, parent, false);

        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        GuideModel guideModel=arrGuide.get(position);
        holder.iv_GuideImage.setImageResource(guideModel.getGuideImage());
        // Appending an empty string turns the value into a String, so a null title would show as
        // the text "null".
        holder.iv_title.setText(guideModel.getTitle()+"");

        // This runs on every bind, so a recycled row has its size applied again each time it is
        // reused.
        onCheckGuide.setSizeImage(holder.iv_GuideImage);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The model is the one captured at bind time, but the position is read when the
                // click happens, so it is the row's current adapter position.
                onCheckGuide. onClickItem(guideModel,holder.getAdapterPosition());
            }
        });


    }

    @Override
    public int getItemCount() {
        return arrGuide.size() <= 0 ? 0 : arrGuide.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_GuideImage;
        TextView iv_title;

        public MyViewHolder(View view) {
            super(view);
            iv_GuideImage=view.findViewById(R.id.iv_GuideImage);
            iv_title=view.findViewById(R.id.iv_title);
        }

    }

}

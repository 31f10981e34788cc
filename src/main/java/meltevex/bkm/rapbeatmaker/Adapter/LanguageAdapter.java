/*
 * Shows a single-choice list of languages, each row with a flag image, a name and a radio button,
 * driven by each LanguageModel's checked flag. On bind, the flag sets the radio button's checked
 * state and the selected state of both the button and the row background. On click, every flag is
 * cleared, the clicked item is marked, and that item goes to the OnCheckLanguage callback. The
 * adapter issues no change notification itself, so rows already on screen show the new flags only
 * after they are bound again.
 */
package meltevex.bkm.rapbeatmaker.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import meltevex.bkm.rapbeatmaker.Interface.OnCheckLanguage;
import meltevex.bkm.rapbeatmaker.Model.LanguageModel;
import meltevex.bkm.rapbeatmaker.R;
import meltevex.bkm.rapbeatmaker.Utils.HelperResizer;

public class LanguageAdapter extends RecyclerView.Adapter<LanguageAdapter.MyViewHolder> {

    ArrayList<LanguageModel> arrLanguage = new ArrayList<>();
    Context context;

    OnCheckLanguage onCheckLanguage;

    public LanguageAdapter(ArrayList<LanguageModel> arrLanguage, Context context, OnCheckLanguage onCheckLanguage) {
        this.arrLanguage = arrLanguage;
        this.context = context;
        this.onCheckLanguage = onCheckLanguage;
    }
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_language, parent, false);

        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        LanguageModel languageModel=arrLanguage.get(position);
        holder.iv_country.setImageResource(languageModel.getCountryImage());
        holder.tv_country_name.setText(languageModel.getLanguageName());
        // The checked state and the selected state are both driven by the same flag, so the radio
        // button and the background always match.
        holder.rb_check.setChecked(languageModel.getChecked());
        if (arrLanguage.get(holder.getAdapterPosition()).getChecked()) {
            holder.rb_check.setSelected(true);
            holder.rl_bg.setSelected(true);
        } else {
            holder.rb_check.setSelected(false);
            holder.rl_bg.setSelected(false);
        }

        // Clearing all flags before setting the clicked one leaves at most one item checked.
        holder.itemView.setOnClickListener(view -> {
            unSelectAll();
            arrLanguage.get(holder.getAdapterPosition()).setChecked(true);

            onCheckLanguage.onClickItem(arrLanguage.get(holder.getAdapterPosition()));
        });

    }

    private void unSelectAll() {
        for (int i = 0; i < arrLanguage.size(); i++) {
            arrLanguage.get(i).setChecked(false);
        }
    }

    @Override
    public int getItemCount() {
        return arrLanguage.isEmpty() ? 0 : arrLanguage.size();
    }

    /**
     * This is an inner, non-static class, so its constructor can use the adapter's context field.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv_country_name;
        RadioButton rb_check;
        RelativeLayout rl_bg;
        ImageView iv_country;
        public MyViewHolder(View view) {
            super(view);
            tv_country_name = view.findViewById(R.id.tv_country_name);
            rl_bg = view.findViewById(R.id.rl_bg);
            iv_country = view.findViewById(R.id.iv_country);
            rb_check = view.findViewById(R.id.rb_check);

            // Sizing is done in the constructor, so it happens once for each created row view and
            // not on every bind. The screen dimensions are fetched before the setSize calls.
            HelperResizer.getHeightAndWidth(context.getApplicationContext());
            HelperResizer.setSize(rl_bg, 1020, 180, true);
            HelperResizer.setSize(iv_country, 125, 125, true);
            HelperResizer.setSize(rb_check, 70, 70, true);

        }

    }

}

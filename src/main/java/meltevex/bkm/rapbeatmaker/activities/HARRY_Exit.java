/*
 * Shows a full-screen exit dialog whose only action, the ivok image, closes every activity in the
 * task with finishAffinity.
 */
package meltevex.bkm.rapbeatmaker.activities;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import meltevex.bkm.rapbeatmaker.R;

public class HARRY_Exit extends BaseActivity {
    ImageView yes;
    LinearLayout lay;
    private boolean isFirstDone = false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.harry_exit_dialog);
        yes=(ImageView)findViewById(R.id.ivok);
        lay=(LinearLayout)findViewById(R.id.lay);

        // The button and its container get the same size, scaled from a 1080x1920 reference: on a
        // 720x1280 screen that is 600*720/1080 = 400 px by 120*1280/1920 = 80 px.
        LinearLayout.LayoutParams p =new LinearLayout.LayoutParams((getResources().getDisplayMetrics().widthPixels * 600)/1080,(getResources().getDisplayMetrics().heightPixels * 120)/1920);
        p.gravity= Gravity.CENTER;
        yes.setLayoutParams(p);
        // These are RelativeLayout params, so lay's parent must be a RelativeLayout; the rules
        // center lay horizontally at the bottom of that parent.
        RelativeLayout.LayoutParams lp =new RelativeLayout.LayoutParams((getResources().getDisplayMetrics().widthPixels * 600)/1080,(getResources().getDisplayMetrics().heightPixels * 120)/1920);
        lp.addRule(RelativeLayout.CENTER_HORIZONTAL);
        lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        lay.setLayoutParams(lp);
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                 finishAffinity();
            }
        });

    }
}

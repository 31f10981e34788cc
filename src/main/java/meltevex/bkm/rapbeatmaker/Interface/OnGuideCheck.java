package meltevex.bkm.rapbeatmaker.Interface;

import android.widget.ImageView;

import meltevex.bkm.rapbeatmaker.Model.GuideModel;

/**
 * Called by GuideScreenAdapter to size each page image and to report a tapped page.
 */
public interface OnGuideCheck {
    void setSizeImage(ImageView imageView);

    void onClickItem(GuideModel model, int position);
}

package meltevex.bkm.rapbeatmaker.Interface;

import meltevex.bkm.rapbeatmaker.Model.LanguageModel;

/**
 * Told by LanguageAdapter which language row was tapped.
 */
public interface OnCheckLanguage {
    void onClickItem(LanguageModel currentItem);
}

package meltevex.bkm.rapbeatmaker.Interfaces;

import java.util.List;

import meltevex.bkm.rapbeatmaker.Model.Post;

/**
 * Result of GetCategory: an error message, or whether the beat list was read and the list itself.
 */
public interface OnCommonProgress {
    void OnCommonProgress(boolean isParse, String error);

    void OnCommonProgress(boolean isNext, List<Post> data);

    void OnComplete(boolean isNext, List<Post> data);
}

/*
 * Builds the reverb panel from its view binding, sizes the slider and switch for the screen, and
 * passes user changes to the listener set by connectInterFace. A tap flips reverbSwitchIsChecked,
 * swaps the switch image, tells the listener, then enables or disables the slider to match. Slider
 * moves send the left value as an int. connectInterFace must be called before the first tap or
 * slider move, since both callbacks use the listener with no null check.
 */
package meltevex.bkm.rapbeatmaker.Fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.jaygoo.widget.OnRangeChangedListener;
import com.jaygoo.widget.RangeSeekBar;

import meltevex.bkm.rapbeatmaker.R;
import meltevex.bkm.rapbeatmaker.Utils.MELTEVEX_Helper;
import meltevex.bkm.rapbeatmaker.databinding.MeltevexFragmentReverbBinding;

/**
 * Reverb controls: an on/off switch image and the room size slider. The header text comes from
 * the "meltevex_header" argument.
 */
public class MELTEVEX_ReverbFragment extends Fragment implements OnRangeChangedListener, View.OnClickListener {

    ReverbFragEventListener reverbFragEventListener;
    MeltevexFragmentReverbBinding binding;
    /**
     * Starts false, which matches the slider being disabled in onCreateView.
     */
    boolean reverbSwitchIsChecked;

    public void connectInterFace(ReverbFragEventListener reverbFragEventListener) {
        this.reverbFragEventListener = reverbFragEventListener;
    }

    public MELTEVEX_ReverbFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = MeltevexFragmentReverbBinding.inflate(inflater, container, false);
        if (getArguments() != null) {
            binding.reverbText.setText(getArguments().getString("meltevex_header"));
        }
        // Sizes are in 1080-wide design units, so on a 720 px screen the slider becomes 646x65 px
        // (720*970/1080 = 646, 720*98/1080 = 65 after integer division).
        MELTEVEX_Helper.setSize(binding.reverbSeek, 970, 98, true);
        MELTEVEX_Helper.setSize(binding.reverbSwitch, 124, 66, true);
        binding.reverbSeek.setProgressHeight(MELTEVEX_Helper.setWidth(25));
        // The slider follows the switch, which starts off.
        binding.reverbSeek.setEnabled(false);
        binding.reverbSwitch.setOnClickListener(this);
        binding.reverbSeek.setOnRangeChangedListener(this);
        return binding.getRoot();
    }

    @Override
    public void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser) {
        // Only the left thumb is read, and the cast drops the fraction, so 12.9 is sent as 12.
        // isFromUser is ignored, so changes made in code are sent too.
        reverbFragEventListener.onReverbSeekChange((int) leftValue);
    }

    @Override
    public void onStartTrackingTouch(RangeSeekBar view, boolean isLeft) {

    }

    @Override
    public void onStopTrackingTouch(RangeSeekBar view, boolean isLeft) {

    }

    @Override
    public void onClick(View v) {
        reverbSwitchIsChecked = !reverbSwitchIsChecked;
        binding.reverbSwitch.setImageResource(reverbSwitchIsChecked ? R.drawable.switch_on : R.drawable.switch_off);
        reverbFragEventListener.onReverbSwitchChange(reverbSwitchIsChecked);
        binding.reverbSeek.setEnabled(reverbSwitchIsChecked);
    }

    public interface ReverbFragEventListener {
        void onReverbSeekChange(int min);

        void onReverbSwitchChange(boolean isFreeverbOn);
    }
}

/*
 * A chorus-effect settings panel: it inflates five range sliders and an image used as an on/off
 * switch, and forwards their changes to one listener that the host attaches through
 * connectInterFace. The sliders start disabled. Each tap on the switch flips a boolean flag, swaps
 * the switch image, reports the new state and then enables or disables all five sliders to match.
 * Slider moves reach the listener as the left thumb value, routed by view id. The listener must be
 * attached before the first tap or slider change, because every callback calls it without a check.
 */
package meltevex.bkm.rapbeatmaker.Fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.jaygoo.widget.OnRangeChangedListener;
import com.jaygoo.widget.RangeSeekBar;

import meltevex.bkm.rapbeatmaker.R;
import meltevex.bkm.rapbeatmaker.Utils.MELTEVEX_Helper;

public class MELTEVEX_ChorusFragment extends Fragment implements CompoundButton.OnCheckedChangeListener,OnRangeChangedListener,View.OnClickListener {

    /**
     * The single receiver of every switch and slider event; connectInterFace sets it, and nothing
     * in this class assigns it otherwise.
     */
    ChorusFragEventListener chorusFragEventListener;

    /**
     * Five effect sliders; only each one's left value is passed on, so rightValue never reaches
     * the listener.
     */
    private RangeSeekBar fWetDryMixSeek,fDepthSeek,fFeedbackSeek,fFrequencySeek,fDelaySeek;
    private ImageView chorusSwitch;
    /**
     * Starts false, matching the disabled sliders set in init; onClick keeps the image, this flag
     * and the sliders' enabled state in step.
     */
    boolean chorusSwitchIsChecked;

    /**
     * Replaces any earlier listener; call it before the user can touch the panel, since onClick
     * and onRangeChanged dereference the field directly.
     */
    public void connectInterFace(ChorusFragEventListener chorusFragEventListener){
        this.chorusFragEventListener=chorusFragEventListener;
    }

    public MELTEVEX_ChorusFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view=inflater.inflate(R.layout.meltevex_fragment_chorus, container, false);
        chorusSwitch=(ImageView)view.findViewById(R.id.chrousSwitch);
        fWetDryMixSeek=(RangeSeekBar)view.findViewById(R.id.fWetDryMix);
        fDepthSeek=(RangeSeekBar)view.findViewById(R.id.fDepth);
        fFeedbackSeek=(RangeSeekBar)view.findViewById(R.id.fFeedback);
        fFrequencySeek=(RangeSeekBar)view.findViewById(R.id.fFrequency);
        fDelaySeek=(RangeSeekBar)view.findViewById(R.id.fDelay);
        // init runs first so the listeners and disabled state are in place; setSize then only
        // changes geometry.
        init();
        setSize();
        return view;
    }

    /**
     * Sizes the sliders and the switch through MELTEVEX_Helper, then uses MELTEVEX_Helper.setWidth
     * to derive each slider's top margin, bottom padding and bar height.
     */
    private void setSize() {
        MELTEVEX_Helper.setSize(fWetDryMixSeek,970,98,true);
        MELTEVEX_Helper.setSize(fDepthSeek,970,98,true);
        MELTEVEX_Helper.setSize(fFeedbackSeek,970,98,true);
        MELTEVEX_Helper.setSize(fFrequencySeek,970,98,true);
        MELTEVEX_Helper.setSize(fDelaySeek,970,98,true);
        MELTEVEX_Helper.setSize(chorusSwitch,124,66,true);

        MELTEVEX_Helper.setMargin(fWetDryMixSeek,0, MELTEVEX_Helper.setWidth(30),0,0);
        MELTEVEX_Helper.setMargin(fDepthSeek,0, MELTEVEX_Helper.setWidth(30),0,0);
        MELTEVEX_Helper.setMargin(fFeedbackSeek,0, MELTEVEX_Helper.setWidth(30),0,0);
        MELTEVEX_Helper.setMargin(fFrequencySeek,0, MELTEVEX_Helper.setWidth(30),0,0);
        MELTEVEX_Helper.setMargin(fDelaySeek,0, MELTEVEX_Helper.setWidth(30),0,0);

        fWetDryMixSeek.setPadding(0,0,0, MELTEVEX_Helper.setWidth(7));
        fDepthSeek.setPadding(0,0,0, MELTEVEX_Helper.setWidth(7));
        fFeedbackSeek.setPadding(0,0,0, MELTEVEX_Helper.setWidth(7));
        fFrequencySeek.setPadding(0,0,0, MELTEVEX_Helper.setWidth(7));
        fDelaySeek.setPadding(0,0,0, MELTEVEX_Helper.setWidth(7));
        chorusSwitch.setPadding(0,0,0, MELTEVEX_Helper.setWidth(7));

        fWetDryMixSeek.setProgressHeight( MELTEVEX_Helper.setWidth(25));
        fDepthSeek.setProgressHeight( MELTEVEX_Helper.setWidth(25));
        fFeedbackSeek.setProgressHeight( MELTEVEX_Helper.setWidth(25));
        fFrequencySeek.setProgressHeight( MELTEVEX_Helper.setWidth(25));
        fDelaySeek.setProgressHeight( MELTEVEX_Helper.setWidth(25));
    }

    private void init() {
        // All sliders stay inactive until the switch is first turned on in onClick.
        fWetDryMixSeek.setEnabled(false);
        fDepthSeek.setEnabled(false);
        fFeedbackSeek.setEnabled(false);
        fFrequencySeek.setEnabled(false);
        fDelaySeek.setEnabled(false);
        chorusSwitch.setOnClickListener(this);
        fWetDryMixSeek.setOnRangeChangedListener(this);
        fDepthSeek.setOnRangeChangedListener(this);
        fFeedbackSeek.setOnRangeChangedListener(this);
        fFrequencySeek.setOnRangeChangedListener(this);
        fDelaySeek.setOnRangeChangedListener(this);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

    }

    @Override
    public void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser) {
        // Routes by layout id, so each slider maps to exactly one listener method, for example
        // fDepth to fDepthChange; a view with any other id falls through with no call.
        switch (view.getId()){
            case R.id.fWetDryMix:
                chorusFragEventListener.fWetDryMixChange(leftValue);
                break;
            case R.id.fDepth:
                chorusFragEventListener.fDepthChange(leftValue);
                break;
            case R.id.fFeedback:
                chorusFragEventListener.fFeedbackChange(leftValue);
                break;
            case R.id.fFrequency:
                chorusFragEventListener.fFrequencyChange(leftValue);
                break;
            case R.id.fDelay:
                chorusFragEventListener.fDelayChange(leftValue);
                break;
        }
    }

    @Override
    public void onStartTrackingTouch(RangeSeekBar view, boolean isLeft) {

    }

    @Override
    public void onStopTrackingTouch(RangeSeekBar view, boolean isLeft) {

    }

    @Override
    public void onClick(View v) {
        // The switch is the only view with this click listener, so every click toggles; the image
        // resource follows the new flag value.
        if (chorusSwitchIsChecked) {
            chorusSwitchIsChecked =false;
            chorusSwitch.setImageResource(R.drawable.switch_off);
        } else {
            chorusSwitch.setImageResource(R.drawable.switch_on);
            chorusSwitchIsChecked=true;
        }
        // The listener hears the new state before the sliders are re-enabled or disabled.
        chorusFragEventListener.onChorusSwitchChange(chorusSwitchIsChecked);
        fWetDryMixSeek.setEnabled(chorusSwitchIsChecked);
        fDepthSeek.setEnabled(chorusSwitchIsChecked);
        fFeedbackSeek.setEnabled(chorusSwitchIsChecked);
        fFrequencySeek.setEnabled(chorusSwitchIsChecked);
        fDelaySeek.setEnabled(chorusSwitchIsChecked);
    }

    /**
     * Implemented by the host to apply the effect; each float is the left value of the matching
     * slider.
     */
    public interface ChorusFragEventListener{
        void onChorusSwitchChange(boolean isChecked);
        void fDelayChange(float value);
        void fFrequencyChange(float value);
        void fFeedbackChange(float value);
        void fDepthChange(float value);
        void fWetDryMixChange(float value);
    }

}

/*
 * Controls a low-pass and a high-pass filter, each with an on/off switch and two RangeSeekBars,
 * and forwards every change to a BiQuadEventListener. Both switches start off, with all four bars
 * disabled. Tapping a switch flips its flag, swaps its image, notifies the listener, then enables
 * or disables that filter's two bars. setRange only stores the limits for the two centre-frequency
 * bars, which init applies when the view is created, so it must be called before onCreateView.
 * connectInterFace must be called before any control is touched, since every callback goes
 * straight to the listener field.
 */
package meltevex.bkm.rapbeatmaker.Fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.jaygoo.widget.OnRangeChangedListener;
import com.jaygoo.widget.RangeSeekBar;

import meltevex.bkm.rapbeatmaker.R;
import meltevex.bkm.rapbeatmaker.Utils.MELTEVEX_Helper;

public class MELTEVEX_BiQuadFragment extends Fragment implements
        OnRangeChangedListener,
        View.OnClickListener {
    private ImageView lowPassSwitch, highPassSwitch;
    private RangeSeekBar lowPassSeek, highPassSeek, lowPassFCenter, highPassFCenter;

    /**
     * Limits for the two fCenter bars; they stay 0 unless setRange runs before the view is
     * created.
     */
    private float lowPassMinRange, lowPassMaxRange, highPassMinRange, highPassMaxRange;
    /**
     * Both start false to match the disabled bars in init; each switch tap flips one of them.
     */
    private boolean isHighPassEnbaled = false, isLowPassEnbaled = false;
    private BiQuadEventListener biQuadEventListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.meltevex_fragment_bi_quad, container, false);
        lowPassSwitch = (ImageView) view.findViewById(R.id.LowPassSwitch);
        highPassSwitch = (ImageView) view.findViewById(R.id.highPassSwitch);
        lowPassSeek = (RangeSeekBar) view.findViewById(R.id.lowPassSeek);
        highPassSeek = (RangeSeekBar) view.findViewById(R.id.highPassSeek);
        lowPassFCenter = (RangeSeekBar) view.findViewById(R.id.lowPassfCenterSeek);
        highPassFCenter = (RangeSeekBar) view.findViewById(R.id.highPassfCenterSeek);
        // init dereferences all six views, so it must come after the findViewById calls.
        init();
        setSize();

        return view;
    }

    /**
     * All sizes, margins, padding and bar heights go through MELTEVEX_Helper with fixed numbers.
     * The four bars share one size and the same second margin value, and only highPassFCenter also
     * gets a last margin value.
     */
    private void setSize() {
        MELTEVEX_Helper.setSize(lowPassSeek, 970, 98, true);
        MELTEVEX_Helper.setSize(highPassSeek, 970, 98, true);
        MELTEVEX_Helper.setSize(lowPassFCenter, 970, 98, true);
        MELTEVEX_Helper.setSize(highPassFCenter, 970, 98, true);
        MELTEVEX_Helper.setSize(lowPassSwitch, 106, 62, true);
        MELTEVEX_Helper.setSize(highPassSwitch, 106, 62, true);
        MELTEVEX_Helper.setMargin(lowPassSeek, 0, MELTEVEX_Helper.setWidth(50), 0, 0);
        MELTEVEX_Helper.setMargin(highPassSeek, 0, MELTEVEX_Helper.setWidth(50), 0, 0);
        MELTEVEX_Helper.setMargin(lowPassFCenter, 0, MELTEVEX_Helper.setWidth(50), 0, 0);
        MELTEVEX_Helper.setMargin(highPassFCenter, 0, MELTEVEX_Helper.setWidth(50), 0, MELTEVEX_Helper.setWidth(50));

        lowPassSeek.setPadding(0, 0, 0, MELTEVEX_Helper.setWidth(7));
        highPassSeek.setPadding(0, 0, 0, MELTEVEX_Helper.setWidth(7));
        lowPassFCenter.setPadding(0, 0, 0, MELTEVEX_Helper.setWidth(7));
        highPassFCenter.setPadding(0, 0, 0, MELTEVEX_Helper.setWidth(7));

        lowPassSeek.setProgressHeight(MELTEVEX_Helper.setWidth(25));
        highPassSeek.setProgressHeight(MELTEVEX_Helper.setWidth(25));
        lowPassFCenter.setProgressHeight(MELTEVEX_Helper.setWidth(25));
        highPassFCenter.setProgressHeight(MELTEVEX_Helper.setWidth(25));
    }

    private void init() {


        // Only the centre-frequency bars get ranges here; lowPassSeek and highPassSeek keep
        // whatever range the layout or the widget defaults give them.
        lowPassFCenter.setRange(lowPassMinRange, lowPassMaxRange);
        highPassFCenter.setRange(highPassMinRange, highPassMaxRange);

        // All four bars start disabled, so no filter value can change until its switch is turned
        // on.
        lowPassSeek.setEnabled(false);
        highPassSeek.setEnabled(false);
        lowPassFCenter.setEnabled(false);
        highPassFCenter.setEnabled(false);


        // Listeners are attached after the ranges and enabled states are set, so that setup cannot
        // reach onRangeChanged.
        lowPassSeek.setOnRangeChangedListener(this);
        highPassSeek.setOnRangeChangedListener(this);
        highPassSwitch.setOnClickListener(this);
        lowPassSwitch.setOnClickListener(this);
        lowPassFCenter.setOnRangeChangedListener(this);
        highPassFCenter.setOnRangeChangedListener(this);

    }

    public void connectInterFace(BiQuadEventListener eventListener) {
        biQuadEventListener = eventListener;
    }

    /**
     * Stores the limits only, widening the ints to float. Example: setRange(20, 2000, 100, 8000)
     * made before onCreateView gives lowPassFCenter 20..2000 and highPassFCenter 100..8000. A call
     * made after the view exists changes no bar.
     */
    public void setRange(int lowPassMin, int lowPassMax, int highPassMin, int highPassMax) {
        this.lowPassMinRange = lowPassMin;
        this.lowPassMaxRange = lowPassMax;
        this.highPassMinRange = highPassMin;
        this.highPassMaxRange = highPassMax;

    }

    @Override
    public void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser) {
        // Dispatches on the bar's view id and forwards only leftValue, so each bar acts as a
        // single-value slider. isFromUser is not checked, so any call the bar makes here is
        // forwarded.
        switch (view.getId()) {

            case R.id.lowPassSeek:
                biQuadEventListener.onLowPassRangeChange(leftValue);
                break;

            case R.id.highPassSeek:
                biQuadEventListener.onHighPassRangeChange(leftValue);
                break;

            case R.id.lowPassfCenterSeek:
                biQuadEventListener.onLowPassFCenterChange(leftValue);
                break;

            case R.id.highPassfCenterSeek:
                biQuadEventListener.onHighPassFCenterChange(leftValue);
                break;
        }
    }

    /**
     * Required by OnRangeChangedListener; the start and stop of a touch are not reported.
     */
    @Override
    public void onStartTrackingTouch(RangeSeekBar view, boolean isLeft) {

    }

    @Override
    public void onStopTrackingTouch(RangeSeekBar view, boolean isLeft) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.LowPassSwitch:
                if (isLowPassEnbaled) {
                    isLowPassEnbaled = false;
                    lowPassSwitch.setImageResource(R.drawable.switch_off);

                } else {
                    isLowPassEnbaled = true;
                    lowPassSwitch.setImageResource(R.drawable.switch_on);

                }
                // The listener gets the new state before the bars change. From off, one tap sends
                // true, then enables lowPassSeek and lowPassFCenter.
                biQuadEventListener.onLowPassSwitchCheckChange(isLowPassEnbaled);
                lowPassSeek.setEnabled(isLowPassEnbaled);
                lowPassFCenter.setEnabled(isLowPassEnbaled);
                break;

            case R.id.highPassSwitch:
                if (isHighPassEnbaled) {
                    isHighPassEnbaled = false;
                    highPassSwitch.setImageResource(R.drawable.switch_off);

                } else {
                    isHighPassEnbaled = true;
                    highPassSwitch.setImageResource(R.drawable.switch_on);
                }
                // Same order as the low-pass case, using the high-pass flag and bars.
                biQuadEventListener.onHighPassSwitchCheckChange(isHighPassEnbaled);
                highPassSeek.setEnabled(isHighPassEnbaled);
                highPassFCenter.setEnabled(isHighPassEnbaled);
                break;
            default:
                break;
        }
    }


    /**
     * Callbacks for the host: the four float methods receive a bar's left value, and the two
     * boolean methods receive the switch state after the tap.
     */
    public interface BiQuadEventListener {

        void onLowPassRangeChange(float value);

        void onHighPassRangeChange(float value);

        void onLowPassFCenterChange(float value);

        void onHighPassFCenterChange(float value);

        void onLowPassSwitchCheckChange(boolean isEnabled);

        void onHighPassSwitchCheckChange(boolean isEnabled);
    }
}

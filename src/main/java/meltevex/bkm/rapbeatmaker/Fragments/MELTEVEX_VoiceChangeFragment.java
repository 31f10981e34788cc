/*
 * A voice-changer panel: it inflates two range sliders, fifteen preset image buttons and an image
 * used as an on/off switch, and turns taps and slider moves into calls on one VoiceChangeListener
 * set by setOnChangeListener. During init it reads a JSON array from the app's assets once. Eleven
 * buttons each build a MELTEVEX_AudioProfile from a fixed index of that array, while four others
 * call dedicated listener methods. The switch flag decides whether the sliders and preset buttons
 * are enabled. A listener must be set before any tap or slider change reaches it, since every
 * handler calls it without a check.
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

import java.io.IOException;
import java.io.InputStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import meltevex.bkm.rapbeatmaker.R;
import meltevex.bkm.rapbeatmaker.Utils.MELTEVEX_AudioProfile;
import meltevex.bkm.rapbeatmaker.Utils.MELTEVEX_Helper;

public class MELTEVEX_VoiceChangeFragment extends Fragment implements OnRangeChangedListener, View.OnClickListener {

    /**
     * Set only by setOnChangeListener and used by both the click and range handlers.
     */
    private VoiceChangeListener voiceChangeListener;

    /**
     * Public so other code can reach the sliders; init sets both to progress 0 and enables them
     * only while the switch is on.
     */
    public RangeSeekBar voiceTempoPitch,voiceTempoRate;
    private ImageView voiceChangeSwitch;

    /**
     * Kept in a field rather than in the view, so it outlives a recreated view and init can
     * restore the switch image and the enabled state from it.
     */
    boolean voiceSwitchIsChecked=false;

    /**
     * The view called nothing is sized in setSize but is never given a click listener or enabled
     * state, so taps on it reach no handler in this class.
     */
    private ImageView maleButton,femaleButton,minionButton,chipmunkButton,starButton,smugButton,batmanButton,hulkButton,ironButton;
    private ImageView captainButton,wolvButton,venomButton,grootButton,duckButton,alienButton,nothing;

    /**
     * jsonArray holds the parsed asset; jsonObj and audioProfile are overwritten on every preset
     * tap and keep only the most recent pick.
     */
    JSONObject jsonObj;
    JSONArray jsonArray;
    MELTEVEX_AudioProfile audioProfile;

    public MELTEVEX_VoiceChangeFragment() {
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
        View view=inflater.inflate(R.layout.meltevex_fragment_voice_change, container, false);

        voiceTempoPitch=(RangeSeekBar)view.findViewById(R.id.voiceTempoPitch);
        voiceChangeSwitch=(ImageView)view.findViewById(R.id.voiceChangeSwitch);
        voiceTempoRate=(RangeSeekBar)view.findViewById(R.id.voiceTempoRate);
        maleButton=(ImageView) view.findViewById(R.id.male);
        femaleButton=(ImageView) view.findViewById(R.id.female);
        minionButton=(ImageView) view.findViewById(R.id.minion);
        chipmunkButton=(ImageView) view.findViewById(R.id.chipmunk);
        starButton=(ImageView) view.findViewById(R.id.star);
        smugButton=(ImageView) view.findViewById(R.id.smug);
        batmanButton=(ImageView) view.findViewById(R.id.batman);
        hulkButton=(ImageView)view.findViewById(R.id.hulk);
        ironButton=(ImageView) view.findViewById(R.id.iron);
        captainButton=(ImageView)view.findViewById(R.id.captain);
        wolvButton=(ImageView) view.findViewById(R.id.wolv);
        venomButton=(ImageView) view.findViewById(R.id.venom);
        grootButton=(ImageView) view.findViewById(R.id.groot);
        duckButton=(ImageView) view.findViewById(R.id.duck);
        alienButton=(ImageView) view.findViewById(R.id.alien);
        nothing=(ImageView) view.findViewById(R.id.nothing);

        // init runs before setSize; it wires the listeners, restores the state and loads the JSON.
        init();
        setSize();
        return view;
    }

    /**
     * Public, yet it relies on the views found in onCreateView, so it only works after that has
     * run. MELTEVEX_Helper.setWidth supplies the bar height and bottom padding.
     */
    public void setSize() {
        MELTEVEX_Helper.setSize(voiceTempoPitch, 970, 98, true);
        MELTEVEX_Helper.setSize(voiceTempoRate,970,98,true);
        MELTEVEX_Helper.setSize(maleButton,236,128,true);
        MELTEVEX_Helper.setSize(femaleButton,236,128,true);
        MELTEVEX_Helper.setSize(minionButton,236,128,true);
        MELTEVEX_Helper.setSize(chipmunkButton,236,128,true);
        MELTEVEX_Helper.setSize(starButton,236,128,true);
        MELTEVEX_Helper.setSize(smugButton,236,128,true);
        MELTEVEX_Helper.setSize(batmanButton,236,128,true);
        MELTEVEX_Helper.setSize(hulkButton,236,128,true);
        MELTEVEX_Helper.setSize(ironButton,236,128,true);
        MELTEVEX_Helper.setSize(captainButton,236,128,true);
        MELTEVEX_Helper.setSize(wolvButton,236,128,true);
        MELTEVEX_Helper.setSize(venomButton,236,128,true);
        MELTEVEX_Helper.setSize(grootButton,236,128,true);
        MELTEVEX_Helper.setSize(duckButton,236,128,true);
        MELTEVEX_Helper.setSize(alienButton,236,128,true);
        MELTEVEX_Helper.setSize(nothing,236,128,true);
        MELTEVEX_Helper.setSize(voiceChangeSwitch,124,66,true);

        voiceTempoPitch.setProgressHeight(MELTEVEX_Helper.setWidth(25));
        voiceTempoRate.setProgressHeight(MELTEVEX_Helper.setWidth(25));

        voiceTempoPitch.setPadding(0,0,0,MELTEVEX_Helper.setWidth(7));
        voiceTempoRate.setPadding(0,0,0,MELTEVEX_Helper.setWidth(7));
    }


    /**
     * The switch, both sliders and fifteen preset buttons get this fragment as their listener; the
     * nothing view does not.
     */
    private void init() {
        voiceChangeSwitch.setOnClickListener(this);
        voiceTempoPitch.setOnRangeChangedListener(this);
        voiceTempoRate.setOnRangeChangedListener(this);
        maleButton.setOnClickListener(this);
        femaleButton.setOnClickListener(this);
        minionButton.setOnClickListener(this);
        chipmunkButton.setOnClickListener(this);
        starButton.setOnClickListener(this);
        smugButton.setOnClickListener(this);
        batmanButton.setOnClickListener(this);
        hulkButton.setOnClickListener(this);
        ironButton.setOnClickListener(this);
        captainButton.setOnClickListener(this);
        wolvButton.setOnClickListener(this);
        venomButton.setOnClickListener(this);
        grootButton.setOnClickListener(this);
        duckButton.setOnClickListener(this);
        alienButton.setOnClickListener(this);

        // Both sliders start at 0 every time the view is built, whatever values were sent to the
        // listener before.
        voiceTempoPitch.setProgress(0.0f);
        voiceTempoRate.setProgress(0.0f);

        // A view made again for a kept fragment shows the switch as the kept flag has it.
        voiceChangeSwitch.setImageResource(voiceSwitchIsChecked ? R.drawable.switch_on : R.drawable.switch_off);
        voiceTempoRate.setEnabled(voiceSwitchIsChecked);
        voiceTempoPitch.setEnabled(voiceSwitchIsChecked);
        femaleButton.setEnabled(voiceSwitchIsChecked);
        maleButton.setEnabled(voiceSwitchIsChecked);
        minionButton.setEnabled(voiceSwitchIsChecked);
        chipmunkButton.setEnabled(voiceSwitchIsChecked);
        starButton.setEnabled(voiceSwitchIsChecked);
        smugButton.setEnabled(voiceSwitchIsChecked);
        batmanButton.setEnabled(voiceSwitchIsChecked);
        hulkButton.setEnabled(voiceSwitchIsChecked);
        ironButton.setEnabled(voiceSwitchIsChecked);
        captainButton.setEnabled(voiceSwitchIsChecked);
        wolvButton.setEnabled(voiceSwitchIsChecked);
        venomButton.setEnabled(voiceSwitchIsChecked);
        grootButton.setEnabled(voiceSwitchIsChecked);
        duckButton.setEnabled(voiceSwitchIsChecked);
        alienButton.setEnabled(voiceSwitchIsChecked);

        // The asset is read and parsed once per view creation. If parsing throws, the exception is
        // printed and jsonArray keeps its earlier value.
        String loadJson = loadJSONFromAsset();

        try {
            jsonArray = new JSONArray(loadJson);
        } catch (JSONException e){
            e.printStackTrace();
        }

    }

    /**
     * Reads the whole asset into a buffer sized from available() and decodes it as UTF-8. On
     * IOException it prints the error and returns null. It calls getActivity(), so the fragment
     * must be attached when this runs.
     */
    public String loadJSONFromAsset(){
        String json = null;
        try {
            InputStream inputStream = getActivity().getAssets().open("superherovoice.json");
            int size = inputStream.available();
            byte[] buffer = new byte[size];
            inputStream.read(buffer);
            inputStream.close();
            json = new String(buffer,"UTF-8");
        } catch (IOException e){
            e.printStackTrace();
            return null;
        }
        return json;
    }


    /**
     * Replaces any earlier listener.
     */
    public void setOnChangeListener(VoiceChangeListener voiceChangeListener) {
        this.voiceChangeListener = voiceChangeListener;
    }

    @Override
    public void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser) {
        // Only the left thumb value is passed on, and rightValue is ignored; ids other than the
        // two sliders are ignored.
        switch (view.getId()){
            case R.id.voiceTempoRate:
                voiceChangeListener.onTempoRateChange(leftValue);
                break;

            case R.id.voiceTempoPitch:
                voiceChangeListener.onTempoPitchChange(leftValue);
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


        // One handler serves every registered view and dispatches on its id. Male, female, minion
        // and chipmunk use their own callbacks and do not touch the JSON.
        switch (v.getId()) {
            case R.id.female:
                voiceChangeListener.onFemaleButtonClick();
                break;
            case R.id.male:
                voiceChangeListener.onMaleButtonClick();
                break;
            case R.id.minion:
                voiceChangeListener.onMinionButtonClick();
                break;
            case R.id.chipmunk:
                voiceChangeListener.onChipMunkButtonClick();
                break;
            case R.id.star:
                try {
                    jsonObj = jsonArray.getJSONObject(0); //set jsondata for star
                    // The profile is built from the selected object's JSON text, and the same
                    // index goes to the listener as pos, so here pos 0 pairs with array element 0.
                    audioProfile = new MELTEVEX_AudioProfile(jsonObj.toString());
                    voiceChangeListener.onVoiceItemClick(audioProfile,0);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.smug:
                try {
                    jsonObj = jsonArray.getJSONObject(1); //set jsondata for smug
                    audioProfile = new MELTEVEX_AudioProfile(jsonObj.toString());
                    voiceChangeListener.onVoiceItemClick(audioProfile,1);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.batman:
                try {
                    jsonObj = jsonArray.getJSONObject(2); //set jsondata for batman
                    audioProfile = new MELTEVEX_AudioProfile(jsonObj.toString());
                    voiceChangeListener.onVoiceItemClick(audioProfile,2);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.hulk:
                try {
                    jsonObj = jsonArray.getJSONObject(3); //set jsondata for hulk
                    audioProfile = new MELTEVEX_AudioProfile(jsonObj.toString());
                    voiceChangeListener.onVoiceItemClick(audioProfile,3);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.iron:
                try {
                    jsonObj = jsonArray.getJSONObject(4); //set jsondata for iron
                    audioProfile = new MELTEVEX_AudioProfile(jsonObj.toString());
                    voiceChangeListener.onVoiceItemClick(audioProfile,4);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.captain:
                try {
                    jsonObj = jsonArray.getJSONObject(5); //set jsondata for captain
                    audioProfile = new MELTEVEX_AudioProfile(jsonObj.toString());
                    voiceChangeListener.onVoiceItemClick(audioProfile,5);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.wolv:
                try {
                    jsonObj = jsonArray.getJSONObject(6); //set jsondata for wolv
                    audioProfile = new MELTEVEX_AudioProfile(jsonObj.toString());
                    voiceChangeListener.onVoiceItemClick(audioProfile,6);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.venom:
                try {
                    jsonObj = jsonArray.getJSONObject(7); //set jsondata for venom
                    audioProfile = new MELTEVEX_AudioProfile(jsonObj.toString());
                    voiceChangeListener.onVoiceItemClick(audioProfile,7);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.groot:
                try {
                    jsonObj = jsonArray.getJSONObject(8);  // set audiodata for groot
                    audioProfile = new MELTEVEX_AudioProfile(jsonObj.toString());
                    voiceChangeListener.onVoiceItemClick(audioProfile,8);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.duck:
                try {
                    jsonObj = jsonArray.getJSONObject(9);  // set audio profile for duck
                    audioProfile = new MELTEVEX_AudioProfile(jsonObj.toString());
                    voiceChangeListener.onVoiceItemClick(audioProfile,9);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            // Alien uses the highest index, 10, so the asset needs at least eleven objects for
            // every preset to work. A shorter array makes getJSONObject throw JSONException, which
            // is printed, and no callback fires.
            case R.id.alien:
                try {
                    jsonObj = jsonArray.getJSONObject(10);  //set audio profile for alien
                    audioProfile = new MELTEVEX_AudioProfile(jsonObj.toString());
                    voiceChangeListener.onVoiceItemClick(audioProfile,10);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;

            // Toggles the flag and the image together, so the picture always shows the state just
            // stored.
            case R.id.voiceChangeSwitch:
                if (voiceSwitchIsChecked){
                    voiceSwitchIsChecked = false;
                    voiceChangeSwitch.setImageResource(R.drawable.switch_off);
                }else{
                    voiceChangeSwitch.setImageResource(R.drawable.switch_on);
                    voiceSwitchIsChecked = true;
                }

                // The two sliders and all fifteen preset buttons follow the new flag, which is the
                // same set that init enables or disables.
                voiceTempoRate.setEnabled(voiceSwitchIsChecked);
                voiceTempoPitch.setEnabled(voiceSwitchIsChecked);
                femaleButton.setEnabled(voiceSwitchIsChecked);
                maleButton.setEnabled(voiceSwitchIsChecked);
                minionButton.setEnabled(voiceSwitchIsChecked);
                chipmunkButton.setEnabled(voiceSwitchIsChecked);
                starButton.setEnabled(voiceSwitchIsChecked);
                smugButton.setEnabled(voiceSwitchIsChecked);
                batmanButton.setEnabled(voiceSwitchIsChecked);
                hulkButton.setEnabled(voiceSwitchIsChecked);
                ironButton.setEnabled(voiceSwitchIsChecked);
                captainButton.setEnabled(voiceSwitchIsChecked);
                wolvButton.setEnabled(voiceSwitchIsChecked);
                venomButton.setEnabled(voiceSwitchIsChecked);
                grootButton.setEnabled(voiceSwitchIsChecked);
                duckButton.setEnabled(voiceSwitchIsChecked);
                alienButton.setEnabled(voiceSwitchIsChecked);

                // Unlike the chorus panel, the listener is told only after the controls have been
                // enabled or disabled.
                voiceChangeListener.onVoiceSwitchChange(voiceSwitchIsChecked);

                break;
        }

    }

    /**
     * Implemented by the host. Rate and pitch carry slider left values, and onVoiceItemClick
     * receives the parsed profile along with its index in the asset array.
     */
    public interface VoiceChangeListener {
        void onTempoRateChange(float rate);
        void onTempoPitchChange(float pitch);
        void onChipMunkButtonClick();
        void onMinionButtonClick();
        void onMaleButtonClick();
        void onFemaleButtonClick();
        void onVoiceItemClick(MELTEVEX_AudioProfile st, int pos);
        void onVoiceSwitchChange(boolean on);
    }
}

/*
 * Parses a voice preset from JSON. Tempo pitch and rate default to 0 when absent. read copies each
 * effect object into a new BASS parameter instance by reflection, one key at a time. An effect
 * missing from the JSON leaves its getter returning null, which tells callers the preset does not
 * apply it. Only the tempo values have setters; the effect parameters are public fields of the
 * returned objects.
 */
package meltevex.bkm.rapbeatmaker.Utils;

import com.un4seen.bass.BASS;
import com.un4seen.bass.BASS_FX;

import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Field;
import java.util.Iterator;

/**
 * A voice preset: tempo pitch and rate, and the effects it applies with their parameters. The
 * JSON form (asset superherovoice.json) holds "tempoPitch", "tempoRate" and, for each effect it
 * uses, an object named after the effect ("autowah", "chorus", "freeverb", "echo2", "dx8Chorus",
 * "dx8Distortion", "dx8Flanger", "dx8Parameq", "dx8Reverb") whose keys are the parameter fields of
 * the matching BASS class.
 */
public class MELTEVEX_AudioProfile {
    private float tempoPitch;
    private float tempoRate;
    private BASS_FX.BASS_BFX_AUTOWAH autowah;
    private BASS_FX.BASS_BFX_CHORUS chorus;
    private BASS_FX.BASS_BFX_FREEVERB freeverb;
    private BASS_FX.BASS_BFX_ECHO2 echo2;
    private BASS.BASS_DX8_CHORUS dx8Chorus;
    private BASS.BASS_DX8_DISTORTION dx8Distortion;
    private BASS.BASS_DX8_FLANGER dx8Flanger;
    private BASS.BASS_DX8_PARAMEQ dx8Parameq;
    private BASS.BASS_DX8_REVERB dx8Reverb;

    public MELTEVEX_AudioProfile() {
    }

    /**
     * Throws JSONException when the text is not a JSON object, when a parameter value is not a
     * number, or when a key names no public field of the effect class. An effect entry that is not
     * an object counts as absent, because optJSONObject returns null for it.
     */
    public MELTEVEX_AudioProfile(String json) throws JSONException {
        JSONObject object = new JSONObject(json);
        tempoPitch = (float) object.optDouble("tempoPitch", 0);
        tempoRate = (float) object.optDouble("tempoRate", 0);
        autowah = read(object, "autowah", new BASS_FX.BASS_BFX_AUTOWAH());
        chorus = read(object, "chorus", new BASS_FX.BASS_BFX_CHORUS());
        freeverb = read(object, "freeverb", new BASS_FX.BASS_BFX_FREEVERB());
        echo2 = read(object, "echo2", new BASS_FX.BASS_BFX_ECHO2());
        dx8Chorus = read(object, "dx8Chorus", new BASS.BASS_DX8_CHORUS());
        dx8Distortion = read(object, "dx8Distortion", new BASS.BASS_DX8_DISTORTION());
        dx8Flanger = read(object, "dx8Flanger", new BASS.BASS_DX8_FLANGER());
        dx8Parameq = read(object, "dx8Parameq", new BASS.BASS_DX8_PARAMEQ());
        dx8Reverb = read(object, "dx8Reverb", new BASS.BASS_DX8_REVERB());
    }

    /** Fills params from the object's entry named key; null when the profile has no such effect. */
    private static <T> T read(JSONObject object, String key, T params) throws JSONException {
        JSONObject values = object.optJSONObject(key);
        if (values == null) {
            return null;
        }
        Iterator<String> names = values.keys();
        while (names.hasNext()) {
            String name = names.next();
            try {
                // getField finds only public fields, inherited ones included, so each JSON key
                // must match a BASS field name exactly, case included.
                Field field = params.getClass().getField(name);
                // Any field that is not an int is set as a float. A value of 0.5 for a float field
                // is stored as 0.5f, while 2.7 for an int field becomes 2 because getInt
                // truncates.
                if (field.getType() == int.class) {
                    field.setInt(params, values.getInt(name));
                } else {
                    field.setFloat(params, (float) values.getDouble(name));
                }
            } catch (NoSuchFieldException | IllegalAccessException e) {
                // Both reflection failures come out of the constructor as a JSONException whose
                // message names the effect and the unknown key.
                throw new JSONException(key + " has no parameter " + name);
            }
        }
        // Returns the same instance that was passed in, now filled; fields the JSON leaves out
        // keep the class's default values.
        return params;
    }

    public float getTempoPitch() {
        return tempoPitch;
    }

    public void setTempoPitch(float tempoPitch) {
        this.tempoPitch = tempoPitch;
    }

    public float getTempoRate() {
        return tempoRate;
    }

    public void setTempoRate(float tempoRate) {
        this.tempoRate = tempoRate;
    }

    public BASS_FX.BASS_BFX_AUTOWAH getAutowah() {
        return autowah;
    }

    public BASS_FX.BASS_BFX_CHORUS getChorus() {
        return chorus;
    }

    public BASS_FX.BASS_BFX_FREEVERB getFreeverb() {
        return freeverb;
    }

    public BASS_FX.BASS_BFX_ECHO2 getEcho2() {
        return echo2;
    }

    public BASS.BASS_DX8_CHORUS getDx8Chorus() {
        return dx8Chorus;
    }

    public BASS.BASS_DX8_DISTORTION getDx8Distortion() {
        return dx8Distortion;
    }

    public BASS.BASS_DX8_FLANGER getDx8Flanger() {
        return dx8Flanger;
    }

    public BASS.BASS_DX8_PARAMEQ getDx8Parameq() {
        return dx8Parameq;
    }

    public BASS.BASS_DX8_REVERB getDx8Reverb() {
        return dx8Reverb;
    }
}

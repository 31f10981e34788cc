package meltevex.bkm.rapbeatmaker.Model;

/**
 * One row of the language list: the display name, the ISO code, the flag image and whether the
 * row is checked.
 */
public class LanguageModel {
    private final String languageName;
    private final String languageCode;
    private final int countryImage;
    private boolean checked;

    public LanguageModel(String languageName, String languageCode, int countryImage, boolean checked) {
        this.languageName = languageName;
        this.languageCode = languageCode;
        this.countryImage = countryImage;
        this.checked = checked;
    }

    public String getLanguageName() {
        return languageName;
    }

    public String getLanguageCode() {
        return languageCode;
    }

    public int getCountryImage() {
        return countryImage;
    }

    public boolean getChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}

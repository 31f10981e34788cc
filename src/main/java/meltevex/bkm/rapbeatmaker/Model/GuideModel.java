package meltevex.bkm.rapbeatmaker.Model;

/**
 * One page of the guide: its title, its text and its image.
 */
public class GuideModel {
    private final String title;
    private final String description;
    private final int guideImage;

    public GuideModel(String title, String description, int guideImage) {
        this.title = title;
        this.description = description;
        this.guideImage = guideImage;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public int getGuideImage() {
        return guideImage;
    }
}

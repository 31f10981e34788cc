package meltevex.bkm.rapbeatmaker.Utils;

/**
 * A folder that holds audio files: its name and its absolute path.
 */
public class MELTEVEX_Bucket {
    private final String name;
    private final String path;

    public MELTEVEX_Bucket(String name, String path) {
        this.name = name;
        this.path = path;
    }

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }
}

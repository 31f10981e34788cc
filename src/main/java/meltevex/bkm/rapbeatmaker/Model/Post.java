package meltevex.bkm.rapbeatmaker.Model;

/**
 * One beat of the online list. The file name is the beat's URL.
 */
public class Post {
    private final String fileName;

    public Post(String fileName) {
        this.fileName = fileName;
    }

    public String getFileName() {
        return fileName;
    }
}
